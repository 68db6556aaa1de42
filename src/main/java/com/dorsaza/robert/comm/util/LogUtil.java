package com.dorsaza.robert.comm.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes the audio-link debug log (control.Logger): text lines and dumps of byte and sample
 * buffers, each headed by its timestamp, appended to one file. Failures are swallowed so logging
 * never throws.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /** Creates the folder the log file goes in. */
    public static void initLogDir(File logFile) {
        if (logFile == null) {
            return;
        }
        File dir = logFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void writeLog(String path, String tag, String timestamp, String msg) {
        append(path, timestamp + " [" + tag + "] " + msg + "\n");
    }

    /** The bytes as hex text (doHexDump) or as their decimal values. */
    public static void writeBytes(String path, String timestamp, byte[] bytes, boolean doHexDump) {
        if (bytes == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(timestamp).append(" bytes(").append(bytes.length).append("): ");
        if (doHexDump) {
            sb.append(StringUtil.toHexString(bytes, true));
        } else {
            for (byte b : bytes) {
                sb.append(b).append(' ');
            }
        }
        append(path, sb.append('\n').toString());
    }

    /** The samples as hex text of their bytes (doHexDump) or as their decimal values. */
    public static void writeShorts(String path, String timestamp, short[] shorts, boolean doHexDump) {
        if (shorts == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(timestamp).append(" shorts(").append(shorts.length).append("): ");
        if (doHexDump) {
            sb.append(StringUtil.toHexString(StringUtil.shortArrayToBytes(shorts), true));
        } else {
            for (short s : shorts) {
                sb.append(s).append(' ');
            }
        }
        append(path, sb.append('\n').toString());
    }

    private static synchronized void append(String path, String text) {
        Writer out = null;
        try {
            out = new FileWriter(path, true);
            out.write(text);
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
