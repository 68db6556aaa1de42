package com.torsavex.awesome.finance.aqvideo.listener;

/**
 * description: 确定/取消监听；对话框的确定按钮调用 onOk，即 onConfirm
 * <p>
 */

public interface OkCancelListener {

    void onConfirm();

    void onCancel();

    default void onOk() {
        onConfirm();
    }
}
