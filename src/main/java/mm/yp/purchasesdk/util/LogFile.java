package mm.yp.purchasesdk.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFile {

    private static File getLogFile() {
        return new File(Environment.getExternalStorageDirectory() + "/InAppBillingLibrary", "log.txt");
    }

    // Appends one line: the tag and the message.
    public static void append(String tag, String message) {
        write(tag + ": " + message);
    }

    public static String currentTag = null;
    public static Boolean dirReady = true;

    /**
     * Creates the InAppBillingLibrary directory under external storage when it is missing. Returns
     * false only if mkdirs fails, which also happens when a plain file already has that name.
     */
    public static Boolean ensureLogDir() {
        File logDir = new File(
                Environment.getExternalStorageDirectory() +
                        "/InAppBillingLibrary" );
        Boolean isReady = true;
        if( !logDir.exists() || !logDir.isDirectory() ){
            isReady = logDir.mkdirs();
        }

        return isReady;
    }

    /**
     * dirReady records whether the directory could be made, but write does not check it.
     */
    public static void init(String tag) {
        dirReady = ensureLogDir();
        getLogFile();
        currentTag = tag;
    }

    /**
     * Opens the file in append mode and closes it after every line, failed or not, so each entry is
     * flushed immediately. On IOException the error is printed and the line is lost.
     */
    private static void write(String toWrite) {
        ensureLogDir();
        File logFile = getLogFile();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true))) {
            writer.append(toWrite);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
