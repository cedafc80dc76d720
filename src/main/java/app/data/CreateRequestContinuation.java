/*
 * Resumption state for ConfigRequestFactory.createRequest: a JsonObject, five strings, an int, the
 * resumed result and a label.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class CreateRequestContinuation extends ContinuationImpl {
    /**
     * These public fields are never read or written by this class, so they exist only for
     * createRequest to use between re-entries.
     */
    public com.google.gson.JsonObject L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public int I$0;
    public Object result;
    public int label;
    public final ConfigRequestFactory factory;

    public CreateRequestContinuation(ConfigRequestFactory factory, Continuation continuation) {
        super(continuation);
        this.factory = factory;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Re-enters createRequest with both arguments null, so after a suspension the call depends
        // on this object's fields, not its parameters.
        return this.factory.createRequest(null, null, this);
    }
}
