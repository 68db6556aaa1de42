/*
 * Callback pair for the confirm and cancel outcomes of a choice.
 */
package com.torsavex.awesome.finance.aqvideo2.listener;

/**
 * description: 确定/取消监听
 * <p>
 */

public interface OkCancelListener {

    void onOk();

    void onCancel();
}
