/*
 * Shows a list of operation cars in a two-column grid backed by FeedOperationCarAllAdapter, with
 * SurveyCollectDecoration for spacing. Every constructor runs initView, so the binding, layout
 * manager, decoration and adapter exist before setData is called. setData hides the whole view for
 * an empty list and otherwise swaps in the list and redraws it.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.home.R;
import com.cylavik.home.adapter.FeedOperationCarAllAdapter;
import com.cylavik.home.databinding.ViewFeedOperationMultiCarLayoutBinding;
import com.cylavik.home.entry.FeedOperationData;
import com.cylavik.home.widget.SurveyCollectDecoration;

import java.util.List;

public class FeedOperationCarAllCardView extends LinearLayout {

    private ViewFeedOperationMultiCarLayoutBinding binding;
    private FeedOperationCarAllAdapter adapter;

    public FeedOperationCarAllCardView(Context context) {
        super(context);
        initView(context);
    }

    public FeedOperationCarAllCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedOperationCarAllCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_feed_operation_multi_car_layout, this, true);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new SurveyCollectDecoration(0, 0, ScreenUtil.dp2px(6), ScreenUtil.dp2px(9)));
        adapter = new FeedOperationCarAllAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    public void setData(List<FeedOperationData.OperationCarInfo> carList) {
        // A null or empty list only hides the view, and the adapter keeps its previous items.
        if (EmptyUtil.isEmpty(carList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setData(carList);
            // A full refresh, since the whole list is replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
