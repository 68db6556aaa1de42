/*
 * Backoff gate for uploads: each failure sets the threshold to the next Fibonacci number (0, 1, 1,
 * 2, 3…), shouldUpload then refuses that many calls before allowing one, and reset lets every call
 * through again.
 */
package com.torsavex.awesome.apm;

public class UploadLimit {
    private volatile int callCount = 0;
    private volatile int threshold = 0;
    private volatile int retryIndex = 0;

    public boolean shouldUpload() {
        int count = callCount++;
        if (count < threshold) {
            return false;
        }
        callCount = 0;
        return true;
    }

    public void updateThreshold() {
        threshold = fibonacci(retryIndex++);
    }

    public void reset() {
        callCount = 0;
        threshold = 0;
        retryIndex = 0;
    }

    private int fibonacci(int n) {
        if (n < 0) {
            return -1;
        } else if (n == 0) {
            return 0;
        } else if (n == 1 || n == 2) {
            return 1;
        }

        return fibonacci(n-1) + fibonacci(n-2);
    }
}
