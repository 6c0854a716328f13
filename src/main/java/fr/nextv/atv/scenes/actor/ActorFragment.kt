package fr.nextv.atv.scenes.actor

import androidx.fragment.app.Fragment

class ActorFragment : Fragment()
