package app.settings.ui

import androidx.fragment.app.Fragment

abstract class SettingsItemsPage : Fragment()
