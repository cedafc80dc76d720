/*
 * Stand-in for Treessence's fr.bipi.tressence.file.FileLoggerTree (the library is not served by
 * Maven Central), with the Builder members the app calls. Like the library it writes through a
 * java.util.logging FileHandler: each log call at or above the minimum priority becomes the
 * formatter's text in the file (withFileName is the FileHandler pattern), the file rotating past
 * the size limit over at most the file limit of files, appended to or started anew.
 */
package fr.bipi.tressence.file;

import fr.bipi.tressence.common.formatter.Formatter;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import timber.log.Timber;

public class FileLoggerTree extends Timber.Tree {
    private final Logger logger;
    private final FileHandler handler;
    private final Formatter formatter;
    private final int minPriority;
    private final String fileName;

    private FileLoggerTree(Logger logger, FileHandler handler, Formatter formatter, int minPriority, String fileName) {
        this.logger = logger;
        this.handler = handler;
        this.formatter = formatter;
        this.minPriority = minPriority;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= minPriority;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        logger.log(toLevel(priority), formatter.format(priority, tag, message));
        handler.flush();
    }

    private static Level toLevel(int priority) {
        switch (priority) {
            case android.util.Log.VERBOSE:
            case android.util.Log.DEBUG:
                return Level.FINE;
            case android.util.Log.INFO:
                return Level.INFO;
            case android.util.Log.WARN:
                return Level.WARNING;
            default:
                return Level.SEVERE;
        }
    }

    public static class Builder {
        private String fileName = "log";
        private int sizeLimit = 1048576;
        private int fileLimit = 3;
        private int minPriority = android.util.Log.VERBOSE;
        private boolean append = true;
        private Formatter formatter = (priority, tag, message) -> message;

        public Builder withFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder withSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder withFileLimit(int fileLimit) {
            this.fileLimit = fileLimit;
            return this;
        }

        public Builder withFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder withMinPriority(int minPriority) {
            this.minPriority = minPriority;
            return this;
        }

        public Builder appendToFile(boolean append) {
            this.append = append;
            return this;
        }

        public FileLoggerTree build() throws IOException {
            FileHandler handler = new FileHandler(fileName, sizeLimit, fileLimit, append);
            handler.setLevel(Level.ALL);
            handler.setFormatter(new java.util.logging.Formatter() {
                @Override
                public String format(LogRecord record) {
                    return record.getMessage();
                }
            });
            Logger logger = Logger.getLogger("FileLoggerTree:" + fileName);
            for (java.util.logging.Handler old : logger.getHandlers()) {
                logger.removeHandler(old);
                old.close();
            }
            logger.setUseParentHandlers(false);
            logger.setLevel(Level.ALL);
            logger.addHandler(handler);
            return new FileLoggerTree(logger, handler, formatter, minPriority, fileName);
        }
    }
}
