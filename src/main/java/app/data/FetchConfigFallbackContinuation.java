/*
 * Resumption state for HermesConfigRepository.fetchConfigWithFallback: it keeps a repository, a
 * Set, a String, a boolean, the resumed result and a label.
 */
package app.data;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FetchConfigFallbackContinuation extends ContinuationImpl {
    /**
     * This class never touches these fields itself, so they are left for the resumed repository
     * call to use.
     */
    public HermesConfigRepository L$0;
    public Set L$1;
    public String L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final HermesConfigRepository repository;

    public FetchConfigFallbackContinuation(HermesConfigRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Resumes with null objects and false as placeholder arguments. The boolean actually used
        // after suspension has to come from this continuation rather than the false passed here.
        return this.repository.fetchConfigWithFallback(null, null, false, this);
    }
}
