/*
 * Reads the current URL from a browser's accessibility node tree and names which browser package
 * it handles.
 */
package app.safebrowsing;

import android.view.accessibility.AccessibilityNodeInfo;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public interface BrowserUrlResolver {

    URL obtainURL(@NotNull AccessibilityNodeInfo parentNodeInfo);

    @NotNull
    String getPackageName();
}
