/*
 * Shows a view binding in a full-screen ComponentDialog whose window is tinted, and optionally
 * blurred, according to backgroundStyle. onCreateDialog inflates the binding through the supplied
 * lambda and tags its root. It then lets subclasses adjust it in onConfigureDialog before styling
 * the window. Separately, onCreate starts onInitSuspend in lifecycleScope on the main dispatcher.
 * The binding field is set only in onCreateDialog and cleared in onDestroyView, so it is null
 * outside that span.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import di.eagerInject
import flash.pro.next.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.StyledScreen

abstract class BindingDialogFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment(), StyledScreen {

    // A field, since QrCodeLoader (Java) reads dialog.binding.
    @JvmField var binding: B? = null

    val contextHelper: ContextHelper = createContextHelper(eagerInject<Context>())

    /**
     * Computed at construction; by default it is the colorBackground of Theme_NexTvANDROIDTV
     * passed through withAlpha with 0.75, with a true flag that enables the blur branch in
     * onCreateDialog.
     */
    open val backgroundStyle: BackgroundStyle = eagerInject<Context>().let { context ->
        BackgroundStyle(withAlpha(resolveThemeColor(ContextThemeWrapper(context, R.style.Theme_NexTvANDROIDTV), android.R.attr.colorBackground, Color.BLACK), 0.75f), true)
    }

    open val contentAction: suspend CoroutineScope.() -> Unit = {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched rather than run inline, so onInitSuspend may suspend without holding up
        // onCreate; it is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            onInitSuspend(this)
        }
    }

    open suspend fun onInitSuspend(scope: CoroutineScope) {

    }

    final override fun onDestroyView() {
        // Cleared before super so the binding does not outlive its view; Java readers of the field
        // must expect null afterwards.
        binding = null
        super.onDestroyView()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent and not attached; setContentView below attaches the root to the
        // dialog.
        val newBinding = bindingInflater.invoke(layoutInflater, null, false).apply {
            // Lets code holding only the root view reach the nav controller and this fragment;
            // findNavController throws if no NavController is found for this fragment.
            root.setTag(R.id.nav_controller_view_tag, findNavController())
            root.setTag(R.id.fragment_container_view_tag, this@BindingDialogFragment)
        }
        binding = newBinding
        return ComponentDialog(requireContext(), R.style.FullScreenDialog).also { dialog ->
            // Keys here count as the user's, as on the activity (the live panes' auto-hide)
            dialog.setOnKeyListener { _, _, _ -> activity?.onUserInteraction(); false }
            onConfigureDialog(newBinding, dialog)
            // requestFeature must come before setContentView, hence the order in this block;
            // dimming is cleared so only backgroundStyle.color covers what lies behind.
            dialog.window!!.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(backgroundStyle.color))
                requestFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(newBinding.root)
                setGravity(Gravity.END)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Blur is applied only when the style's flag is true and isBlurSupported holds.
                if (backgroundStyle.flag && isBlurSupported) {
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    applyBlurBehind(this)
                }
            }
        }
    }

    open fun onConfigureDialog(binding: B, dialog: ComponentDialog) {

    }
}
