/*
 * Wraps a preferences flow as a cold Flow of LoudnessLevel. Each collect subscribes upstream
 * through a new MusicServiceLoudnessCollector, so every snapshot yields one level.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.LoudnessLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceLoudnessFlow(
    private val flow: Flow<Preferences>,
) : Flow<LoudnessLevel> {
    override suspend fun collect(collector: FlowCollector<LoudnessLevel>) {
        flow.collect(MusicServiceLoudnessCollector(collector))
    }
}
