/*
 * Contract for scheduling one-shot or repeating reminders identified by a string tag, and for
 * cancelling them by that tag.
 */
package reminder;

import java.time.Duration;

import org.jetbrains.annotations.NotNull;

public interface ReminderScheduler {

    void scheduleReminder(@NotNull String reminderTag, @NotNull Duration reminderDelay, boolean exact);

    void schedulePeriodicReminder(@NotNull String reminderTag, @NotNull Duration reminderDelay, @NotNull Duration reminderRepeat, boolean exact);

    void cancelReminder(@NotNull String reminderTag);
}
