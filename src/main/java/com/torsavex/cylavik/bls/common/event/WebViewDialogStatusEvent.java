/*
 * Event object that tells receivers whether a web view dialog is showing.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 弹窗出现时，告诉插件是弹框状态
 */
public class WebViewDialogStatusEvent {
    public WebViewDialogStatusEvent(boolean show) {
        this.show = show;
    }

    public boolean show;
}
