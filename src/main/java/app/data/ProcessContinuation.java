/*
 * Resumption state for ConfigRequestFactory.process: it keeps only the resumed result and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRequestFactory factory;

    public ProcessContinuation(ConfigRequestFactory factory, Continuation continuation) {
        super(continuation);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // process takes no arguments besides the continuation, so re-entering it needs no
        // placeholder values.
        return this.factory.process(this);
    }
}
