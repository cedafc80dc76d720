package navargs;

import android.os.Bundle;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public abstract class NavigationArgs implements Parcelable {
   @NotNull
   public static final SimpleExtrasFactory Companion = new SimpleExtrasFactory();
   @NotNull
   private static final String KEY_ARGS = "key_args";

   @NotNull
   public abstract String getSourceAction();

   public abstract void setSourceAction(@NotNull String sourceAction);

   @NotNull
   public abstract String getSourcePlacement();

   public abstract void setSourcePlacement(@NotNull String sourcePlacement);

   @NotNull
   public final Bundle toBundle(Bundle bundle) {
      if (bundle == null) {
         bundle = new Bundle();
      }

      // This literal must match KEY_ARGS, because readers look the args up under that key.
      bundle.putParcelable("key_args", this);
      return bundle;
   }
}
