/*
 * Callback with one no-argument method for each of two outcomes, ok and cancel.
 */
package tech.cylavik.com.aqvideoV3record.listener;

public interface OkCancelListener {

    void ok();
    void cancel();

}
