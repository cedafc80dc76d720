/*
 * Stand-in for Treessence's fr.bipi.tressence.common.formatter.Formatter (the library is not served
 * by Maven Central): turns one log call into the text a tree writes.
 */
package fr.bipi.tressence.common.formatter;

public interface Formatter {
    String format(int priority, String tag, String message);
}
