/*
 * Turns each Preferences snapshot into a (speed, bass boost, virtualizer) triple and forwards it
 * to the wrapped collector, which MusicServiceAudioEffectsFlow supplies; an empty snapshot emits
 * Triple(1f, 0, 0).
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.bassBoostKey
import com.obdenix.music.constants.playbackSpeedKey
import com.obdenix.music.constants.virtualizerKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceAudioEffectsCollector(
    private val collector: FlowCollector<Triple<Float, Int, Int>>,
) : FlowCollector<Preferences> {
    /**
     * Unset keys default to speed 1f, no bass boost and no virtualizer.
     */
    override suspend fun emit(preferences: Preferences) {
        val speed = preferences[playbackSpeedKey] ?: 1f
        val bassBoost = preferences[bassBoostKey] ?: 0
        val virtualizer = preferences[virtualizerKey] ?: 0
        // Emits on every snapshot, even when the triple equals the previous one.
        collector.emit(Triple(speed, bassBoost, virtualizer))
    }
}
