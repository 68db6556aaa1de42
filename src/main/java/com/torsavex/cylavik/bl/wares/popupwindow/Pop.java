package com.torsavex.cylavik.bl.wares.popupwindow;

import android.view.LayoutInflater;
import android.view.View;

import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;

/**
 * Base of the list filter popups: a subclass builds its view in createView and reports the
 * chosen options to the page through the tab listener.
 */
public abstract class Pop implements View.OnClickListener {

    public interface onTabClickedListener {
        /**
         * The popup's selection was confirmed (or, with a null map, the popup was closed).
         *
         * @param isPaging       the list has to be requested again
         * @param updateTitleBar the title bar and guide follow the new selection
         */
        void onTabClicked(HashMap<String, NValue> params, boolean isPaging, boolean updateTitleBar);

        /**
         * Only the tab bar's selected states change; the popup stays open.
         */
        void updateTab(HashMap<String, NValue> params, boolean isPaging, boolean updateTitleBar);

        void onSortChanged(String sortName);
    }

    protected onTabClickedListener tabClickedListener;

    public Pop() {
    }

    public void setOnTabClickedListener(onTabClickedListener tabClickedListener) {
        this.tabClickedListener = tabClickedListener;
    }

    /**
     * May return null when there is nothing to show.
     */
    public abstract View createView(LayoutInflater inflater);

    @Override
    public void onClick(View v) {
    }
}
