/*
 * Renders a throwable's full stack trace, causes included, into one String through a StringWriter,
 * so it can be logged as a single message.
 */
package com.hikvision.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Helpers for log4j logging.
 */
public class Log4J {

    /**
     * The throwable's stack trace as text.
     */
    public static String getErrorInfoFromException(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer, true));
        return writer.toString();
    }
}
