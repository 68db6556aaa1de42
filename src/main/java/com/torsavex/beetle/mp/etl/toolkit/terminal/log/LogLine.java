/*
 * Turns a raw logcat line into a LogLine: newLogLine tries the time pattern, then the threadtime
 * pattern, and copies the matched groups into the fields. The level letter is mapped to an
 * android.util.Log constant, and mapped back to a letter for display. The expanded flag is carried
 * along for callers and plays no part in parsing.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed logcat line. Lines in the "time" form ("12-13 03:59:13.123 D/Tag( 1234): text") and
 * the "threadtime" form ("12-13 03:59:13.123  1234  1250 D Tag: text") are split into timestamp,
 * level, tag, process id and text; any other line keeps its whole text as the output, with no tag
 * and process id -1.
 */
public class LogLine {

    /**
     * Example "12-13 03:59:13.123 D/Tag( 1234): text": group 1 is "12-13 03:59:13.123", 2 is "D",
     * 3 is "Tag", 4 is "1234" and 5 is "text". The tag group is lazy, so it ends at the first "("
     * that is followed by digits and "):".
     */
    private static final Pattern TIME_PATTERN = Pattern.compile(
            "^(\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\s+([VDIWEFA])/(.*?)\\(\\s*(\\d+)\\):\\s?(.*)$");

    /**
     * The first number is the process id and the second is not captured; the lazy tag ends at the
     * first colon, so a tag holding ":" is cut there and the rest joins the text.
     */
    private static final Pattern THREADTIME_PATTERN = Pattern.compile(
            "^(\\d{2}-\\d{2}\\s+\\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\s+(\\d+)\\s+\\d+\\s+([VDIWEFA])\\s+(.*?):\\s?(.*)$");

    /**
     * Defaults kept by lines that match neither pattern and by null input.
     */
    private int logLevel = Log.VERBOSE;
    private String tag = "";
    private String logOutput = "";
    private int processId = -1;
    private String timestamp = "";
    private String originalLine;
    private boolean expanded;

    public static LogLine newLogLine(String originalLine, boolean expanded) {
        LogLine logLine = new LogLine();
        logLine.originalLine = originalLine;
        logLine.expanded = expanded;
        if (originalLine == null) {
            logLine.originalLine = "";
            return logLine;
        }
        Matcher matcher = TIME_PATTERN.matcher(originalLine);
        if (matcher.matches()) {
            logLine.timestamp = matcher.group(1);
            logLine.logLevel = convertCharToLogLevel(matcher.group(2).charAt(0));
            logLine.tag = matcher.group(3).trim();
            // The \d+ group holds only digits, but a run beyond int range makes parseInt throw
            // NumberFormatException out of newLogLine.
            logLine.processId = Integer.parseInt(matcher.group(4));
            logLine.logOutput = matcher.group(5);
            return logLine;
        }
        matcher = THREADTIME_PATTERN.matcher(originalLine);
        if (matcher.matches()) {
            logLine.timestamp = matcher.group(1);
            logLine.processId = Integer.parseInt(matcher.group(2));
            logLine.logLevel = convertCharToLogLevel(matcher.group(3).charAt(0));
            logLine.tag = matcher.group(4).trim();
            logLine.logOutput = matcher.group(5);
            return logLine;
        }
        logLine.logOutput = originalLine;
        return logLine;
    }

    public static int convertCharToLogLevel(char logLevelChar) {
        switch (logLevelChar) {
            case 'D':
                return Log.DEBUG;
            case 'I':
                return Log.INFO;
            case 'W':
                return Log.WARN;
            case 'E':
                return Log.ERROR;
            case 'F':
            case 'A':
                // F and A both map to ASSERT, and any unknown letter falls to VERBOSE.
                return Log.ASSERT;
            case 'V':
            default:
                return Log.VERBOSE;
        }
    }

    public static char convertLogLevelToChar(int logLevel) {
        switch (logLevel) {
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            case Log.ERROR:
                return 'E';
            case Log.ASSERT:
                // ASSERT always prints as 'F', so an 'A' line displays as "F"; any int outside
                // these Log constants prints 'V'.
                return 'F';
            case Log.VERBOSE:
            default:
                return 'V';
        }
    }

    public String getLogLevelText() {
        return String.valueOf(convertLogLevelToChar(logLevel));
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getTag() {
        return tag;
    }

    public String getLogOutput() {
        return logOutput;
    }

    public int getProcessId() {
        return processId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getOriginalLine() {
        return originalLine;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
