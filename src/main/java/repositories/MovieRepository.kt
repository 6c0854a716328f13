/*
 * Movie content for each playlist, stored and read through ContentRepository under the Movies
 * category type.
 */
package repositories

import android.content.Context
import common.Movie
import domain.PlaylistRepository
import entities.CategoryType

class MovieRepository(context: Context, playlists: PlaylistRepository) :
    ContentRepository<Movie>(context, playlists, CategoryType.Movies)
