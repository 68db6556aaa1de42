/*
 * Abstract base for filter popups: subclasses build their view in createView and handle clicks as
 * a View.OnClickListener, reporting results through either of two optional listeners set by
 * setters. Both listener fields stay null until set, so subclasses check them before calling.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.oblalor.android.network.model.options.NValue;

import java.util.Map;

public abstract class Pop implements View.OnClickListener {

    public interface onTabClickedNormalListener {
        void onTabClickedNormalHandle(Map<String, NValue> params);
    }

    public interface onTabClickedListener {
        /**
         * CarTypePop calls this with null params and requestNow false after writing its result
         * into its own map.
         */
        void onTabConfirmed(Map<String, NValue> params, boolean requestNow);

        void onTabNameChanged(String selectedItemName);
    }

    protected onTabClickedListener tabClickedListener;
    protected onTabClickedNormalListener tabClickedNormalListener;

    public void setOnTabClickedListener(onTabClickedListener leftClickedListener) {
        this.tabClickedListener = leftClickedListener;
    }

    public Pop() {
    }

    public void setOnTabClickedNormalListener(onTabClickedNormalListener tabClickedNormalListener) {
        this.tabClickedNormalListener = tabClickedNormalListener;
    }

    public abstract View createView(LayoutInflater inflater);

    protected abstract void initViews(View root);

    protected abstract void afterCreate();

}
