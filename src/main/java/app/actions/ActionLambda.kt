/*
 * Runs one of many small zero-argument callbacks chosen by an integer kind, with the target and
 * payload cast to whatever that kind expects. invoke is the entry point: kind 0 returns a file
 * location, the error kinds return an ErrorInfo built by buildErrorInfo, and every other kind runs
 * perform and returns Unit. Each kind fixes the runtime types of target and payload, so pairing a
 * kind with the wrong objects fails with a ClassCastException at the cast. Several kinds start
 * coroutine jobs on a screen's lifecycleScope, while others change player, navigation or
 * fragment-manager state directly.
 */
package app.actions

import ac.GroupsFragment
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.findNavController
import livetv.ChannelItem
import livetv.ChannelSelection
import livetv.PaneType
import androidx.leanback.widget.OnChildViewHolderSelectedListener as GridListener
import flash.pro.next.R
import fr.nextv.atv.scenes.actor.ActorFragment
import fr.nextv.atv.scenes.auth.AuthScreenFragment
import fr.nextv.atv.scenes.auth.QrCodeDialog
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.nextv.atv.scenes.live.LiveTvFragment
import fr.nextv.atv.scenes.live.LiveTvViewModel
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import fr.nextv.atv.scenes.settings.EpgSourcePage
import fr.nextv.atv.scenes.vod.VodDialog
import fr.nextv.atv.scenes.vod_details.VodDetailsViewModel
import fr.nextv.atv.scenes.vod_details.VodPlayerFragment
import h2.MediaMappers
import ib.ChannelGroupJob
import ic.ChannelGroup
import ic.EpgChannel
import ic.Vod
import jc.AspectRatio
import kb.ExplorerFragment
import kb.ExplorerJob
import kotlin.jvm.internal.Lambda
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l1.CallbackLambda
import n2.TrackerListener
import n2.TrackerOwner
import app.settings.ui.AddPlaylistPage
import app.settings.ui.InputDialog
import app.settings.ui.InputDialogFactory
import app.settings.ui.PurchasesPage
import app.settings.ui.RestorePurchasesJob
import app.ui.ErrorInfo
import app.ui.OpenVodAction
import app.ui.VodAction
import wa.PlayerController
import app.settings.ui.SettingsItemsPage
import wb.VodActionJob
import java.io.File

