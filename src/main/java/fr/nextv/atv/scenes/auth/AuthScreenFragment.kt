package fr.nextv.atv.scenes.auth

import androidx.fragment.app.Fragment

class AuthScreenFragment : Fragment()
