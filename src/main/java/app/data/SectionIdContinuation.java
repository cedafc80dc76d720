package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SectionIdContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final HermesConfigRepository repository;

    public SectionIdContinuation(HermesConfigRepository hermesConfigRepository, Continuation continuation) {
        super(continuation);
        this.repository = hermesConfigRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming, so getSectionId continues from label instead
        // of starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSectionId(null, this);
    }
}
