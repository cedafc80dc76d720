package resultstate;

/** Ordinal lookup table used by switches over the result state. */
public abstract class ResultStateMaps {
   public static final int[] $SwitchMap$resultstate$ResultState;

   static {
      // The table is filled in a local array before it is published through the final field.
      int[] ordinals = new int[ResultState.values().length];
      try {
         ordinals[ResultState.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[ResultState.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      // IN_PROGRESS and IDLE keep 0 and so reach a switch's default branch.
      $SwitchMap$resultstate$ResultState = ordinals;
   }
}
