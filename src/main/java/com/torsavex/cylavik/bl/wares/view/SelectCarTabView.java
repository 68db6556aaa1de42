/*
 * Holds one tab item of a car selection tab strip. It binds the tab's page name and a selected
 * flag into a data-binding layout, and forwards taps with the tab's model to an
 * OnSelectTabClickListener. The selected flag is true only when the tab's pageKey equals
 * currentPageKey, which starts as an empty string. setData recomputes the flag each time new tab
 * data arrives.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutSelectCarTabItemBinding;
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

public class SelectCarTabView extends LinearLayout {

    private LayoutSelectCarTabItemBinding binding;
    private OnSelectTabClickListener listener;
    private SelectCarTabModel.SelectCarItemTabModel data;
    private String currentPageKey = "";
    private Context context;

    public SelectCarTabView(Context context) {
        super(context);
        initView(context);
    }

    public SelectCarTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectCarTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and then bound with DataBindingUtil.bind, giving a
        // binding over that standalone view.
        View view = inflater.inflate(R.layout.layout_select_car_tab_item, null);
        binding = DataBindingUtil.bind(view);

        binding.itemLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    // Reads data at tap time, so the listener gets the last model passed to
                    // setData, or null if none was set.
                    listener.onTabSelected(data);
                }
            }
        });

        // At construction data is still null, so this always sets the selected flag to false.
        binding.setSelect(data != null && currentPageKey.equals(data.pageKey));
    }

    public void setData(SelectCarTabModel.SelectCarItemTabModel data) {
        // data must be non-null, because its pageName and pageKey are read right away.
        this.data = data;
        binding.setName(data.pageName);
        binding.setSelect(currentPageKey.equals(data.pageKey));
    }

    public interface OnSelectTabClickListener {
        void onTabSelected(SelectCarTabModel.SelectCarItemTabModel tabModel);
    }
}
