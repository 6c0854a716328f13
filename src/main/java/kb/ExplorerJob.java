package kb;

import fr.nextv.atv.scenes.live.LiveTvViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Loads the explorer's content: the live screen's channels, through the view model [lazy] gives. */
public final class ExplorerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlin.Lazy lazy;
    public int label;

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
        if (label == 0) {
            label = 1;
            if (((LiveTvViewModel) lazy.getValue()).loadChannels(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
