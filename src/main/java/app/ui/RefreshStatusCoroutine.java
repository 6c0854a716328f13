/*
 * Turns each refresh task it receives into a toast message and an icon, then posts the toast to
 * the UI thread. create stores its first argument, the task, in a fresh instance, and invoke runs
 * that instance, so each task is handled on its own copy. Tasks are split first by type, playlist
 * or EPG, then by status. A scheduled task shows nothing, and any other task type or status
 * throws.
 */
package app.ui;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import dialog.ImageLoader;

import flash.pro.next.R;

import fr.nextv.atv.app.TvActivity;


import refresh.EpgRefreshTask;
import refresh.PlaylistRefreshTask;
import refresh.RefreshTask;

import kotlin.Pair;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Shows a toast for each status change of a playlist or EPG refresh. */
public final class RefreshStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvActivity activity;

    /**
     * Holds the task passed to create. It is typed Object and cast to RefreshTask in
     * invokeSuspend.
     */
    public Object task;

    public RefreshStatusCoroutine(TvActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RefreshStatusCoroutine refreshStatusCoroutine = new RefreshStatusCoroutine(this.activity, continuation);
        refreshStatusCoroutine.task = obj;
        return refreshStatusCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument that is not a RefreshTask fails this cast before any status is read.
        return ((RefreshStatusCoroutine) create((RefreshTask) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        // Rethrows a failure result resumed into this body before the task is read.
        ResultKt.throwOnFailure(obj);
        RefreshTask refreshTask = (RefreshTask) this.task;
        if (refreshTask instanceof PlaylistRefreshTask) {
            PlaylistRefreshTask playlistTask = (PlaylistRefreshTask) refreshTask;
            switch (refreshTask.getStatus()) {
                // Scheduled tasks return early, so only running, done and failed tasks reach the
                // toast.
                case Scheduled:
                    return Unit.INSTANCE;
                case Running:
                    // The playlist name is joined into the text. For example, when a playlist
                    // named News finishes, the Done branch yields "Refresh for playlist News is
                    // done" with the check icon.
                    pair = new Pair("Refresh for playlist " + playlistTask.playlist.name + " has started", new Integer(R.drawable.ic_info_outlined));
                    break;
                case Done:
                    pair = new Pair("Refresh for playlist " + playlistTask.playlist.name + " is done", new Integer(R.drawable.ic_check));
                    break;
                case Failed:
                    pair = new Pair("Refresh for playlist " + playlistTask.playlist.name + " has failed", new Integer(R.drawable.ic_error_outlined));
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if (!(refreshTask instanceof EpgRefreshTask)) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            switch (refreshTask.getStatus()) {
                case Scheduled:
                    return Unit.INSTANCE;
                case Running: {
                    // EPG messages carry no name. The same three icons as for playlists mark
                    // started, done and failed.
                    pair = new Pair("Refresh EPG has started", new Integer(R.drawable.ic_info_outlined));
                    break;
                }
                case Done: {
                    pair = new Pair("Refresh EPG is done", new Integer(R.drawable.ic_check));
                    break;
                }
                case Failed: {
                    pair = new Pair("Refresh EPG has failed", new Integer(R.drawable.ic_error_outlined));
                    break;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // The pair keeps the text and the icon id together through every branch. Both are unpacked
        // here for the toast task.
        String str = (String) pair.getFirst();
        int intValue = ((Number) pair.getSecond()).intValue();
        // Hands the activity, the text and the icon id to a ShowToastTask, which is run through
        // ImageLoader.runOnUiThread.
        ImageLoader.runOnUiThread(new ShowToastTask(this.activity, str, intValue));
        return Unit.INSTANCE;
    }
}
