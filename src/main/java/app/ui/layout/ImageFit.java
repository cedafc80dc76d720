package app.ui.layout;

/**
 * FILL is ordinal 0, FIT ordinal 1; reordering changes both.
 */
public enum ImageFit {
   FILL,
   FIT;
}
