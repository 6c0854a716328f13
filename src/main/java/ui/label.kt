/*
 * Labels a remote key as its name plus " key", so a name MENU gives "MENU key".
 */
package ui

import prefs.RemoteKey

fun RemoteKey.label() = "$name key"
