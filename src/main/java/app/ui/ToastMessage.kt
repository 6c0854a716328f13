package app.ui

import androidx.annotation.DrawableRes

/** What the custom toast shows. */
class ToastMessage(val title: String, val body: String, @DrawableRes val icon: Int)
