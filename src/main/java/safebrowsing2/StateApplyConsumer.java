/*
 * Writes, on each item, the enabled value fixed at construction to the storage's safe browsing
 * preference.
 */
package safebrowsing2;

import io.reactivex.rxjava3.functions.Consumer;

public final class StateApplyConsumer implements Consumer {
   public final boolean enabled;
   public final SafeBrowsingSettingsStorageImpl target;

   public StateApplyConsumer(SafeBrowsingSettingsStorageImpl target, boolean enabled) {
      this.target = target;
      this.enabled = enabled;
   }

   @Override
   public final void accept(Object value) {
      // The received item is ignored, so every emission repeats the same write.
      this.target.setSafeBrowsingEnabledPref(this.enabled);
   }
}
