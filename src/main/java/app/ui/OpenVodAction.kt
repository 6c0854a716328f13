/*
 * Navigation action to the details destination that puts mediaId and mediaType into its arguments
 * under the keys "id" and "type".
 */
package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import common.ContentType
import flash.pro.next.R

class OpenVodAction(val mediaType: ContentType, val mediaId: String) : NavDirections {
    override val actionId: Int get() = R.id.vodDetails
    override val arguments: Bundle get() = bundleOf("id" to mediaId, "type" to mediaType)
}
