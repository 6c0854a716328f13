package app.ui

import ui.MessageState

/** The error kinds' name for the message dialog's contents (icon, title, message). */
typealias ErrorInfo = MessageState
