/*
 * Immutable reward-ad settings made of a video-eligibility flag and an expiration time. Gson reads
 * them from snake_case or camelCase keys, and equality compares both fields.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class RewardAdConfig {
   @SerializedName(
      value = "video_eligible",
      alternate = {"videoEligible"}
   )
   private final boolean isVideoEligible;
   @SerializedName(
      value = "expiration_time",
      alternate = {"expirationTime"}
   )
   private final long expirationTime;

   /**
    * Takes expirationTime first and the flag second, the reverse of the field order and of the
    * copy parameters.
    */
   public RewardAdConfig(long expirationTime, boolean isVideoEligible) {
      this.isVideoEligible = isVideoEligible;
      this.expirationTime = expirationTime;
   }

   @NotNull
   public final RewardAdConfig copy(boolean isVideoEligible, long expirationTime) {
      // Arguments are passed in the constructor's order, expiration first.
      return new RewardAdConfig(expirationTime, isVideoEligible);
   }

   @Override
   @NotNull
   public String toString() {
      return "RewardAdConfig(isVideoEligible=" + this.isVideoEligible + ", expirationTime=" + this.expirationTime + ")";
   }

   @Override
   public final int hashCode() {
      // For example, flag true and expiration 5 give 1*31 + Long.hashCode(5) = 31 + 5 = 36.
      int result = (this.isVideoEligible ? 1 : 0) * 31;
      return Long.hashCode(this.expirationTime) + result;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof RewardAdConfig)) {
         return false;
      }
      RewardAdConfig config = (RewardAdConfig)other;
      if(this.isVideoEligible != config.isVideoEligible) {
         return false;
      }
      return this.expirationTime == config.expirationTime;
   }
}
