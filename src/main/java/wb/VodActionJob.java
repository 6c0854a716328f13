/*
 * A two-argument suspend lambda that runs one VodAction on its VodDialog: the first resume calls
 * the action with this job as its continuation, and any later resume ends with Unit.
 */
package wb;

import app.ui.VodAction;

import fr.nextv.atv.scenes.vod.VodDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Runs one of the actions a VOD offers. */
public final class VodActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final VodDialog dialog;
    private final VodAction action;
    /**
     * Counts resumes; create gives each run a fresh job, so the count starts at 0.
     */
    private int label;

    public VodActionJob(VodDialog dialog, VodAction action, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new VodActionJob(dialog, action, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Starts a fresh job with Unit as its first resume result.
        return ((VodActionJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // A failed resume result rethrows here rather than reaching the action.
        ResultKt.throwOnFailure(obj);
        // Resumed (label 1) once the action ran on the main thread
        return label++ == 0 ? action.run(dialog, this) : Unit.INSTANCE;
    }
}
