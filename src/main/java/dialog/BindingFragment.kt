package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BindingFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    var binding: B? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding!!)
        // The view's scope, so the coroutines stop with the view rather than the fragment.
        viewLifecycleOwner.lifecycleScope.launch { setupCoroutines(this) }
    }

    override fun onDestroyView() {
        // A view removed before it was CREATED gets no ON_DESTROY to cancel its scope
        viewLifecycleOwner.lifecycleScope.cancel()
        binding = null
        super.onDestroyView()
    }

    open fun onBindingCreated(binding: B) {
    }

    open suspend fun setupCoroutines(scope: CoroutineScope) {
    }
}
