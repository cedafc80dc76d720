/*
 * Immutable trial window given as start and end epoch milliseconds, which Gson reads from the JSON
 * keys start and end. Equality and hashing use both bounds, and copy builds a new instance with
 * the given values.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class TrialPeriod {
   @SerializedName("start")
   private final long startEpochMs;
   @SerializedName("end")
   private final long endEpochMs;

   public TrialPeriod(long startEpochMs, long endEpochMs) {
      this.startEpochMs = startEpochMs;
      this.endEpochMs = endEpochMs;
   }

   public final long getEndEpochMs() {
      return this.endEpochMs;
   }

   public final long getStartEpochMs() {
      return this.startEpochMs;
   }

   @NotNull
   public final TrialPeriod copy(long startEpochMs, long endEpochMs) {
      return new TrialPeriod(startEpochMs, endEpochMs);
   }

   @Override
   @NotNull
   public String toString() {
      return new StringBuilder("TrialPeriod(startEpochMs=")
            .append(this.startEpochMs).append(", endEpochMs=").append(this.endEpochMs).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Start is weighted by 31 before end is added. Start 2 and end 3 give 2*31 + 3 = 65, while
      // the swapped bounds give 95.
      return Long.hashCode(this.endEpochMs) + (Long.hashCode(this.startEpochMs) * 31);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof TrialPeriod)) {
         return false;
      }
      TrialPeriod period = (TrialPeriod)other;
      if(this.startEpochMs != period.startEpochMs) {
         return false;
      }
      return this.endEpochMs == period.endEpochMs;
   }
}
