/*
 * Gives a Vod's ContentType: a Series instance maps to Series, and any other Vod to Movies.
 */
package h2

import common.ContentType
import common.Series
import ic.Vod

object MediaMappers {
    fun mediaTypeOf(vod: Vod): ContentType = if (vod is Series) ContentType.Series else ContentType.Movies
}
