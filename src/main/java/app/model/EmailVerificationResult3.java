/*
 * Email verification outcomes, each holding a fixed integer code, 1 to 4 in declaration order.
 */
package app.model;

public enum EmailVerificationResult3 {
   ACCEPTED(1),
   INVALID_EMAIL(2),
   ALREADY_VERIFIED(3),
   TOO_MANY_REQUESTS(4);

   private final int code;

   private EmailVerificationResult3(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
