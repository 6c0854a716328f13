package prefs

import android.content.Context
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.core.*
import di.eagerInject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test
    fun writtenPreferencesAreReadBackFromTheDataStoreFile() = runBlocking {
        val preferences: Preferences = eagerInject()
        preferences.setPrefixes(true)
        preferences.setZapping(2.seconds)
        preferences.setHiding(Duration.INFINITE)
        preferences.setBinding(RemoteKey.Red, RemoteAction.Grid)
        preferences.setBinding(RemoteKey.Blue, RemoteAction.Explorer)
        preferences.setBinding(RemoteKey.Blue, null)
        preferences.setSimilarEnabled(false)

        // The file ActionLambda kind 0 gives for the DataStore's name
        val context: Context = eagerInject()
        val file = File(context.applicationContext.filesDir, "datastore/${Preferences.NAME}.preferences_pb")
        // Read with the file format's own message (the library's reader is internal to it)
        val stored = mutablePreferencesOf()
        file.inputStream().use { PreferenceMap.parseFrom(it) }.preferencesMap.forEach { (name, value) ->
            when {
                value.hasBoolean() -> stored[booleanPreferencesKey(name)] = value.boolean
                value.hasLong() -> stored[longPreferencesKey(name)] = value.long
                value.hasString() -> stored[stringPreferencesKey(name)] = value.string
            }
        }
        val live = Preferences.Live(stored)
        val vod = Preferences.Vod(stored)
        assertTrue(live.prefixes)
        assertTrue(live.prompt)
        assertEquals(2.seconds, live.zapping)
        assertEquals(Duration.INFINITE, live.hiding)
        assertEquals(RemoteAction.Grid, live.put[RemoteKey.Red])
        assertNull(live.put[RemoteKey.Blue])
        assertFalse(vod.isSimilarEnabled)
        assertTrue(vod.isActorsEnabled)
    }
}
