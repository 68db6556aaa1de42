/*
 * Shows operation cars in a two-column grid, inflating the same multi-car layout as the all-cars
 * card but with FeedOperationCarAdapter and ItemSpacingDecoration. Each constructor runs initView
 * before setData can be used. setData hides the view for an empty list and otherwise replaces the
 * adapter's items and redraws them.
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
import com.cylavik.home.adapter.FeedOperationCarAdapter;
import com.cylavik.home.adapter.ItemSpacingDecoration;
import com.cylavik.home.databinding.ViewFeedOperationMultiCarLayoutBinding;
import com.cylavik.home.entry.FeedOperationData;

import java.util.List;

public class FeedOperationCarCardView extends LinearLayout {

    private ViewFeedOperationMultiCarLayoutBinding binding;
    private FeedOperationCarAdapter adapter;

    public FeedOperationCarCardView(Context context) {
        super(context);
        initView(context);
    }

    public FeedOperationCarCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedOperationCarCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_feed_operation_multi_car_layout, this, true);
        // Two spans, so with the default vertical orientation the cars fill rows two at a time.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(2, ScreenUtil.dp2px(6), false, 0));
        adapter = new FeedOperationCarAdapter(context);
        binding.recyclerView.setAdapter(adapter);
    }

    public void setData(List<FeedOperationData.OperationCarInfo> carList) {
        // A null or empty list hides the view and leaves the adapter's old items in place.
        if (EmptyUtil.isEmpty(carList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setData(carList);
            // A full redraw, because the whole list is swapped at once.
            adapter.notifyDataSetChanged();
        }
    }
}
