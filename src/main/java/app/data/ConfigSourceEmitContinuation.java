/*
 * Resumption state for the emit suspend call on ConfigSourceCollector, keeping the resumed result
 * and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ConfigSourceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigSourceCollector collector;

    public ConfigSourceEmitContinuation(ConfigSourceCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Re-enters emit with a null value and this object, so on resumption only the continuation
        // carries data into the call.
        return this.collector.emit(null, this);
    }
}
