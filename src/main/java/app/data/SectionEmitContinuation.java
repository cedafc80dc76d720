/*
 * Resumption state for SectionEmitter.emit: it keeps the resumed result and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SectionEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SectionEmitter emitter;

    public SectionEmitContinuation(SectionEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Resumes emit with a null value, so on this path the continuation carries the state.
        return this.emitter.emit(null, this);
    }
}
