package app.notifications;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LinkGroup {
    @NotNull
    String getUrl();

    /**
     * Declares the checked IllegalAccessException, so every caller must catch or rethrow it.
     */
    @NotNull
    List<Label> getLabels() throws IllegalAccessException;
}
