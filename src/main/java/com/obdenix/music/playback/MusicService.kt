/*
 * Mirrors the stored audio settings into plain fields for as long as the service lives. onCreate
 * opens the preferences DataStore and launches six coroutines on the main scope, each collecting
 * the same data flow and overwriting one field group; onDestroy cancels them. The field
 * initialisers are the values held before the first snapshot arrives. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.obdenix.music.playback

import android.app.Service
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.obdenix.music.constants.LoudnessLevel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

// Follows the stored audio settings, from the collectors' defaults
class MusicService : Service() {
    private val scope = MainScope()
    /**
     * Lazy because filesDir is only usable once the context is attached, which happens after
     * construction.
     */
    val settings by lazy { PreferenceDataStoreFactory.create { File(filesDir, "settings.preferences_pb") } }
    var audioOffload = false
    var crossfade = Triple(false, 5f, true)
    var loudnessLevel = LoudnessLevel.BALANCED
    var audioNormalization = true
    var skipSilence = false to false
    var audioEffects = Triple(1f, 0, 0)

    override fun onCreate() {
        super.onCreate()
        val data = settings.data
        scope.launch { data.collect(MusicServiceAudioOffloadCollector { audioOffload = it }) }
        scope.launch { MusicServiceCrossfadeFlow(data).collect { crossfade = it } }
        scope.launch { MusicServiceLoudnessFlow(data).collect { loudnessLevel = it } }
        scope.launch { data.collect(MusicServiceNormalizationCollector { audioNormalization = it }) }
        scope.launch { data.collect(MusicServiceSkipSilenceCollector { skipSilence = it }) }
        scope.launch { MusicServiceAudioEffectsFlow(data).collect { audioEffects = it } }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?) = null
}
