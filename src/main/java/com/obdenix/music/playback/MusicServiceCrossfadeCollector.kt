/*
 * Maps each preferences snapshot to a crossfade triple of enabled, duration and gapless, and emits
 * one triple per upstream value.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.crossfadeDurationKey
import com.obdenix.music.constants.crossfadeEnabledKey
import com.obdenix.music.constants.crossfadeGaplessKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceCrossfadeCollector(
    private val collector: FlowCollector<Triple<Boolean, Float, Boolean>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val enabled = preferences[crossfadeEnabledKey] ?: false
        // Duration defaults to 5f when unset, and stored values pass through unchecked.
        val duration = preferences[crossfadeDurationKey] ?: 5f
        // Gapless defaults to true, unlike enabled, which defaults to false.
        val gapless = preferences[crossfadeGaplessKey] ?: true
        collector.emit(Triple(enabled, duration, gapless))
    }
}
