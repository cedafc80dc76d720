/*
 * Immutable value describing one package: its type, whether it is active, its expiration time in
 * epoch milliseconds, and a lifetime flag. Gson annotations let it be read from either snake_case
 * or camelCase JSON keys. equals and hashCode use all four fields, so equal details collapse into
 * one entry in sets and maps.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class PackageDetail2 {
   @SerializedName("id")
   private final PackageType id;
   /**
    * Gson writes the value name and, when reading, also accepts the alternate name.
    */
   @SerializedName(
      value = "is_active",
      alternate = {"isActive"}
   )
   private final boolean isActive;
   @SerializedName(
      value = "expiration_date",
      alternate = {"expirationTimeMs"}
   )
   private final long expirationTimeEpochMs;
   @SerializedName(
      value = "is_lifetime",
      alternate = {"isLifetime"}
   )
   private final boolean isLifetime;

   public PackageDetail2(PackageType id, boolean isActive, long expirationTimeEpochMs, boolean isLifetime) {
      this.id = id;
      this.isActive = isActive;
      this.expirationTimeEpochMs = expirationTimeEpochMs;
      this.isLifetime = isLifetime;
   }

   public final PackageType getId() {
      return this.id;
   }

   public final boolean isActive() {
      return this.isActive;
   }

   public final long getExpirationTimeEpochMs() {
      return this.expirationTimeEpochMs;
   }

   /**
    * Returns the id, the same value that getId gives.
    */
   public final PackageType component1() {
      return this.id;
   }

   @NotNull
   public final PackageDetail2 copy(PackageType id, boolean isActive, long expirationTimeEpochMs, boolean isLifetime) {
      return new PackageDetail2(id, isActive, expirationTimeEpochMs, isLifetime);
   }

   @Override
   @NotNull
   public String toString() {
      return "PackageDetail(id=" + this.id + ", isActive=" + this.isActive + ", expirationTimeEpochMs=" + this.expirationTimeEpochMs + ", isLifetime=" + this.isLifetime + ")";
   }

   @Override
   public final int hashCode() {
      // A null id hashes to 0. For example, a null id that is active, has expiration 0 and is not
      // lifetime gives ((0*31+1)*31+0)*31+0 = 961.
      int result = this.id == null ? 0 : this.id.hashCode();
      result = (result * 31 + (this.isActive ? 1 : 0)) * 31;
      result = (result + Long.hashCode(this.expirationTimeEpochMs)) * 31;
      return result + (this.isLifetime ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof PackageDetail2)) {
         return false;
      }
      PackageDetail2 detail = (PackageDetail2)other;
      // Reference comparison is enough here because the id is an enum constant.
      if(this.id != detail.id) {
         return false;
      }
      if(this.isActive != detail.isActive) {
         return false;
      }
      if(this.expirationTimeEpochMs != detail.expirationTimeEpochMs) {
         return false;
      }
      return this.isLifetime == detail.isLifetime;
   }
}
