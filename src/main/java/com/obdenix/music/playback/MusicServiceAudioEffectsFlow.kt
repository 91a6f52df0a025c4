/*
 * Adapts a preferences flow into a flow of Float, Int, Int triples. Each collect call wraps the
 * downstream collector in a new MusicServiceAudioEffectsCollector.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceAudioEffectsFlow(
    private val flow: Flow<Preferences>,
) : Flow<Triple<Float, Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Triple<Float, Int, Int>>) {
        // Collection is cold, so every collect subscribes upstream again.
        flow.collect(MusicServiceAudioEffectsCollector(collector))
    }
}
