/*
 * Robolectric checks of the activity and the service. One launches MainActivity with and without
 * EXTRA_TEXT and reads texts from the Compose semantics tree; the other edits the service's
 * DataStore and polls its fields until they match.
 */
package com.obdenix.music

import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings.Global
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.datastore.preferences.core.*
import com.obdenix.music.constants.*
import com.obdenix.music.playback.MusicService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicAppTest {
    private val app = RuntimeEnvironment.getApplication()

    // Launches MainActivity with animations off, so that the shimmer lets the looper idle
    private fun launch(intent: Intent): SemanticsNode {
        Global.putFloat(app.contentResolver, Global.ANIMATOR_DURATION_SCALE, 0f)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The content view's first child is the ComposeView made by setContent, whose first child
        // is the AndroidComposeView that implements ViewRootForTest.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first, parent before children; unmerged nodes keep each Text apart, so heading and
     * description come out as two entries.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun mainActivityStartsMusicServiceAndShowsTheTextUnderItsHeadingOrThePlaceholderRowWithoutIt() {
        val screen = launch(Intent().putExtra(Intent.EXTRA_TEXT, "Recorded live"))
        // nextStartedService takes the earliest recorded startService call, which is the one made
        // by this launch.
        assertEquals(MusicService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(listOf("Description", "Recorded live"), screen.texts())
        val placeholder = launch(Intent())
        assertEquals(emptyList<String>(), placeholder.texts())
        assertTrue(placeholder.size.height > 0)
    }

    private val service by lazy { Robolectric.buildService(MusicService::class.java).create().get() }

    // Stores the change, then runs the main looper until the service follows it
    private fun store(expected: List<Any>, change: (MutablePreferences) -> Unit) = service.run {
        runBlocking { settings.edit { change(it) } }
        val actual = { listOf(audioOffload, crossfade, loudnessLevel, audioNormalization, skipSilence, audioEffects) }
        // Polls up to 99 times, about two seconds, because DataStore writes off the main thread
        // while the collectors update fields on the main looper.
        repeat(99) { if (actual() != expected) { shadowOf(getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(expected, actual())
    }

    @Test
    fun musicServiceFollowsStoredSettingsAndBadOrUnsetOnesGiveDefaults() {
        val stored = listOf(true, Triple(true, 8f, false), LoudnessLevel.LOUD, false, true to true, Triple(1.5f, 6, 4))
        store(stored) {
            it.putAll(audioOffloadKey to true, crossfadeEnabledKey to true, crossfadeDurationKey to 8f, crossfadeGaplessKey to false)
            it.putAll(loudnessLevelKey to "LOUD", audioNormalizationKey to false, skipSilenceKey to true, skipSilenceInstantKey to true)
            it.putAll(playbackSpeedKey to 1.5f, bassBoostKey to 6, virtualizerKey to 4)
        }
        // Only loudness changes: "loud" matches no constant name, so BALANCED is expected while
        // the rest stay as stored.
        store(stored.toMutableList().apply { set(2, LoudnessLevel.BALANCED) }) { it[loudnessLevelKey] = "loud" }
        // Clearing removes every key, so each field must return to the same value the service
        // starts with.
        store(listOf(false, Triple(false, 5f, true), LoudnessLevel.BALANCED, true, false to false, Triple(1f, 0, 0))) { it.clear() }
    }
}
