/*
 * Shows one search result card for a car series, bound through data binding to a
 * SearchCarSeriesModel, and reports taps on it to a registered callback. setData stores the model
 * and pushes it into the binding. The click handler is installed once at construction and reads
 * the stored model at tap time, so a tap reports whatever model was last set, or null before any
 * setData.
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
import com.torsavex.cylavik.bl.wares.databinding.LayoutSearchSeriesCardBinding;
import com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

public class SearchSeriesCardView extends LinearLayout {

    private LayoutSearchSeriesCardBinding binding;
    private SearchCarSeriesModel model;
    private SearchSeriesCardClickListener listener;

    public SearchSeriesCardView(Context context) {
        super(context);
        initView(context);
    }

    public SearchSeriesCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchSeriesCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with attachToParent true, so the card layout becomes a child of this
        // LinearLayout itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_series_card, this, true);
        // Taps arrive in onSingleClick; without a listener they are dropped.
        binding.searchCardLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    listener.onCardClick(model);
                }
            }
        });
    }

    public void setData(SearchCarSeriesModel model) {
        // Kept so the click handler can hand the same model back to the listener.
        this.model = model;
        binding.setData(model);
    }

    public void setListener(SearchSeriesCardClickListener listener) {
        this.listener = listener;
    }

    public interface SearchSeriesCardClickListener {
        void onCardClick(SearchCarSeriesModel model);
    }
}
