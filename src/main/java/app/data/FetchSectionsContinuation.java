/*
 * Resumption state for HermesConfigRepository.fetchSections: it keeps a List, the resumed result
 * and a label.
 */
package app.data;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FetchSectionsContinuation extends ContinuationImpl {
    public List L$0;
    public Object result;
    public int label;
    public final HermesConfigRepository repository;

    public FetchSectionsContinuation(HermesConfigRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Resumes with null lists and false as placeholder arguments, so after suspension the call
        // gets its data from this object.
        return this.repository.fetchSections(null, null, false, this);
    }
}
