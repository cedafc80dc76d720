/*
 * Maps each boolean to the stored Flowable filtered by a BooleanPredicate built from that boolean,
 * returning it as a Publisher.
 */
package safebrowsing2;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

public final class FilterByFlag implements Function {
   public final Flowable source;

   public FilterByFlag(Flowable source) {
      this.source = source;
   }

   @Override
   public final Object apply(Object value) {
      return apply(((Boolean) value).booleanValue());
   }

   @NotNull
   public final Publisher apply(boolean flag) {
      // A fresh predicate is built per flag, while the source is shared. Every returned Publisher
      // subscribes to that same upstream Flowable.
      BooleanPredicate predicate = new BooleanPredicate(flag);
      return this.source.filter(predicate);
   }
}
