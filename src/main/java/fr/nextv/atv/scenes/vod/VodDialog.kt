package fr.nextv.atv.scenes.vod

import androidx.fragment.app.DialogFragment

class VodDialog : DialogFragment()
