/*
 * Receives an error together with an integer class code.
 */
package common.base;

public interface ErrorHandler {
    void onError(int class_, Throwable throwable);
}
