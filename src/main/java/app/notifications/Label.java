package app.notifications;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only view exposing id, text and importance, with no setters.
 */
public interface Label {
    int getId();

    @NotNull
    String getLabel();

    int getImportance();
}
