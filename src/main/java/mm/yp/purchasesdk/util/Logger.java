/*
 * Filters log messages by level and sends those that pass both to Android's Log and to LogFile.
 * The threshold is read from AppConfig only in init, which YPPurchase's constructor calls. Later
 * setLogLevel calls have no effect until init runs again. debug, error and errorWithException fix
 * the level at 0 or 2.
 */
package mm.yp.purchasesdk.util;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class Logger implements InvocationHandler {

    // Messages with a level below this are dropped (0 debug, 1 warning, 2 error).
    private static int minLevel = 1;
    private static final String TAG = Logger.class.getSimpleName();

    private Object target;

    @Override
    public native Object invoke(Object proxy, Method method, Object[] args);

    // Starts logging: the level from AppConfig, and the log file.
    public static void init() {
        minLevel = AppConfig.getLogLevel();
        LogFile.init(TAG);
    }

    /**
     * Levels above 2 go to Log.i. Every message that passes the filter is also written through
     * LogFile.append. With the default minLevel of 1, level 0 is dropped.
     */
    public static void logWithLevel(int level, String tag, String message) {
        // Example: with minLevel 1, debug (level 0) is dropped, while error (level 2) goes to
        // Log.e and the file.
        if (level < minLevel)
            return;
        switch (level) {
            case 0:
                Log.d(tag, message);
                LogFile.append(tag, message);
                break;
            case 2:
                Log.e(tag, message);
                LogFile.append(tag, message);
                break;
            case 1:
                Log.w(tag, message);
                LogFile.append(tag, message);
                break;
            default:
                Log.i(tag, message);
                LogFile.append(tag, message);
                break;
        }
    }

    public static void logWithException(int level, String tag, String message,
                                        Exception ex) {
        if (level < minLevel)
            return;
        switch (level) {
            case 0:
                Log.d(tag, message);
                LogFile.append(tag, message);
                break;
            case 2:
                // Only level 2 passes the exception to Log. At every level the file receives the
                // message alone, without the stack trace.
                Log.e(tag, message, ex);
                LogFile.append(tag, message);
                break;
            case 1:
                Log.w(tag, message);
                LogFile.append(tag, message);
                break;
            default:
                Log.i(tag, message);
                LogFile.append(tag, message);
                break;
        }
    }

    public static void debug(String tag, String msg) {
        Logger.logWithLevel(0, tag, msg);
    }

    public static void errorWithException(String tag, String msg, Exception ex) {
        Logger.logWithException(2, tag, msg, ex);
    }

    public static void error(String tag, String msg) {
        Logger.logWithLevel(2, tag, msg);
    }
}
