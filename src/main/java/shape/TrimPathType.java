/*
 * Two trim path modes; forId maps id 1 to SIMULTANEOUSLY and 2 to INDIVIDUALLY, and throws
 * IllegalArgumentException for any other id such as 0 or 3.
 */
package shape;

public enum TrimPathType {
   SIMULTANEOUSLY,
   INDIVIDUALLY;

   public static TrimPathType forId(int id) {
      switch(id) {
      case 1:
         return SIMULTANEOUSLY;
      case 2:
         return INDIVIDUALLY;
      default:
         throw new IllegalArgumentException("Unknown trim path type " + id);
      }
   }
}
