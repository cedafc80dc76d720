/*
 * Enum of eleven constants without fields or behavior; ordinal order follows declaration.
 */
package app.ui.state;

public enum ProgressState {
  A, B, C, D, E, F, G, H, I, J, K
}
