/*
 * Holds one shared static int array, attrs, of ten entries.
 */
package app.snackbar;

public abstract class SnackbarAttrs {
    public static final int[] attrs = new int[]{16843039, 2130968612, 2130968638, 2130968667, 2130968670, 2130968671, 2130969078, 2130969474, 2130969689, 2130969697};
}
