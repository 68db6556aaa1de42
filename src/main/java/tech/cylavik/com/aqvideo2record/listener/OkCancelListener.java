/*
 * A two-method callback for the two buttons of a confirm dialog.
 */
package tech.cylavik.com.aqvideo2record.listener;

/**
 * 对话框的确定/取消回调：确定按钮调用ok，取消按钮调用cancel
 */
public interface OkCancelListener {

    void ok();

    void cancel();
}
