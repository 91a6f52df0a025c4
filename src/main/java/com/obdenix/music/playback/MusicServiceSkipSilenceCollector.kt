/*
 * Maps each preferences snapshot to a pair of skip-silence flags, enabled first and instant
 * second, and emits it downstream.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.skipSilenceInstantKey
import com.obdenix.music.constants.skipSilenceKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceSkipSilenceCollector(
    private val collector: FlowCollector<Pair<Boolean, Boolean>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val enabled = preferences[skipSilenceKey] ?: false
        // Both flags default to false when unset, and instant is read even when enabled is false.
        val instant = preferences[skipSilenceInstantKey] ?: false
        collector.emit(enabled to instant)
    }
}
