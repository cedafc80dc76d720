/*
 * Provider whose get switches on a kind fixed at construction. Kind 0 reads the module's default
 * raw config from a Context, and any other kind builds HermesParams from a DeviceHashSource.
 * Either result is null-checked before return, so a null from the module surfaces as
 * NullPointerException.
 */
package app.inject;

import android.content.Context;
import app.data.HermesParams;
import app.devicehash.DeviceHashSource;
import app.io.RawFileReader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HermesConfigProvider implements Provider {
  public final int kind;

  public final HermesModule module;

  /**
   * The element type it must supply depends on kind: a Context for 0, or a DeviceHashSource
   * otherwise. A wrong pairing fails with ClassCastException in get.
   */
  public final Provider contextProvider;

  public HermesConfigProvider(HermesModule module, Provider contextProvider, int kind) {
    this.kind = kind;
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    int kind = this.kind;
    switch (kind) {
      case 0:
        {
          RawFileReader rawConfig = module.hermesDefaultConfigRaw((Context) contextProvider.get());
          Preconditions.checkNotNullFromProvides(rawConfig);
          return rawConfig;
        }
      default:
        {
          HermesParams params = module.providesHermesParams((DeviceHashSource) contextProvider.get());
          Preconditions.checkNotNullFromProvides(params);
          return params;
        }
    }
  }
}
