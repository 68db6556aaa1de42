package com.torsavex.awesome.personmachine.listener;

import com.torsavex.awesome.personmachine.model.ActiveResult;

/**
 * Callbacks from PersonMachineManager for one verification run; onResult comes last, and after it
 * the manager drops this listener.
 */
public interface OnCheckResultListener {

    /**
     * 打开生物识别化页面的结果
     */
    void onCaptchaPageResult(boolean result, String message);

    /**
     * 取消人机检测页面
     */
    void onCancel();

    void onCheckFinished(boolean result, String message);

    /**
     * 最终反馈结果
     */
    void onResult(ActiveResult result);
}
