package app.model;

import org.jetbrains.annotations.NotNull;

public abstract class DeviceInfoProvider {
   /**
    * Implementations must never return null, as the annotation requires.
    */
   @NotNull
   public abstract ExtendedDeviceInfo getDeviceInfo();
}
