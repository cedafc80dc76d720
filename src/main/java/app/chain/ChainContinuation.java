package app.chain;

import org.jetbrains.annotations.NotNull;

import lk.a_2;

import nk.d_2;

public final class ChainContinuation extends d_2 {

    public final InterceptorChainImpl chain;
    public InterceptorChainImpl delegate;
    public Object result;
    /**
     * invokeSuspend sets bit 31 here before re-entering proceed.
     */
    public int label;

    public ChainContinuation(InterceptorChainImpl interceptorChain, a_2 continuation) {
        super(continuation);
        this.chain = interceptorChain;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stored first so the value is available when proceed re-enters with this object.
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        // Passes null as the request and this object as the continuation.
        return this.chain.proceed(null, this);
    }
}
