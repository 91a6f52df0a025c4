/*
 * Exposes crossfade settings as a cold flow. Each collect subscribes to the preferences flow
 * through a new MusicServiceCrossfadeCollector, which turns every snapshot into one triple.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceCrossfadeFlow(
    private val flow: Flow<Preferences>,
) : Flow<Triple<Boolean, Float, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<Boolean, Float, Boolean>>) {
        flow.collect(MusicServiceCrossfadeCollector(collector))
    }
}
