/*
 * Fetches and parses playlist content from three sources: the Xtream Codes JSON API, M3U text and
 * XMLTV guides. httpGet reads a whole response body, and XtreamClient builds each player_api.php
 * request from the account, pairing every item list with its category list in a Lists and writing
 * stream URLs that carry the encoded user and password. Item ids join the playlist id and the
 * provider's id with a colon, which timeshift undoes to rebuild a stream path. M3u sorts entries
 * into channels, movies and series by URL path, and parseXmlTv turns guide XML into programme
 * lists keyed by channel id and by display name.
 */
package refresh

import android.util.Xml
import common.Channel
import common.ContentItem
import common.EpgProgress
import common.Movie
import common.Series
import common.VodDetails
import domain.PlaylistRepository
import entities.XtreamPlaylistType
import kotlinx.datetime.LocalDate
import model.ActorInfo
import model.Episode
import model.VodInfo
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The request goes out when responseCode is first read, and any status outside 200..299 throws
 * IOException naming the code; otherwise the body comes back whole as text. Connecting may take up
 * to 10 s and each read up to 30 s, and disconnect runs in finally on both paths.
 */
internal fun httpGet(url: String): String {
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.connectTimeout = 10_000
    connection.readTimeout = 30_000
    try {
        if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
        return connection.inputStream.bufferedReader().use { it.readText() }
    } finally {
        connection.disconnect()
    }
}

/** What a playlist holds: items with their categories (id to name). */
internal class Lists<T>(val items: List<T>, val categories: List<Pair<String, String>>)

/**
 * Null when the key is missing or JSON null, and an empty value also becomes null, so callers can
 * use ?: defaults; e.g. a container_extension of "" falls back to mp4.
 */
private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key).ifEmpty { null }

/** The Xtream Codes JSON API of one account. */
internal class XtreamClient(type: XtreamPlaylistType, private val playlistId: Long = 0) {
    private val server = type.server.trimEnd('/')
    private val user = URLEncoder.encode(type.username, "UTF-8")
    private val password = URLEncoder.encode(type.password, "UTF-8")

    /**
     * A null action sends the bare account request; callers put extra parameters inside action, so
     * "get_vod_info&vod_id=7" ends the URL with &action=get_vod_info&vod_id=7.
     */
    private fun api(action: String?) =
        httpGet("$server/player_api.php?username=$user&password=$password" + (action?.let { "&action=$it" } ?: ""))

    /** Fails unless the server accepts the account. */
    fun checkCredentials() {
        val body = api(null)
        // A body that isn't JSON or lacks user_info gives null here, and a missing auth reads as
        // 0, so both fail the check below.
        val auth = runCatching { JSONObject(body).getJSONObject("user_info").optInt("auth") }.getOrNull()
        if (auth != 1) throw IOException("Wrong username or password")
    }

    /**
     * Makes two requests in turn, items first and then the kind's categories; it throws
     * JSONException if either answer isn't an array or a category lacks its id or name.
     */
    private fun <T> list(kind: String, action: String, item: (JSONObject) -> T): Lists<T> {
        val array = JSONArray(api(action))
        val groups = JSONArray(api("get_${kind}_categories"))
        return Lists(
            (0 until array.length()).map { item(array.getJSONObject(it)) },
            (0 until groups.length()).map { groups.getJSONObject(it).run { getString("category_id") to getString("category_name") } },
        )
    }

    fun live() = list("live", "get_live_streams") {
        // The id becomes "playlistId:stream_id": playlist 3 and stream 17 give "3:17" and
        // ".../live/user/password/17.ts", and timeshift takes back the part after the colon.
        val id = it.getString("stream_id")
        Channel(
            "$playlistId:$id", it.getString("name"), it.text("stream_icon"),
            "$server/live/$user/$password/$id.ts", it.text("category_id"), it.text("epg_channel_id"),
        )
    }

    // Catch-up of a programme of [channel], one of this account's
    fun timeshift(channel: Channel, programme: EpgProgress) = "$server/timeshift/$user/$password/${(programme.end - programme.start) / 60_000}/" +
        SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(programme.start) + "/${channel.id.substringAfter(':')}.ts"

    fun movies() = list("vod", "get_vod_streams") {
        val id = it.getString("stream_id")
        // A missing or empty container_extension means mp4: stream 42 with "mkv" gives
        // ".../movie/user/password/42.mkv".
        val url = "$server/movie/$user/$password/$id.${it.text("container_extension") ?: "mp4"}"
        Movie("$playlistId:$id", VodDetails(it.getString("name"), it.text("stream_icon"), it.text("plot")), url, it.text("category_id"))
    }

    fun series() = list("series", "get_series") {
        val details = VodDetails(it.getString("name"), it.text("cover"), it.text("plot"))
        Series("$playlistId:${it.getString("series_id")}", details, it.text("category_id"))
    }

    // [id] as the provider's lists give it
    fun info(id: String, series: Boolean): VodInfo {
        val json = JSONObject(api(if (series) "get_series_info&series_id=$id" else "get_vod_info&vod_id=$id"))
        val info = json.optJSONObject("info") ?: JSONObject()
        // Episodes come grouped by season number
        val seasons = json.optJSONObject("episodes") ?: JSONObject()
        // A movie's answer has no episodes object, so the list stays empty; season arrays are
        // flattened, and an episode without season, title or id throws.
        val episodes = seasons.keys().asSequence().flatMap { s -> seasons.getJSONArray(s).let { a -> (0 until a.length()).map(a::getJSONObject) } }
            .map { Episode(it.getInt("season"), it.getString("title"), "$server/series/$user/$password/${it.getString("id")}.${it.text("container_extension") ?: "mp4"}") }
        // Facts keep only the values present, in the order release date, genre, duration; a cast
        // of "A, B" splits and trims to A and B.
        return VodInfo(
            info.text("plot"),
            listOfNotNull(info.text("releasedate"), info.text("genre"), info.text("duration")),
            info.text("cast")?.split(',')?.map { it.trim() }.orEmpty(),
            info.text("youtube_trailer"),
            episodes.toList(),
        )
    }

