/*
 * Maps each boolean item to the stored Maybe with logging callbacks attached for the stored URL.
 * The boolean itself is ignored.
 */
package safebrowsing2;

import app.notifications.LinkGroup;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public final class UrlFetchMapper implements Function {
   public final Maybe source;
   public final URL url;

   public UrlFetchMapper(Maybe source, URL url) {
      this.source = source;
      this.url = url;
   }

   @Override
   public final Object apply(Object value) {
      // Unboxes the erased item, so a null item throws NullPointerException.
      return apply(((Boolean) value).booleanValue());
   }

   @NotNull
   public final MaybeSource<? extends LinkGroup> apply(boolean flag) {
      Maybe maybe = this.source;
      URL target = this.url;
      // UrlLogAction runs when the Maybe completes empty. BlacklistLogger runs when it emits a
      // LinkGroup. Both attach to the same shared source.
      return maybe.doOnComplete(new UrlLogAction(target, 0))
            .doOnSuccess(new BlacklistLogger(this.url));
   }
}
