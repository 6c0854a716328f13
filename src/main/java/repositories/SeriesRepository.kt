/*
 * Series content for each playlist, stored and read through ContentRepository under the Series
 * category type.
 */
package repositories

import android.content.Context
import common.Series
import domain.PlaylistRepository
import entities.CategoryType

class SeriesRepository(context: Context, playlists: PlaylistRepository) :
    ContentRepository<Series>(context, playlists, CategoryType.Series)
