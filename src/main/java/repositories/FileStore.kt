package repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** A value kept in a file under the app's filesDir: read once, written again on each change. */
class FileStore<T>(private val file: File, private val initial: () -> T) {
    private var loaded = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun get(): T {
        if (!loaded) {
            // A missing or unreadable file (an older format) starts over from the initial value
            value = runCatching { ObjectInputStream(file.inputStream().buffered()).use { it.readObject() as T } }
                .getOrElse { initial() }
            loaded = true
        }
        return value as T
    }

    @Synchronized
    fun set(newValue: T) {
        file.parentFile?.mkdirs()
        ObjectOutputStream(file.outputStream().buffered()).use { it.writeObject(newValue) }
        value = newValue
        loaded = true
    }

    @Synchronized
    fun update(change: (T) -> T): T = change(get()).also(::set)
}

internal suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
