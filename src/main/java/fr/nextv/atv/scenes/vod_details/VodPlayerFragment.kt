package fr.nextv.atv.scenes.vod_details

import androidx.fragment.app.Fragment
import wa.PlayerController

class VodPlayerFragment : Fragment() {
    var player: PlayerController? = null
}
