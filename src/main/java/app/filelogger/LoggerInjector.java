/*
 * Sets the userLogsTree provider field on a LoggerContentProvider during member injection.
 */
package app.filelogger;

import com.anchorfree.filelogger.LoggerContentProvider;

import javax.inject.Provider;

public abstract class LoggerInjector {
    public static void injectUserLogsTree(LoggerContentProvider provider, Provider userLogsTree) {
        provider.userLogsTree = userLogsTree;
    }
}
