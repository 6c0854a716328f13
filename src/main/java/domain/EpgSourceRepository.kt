/*
 * Keeps the user's XMLTV guide sources in a file under filesDir, an empty list until one is added,
 * and reads and writes that file through io.
 */
package domain

import android.content.Context
import entities.EpgSource
import refresh.httpGet
import repositories.FileStore
import repositories.io
import java.io.File
import java.net.URL

class EpgSourceRepository(context: Context) {
    private val store = FileStore(File(context.filesDir, "epg/sources")) { emptyList<EpgSource>() }

    suspend fun getSources(): Result<List<EpgSource>> = io { runCatching { store.get() } }

    /** Adds a guide once its URL answers with XMLTV; a malformed or dead URL is the failure. */
    suspend fun add(name: String, url: String): Result<EpgSource> = io {
        runCatching {
            // The check only looks for "<tv" anywhere in the response body.
            require("<tv" in httpGet(URL(url).toString())) { "not an XMLTV guide" }
            // The current time in milliseconds becomes the source's id, which delete matches on.
            val source = EpgSource(System.currentTimeMillis(), name, url)
            store.update { it + source }
            source
        }
    }

    suspend fun delete(source: EpgSource) = io { store.update { list -> list.filter { it.id != source.id } } }
}
