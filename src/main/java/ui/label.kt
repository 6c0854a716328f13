package ui

import prefs.RemoteKey

/** What a remote key is called in the settings. */
fun RemoteKey.label() = "$name key"
