/*
 * Shows the empty-list state, with the message resource given to setNoDataTextRes and a retry
 * action.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.view.View;

import com.oblalor.android.haoche_c.databinding.LayoutNodataBinding;
import com.oblalor.android.haoche_c.ui.message_center.listener.OnInterceptMultiClickListener;
import com.oblalor.android.network.model.CarModel;

public class NoDataViewHolder extends BaseViewHolder<LayoutNodataBinding> {

    private int noDataTextRes;

    public void setNoDataTextRes(int textRes) {
        noDataTextRes = textRes;
    }

    @Override
    public void bindItem(int pos, CarModel carModel, LayoutNodataBinding binding) {
        // A null binding leaves the row untouched.
        if (binding == null) {
            return;
        }
        binding.setErrorCode(noDataTextRes);
        binding.setRetryListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // Retry runs the fragment's tab handler again with a null view and false. fragment
                // is set by bind before bindItem runs.
                fragment.onTabClicked(null, false);
            }
        });
    }

}
