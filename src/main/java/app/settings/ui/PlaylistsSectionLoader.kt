/*
 * Builds the playlists section of the root settings page and publishes it to page.playlistItems.
 * It adds one entry per stored playlist, then refresh-all and add-playlist entries. EPG sources
 * are fetched and listed only when at least one playlist exists.
 */
package app.settings.ui

import di.eagerInject
import domain.EpgSourceRepository
import entities.M3uPlaylistType
import entities.XtreamPlaylistType
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.RootPage
import navigation.SettingsActions

internal class PlaylistsSectionLoader(private val page: RootPage) {

    suspend operator fun invoke() {
        val items = mutableListOf<Any>()
        items.add(SectionHeaderItem("Playlists"))
        val playlists = page.playlistRepository.value.getPlaylists()

        playlists.forEach {
            items.add(
                ActionItem(
                    label = when (it.type) {
                        is XtreamPlaylistType -> "" + it.name
                        is M3uPlaylistType -> "" + it.name
                    },
                    action = OpenPlaylistAction(it)
                )
            )
        }

        // The refresh action is handed the same playlist list that was loaded above.
        items.add(
            BindingItem(
                label = page.getString(R.string.refresh_all_playlists),
                action = RefreshAllPlaylistsAction(page, playlists)
            )
        )

        items.add(
            ActionItem(
                label = page.getString(R.string.add_a_playlist),
                action = SettingsActions.addPlaylist
            )
        )

        // With no playlists the EPG part is skipped, and the list is published early without
        // querying sources.
        if (playlists.isEmpty()) {
            page.playlistItems.value = items
            return
        }
        items += SectionHeaderItem(
            label = page.getString(R.string.epg)
        )
        // A failed source lookup counts as no sources, so only the EPG header and the add-source
        // entry appear.
        val sources = eagerInject<EpgSourceRepository>().getSources().getOrNull() ?: emptyList()
        sources.forEach { source ->
            items += ActionItem(
                label = source.name,
                action = SourceAction(source)
            )
        }
        items += ActionItem(
            label = page.getString(R.string.add_a_source),
            action = SettingsActions.addSource
        )
        page.playlistItems.value = items
    }
}
