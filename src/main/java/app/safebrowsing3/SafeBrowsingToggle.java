/*
 * Maps each boolean emission to the CompletableSource that the view model's settings storage
 * returns for storing that value as the safe browsing setting.
 */
package app.safebrowsing3;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class SafeBrowsingToggle implements Function {
   public final SafeBrowsingSettingsViewModel holder;

   public SafeBrowsingToggle(SafeBrowsingSettingsViewModel holder) {
      this.holder = holder;
   }

   @Override
   public final Object apply(Object value) {
      // This is the erased overload that RxJava calls. It unboxes the item, so a null item throws
      // NullPointerException.
      return apply(((Boolean) value).booleanValue());
   }

   @NotNull
   public final CompletableSource apply(boolean enabled) {
      return SafeBrowsingSettingsViewModel.access$getSettingsStorage$p(this.holder).setSafeBrowsingEnabled(enabled);
   }
}
