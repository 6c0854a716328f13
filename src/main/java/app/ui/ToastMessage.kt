/*
 * Holds a toast's title, its body and the drawable resource id of its icon.
 */
package app.ui

import androidx.annotation.DrawableRes

class ToastMessage(val title: String, val body: String, @DrawableRes val icon: Int)
