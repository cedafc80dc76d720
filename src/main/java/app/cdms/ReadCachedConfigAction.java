package app.cdms;

import com.anchorfree.hermes.data.dto.CdmsConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.n_2;
import lk.a_2;
import mk.k_2;
import nk.m_2;
import on.b1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadCachedConfigAction extends m_2 implements Function2 {
  public final EncryptedConfigCache cache;

  @Override
  public final Object invoke(final Object scope, final Object completion) {
     return this.invoke((b1_2)scope, (a_2)completion);
  }

  @Nullable
  public final Object invoke(@NotNull final b1_2 scope, @Nullable final a_2<? super CdmsConfig> completion) {
     // Each call builds a fresh action through create, so no state is shared between calls.
     return ((ReadCachedConfigAction)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  public ReadCachedConfigAction(final EncryptedConfigCache cache, final a_2 completion) {
     super(2, completion);
     this.cache = cache;
  }

  @Override
  @NotNull
  public final a_2<Unit> create(@Nullable final Object value, @NotNull final a_2<?> completion) {
     // The value argument is ignored; only the cache reference carries over to the new action.
     return (a_2)(new ReadCachedConfigAction(this.cache, completion));
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull final Object result) {
     k_2.getCOROUTINE_SUSPENDED();
     n_2.throwOnFailure(result);
     String stored = EncryptedConfigCache.loadCachedConfig(this.cache);
     // A missing cache entry fails with IllegalStateException instead of yielding a null config.
     if (stored == null) {
        throw new IllegalStateException("no cached config".toString());
     } else {
        String cachedConfig = stored;
        // Gson throws on malformed JSON rather than returning a partial config.
        return EncryptedConfigCache.getGson(this.cache).fromJson(cachedConfig, CdmsConfig.class);
     }
  }
}
