// Stand-in for Atlassian's logger, over java.util.logging.
package com.atlassian.pocketknife.api.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Log {
    private final Logger logger;

    private Log(Logger logger) {
        this.logger = logger;
    }

    public static Log with(Class<?> type) {
        return new Log(Logger.getLogger(type.getName()));
    }

    public void debug(String format, Object... args) {
        log(Level.FINE, null, format, args);
    }

    public void info(String format, Object... args) {
        log(Level.INFO, null, format, args);
    }

    public void warn(String format, Object... args) {
        log(Level.WARNING, null, format, args);
    }

    public void warnDebug(Throwable t, String format, Object... args) {
        log(Level.WARNING, t, format, args);
    }

    private void log(Level level, Throwable t, String format, Object... args) {
        if (logger.isLoggable(level)) {
            // Formats with String.format, so only %s-style placeholders are filled and SLF4J-style
            // {} ones print literally.
            logger.log(level, String.format(format, args), t);
        }
    }
}
