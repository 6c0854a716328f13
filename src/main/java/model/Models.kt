/*
 * Plain data for the VOD details and actor screens: the header, titled rows, fetched VOD info,
 * episodes, seasons and cast entries.
 */
package model

import app.ui.VodAction
import kotlinx.datetime.LocalDate

// The first row of the VOD details list: [title] names the provider, [subtitle] the VOD
data class VodDetailsItem(
    val title: String, val subtitle: String, val imageUrl: String?, val synopsis: String, val actions: List<VodAction>, val headerItems: List<String>,
)

data class SimpleRow(val title: String, val items: List<Any>)

data class ActorInfo(val name: String, val posterUrl: String?, val biography: String, val birthDate: LocalDate, val deathDate: LocalDate?)

/**
 * A plain class, not a data class, so two instances with equal fields are still unequal.
 */
class VodInfo(val synopsis: String?, val headerItems: List<String>, val cast: List<String>, val trailer: String?, val episodes: List<Episode>)

data class Episode(val season: Int, val title: String, val url: String)

/**
 * episodes is a count, not a list: Season(2, 10) is season 2 with ten episodes.
 */
data class Season(val number: Int, val episodes: Int)

data class Cast(val name: String)
