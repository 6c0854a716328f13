/*
 * Builds and commits a single transaction that places a new instance of the given class, with an
 * empty argument bundle, in R.id.container.
 */
package livetv

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import fr.nextv.atv.scenes.live.LiveTvFragment
import flash.pro.next.R
import kotlin.reflect.KClass

class ReplaceContainerFragment(
    private val fragment: LiveTvFragment,
    private val enterAnim: Int,
    private val exitAnim: Int,
    private val fragmentClass: KClass<out Fragment>) {
    fun replace() {
        val ft = fragment.childFragmentManager.beginTransaction()
        ft.setReorderingAllowed(true)
        // Pop animations are 0, meaning none, and the transaction is never added to the back
        // stack.
        ft.setCustomAnimations(enterAnim, exitAnim, 0, 0);
        ft.replace(R.id.container, fragmentClass.java, bundleOf())
        ft.commit()
    }
}
