package com.cylavik.buy.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the buy list's filter popups (sort, brand, price, car type, licence/mileage, market
 * filters). PopupWindowManager builds the content with createView and hands the page's listeners
 * in; a popup builds its views in initView, fills them in initData, and reports a confirmed
 * selection (or a close, with a null map) through tabClickedListener.
 */
public abstract class Pop implements View.OnClickListener {

    public interface onTabClickedListener {
        /**
         * The popup's selection was applied (or, with a null map, the popup only closed).
         *
         * @param valueMap    the chosen filter values, or null
         * @param isReset     the list is to be requested again
         * @param isClickSure the change came from the confirm button
         */
        void onTabClicked(HashMap<String, NValue> valueMap, boolean isReset, boolean isClickSure);

        /**
         * The text the tab shows for the current choice changed (e.g. the chosen sort order).
         */
        void onDescChanged(String desc);
    }

    public interface onTabClickedNormalListener {
        void onTabClickedNormalHandle(Map<String, NValue> params);
    }

    protected onTabClickedListener tabClickedListener;
    protected onTabClickedNormalListener tabClickedNormalListener;

    public void setTabClickedListener(onTabClickedListener tabClickedListener) {
        this.tabClickedListener = tabClickedListener;
    }

    public void setTabClickedNormalListener(onTabClickedNormalListener tabClickedNormalListener) {
        this.tabClickedNormalListener = tabClickedNormalListener;
    }

    /**
     * Builds the popup's content view; may return null when there is nothing to show.
     */
    public abstract View createView(LayoutInflater inflater);

    /**
     * Called by the popup from createView once the root is inflated.
     */
    protected abstract void initView(View contentView);

    /**
     * Called by the popup after initView to fill the views with the options.
     */
    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }
}
