package com.torsavex.cylavik.mp.router;

import android.content.Intent;

/**
 * Callback invoked with the close reason, its priority and any returned Intent.
 */
public interface OperateResult {
    /**
     * @param closeCode 关闭原因
     * @param priority  关闭优先级
     * @param data      返回数据
     */
    void onOperateResult(int closeCode, int priority, Intent data);
}
