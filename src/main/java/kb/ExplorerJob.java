package kb;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Loads the explorer's content. */
public final class ExplorerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.Lazy lazy;

    public ExplorerJob(kotlin.Lazy lazy, Continuation continuation) {
        super(2, continuation);
        this.lazy = lazy;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExplorerJob(lazy, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExplorerJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
