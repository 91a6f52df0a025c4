/*
 * Reads the normalization flag from each preferences snapshot and forwards one boolean per
 * snapshot.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.audioNormalizationKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceNormalizationCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Unset means enabled, so normalization is on by default.
        val enabled = preferences[audioNormalizationKey] ?: true
        collector.emit(enabled)
    }
}
