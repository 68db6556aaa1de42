/*
 * Shows a single car-series card: setData stores the model and hands it to the binding for
 * display. A tap on cardLayout passes the stored model to SearchSeriesCardClickListener. A tap
 * before setData passes null, and a tap with no listener set does nothing.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.LayoutSearchSeriesCardBinding;
import com.cylavik.buy.model.SearchCarSeriesModel;

/**
 * 搜索词匹配意图卡片-车系
 *
 */
public class SearchSeriesCardView extends LinearLayout {

    private LayoutSearchSeriesCardBinding binding;

    /**
     * Holds the model from the last setData call, so the click handler always reports the
     * currently shown series.
     */
    private SearchCarSeriesModel seriesModel;
    private SearchSeriesCardClickListener listener;

    public SearchSeriesCardView(Context context) {
        super(context);
        init(context);
    }

    public SearchSeriesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchSeriesCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_series_card, this, true);
        binding.cardLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onSearchSeriesCardClick(seriesModel);
                }
            }
        });
    }

    public void setListener(SearchSeriesCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * The same object is kept for clicks and bound for display, so display and click result stay
     * in step.
     */
    public void setData(SearchCarSeriesModel seriesModel) {
        this.seriesModel = seriesModel;
        binding.setCarSeriesModel(seriesModel);
    }

    public interface SearchSeriesCardClickListener {
        void onSearchSeriesCardClick(SearchCarSeriesModel seriesModel);
    }

}
