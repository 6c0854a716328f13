package fr.nextv.atv.scenes.live

import androidx.fragment.app.Fragment

class LiveTvFragment : Fragment()
