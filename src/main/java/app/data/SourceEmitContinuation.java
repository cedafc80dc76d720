/*
 * Resumption state for SectionFilter.emit: it keeps the resumed result and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class SourceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SectionFilter filter;

    public SourceEmitContinuation(SectionFilter filter, Continuation continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Resumes emit with a null value, so on this path only the continuation carries data.
        return this.filter.emit(null, this);
    }
}
