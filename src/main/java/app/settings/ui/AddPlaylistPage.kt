package app.settings.ui

import androidx.fragment.app.Fragment

class AddPlaylistPage : Fragment()
