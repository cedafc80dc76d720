/*
 * Holds two int tables indexed by the ordinals of Lottie's LineJoinType and LineCapType, mapping
 * each listed constant to a 1-based case number so a switch can branch on plain ints. Any constant
 * not listed keeps the default 0.
 */
package shape;

import com.airbnb.lottie.model.content.ShapeStroke.LineCapType;
import com.airbnb.lottie.model.content.ShapeStroke.LineJoinType;

/** Ordinal lookup tables used by switches over the line join and line cap types. */
public abstract class ShapeEnumMaps {
   public static final int[] $SwitchMap$shape$LineJoinType = new int[LineJoinType.values().length];
   public static final int[] $SwitchMap$shape$LineCapType;

   static {
      // Each assignment has its own try, so a constant missing from the enum at run time throws
      // NoSuchFieldError for that entry only, leaving it 0 and letting class initialization
      // finish.
      try {
         $SwitchMap$shape$LineJoinType[LineJoinType.BEVEL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$shape$LineJoinType[LineJoinType.MITER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$shape$LineJoinType[LineJoinType.ROUND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      // The cap table is sized and filled within this static block, so it is complete before any
      // switch reads it.
      $SwitchMap$shape$LineCapType = new int[LineCapType.values().length];
      try {
         $SwitchMap$shape$LineCapType[LineCapType.BUTT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$shape$LineCapType[LineCapType.ROUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$shape$LineCapType[LineCapType.UNKNOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
