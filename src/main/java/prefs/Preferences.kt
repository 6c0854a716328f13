/*
 * Keeps the user's live-TV and VOD settings in a Preferences DataStore and serves them
 * synchronously. The constructor blocks once to read the stored values into current. Each setter
 * edits the store and replaces current with the edited result, and each read of live or vod builds
 * a fresh snapshot from current. Keys that were never written fall back to defaults inside Live
 * and Vod. Colour-key bindings are stored as enum names under one string key per remote key.
 */
package prefs

import android.content.Context
import android.view.KeyEvent
import app.actions.ActionLambda
import app.actions.DataStoreDelegate
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import androidx.datastore.preferences.core.Preferences as Stored

/**
 * The user's settings, kept in the Preferences DataStore file `filesDir/datastore/settings.preferences_pb`.
 * [live] and [vod] give the values as last written.
 */
class Preferences(context: Context) {
    /**
     * The file comes from an ActionLambda of kind 0 given the context and a DataStoreDelegate
     * named NAME. The cast requires that ActionLambda to return a File.
     */
    private val store: DataStore<Stored> =
        PreferenceDataStoreFactory.create { ActionLambda(0, context, DataStoreDelegate(NAME)).invoke() as File }

    @Volatile
    private var current: Stored = runBlocking { store.data.first() }

    /**
     * Each access builds a new Live; keep one instance to read several values from the same
     * snapshot.
     */
    val live get() = Live(current)

    val vod get() = Vod(current)

    /**
     * Every value is read once, at construction. A stored binding name that matches no
     * RemoteAction makes valueOf throw IllegalArgumentException here.
     */
    class Live(stored: Stored) {
        val prefixes = stored[PREFIXES] ?: false
        val prompt = stored[PROMPT] ?: true
        // Unset values fall back to defaults: zapping 1000 ms and hiding 5 s, prefixes false and
        // prompt true.
        val zapping: Duration = (stored[ZAPPING] ?: 1000).milliseconds
        val hiding: Duration = stored[HIDING]?.milliseconds ?: 5.seconds

        /** What each colour key of the remote opens; null when it is bound to nothing. */
        val put: Map<RemoteKey, RemoteAction?> =
            RemoteKey.entries.associateWith { key -> stored[key.pref]?.let { RemoteAction.valueOf(it) } }
    }

    /**
     * All three VOD toggles default to true when they were never written.
     */
    class Vod(stored: Stored) {
        val isActorsEnabled = stored[ACTORS] ?: true
        val isSimilarEnabled = stored[SIMILAR] ?: true
        val isRecommendationsEnabled = stored[RECOMMENDATIONS] ?: true
    }

    suspend fun setPrefixes(value: Boolean) = set(PREFIXES, value)

    suspend fun setPrompt(value: Boolean) = set(PROMPT, value)

    // Duration.INFINITE is stored as the largest millisecond count, which reads back as INFINITE
    suspend fun setZapping(value: Duration) = set(ZAPPING, value.inWholeMilliseconds)

    /**
     * Kept in whole milliseconds, so 2.5 seconds is stored as 2500 and any fraction below a
     * millisecond is lost.
     */
    suspend fun setHiding(value: Duration) = set(HIDING, value.inWholeMilliseconds)

    /**
     * A null action removes the key, which then reads back as bound to nothing.
     */
    suspend fun setBinding(key: RemoteKey, action: RemoteAction?) = set(key.pref, action?.name)

    suspend fun setActorsEnabled(value: Boolean) = set(ACTORS, value)

    suspend fun setSimilarEnabled(value: Boolean) = set(SIMILAR, value)

    suspend fun setRecommendationsEnabled(value: Boolean) = set(RECOMMENDATIONS, value)

    /**
     * Removes the key for a null value, otherwise writes it. edit returns the stored preferences
     * after the change, and these become current, so reads after the call returns see the new
     * value.
     */
    private suspend fun <T> set(key: Stored.Key<T>, value: T?) {
        current = store.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    companion object {
        /** The DataStore's name: its file is datastore/<name>.preferences_pb under filesDir. */
        const val NAME = "settings"
        /**
         * These key names are what is persisted; renaming one leaves its stored value unread.
         */
        private val PREFIXES = booleanPreferencesKey("live.prefixes")
        private val PROMPT = booleanPreferencesKey("live.prompt")
        private val ZAPPING = longPreferencesKey("live.zapping")
        private val HIDING = longPreferencesKey("live.hiding")
        private val ACTORS = booleanPreferencesKey("vod.actors")
        private val SIMILAR = booleanPreferencesKey("vod.similar")
        private val RECOMMENDATIONS = booleanPreferencesKey("vod.recommendations")
    }
}

enum class RemoteKey(val keyCode: Int) {
    Red(KeyEvent.KEYCODE_PROG_RED),
    Green(KeyEvent.KEYCODE_PROG_GREEN),
    Yellow(KeyEvent.KEYCODE_PROG_YELLOW),
    Blue(KeyEvent.KEYCODE_PROG_BLUE);

    /**
     * Derived from the entry name, so Red is kept under "live.key.Red"; renaming an entry orphans
     * its binding.
     */
    internal val pref get() = stringPreferencesKey("live.key.$name")
}

/** What a bound key opens in live TV: the pane of the same name. */
enum class RemoteAction { Explorer, TopPane, BottomPane, Grid, HorizontalExplorer }
