/*
 * Suspend lambda of two parameters, run in a coroutine scope, that reads the cached config string
 * from an EncryptedConfigCache and parses it into a CdmsConfig with the cache's Gson. It does not
 * suspend. A missing cached string ends in an exception rather than a null result.
 */
package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadCachedConfigAction extends SuspendLambda implements Function2 {
  public final EncryptedConfigCache cache;

  @Override
  public final Object invoke(final Object scope, final Object completion) {
     return this.invoke((CoroutineScope)scope, (Continuation)completion);
  }

  @Nullable
  public final Object invoke(@NotNull final CoroutineScope scope, @Nullable final Continuation<? super CdmsConfig> completion) {
     // create gives a fresh instance bound to the same cache, and its body runs at once.
     return ((ReadCachedConfigAction)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  public ReadCachedConfigAction(final EncryptedConfigCache cache, final Continuation completion) {
     super(2, completion);
     this.cache = cache;
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable final Object value, @NotNull final Continuation<?> completion) {
     // The scope argument is dropped; only the cache carries over to the new instance.
     return (Continuation)(new ReadCachedConfigAction(this.cache, completion));
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     IntrinsicsKt.getCOROUTINE_SUSPENDED();
     // Rethrows only if the result carries a failure. invoke passes Unit, so it does not throw on
     // that path.
     ResultKt.throwOnFailure(result);
     String stored = EncryptedConfigCache.loadCachedConfig(this.cache);
     // A null stored string throws IllegalStateException with the message no cached config, so
     // callers must handle the failure.
     if (stored == null) {
        throw new IllegalStateException("no cached config".toString());
     } else {
        String cachedConfig = stored;
        // Parsing uses the cache's own Gson instance. Malformed JSON raises whatever exception
        // Gson throws.
        return EncryptedConfigCache.getGson(this.cache).fromJson(cachedConfig, CdmsConfig.class);
     }
  }
}
