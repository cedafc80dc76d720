/*
 * EmptyStateHolder implementation with an int constructor and no fields; EmptyStateDefaults builds
 * it with 0.
 */
package app.features;

public final class IntBackedDefaults implements EmptyStateHolder {
    public IntBackedDefaults(int value) {}
}
