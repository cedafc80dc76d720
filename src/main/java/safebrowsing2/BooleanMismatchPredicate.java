package safebrowsing2;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class BooleanMismatchPredicate implements Predicate, DFS.Neighbors {
   public final boolean expected;

   public BooleanMismatchPredicate(boolean expected) {
      this.expected = expected;
   }

   // Overridden descriptors of the node, taken from its original when the flag is set.
   @Override
   public Iterable getNeighbors(Object node) {
      CallableMemberDescriptor descriptor = (CallableMemberDescriptor) node;
      boolean useOriginal = this.expected;
      Collection overridden = null;
      if (useOriginal) {
         // A null node stays null whether or not the original is requested, so no call is made on
         // it.
         if (descriptor != null) {
            descriptor = descriptor.getOriginal();
         } else {
            descriptor = null;
         }
      }

      if (descriptor != null) {
         overridden = descriptor.getOverriddenDescriptors();
      }

      // A null overridden collection becomes an empty list, so traversal always receives an
      // iterable.
      return overridden == null ? (Iterable) CollectionsKt.emptyList() : (Iterable) overridden;
   }

   @Override
   public boolean test(Object value) {
      boolean result;
      // Passes values that differ from expected; with expected true, only false values pass.
      if ((Boolean) value != this.expected) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
