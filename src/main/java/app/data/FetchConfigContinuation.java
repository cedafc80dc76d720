/*
 * Resumption state for ConfigFetcher.fetchConfig: it keeps a fetcher, a Set, a String, a request
 * holder, an int, the resumed result and a label.
 */
package app.data;

import com.anchorfree.hermes.data.service.HermesApiWrapper;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FetchConfigContinuation extends ContinuationImpl {
    /**
     * The fields from here through I$0 are only declared in this class and are never read or
     * written by it.
     */
    public ConfigFetcher L$0;
    public Set L$1;
    public String L$2;
    public HermesApiWrapper.ConfigurationsRequestHolder L$3;
    public int I$0;
    public Object result;
    public int label;
    public final ConfigFetcher fetcher;

    public FetchConfigContinuation(ConfigFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit marks a resumed call so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // Resumes fetchConfig with all three arguments null. The continuation therefore has to
        // supply whatever the call needs after suspension.
        return this.fetcher.fetchConfig(null, null, null, this);
    }
}
