/*
 * Navigation target for the details screen; only the id and type go into its arguments bundle,
 * under the keys "id" and "type".
 */
package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import common.ContentType
import flash.pro.next.R

class DetailsDestination(val id: String, val type: ContentType, val fromIntent: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.vodDetails
    override val arguments: Bundle get() = bundleOf("id" to id, "type" to type)
}
