/*
 * Starts MusicService on each creation, then shows the launching intent's EXTRA_TEXT through
 * ShowMediaInfo; without that extra it passes null, which shows the shimmer placeholder instead.
 */
package com.obdenix.music

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.obdenix.music.playback.MusicService
import com.obdenix.music.ui.utils.ShowMediaInfo

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startService(Intent(this, MusicService::class.java))
        setContent { ShowMediaInfo(intent.getStringExtra(Intent.EXTRA_TEXT)) }
    }
}
