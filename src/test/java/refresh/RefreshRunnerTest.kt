/*
 * Robolectric tests of RefreshRunner and the repositories, against an IptvProvider that exposes
 * stubs/iptv at provider.url. `statuses` collects from runner.tasks while refreshes run, then
 * groups the statuses by playlist or source name. The tests check what the refreshes store:
 * channels, movies, series, categories and programmes. They also check playlist selection and
 * deletion, failures at add and during refresh, and a movie history read back by a new repository.
 */
package refresh

import common.*
import di.*
import domain.*
import entities.*
import iptv.IptvProvider
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.datetime.Clock
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refresh.RefreshTask.Status.*
import repositories.*
import java.io.File
import java.net.*

@RunWith(RobolectricTestRunner::class)
class RefreshRunnerTest {
    private val provider = IptvProvider(File("stubs/iptv"), "user", "secret")
    private val playlists: PlaylistRepository by inject()
    private val runner: RefreshRunner by inject()
    private val channels: ChannelRepository by inject()
    private val movies: MovieRepository by inject()
    private val series: SeriesRepository by inject()

    @After
    fun stop() = provider.close()

    // Each task's statuses in the order the flow published them
    private fun statuses(vararg refreshes: () -> Job) = runBlocking {
        // Started UNDISPATCHED, the collector runs up to its first suspension before any refresh
        // is launched, so it sees the first statuses. Three statuses are expected per task, so two
        // refreshes wait for 6 emissions; fewer end in the 30 s timeout.
        val seen = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { runner.tasks.take(refreshes.size * 3).toList() }
        refreshes.forEach { it() }
        // groupBy keeps emission order within each group, so each name maps to its own status
        // sequence.
        withTimeout(30_000) { seen.await() }.groupBy({
            when (it) {
                is PlaylistRefreshTask -> it.playlist.name
                is EpgRefreshTask -> it.source.name
            }
        }, { it.status })
    }

    private suspend fun addM3u() = playlists.add("Home", M3uPlaylistType("${provider.url}/playlist.m3u")).getOrThrow()

    private suspend fun movieTitles() = movies.getAll().map { it.details.title }

    @Test
    fun refreshStoresTheM3uAndXtreamContent() = runBlocking {
        val m3u = addM3u()
        val xtream = playlists.add("Xtream", XtreamPlaylistType("${provider.url}/", "user", "secret")).getOrThrow()
        val done = listOf(Scheduled, Running, Done)
        assertEquals(mapOf("Home" to done, "Xtream" to done), statuses({ runner.refresh(m3u) }, { runner.refresh(xtream) }))

        // The first playlist added is the selected one
        assertEquals(listOf("News TV"), channels.getChannels().map { it.name })
        assertEquals(listOf("Night Film"), movieTitles())
        assertEquals(listOf("Long Show S01 E01"), series.getAll().map { it.details.title })
        val news = channels.getCategories().single()
        assertEquals("News, world", news.name)
        // With this filter on its only category, the playlist's single channel drops out of
        // getChannels.
        channels.updateCategory(news.copy(state = CategoryFilter(true, Clock.System.now())))
        assertEquals(emptyList<Any>(), channels.getChannels())

        // Selecting the Xtream playlist switches the content every repository returns.
        playlists.select(xtream)
        assertEquals(listOf("Sport HD"), channels.getChannels().map { it.name })
        assertEquals("${provider.url}/movie/user/secret/10.mkv", movies.getAll().first().streamUrl)
        assertEquals(listOf("Drama"), series.getCategories().map { it.name })
        assertEquals(listOf("Long Saga", "Short Saga"), series.getAll().map { it.details.title })

        // Deleting the selected playlist selects the one left, whose content stays
        playlists.delete(xtream)
        assertEquals(listOf(m3u), playlists.getPlaylists())
        assertEquals(listOf("Night Film"), movieTitles())
    }

    @Test
    fun refusedAccountsAndUnreachableServersFail() = runBlocking {
        val bad = XtreamPlaylistType(provider.url, "user", "wrong")
        // add checks the account, so a refused login yields a failure and stores nothing.
        assertTrue(playlists.add("Bad", bad).isFailure)
        assertEquals(emptyList<Playlist>(), playlists.getPlaylists())

        // Binding port 0 on loopback gets a free port; use closes the socket at once, so
        // connections to that port are refused.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val failed = listOf(Scheduled, Running, Failed)
        assertEquals(
            mapOf("Bad" to failed, "Gone" to failed),
            statuses(
                { runner.refresh(Playlist(1, "Bad", bad)) },
                { runner.refresh(Playlist(2, "Gone", M3uPlaylistType("http://127.0.0.1:$closedPort/playlist.m3u"))) },
            ),
        )
    }

    @Test
    fun epgRefreshGivesAChannelItsCurrentProgramme() = runBlocking {
        val m3u = addM3u()
        val sources: EpgSourceRepository = eagerInject()
        // A source whose file is missing fails at add, before any refresh.
        assertTrue(sources.add("Missing", "${provider.url}/missing.xml").isFailure)
        val guide = sources.add("Guide", "${provider.url}/epg.xml").getOrThrow()
        assertEquals(listOf(guide), sources.getSources().getOrThrow())
        // The returned map is ignored: the call waits until both refreshes have published three
        // statuses.
        statuses({ runner.refresh(m3u) }, { runner.refresh(guide) })

        val channel = channels.getChannels().single()
        // A channel's epg is the programme airing now, while programmes() lists the earlier one
        // too.
        assertEquals("Evening news", channel.epg?.title)
        assertEquals("${provider.url}/evening.png", channel.epg?.coverUrl)
        assertEquals(listOf("Old news", "Evening news"), channels.programmes(channel.id).map { it.title })
    }

    @Test
    fun removedHistoryEntriesAreGone() = runBlocking {
        val film = Movie("1:7", VodDetails("Film", null, null), "", null)
        val show = Movie("1:8", VodDetails("Show", null, null), "", null)
        // Film is added twice, yet the history holds it once.
        listOf(film, show, film).forEach { movies.history.add(it) }
        assertEquals(listOf("Film", "Show"), movies.history().getOrThrow().map { it.details.title })

        movies.history.remove(film)
        // Read back from the file by a new repository
        val reread = MovieRepository(eagerInject(), playlists).history().getOrThrow()
        assertEquals(listOf("Show"), reread.map { it.details.title })
    }
}
