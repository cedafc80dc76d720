package app.injection;

public abstract class StyleableAttrs {
   public static final int[] attrIds = new int[]{16842766, 2130968662, 2130969298, 2130969624, 2130969625, 2130969628, 2130969678, 2130969679, 2130969827, 2130969987};

   public StyleableAttrs() {
   }
}
