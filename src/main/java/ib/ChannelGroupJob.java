/*
 * A coroutine body that joins the dialog's channel to the given group, then closes the dialog on
 * the UI thread. Function2.invoke calls create, which copies the dialog and group into a fresh
 * instance, and then runs invokeSuspend with Unit. An exception from the add or the dismissal post
 * goes to showMessage, wrapped in an ActionLambda of kind 10, and is not thrown on.
 */
package ib;

import app.actions.ActionLambda;

import dialog.ImageLoader;

import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;

import ic.ChannelGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.MessagesKt;

/* Adds the dialog's channel to a group. */
public final class ChannelGroupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ChannelDetailsDialog dialog;
    private final ChannelGroup group;

    public ChannelGroupJob(ChannelDetailsDialog dialog, ChannelGroup group, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ChannelGroupJob(dialog, group, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ChannelGroupJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows a failure this body was resumed with. The body has no suspension point, so
        // normally it only receives the initial Unit.
        ResultKt.throwOnFailure(obj);
        try {
            dialog.getGroups().add(group, dialog.getChannel().id);
            // Done: back to the channels
            ImageLoader.runOnUiThread(dialog::dismissAllowingStateLoss);
        } catch (Exception e) {
            MessagesKt.showMessage(new ActionLambda(10, dialog, e));
        }
        return Unit.INSTANCE;
    }
}