/** Several small callbacks sharing one class; [kind] selects which one runs. */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a dialog-ready error from a string resource title and a message taken from payload,
     * with an icon. Kinds 3 and the final branch use the info icon, and the rest use the error
     * icon. Any kind without its own branch, including 26 as routed by invoke, reaches the final
     * branch.
     */
    fun buildErrorInfo(): ErrorInfo {
        when (kind) {
            3 -> {
                val player = target as PlayerController
                val string = player.context.getString(R.string.information)
                // A string template writes a null message as the text null, so this message is
                // never empty. For example, a Throwable without a message gives "Impossible to
                // play media: null".
                val message = "Impossible to play media: ${(payload as Throwable).message}"
                return ErrorInfo(R.drawable.ic_info_outlined, string, message)
            }

            4 -> {
                // The empty string is passed as the format argument of an_error_occured, so its
                // placeholder is filled with nothing.
                val string = (target as ActorFragment).getString(R.string.an_error_occured, "")
                val message = (payload as Throwable).message ?: "Code 1"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            5 -> {
                val string = (target as AuthScreenFragment).getString(R.string.information)
                // The payload must be a failed Result. A successful one has no exception, and the
                // !! then throws a NullPointerException.
                val error = (payload as Result<*>).exceptionOrNull()!!
                val message = error.message ?: "Authentication failed"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            6 -> {
                val string = (target as QrCodeDialog).getString(R.string.information)
                val message = (payload as Throwable).message ?: "Failed to authenticate"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            8 -> {
                val string = (target as LiveTvFragment).getString(R.string.an_error_occured, "")
                val error = (payload as Result<*>).exceptionOrNull()!!
                // Unlike most branches, this one reads localizedMessage, so a Throwable that
                // overrides it can show translated text.
                val message = error.localizedMessage ?: "Error"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            9 -> {
                val string = (target as LiveTvFragment).getString(R.string.an_error_occured, "")
                val message = "Playback failed: ${(payload as Throwable).message}"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            10 -> {
                val string = (target as ChannelDetailsDialog).getString(R.string.an_error_occured, "")
                val message = (payload as Throwable).message ?: "Code 1"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            16 -> {
                val string = (target as AddPlaylistPage).getString(R.string.information)
                val details = "Failed to add playlist: ${(payload as Throwable).message}"
                return ErrorInfo(R.drawable.ic_error_outlined, string, details)
            }

            17 -> {
                val string = (target as EpgSourcePage).getString(R.string.an_error_occured, "")
                // The same failed-Result precondition applies here as in kind 5.
                val error = (payload as Result<*>).exceptionOrNull()!!
                val message = error.message ?: "Unknown error"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            18 -> {
                val string = (target as EpgSourcePage).getString(R.string.information)
                val message = "Invalid URL (${(payload as Throwable).message})"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            21 -> {
                val string = (target as SettingsItemsPage).getString(R.string.an_error_occured, "")
                // The message names the Vod through name.value rather than taking text from an
                // exception.
                val message = "Cannot find other sources for vod ${(payload as Vod).name.value}"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            22 -> {
                val string = (target as SettingsItemsPage).getString(R.string.an_error_occured, "")
                val message = (payload as Throwable).message ?: "Unknown error"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            25 -> {
                val viewModel = target as VodDetailsViewModel
                val string = viewModel.context.getString(R.string.an_error_occured, "")
                // The title comes from the view model's context, because the target is a view
                // model and not a fragment.
                val message = (payload as Throwable).localizedMessage ?: "Code 1"
                return ErrorInfo(R.drawable.ic_error_outlined, string, message)
            }

            else -> {
                // The fallback treats target as any Fragment and payload as a Throwable.
                val title = (target as Fragment).getString(R.string.information)
                val error = payload as Throwable
                // A NullPointerException always maps to the fixed text here. For example, an
                // IllegalStateException with message "x" gives "x", and one with no message gives
                // an empty string.
                val message = if (error is NullPointerException) {
                    "Cannot open Youtube app"
                } else {
                    error.message ?: ""
                }
                return ErrorInfo(R.drawable.ic_info_outlined, title, message)
            }
        }
    }

    /**
     * Kinds fall into three groups. Kind 0 returns a File, the listed error kinds return an
     * ErrorInfo, and all others return Unit after their side effect.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = target as Context
                val name = (payload as DataStoreDelegate).name
                // The file name is derived from the delegate's name. For example, name "settings"
                // resolves to filesDir/datastore/settings.preferences_pb.
                val fileName = "$name.preferences_pb"
                // Taking applicationContext makes the path the same whichever Context was passed
                // as target.
                return File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            // Kind 26 has no branch of its own in buildErrorInfo, so it produces the fallback
            // ErrorInfo.
            3, 4, 5, 6, 8, 9, 10, 16, 17, 18, 21, 22, 25, 26 -> return buildErrorInfo()

            else -> {
                perform()
                return Unit
            }
        }
    }

    /**
     * Side-effecting callbacks. Any kind not listed here falls to the final branch, which removes
     * a grid selection listener.
     */
    @Suppress("UNCHECKED_CAST")
    fun perform() {
        when (kind) {
            1 -> {
                val state = payload as NavigatorState
                // Each entry in the current set of in-progress transitions is marked complete.
                // This finishes them without waiting for an animation.
                for (entry in state.transitionsInProgress.value) {
                    state.markTransitionComplete(entry)
                }
            }

            2 -> {
                val tracker = (target as TrackerOwner).tracker
                val listener = payload as TrackerListener
                // Holding the tracker's lock keeps removing the listener and checking for an empty
                // list as one step. Tracking stops only when the removed listener was the last
                // one. Removing a listener that is not registered changes nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }

            7 -> {
                val player = (target as CatchupPlayerFragment).player
                // If no player exists yet, the aspect ratio change is dropped silently.
                if (player != null) {
                    player.state.aspectRatio.value = payload as AspectRatio
                }
            }

            11 -> {
                val channel = target as EpgChannel
                val dialog = ChannelEpgDialog()
                // The EPG dialog learns which channel to show only through the "channel_id"
                // argument.
                dialog.arguments = bundleOf("channel_id" to channel.id)
                // Showing the dialog on the details dialog's childFragmentManager nests it under
                // that dialog.
                dialog.show((payload as ChannelDetailsDialog).childFragmentManager, "Epg")
            }

            12 -> {
                val fragment: Fragment = target as GroupsFragment
                val name = fragment.getString(R.string.create_a_new_group)
                val dialog: Fragment = payload as ChannelDetailsDialog
                // Opens an input dialog with an empty starting text for a new group name. The
                // CallbackLambda of kind 7 receives the groups fragment and the details dialog to
                // act on the entered value. The dialog is shown on the details dialog's parent
                // manager, so it is its sibling rather than its child.
                InputDialogFactory.create(name, "", CallbackLambda(7, fragment, dialog))
                    .show(dialog.parentFragmentManager, "Input")
            }

            13 -> {
                val channelDialog = target as ChannelDetailsDialog
                val group = payload as ChannelGroup
                // The group job runs on Dispatchers.Default inside the dialog's lifecycleScope, so
                // it is cancelled when the dialog's lifecycle is destroyed.
                channelDialog.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = ChannelGroupJob(channelDialog, group, null) as suspend CoroutineScope.() -> Unit
                )
            }

            14 -> {
                val explorer = target as ExplorerFragment
                // The explorer job runs off the main thread and is scoped to the explorer
                // fragment's lifecycle.
                explorer.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = ExplorerJob(payload as Lazy<Nothing>, null) as suspend CoroutineScope.() -> Unit
                )
            }

            15 -> {
                val viewModel = payload as Lazy<LiveTvViewModel>
                // Selects the channel with a zero time offset, then closes the top pane if the
                // settings say so. The view model is created on the first value access.
                viewModel.value.channelState.selection.value =
                    ChannelSelection(target as ChannelItem, Duration.ZERO)
                if (di.eagerInject<prefs.Preferences>().live.prompt) viewModel.value.topPane.value = PaneType.None
            }

            19 -> {
                val purchasesPage = target as PurchasesPage
                // While a load is in progress, a further trigger starts no second restore job.
                if (!purchasesPage.isLoading.value) {
                    purchasesPage.lifecycleScope.launch(
                        Dispatchers.Default,
                        block = RestorePurchasesJob(purchasesPage, payload as Lazy<Nothing>, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            20 -> {
                // The click handler is cast unchecked to a one-argument function, payload is
                // passed to it, and its result is discarded.
                val callback = (target as InputDialog).onClick as (Any?) -> Any?
                callback.invoke(payload)
            }

            23 -> {
                val navController = (target as VodDialog).findNavController()
                val vod = payload as Vod
                // Navigation targets the Vod by its media id plus a media type derived from it by
                // MediaMappers.
                val mediaId = vod.mediaId()
                val mediaType = MediaMappers.mediaTypeOf(vod)
                navController.navigate(OpenVodAction(mediaType, mediaId))
            }

            24 -> {
                val vodDialog = target as VodDialog
                // The chosen VodAction is carried out by a background job tied to the dialog's
                // lifecycle.
                vodDialog.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = VodActionJob(vodDialog, payload as VodAction, null) as suspend CoroutineScope.() -> Unit
                )
            }

            27 -> {
                val player = (target as VodPlayerFragment).player
                // This follows the same rule as kind 7: with no player, nothing changes.
                if (player != null) {
                    player.state.aspectRatio.value = payload as AspectRatio
                }
            }

            28 -> {
                val manager = target as androidx.fragment.app.FragmentManager
                // This detaches the attach listener passed as payload from the given
                // FragmentManager.
                manager.removeFragmentOnAttachListener(payload as androidx.fragment.app.FragmentOnAttachListener)
            }

            else -> {
                // The final branch covers every other kind, for example 29.
                val view = target as androidx.leanback.widget.BaseGridView
                // When no listener was ever added, nothing is removed and no error is raised.
                view.removeOnChildViewHolderSelectedListener(payload as GridListener)
            }
        }
    }
}
