/*
 * Hosts a filter bar layout. bind() attaches a typed binding to the included bar, gives it the
 * observable model and the fragment, and forwards clicks on its choose view to an optional
 * listener. The listener field is read at click time, so setListener may be called before or after
 * bind.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.OnlineCarListFilterViewLayoutBinding;
import com.cylavik.buy.databinding.OnlineLayoutFilterBarBinding;

public class OnlineCarListFilterView extends LinearLayout {
    private Context context;
    private OnlineCarListFilterViewLayoutBinding binding;
    private OnlineLayoutFilterBarBinding filterBarBinding;
    private OnChooseClickListener listener;

    public OnlineCarListFilterView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.online_car_list_filter_view_layout, this, true);
    }

    public void bind(FilterBarObservableModel observableModel, OnlineNativeBuyFragment fragment) {
        // DataBindingUtil.bind turns the included layout's root into its own typed binding, which
        // the outer binding exposes only as a view here.
        filterBarBinding = DataBindingUtil.bind(binding.filterBar.getRoot());
        filterBarBinding.setModel(observableModel);
        filterBarBinding.setFragment(fragment);
        // A click reaches the listener through onInterceptClick only if a listener is set at that
        // moment; otherwise it is dropped.
        filterBarBinding.chooseView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void setListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    /**
     * topLine belongs to the outer binding, so it is available right after construction.
     */
    public View getTopView() {
        return binding.topLine;
    }

    /**
     * filterBarBinding is assigned only in bind, so calling this before bind throws a
     * NullPointerException.
     */
    public View getTitleLineView() {
        return filterBarBinding.titleLine;
    }

    public interface OnChooseClickListener {
        void onClick(View v);
    }
}
