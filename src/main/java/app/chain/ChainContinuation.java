/*
 * Holds the saved state of a suspended proceed call on the stored chain; on resume it records the
 * delivered value and calls proceed again, passing itself.
 */
package app.chain;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coil.intercept.RealInterceptorChain;

public final class ChainContinuation extends ContinuationImpl {

    public final RealInterceptorChain chain;
    public RealInterceptorChain delegate;
    public Object result;
    /**
     * invokeSuspend sets this field's sign bit, using Integer.MIN_VALUE as the mask, on every
     * resume.
     */
    public int label;

    public ChainContinuation(RealInterceptorChain interceptorChain, Continuation continuation) {
        super(continuation);
        this.chain = interceptorChain;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.chain.proceed(null, this);
    }
}
