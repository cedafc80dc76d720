package talnevan;

import org.jetbrains.annotations.NotNull;

/**
 * It returns a TimeTable for a string key and never returns null, as the annotation declares.
 */
public interface TimeTableFactory {

    /**
     * create [TimeTable] identified with key
     */
    @NotNull
    TimeTable createTimetable(@NotNull String key);

}
