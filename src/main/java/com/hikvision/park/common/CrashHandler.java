/*
 * Installs one handler for uncaught exceptions across the whole process. init stores the context
 * used for the crash toast and remembers whatever default handler it replaces. It must run before
 * crashes are to be caught. Each crash is logged, a toast thread is started, and the exception is
 * then passed on to the earlier handler.
 */
package com.hikvision.park.common;

import android.content.Context;

import com.hikvision.common.logging.Log4J;

import org.apache.log4j.Logger;

/**
 * 崩溃处理<br>
 * The default handler of uncaught exceptions: logs the exception, shows the crash toast, then
 * hands the exception on to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final Logger logger = Logger.getLogger(CrashHandler.class);
    /**
     * Created once, up front, so getInstance always returns the same handler.
     */
    private static final CrashHandler instance = new CrashHandler();

    /** Read by CrashToastThread. */
    Context context;
    /**
     * Null when no default handler existed at init; a crash then ends after the log and the toast
     * thread.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own predecessor.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        logger.fatal(Log4J.getErrorInfoFromException(throwable));
        // The toast runs on its own thread, and this thread goes on to the earlier handler without
        // waiting for it.
        new CrashToastThread(this).start();
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
