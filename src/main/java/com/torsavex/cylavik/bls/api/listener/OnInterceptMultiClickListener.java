package com.torsavex.cylavik.bls.api.listener;

import android.view.View;

/**
 * 防止重复的多次点击trigger方法 解决方案：规定trigger方法每次触发后，需要经过一段时间才可以再一次触发
 */
public abstract class OnInterceptMultiClickListener implements View.OnClickListener {

    // 两次点击按钮之间的点击间隔时间（单位：ms）
    private int clickInterval = 2000;

    // 上次点击的时间（初始化为0）
    private long lastClickTime;

    public OnInterceptMultiClickListener() {
    }

    public OnInterceptMultiClickListener(int clickInterval) {
        // The interval belongs to this instance only; other listeners keep their own value.
        this.clickInterval = clickInterval;
    }

    // 非抽象方法（对外的方法）：触发onclick()时会调用
    @Override
    public final void onClick(View v) {

        long currentTime = System.currentTimeMillis(); // 记录当前时间
        // Each instance keeps its own last time; the first click always passes because
        // lastClickTime starts at 0. Example: clicks at 1000 and 2500 with 2000 ms, the second is
        // dropped.
        if (currentTime - lastClickTime >= clickInterval) {

            lastClickTime = currentTime; // 记录本次按钮触发的时间，从而与下次触发的时间进行比较，如果间隔小于时间差clickInterval，则拦截掉
            onSingleClick(v); // 回调抽象方法
        }
    }

    // 抽象方法（内部的方法）：若真正需要调用的时候，只需要拓展方法，然后在对应的单击事件里重写该方法
    public abstract void onSingleClick(View v);
}
