/*
 * Orders Label objects by ascending importance using compareValues, which ranks a null importance
 * below any non-null one.
 */
package safebrowsing2;

import app.notifications.Label;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ImportanceComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((Label) first).getImportance(), ((Label) second).getImportance());
   }
}
