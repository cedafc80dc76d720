/*
 * Stand-in for Treessence's fr.bipi.tressence.common.time.TimeStamper (the library is not served by
 * Maven Central): formats a time in milliseconds with a SimpleDateFormat pattern.
 */
package fr.bipi.tressence.common.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeStamper {
    private final SimpleDateFormat format;

    public TimeStamper(String pattern) {
        this.format = new SimpleDateFormat(pattern, Locale.US);
    }

    public synchronized String getCurrentTimeStamp(long millis) {
        return format.format(new Date(millis));
    }
}
