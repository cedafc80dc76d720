package app.injection;

import com.anchorfree.ultraav.R;

public abstract class StyleableAttrs {
   // The literal app ids (0x7f04....) named attributes of type 4, which aapt1 cannot build (attr must be
   // its first type): the same attributes by name, ascending as obtainStyledAttributes needs.
   public static final int[] attrIds = new int[]{android.R.attr.enabled, R.attr.buttonWithProgressAttr056, R.attr.buttonText,
      R.attr.buttonWithProgressAttr418, R.attr.buttonWithProgressAttr419, R.attr.buttonWithProgressAttr41c, R.attr.buttonWithProgressAttr44e,
      R.attr.buttonWithProgressAttr44f, R.attr.buttonWithProgressAttr4e3, R.attr.buttonWithProgressAttr583};

   public StyleableAttrs() {
   }
}
