package app.notifications;

import java.time.LocalDateTime;

import org.jetbrains.annotations.NotNull;

public interface TimedLink {
    @NotNull
    String getUrl();

    @NotNull
    LocalDateTime getCreationTime();
}
