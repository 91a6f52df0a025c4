/*
 * Turns each preferences snapshot into one audio-offload boolean and forwards it downstream.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.audioOffloadKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceAudioOffloadCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key reads as false, so offload stays off until it is stored.
        collector.emit(value[audioOffloadKey] ?: false)
    }
}
