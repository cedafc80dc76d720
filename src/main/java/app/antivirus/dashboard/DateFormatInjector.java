package app.antivirus.dashboard;

import format.TimeFormatter;

/** Static field setter for the last-scan card's time formatter, as the graph's injector calls it. */
public abstract class DateFormatInjector {
    public static void injectDateTimeFormatter(LastScanCardViewController instance, TimeFormatter dateTimeFormatter) {
        instance.dateTimeFormatter = dateTimeFormatter;
    }
}
