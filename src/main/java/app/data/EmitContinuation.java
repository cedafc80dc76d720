/*
 * Keeps the suspended state of SectionIdCollector.emit: the resume point in label, the result last
 * resumed with, and the collector to re-enter.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class EmitContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SectionIdCollector collector;

    public EmitContinuation(SectionIdCollector sectionIdCollector, Continuation continuation) {
        super(continuation);
        this.collector = sectionIdCollector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label intact before emit is re-entered
        // with a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
