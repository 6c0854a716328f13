package fr.nextv.atv.scenes.settings

import androidx.fragment.app.Fragment

class EpgSourcePage : Fragment()
