/*
 * Hosts the live top pane, inflating its layout through LiveTopPanelInflater and filling its tab
 * strip with four labelled tabs. It also registers a back-press callback. selectedTab is a public
 * state flow that starts at Info. Once coroutines are set up, content loading and tab-state
 * observation run side by side on the default dispatcher.
 */
package app.live.toppane

import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import callbacks.BindingRunnable
import dialog.BindingFragment
import flash.pro.next.R
import fr.nextv.atv.databinding.FragmentLiveTopPanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livetv.TabKeyListener
import tabmodel.TabItem
import tabviews.TabsPostRunnable

class TopPaneFragment:BindingFragment<FragmentLiveTopPanelBinding>(LiveTopPanelInflater) {

	val selectedTab = MutableStateFlow(TopPaneTab.Info)
	private val backPressedCallback = callbacks.BackPressCallback(this, 7)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Passing this fragment as owner ties the callback to its lifecycle, so the callback is
		// removed when the fragment is destroyed.
		requireActivity().onBackPressedDispatcher
			.addCallback(this, backPressedCallback)
	}

	override fun onStart() {
		super.onStart()

		binding?.tabs?.let {
			it.post(TabsPostRunnable(it, 1))
		}
	}
	override suspend fun setupCoroutines(scope: CoroutineScope) {

		super.setupCoroutines(scope)

		// The two jobs run concurrently in the given scope, so neither waits for the other.
		scope.launch(Dispatchers.Default) {

			loadTabContent()
		}

		scope.launch(Dispatchers.Default) {

			observeTabState()
		}
	}

	companion object {

		private const val INITIAL_TAB = 0
	}

	override fun onBindingCreated(binding: FragmentLiveTopPanelBinding) {

		binding.tabs.run {

			// Tab ids 0–3 follow the same order as the indexes switchTab gives the Info, Replay,
			// Epg and OtherSources fragments.
			setTabs(
				listOf(
					TabItem(getString(R.string.information), 0),
					TabItem(getString(R.string.replay), 1),
					TabItem(getString(R.string.to_come), 2),
					TabItem(getString(R.string.other_sources), 3)
				)
			)

			// INITIAL_TAB, 0, selects the Information tab, which matches selectedTab's starting
			// value.
			setSelection(INITIAL_TAB)
			setOnKeyListener(TabKeyListener(this@TopPaneFragment, 1))
		}

		OneShotPreDrawListener.add(binding.tabs, BindingRunnable(binding, 21))
	}
}
