/*
 * A suspend lambda that restores purchases. invoke builds a fresh copy bound to the given
 * continuation and starts it. invokeSuspend runs RestorePurchasesAction for the page and purchases
 * once, passing itself as the continuation so it resumes when the restore finishes.
 */
package app.settings.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Restores the purchases of the purchases page. */
public final class RestorePurchasesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasesPage page;
    public final kotlin.Lazy purchases;
    /**
     * Resume point: 0 before the restore starts, 1 once it has been started.
     */
    private int label;

    public RestorePurchasesJob(PurchasesPage page, kotlin.Lazy purchases, Continuation continuation) {
        // Arity 2: the scope argument plus the continuation.
        super(2, continuation);
        this.page = page;
        this.purchases = purchases;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, so label state is never shared between runs.
        return new RestorePurchasesJob(page, purchases, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePurchasesJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried by the resumed value, so a failed restore surfaces here
        // instead of returning Unit.
        ResultKt.throwOnFailure(obj);
        // Label 1 is the resumption after the restore suspended.
        if (label == 0) {
            label = 1;
            // If the action suspends, the marker is returned and the coroutine pauses. On
            // resumption label is already 1, so the action is skipped and Unit is returned.
            if (new RestorePurchasesAction(page, purchases).invoke(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
