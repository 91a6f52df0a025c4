/*
 * Typed DataStore keys under which the audio settings are stored, read by the playback collectors
 * such as MusicServiceAudioEffectsCollector, plus the loudness levels a stored name maps to.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val audioOffloadKey = booleanPreferencesKey("audioOffload")
val crossfadeEnabledKey = booleanPreferencesKey("crossfadeEnabled")
val crossfadeDurationKey = floatPreferencesKey("crossfadeDuration")
val crossfadeGaplessKey = booleanPreferencesKey("crossfadeGapless")
/**
 * Holds a LoudnessLevel by name, such as "LOUD"; the service test expects a differently cased
 * "loud" to give BALANCED.
 */
val loudnessLevelKey = stringPreferencesKey("loudnessLevel")
val audioNormalizationKey = booleanPreferencesKey("audioNormalization")
val skipSilenceKey = booleanPreferencesKey("skipSilence")
val skipSilenceInstantKey = booleanPreferencesKey("skipSilenceInstant")
val playbackSpeedKey = floatPreferencesKey("playbackSpeed")
val bassBoostKey = intPreferencesKey("bassBoost")
val virtualizerKey = intPreferencesKey("virtualizer")

enum class LoudnessLevel { QUIET, BALANCED, LOUD }
