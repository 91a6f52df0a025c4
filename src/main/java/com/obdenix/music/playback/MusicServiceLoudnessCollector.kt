/*
 * Converts each preferences snapshot into a LoudnessLevel by enum name lookup and emits exactly
 * one level per snapshot.
 */
package com.obdenix.music.playback

import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.constants.LoudnessLevel
import com.obdenix.music.constants.loudnessLevelKey
import kotlinx.coroutines.flow.FlowCollector

class MusicServiceLoudnessCollector(
    private val collector: FlowCollector<LoudnessLevel>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        val name = preferences[loudnessLevelKey]
        // Missing or unknown stored names fall back to BALANCED
        var level = LoudnessLevel.BALANCED
        if (name != null) {
            try {
                // valueOf needs the exact, case-sensitive constant name. A name matching no
                // constant throws IllegalArgumentException, which is swallowed so level keeps
                // BALANCED.
                level = LoudnessLevel.valueOf(name)
            } catch (e: IllegalArgumentException) {
            }
        }
        collector.emit(level)
    }
}
