/*
 * Supplies the /home/c1carOrders home module as a piece view. render builds a
 * C1CarOrdersModuleView, binds the module data and hands it back through the callback, and that
 * view is later given exposure tracking and click handling. Route handling does nothing, so no
 * route parameters are read.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylavik.home.IPieceView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/c1carOrders")
public class C1CarOrdersViewImpl extends IPieceView {

    @Override
    public void handleRoute(String landName, String pageIdentity, Map<String, String> params) {

    }

    @Override
    public void render(@NonNull Context context,
                       @NonNull Function1<? super String, ?> function1,
                       @Nullable Map<String, Object> data,
                       @NonNull Function1<? super View, Unit> callback) {


        C1CarOrdersModuleView view = new C1CarOrdersModuleView(context);
        view.bind(data);
        callback.invoke(view);
    }

    /**
     * 渲染可见状态
     *
     * @param view     View
     * @param index
     * @param data            数据
     * @param isVisible       是否可见
     * @param durationOfRatio 在指定区域的停留时长(ms)
     */
    @Override
    public void onVisibilityChanged(@Nullable
            View view, int index, @Nullable
            Map<String, Object> data, boolean isVisible, long durationOfRatio) {
        if (!isVisible) {
            return;
        }

        // Exposure is tracked only when the view became visible and is the module view this class
        // renders; any other view is ignored.
        if (view instanceof C1CarOrdersModuleView) {
            ((C1CarOrdersModuleView) view).trackExposure();
        }
    }


    /**
     * 设置可见区域比例
     */
    @Nullable
    @Override
    public Float getVisibleRatio() {
        // 达到0.7的可见比例时「回调曝光」
        return 0.7f;
    }

    /**
     * Returns false for any other view so the caller handles the click. For the module view, the
     * result of refresh decides whether the click counts as handled.
     */
    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> moduleData) {
        // 兜底处理：无法处理外部点击事件
        if (!(view instanceof C1CarOrdersModuleView)) {
            return false;
        }
        return ((C1CarOrdersModuleView) view).refresh(view, moduleData);
    }
}
