package com.oblalor.gatsdk.collector;

/**
 * Ends the logcat process after a while, so that reading its output cannot hang.
 */
class LogcatProcessDestroyer implements Runnable {

    private static final long TIMEOUT_MS = 3000;

    private final Process process;

    LogcatProcessDestroyer(Process process) {
        this.process = process;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT_MS);
        } catch (InterruptedException ignored) {
        }
        process.destroy();
    }
}
