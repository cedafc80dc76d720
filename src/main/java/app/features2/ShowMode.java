/*
 * Lists four display modes: default, time wall, after an action, and no time wall.
 */
package app.features2;

public enum ShowMode {
    DEFAULT,
    TIME_WALL,
    AFTER_ACTION,
    NO_TIMEWALL
}
