/*
 * Shows one car-series search result as a card inflated from a data-binding layout, and reports
 * taps on its info area to a registered listener. setData hands the model to the binding for
 * display and also keeps it in a field, so the click handler can pass that same model back.
 * setListener may be called before or after setData.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutSearchSeriesCardBinding;
import com.oblalor.android.network.model.SearchCarSeriesModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

public class SearchSeriesCardView extends LinearLayout {

	private SearchCarSeriesModel data;
	private LayoutSearchSeriesCardBinding binding;
	private SearchSeriesCardClickListener listener;

	public SearchSeriesCardView(Context context) {
		super(context);
		initView(context);
	}

	public SearchSeriesCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SearchSeriesCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_series_card, this, true);
		// The listener and data fields are read when the tap happens, not when this handler is
		// created, so later setListener or setData calls take effect. A tap before any setData
		// passes null.
		binding.infoLayout.setOnClickListener(new OnInterceptMultiClickListener() {
			@Override
			public void onInterceptClick(View v) {
				if (listener != null) {
					listener.onSearchSeriesCardClick(data);
				}
			}
		});
	}

	public void setListener(SearchSeriesCardClickListener listener) {
		this.listener = listener;
	}

	public void setData(SearchCarSeriesModel data) {
		this.data = data;
		binding.setSeriesModel(data);
	}

	public interface SearchSeriesCardClickListener {
		void onSearchSeriesCardClick(SearchCarSeriesModel data);
	}

}
