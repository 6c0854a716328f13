/*
 * Drives one show or hide animation of the toast views in the activity's layout. create and invoke
 * make a fresh instance with the same activity and message and run it at once, and invokeSuspend
 * finds the toast views and starts the animation. Both directions use one 250 ms animation and
 * differ only in their target values.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import actions.ViewUpdateAction;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.app.ActivityCompat;

import flash.pro.next.R;

import fr.nextv.atv.app.TvActivity;


import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Animates the custom toast in when a message is given, and out when it is null. */
public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TvActivity activity;
    public final ToastMessage toast;

    public ShowToastCoroutine(TvActivity activity, ToastMessage toast, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.toast = toast;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowToastCoroutine(this.activity, this.toast, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any view is touched.
        ResultKt.throwOnFailure(obj);
        try {
            // requireViewById throws if any of the four ids is missing from the activity's layout.
            // The catch below then drops the whole update.
            View toastView = ActivityCompat.requireViewById(activity, R.id.customToast);
            TextView titleView = ActivityCompat.requireViewById(activity, R.id.toastTitle);
            TextView bodyView = ActivityCompat.requireViewById(activity, R.id.toastBody);
            ImageView iconView = ActivityCompat.requireViewById(activity, R.id.toastIcon);
            // The targets are scale 1.0 and alpha 1 with a message, and scale 0.8 and alpha 0
            // without one, all over 250 ms. The start action hands the message and the three
            // content views to ViewUpdateAction as the animation begins, so the texts and the icon
            // are set at its start.
            toastView.animate().setDuration(250).scaleY(this.toast != null ? 1.0f : 0.8f).scaleX(this.toast != null ? 1.0f : 0.8f).alpha(this.toast == null ? 0.0f : 1.0f).withStartAction(new ViewUpdateAction(this.toast, bodyView, titleView, iconView, 4)).start();
        } catch (Throwable error) {
            // Missing toast views or a failed animation just skip the toast.
        }
        return Unit.INSTANCE;
    }
}
