package kb;

import fr.nextv.atv.scenes.live.LiveTvViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Loads the live screen's channels, through the view model [lazy] gives. */
public final class ExplorerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final kotlin.Lazy lazy;
    private int label;

    public ExplorerJob(kotlin.Lazy lazy, Continuation continuation) {
        super(2, continuation);
        this.lazy = lazy;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ExplorerJob(lazy, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ExplorerJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Resumed (label 1) once the channels are in; the first call's answer may be that suspension
        return label++ == 0 ? ((LiveTvViewModel) lazy.getValue()).loadChannels(this) : Unit.INSTANCE;
    }
}
