package app.settings.ui

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

class PurchasesPage : Fragment() {
    val isLoading = MutableStateFlow(false)
}
