/*
 * Interface for recording times with a TimeUnit and for resetting the recorded times.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public interface TimeTable {
    /**
     * 将时间放入这个时间表
     */
    void put(long time, @NotNull TimeUnit unit);

    void reset();
}
