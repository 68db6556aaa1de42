package com.torsavex.awesome.glog;

/**
 * This interface defines how to subscribe Tencent Mars Xlog library.
 *
 */

interface LogImp {
    /**
     * Print fatal info
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void fatal(String tag, String format, Object... obj);

    /**
     * Print error info
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void error(String tag, String format, Object... obj);

    /**
     * Print warning log
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void warn(String tag, String format, Object... obj);

    /**
     * Print normal log
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void info(String tag, String format, Object... obj);

    /**
     * Print debug log
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void debug(String tag, String format, Object... obj);

    /**
     * Print verbose log
     *
     * @param tag    - Tag
     * @param format - msg format
     * @param obj    - 更多info
     */
    void verbose(String tag, String format, Object... obj);

    /**
     * Set system log level
     *
     * @param logLevel - log level
     */
    void setLogLevel(int logLevel);

    /**
     * Get system log level
     *
     * @return log level
     */
    int getLogLevel();

    /**
     * Set whether the console log is open
     *
     * @param isOpen - is open
     */
    void setConsoleLogOpen(boolean isOpen);
}
