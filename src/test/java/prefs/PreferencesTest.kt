/*
 * Writes two preferences through Preferences, then reads the raw DataStore file ActionLambda kind
 * 0 returns and parses it as a PreferenceMap protobuf. It checks the values stored under
 * "live.hiding" and "live.key.Red", then reads the hiding duration back through Preferences.
 */
package prefs

import android.content.Context
import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import app.actions.ActionLambda
import app.actions.DataStoreDelegate
import di.eagerInject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    // Kept in the file ActionLambda kind 0 gives; Disabled (INFINITE) as the largest millisecond count
    @Test
    fun writtenPreferencesAreInTheDataStoreFile() = runBlocking {
        val preferences: Preferences = eagerInject()
        preferences.setHiding(Duration.INFINITE)
        preferences.setBinding(RemoteKey.Red, RemoteAction.Grid)
        val file = ActionLambda(0, eagerInject<Context>(), DataStoreDelegate(Preferences.NAME)).invoke() as File
        // parseFrom reads the whole file; preferencesMap is keyed by preference name.
        val stored = file.inputStream().use { PreferenceMap.parseFrom(it) }.preferencesMap
        // getValue throws if the key is absent, so a missing entry fails the test.
        assertEquals(Long.MAX_VALUE, stored.getValue("live.hiding").long)
        assertEquals("Grid", stored.getValue("live.key.Red").string)
        assertEquals(Duration.INFINITE, preferences.live.hiding)
    }
}
