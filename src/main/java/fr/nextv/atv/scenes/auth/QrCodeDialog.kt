package fr.nextv.atv.scenes.auth

import androidx.fragment.app.DialogFragment

class QrCodeDialog : DialogFragment()