    // The answer holds entries by name
    fun actor(name: String): ActorInfo {
        // The request carries the name URL-encoded, but the entry is looked up by the name as
        // given, and a missing entry throws JSONException.
        val json = JSONObject(api("get_actor_info&name=${URLEncoder.encode(name, "UTF-8")}")).getJSONObject(name)
        // Death is optional and birth required; both must be ISO yyyy-MM-dd, and a missing birth
        // or any other format throws.
        val death = json.text("death")?.let { LocalDate.parse(it) }
        return ActorInfo(name, json.text("poster"), json.text("biography").orEmpty(), LocalDate.parse(json.getString("birth")), death)
    }
}

// An M3U playlist has none: it tells no more
internal suspend fun PlaylistRepository.client(): XtreamClient? =
    getSelected()?.let { p -> (p.type as? XtreamPlaylistType)?.let { XtreamClient(it, p.id) } }

/** An M3U playlist's entries, told apart by their URLs as Xtream servers write them. */
internal class M3u(text: String, playlistId: Long) {
    val channels = ArrayList<Channel>()
    val movies = ArrayList<Movie>()
    val series = ArrayList<Series>()

    /**
     * Each #EXTINF line waits for the next non-empty line that isn't a comment, which is its URL;
     * other # lines in between keep it waiting, and a URL with no pending #EXTINF is skipped.
     */
    init {
        val attribute = Regex("""([\w-]+)="([^"]*)"""")
        var info: String? = null
        for (line in text.lineSequence().map { it.trim() }) {
            when {
                line.startsWith("#EXTINF") -> info = line
                line.isEmpty() || line.startsWith("#") -> Unit
                info != null -> {
                    val attributes = attribute.findAll(info).associate { it.groupValues[1] to it.groupValues[2] }
                    // The name follows the comma after the attributes, whose values may hold commas
                    val name = info.replace(attribute, "").substringAfter(',').trim()
                    val logo = attributes["tvg-logo"]?.ifEmpty { null }
                    val group = attributes["group-title"]?.ifEmpty { null }
                    val id = "$playlistId:$line"
                    // "/movie/" is checked first, so a URL holding both paths counts as a movie,
                    // and any other URL is a channel.
                    when {
                        "/movie/" in line -> movies += Movie(id, VodDetails(name, logo, null), line, group)
                        "/series/" in line -> series += Series(id, VodDetails(name, logo, null), group)
                        else -> channels += Channel(id, name, logo, line, group, attributes["tvg-id"]?.ifEmpty { null })
                    }
                    info = null
                }
            }
        }
    }

    /** M3U groups are named by their title only. */
    fun <T : ContentItem> lists(items: List<T>) = Lists(items, items.mapNotNull { it.categoryId }.distinct().map { it to it })
}

/** An XMLTV guide: programmes by channel id, and by each display name of the channel too. */
internal fun parseXmlTv(text: String): Map<String, List<EpgProgress>> {
    val parser = Xml.newPullParser()
    parser.setInput(StringReader(text))
    // XMLTV stamps are digits plus an offset such as "+0100"; a bare 14-digit stamp gets " +0000"
    // and is read as UTC, a missing one gives 0, and any other shape without an offset makes parse
    // throw.
    val time = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
    fun millis(value: String?) = value?.trim()?.let { time.parse(if (it.length == 14) "$it +0000" else it)?.time } ?: 0L

    val names = HashMap<String, MutableList<String>>()
    val programmes = HashMap<String, MutableList<EpgProgress>>()
    var channel: String? = null
    // The open programme's channel, start, stop, title and icon; title and icon fill slots 3 and 4
    // from child tags.
    var programme: Array<String?>? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) {
            // Titles and icons count only inside an open programme and display names only inside a
            // channel; a second title replaces the first.
            when (parser.name) {
                "channel" -> channel = parser.getAttributeValue(null, "id")
                "display-name" -> channel?.let { names.getOrPut(it) { ArrayList() } += parser.nextText().trim() }
                "programme" -> programme = arrayOf(
                    parser.getAttributeValue(null, "channel"), parser.getAttributeValue(null, "start"),
                    parser.getAttributeValue(null, "stop"), null, null,
                )
                "title" -> programme?.set(3, parser.nextText().trim())
                "icon" -> programme?.set(4, parser.getAttributeValue(null, "src"))
            }
        } else if (parser.eventType == XmlPullParser.END_TAG) {
            when (parser.name) {
                "channel" -> channel = null
                "programme" -> programme?.let { (id, start, stop, title, icon) ->
                    if (id != null) programmes.getOrPut(id) { ArrayList() } += EpgProgress(title, icon, millis(start), millis(stop))
                    programme = null
                }
            }
        }
    }
    // Each display name maps to the same list as its channel id, so ch1 named "Channel One" is
    // found under both keys; a channel without programmes adds nothing, and a name shared by two
    // channels keeps one channel's list.
    val byName = names.flatMap { (id, list) -> programmes[id]?.let { p -> list.map { it to p } }.orEmpty() }
    // Ids come second in the sum, so an id wins over an equal display name.
    return byName.toMap() + programmes
}
