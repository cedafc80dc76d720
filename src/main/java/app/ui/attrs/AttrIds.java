/*
 * Holds THEME_ATTRS, a shared int array holding a single hex constant.
 */
package app.ui.attrs;

public abstract class AttrIds {
  public static final int[] THEME_ATTRS = { 0x10100c4 };
}
