/*
 * Resumption state for HermesConfigRepository.startObservingSections: it keeps the resumed result
 * and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class StartObservingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HermesConfigRepository repository;

    public StartObservingContinuation(HermesConfigRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // The sections argument is passed as null, so after suspension the call cannot rely on it.
        return this.repository.startObservingSections(null, this);
    }
}
