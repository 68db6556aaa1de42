/*
 * Shows a row of titles in a horizontal RecyclerView inside a card, with the selected title in
 * bold and a separate marker view that slides to the selection. setData shows the indicator only
 * for two or more items and selects the first. A tap sends a click track with the item's event id,
 * selects the item and then tells the IndicatorClickListener. selectItem keeps selectPosition,
 * selectedItem and the items' isSelected flags in step, animates the marker from the old position
 * before updating it, and refreshes the whole adapter so the bold style follows.
 */
package com.cylavik.detail.view.custom_viewpager_indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.model.IndicatorItem;
import com.cylavik.detail.R;
import com.cylavik.detail.fragment.NewDetailCarPhotosFragment;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPagerIndicator extends CardView {

    private RecyclerView recyclerView;

    private View flipView;

    /**
     * Replaced by the very list passed to setData, so isSelected changes made here are visible in
     * the caller's items too.
     */
    private List<IndicatorItem> items = new ArrayList<>();

    private SingleTypeAdapter<IndicatorItem> adapter;

    /**
     * Adapter position of the selected item; 0 after setData and compared in selectItem to skip
     * repeat selections.
     */
    private int selectPosition;

    private IndicatorItem selectedItem;

    private IndicatorClickListener clickListener;

    /**
     * Kept so a new slide can cancel the one still running.
     */
    private TranslateAnimation slideAnimation;

    public CustomViewPagerIndicator(Context context) {
        super(context);
        initViews();
    }

    public CustomViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setData(List<IndicatorItem> indicatorItems) {
        // A single item needs no indicator, so null, empty and one-item lists hide the view and
        // leave the previous data in place.
        if (indicatorItems != null && indicatorItems.size() > 1) {
            setVisibility(VISIBLE);
            items = indicatorItems;
            selectPosition = 0;
            selectedItem = items.get(0);
            selectedItem.isSelected = true;
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        } else {
            setVisibility(GONE);
        }
    }

    public void setIndicatorClickListener(IndicatorClickListener listener) {
        clickListener = listener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_view_pager_indicator, this);
        flipView = findViewById(R.id.flip_view);
        recyclerView = (RecyclerView) findViewById(R.id.item_container);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each item view is used directly as the TextView; bold or normal typeface follows the
        // item's isSelected flag at bind time.
        adapter = new SingleTypeAdapter<IndicatorItem>(getContext(), R.layout.item_muilt_type_indicator) {
            @Override
            protected void onBindItem(ViewHolder holder, final IndicatorItem model, int position) {
                if (model == null) {
                    return;
                }
                TextView textView = (TextView) holder.getItemView();
                textView.setTypeface(model.isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(model.title);
            }
        };
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The track is sent only for a valid position, while selectItem and the listener
                // still run; selectItem ignores negative positions.
                if (position >= 0 && position < items.size()) {
                    IndicatorItem item = items.get(position);
                    new CommonClickTrack(PageType.DETAIL, NewDetailCarPhotosFragment.class).setEventId(item.eventId).asyncCommit();
                }
                selectItem(position);
                if (clickListener != null) {
                    clickListener.onIndicatorClick(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        setBackground(getResources().getDrawable(R.drawable.bg_indicator_gray));
    }

    public void selectItem(int position) {
        // Negative positions, the current position and an empty list are no-ops.
        if (position < 0 || selectPosition == position || Utils.isListEmpty(items)) {
            return;
        }
        // Positions past the end are clamped: with 3 items, position 5 selects index 2.
        if (position >= items.size()) {
            position = items.size() - 1;
        }
        if (selectedItem != null) {
            selectedItem.isSelected = false;
        }
        items.get(position).isSelected = true;
        selectedItem = items.get(position);

        // Runs before selectPosition is updated so the slide can start from the old item.
        animateSlide(selectPosition, position);

        selectPosition = position;
        if (adapter != null) {
            // A full refresh rebinds every visible title so both the old and the new item switch
            // typeface.
            adapter.notifyDataSetChanged();
        }
    }


    private void animateSlide(int oldPosition, int newPosition) {
        if (flipView == null) {
            return;
        }
        // Only attached item views are found; positions scrolled off screen return null.
        View oldView = recyclerView.getLayoutManager().findViewByPosition(oldPosition);
        View newView = recyclerView.getLayoutManager().findViewByPosition(newPosition);
        if (newView == null) {
            return;
        }
        // The running slide is cancelled and cleared from the marker so the new one starts from a
        // clean transform.
        if (slideAnimation != null) {
            slideAnimation.cancel();
            flipView.clearAnimation();
        }
        // The start and end points are the left edges of the item views at the two adapter
        // positions. If the new item is not attached, the slide is skipped; if only the old one is
        // not, the marker moves to the new item without sliding.
        slideAnimation = new TranslateAnimation(
                oldView != null ? oldView.getLeft() : newView.getLeft(),
                newView.getLeft(),
                0,
                0);
        slideAnimation.setDuration(300);
        // Fill-after keeps the marker at the new item once the 300 ms slide ends.
        slideAnimation.setFillAfter(true);
        flipView.startAnimation(slideAnimation);
    }

    public interface IndicatorClickListener {
        void onIndicatorClick(int position);
    }
}
