/*
 * Gives MessageState a second name; both names denote one type.
 */
package app.ui

import ui.MessageState

typealias ErrorInfo = MessageState
