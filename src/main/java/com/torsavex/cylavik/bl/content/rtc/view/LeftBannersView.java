/*
 * A vertical RecyclerView of banner items that hides itself when given no data. Otherwise it shows
 * only as many leading items as fit within maxHeight. setData stores the list, trims it with
 * trimToMaxHeight and passes the result to the RtcBannerAdapter created in initView. Call
 * setMaxHeight before setData, since trimming reads maxHeight at that point.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.room.adapter.RtcBannerAdapter;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeftBannersView extends RecyclerView {

    private WeakReference<Context> contextRef;

    /**
     * After a non-empty setData this field holds the trimmed copy rather than the caller's list,
     * so getData returns only the items that fit.
     */
    private List<RtcOptionItemModel> data;

    // banner 最大高度
    private int maxHeight;

    private RtcBannerAdapter adapter;

    public LeftBannersView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 取最大高度内的个数
     */
    private void trimToMaxHeight() {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        List<RtcOptionItemModel> modelList = new ArrayList<>();
        int bottom = 0;
        for (int position = 0; position < data.size(); position++) {
            RtcOptionItemModel itemModel = data.get(position);
            // Null entries add no height and are left out of the result.
            if (itemModel == null) {
                continue;
            }
            // Each item adds half its imgHeight, converted from dp to pixels, plus the adapter's
            // banner padding. With maxHeight 300 and items adding 110 px each, the totals run 110,
            // 220 and 330, so the third item stops the loop and two items stay.
            bottom += ScreenUtil.dip2px(itemModel.imgHeight / 2.0f) + RtcBannerAdapter.PADDING_BANNER;
            // Stopping at the first item that overflows keeps later, shorter items out too, so the
            // kept items are a prefix of the non-null entries. With maxHeight 0, no item of
            // positive height fits.
            if (bottom > maxHeight) {
                break;
            }
            modelList.add(itemModel);
        }
        data = modelList;
    }

    private void initView(Context context) {

        contextRef = new WeakReference<>(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        setLayoutManager(layoutManager);

        ((SimpleItemAnimator)getItemAnimator()).setSupportsChangeAnimations(false);

        // The decoration is added only when none exists, so it is never doubled on this view.
        if (getItemDecorationCount() == 0) {
            addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(10.0F), 0));
        }

        adapter = new RtcBannerAdapter(context);

        setAdapter(adapter);
    }

    public LeftBannersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LeftBannersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public List<RtcOptionItemModel> getData() {
        return data;
    }

    public void setData(List<RtcOptionItemModel> data) {
        this.data = data;

        // An empty or null list hides the view; a later non-empty list makes it visible
        // again.
        if (EmptyUtil.isEmpty(data)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        trimToMaxHeight();

        // Fallback for when no adapter exists yet; initView creates one in every constructor.
        if (adapter == null && contextRef != null && contextRef.get() != null) {
            adapter = new RtcBannerAdapter(contextRef.get());
            setAdapter(adapter);
        }

        if (adapter != null) {
            adapter.setData(this.data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

}
