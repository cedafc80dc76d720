package app.chain;

import app.ui.layout.h_2;

import lk.a_2;

import org.jetbrains.annotations.NotNull;

import z4.e_2;
import z4.f_2;

/**
 * Gives an interceptor the current request and size, and a way to continue.
 */
public interface InterceptorChain {

    @NotNull
    e_2 getRequest();

    @NotNull
    h_2 getSize();

    /**
     * Returns a chain, so use the result; the size is changed only there.
     */
    @NotNull
    InterceptorChain withSize(@NotNull h_2 size);

    Object proceed(@NotNull e_2 request, @NotNull a_2<? super f_2> continuation);

}
