package app.ui

import androidx.navigation.NavOptions

object DetailsNavOptions {
    // A second intent for the same item doesn't stack another details screen.
    @JvmField
    val DEFAULT: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
}
