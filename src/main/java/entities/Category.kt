package entities

import kotlinx.datetime.Instant
import java.io.Serializable

/** A group of channels, movies or series of the selected playlist, with the user's filter. */
data class Category(
    val id: String,
    val name: String,
    val type: CategoryType,
    val state: CategoryFilter?,
) : Serializable

// kotlinx Instant is no java.io.Serializable: the time is kept as epoch milliseconds
data class CategoryFilter(val hidden: Boolean, private val updatedAtMillis: Long) : Serializable {
    constructor(hidden: Boolean, updatedAt: Instant) : this(hidden, updatedAt.toEpochMilliseconds())

    val updatedAt: Instant get() = Instant.fromEpochMilliseconds(updatedAtMillis)
}

enum class CategoryType { Live, Movies, Series }
