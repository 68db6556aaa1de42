/*
 * Shows a horizontal RecyclerView of equally wide tabs, each with a title, an optional icon and an
 * indicator under the selected one. Margins and text size come from XML attributes read before the
 * layout is built. Colours and the indicator start from resources and can be replaced by chained
 * setters. setTabData fills the items list that both the adapter and the width calculation use. A
 * tap on a different tab updates selectedPosition, rebinds every row and then notifies the
 * listener.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemTabBarViewBinding;
import com.oblalor.android.haoche_c.databinding.LayoutTabBarViewBinding;
import com.oblalor.android.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单可复用的的TabBarView
 */
public class TabBarView extends LinearLayout {
    /**
     * Owned by this view: setTabData copies into it, and the adapter is given this same list.
     */
    private final List<SimpleTabData> items = new ArrayList<>();
    private SelectTabBarItemListener listener;
    private SingleTypeAdapter<SimpleTabData> adapter;
    private LayoutTabBarViewBinding binding;
    private int selectedColor;
    private int normalTextColor;
    private int indicatorDrawableRes;
    private int marginLeft;
    private int marginRight;
    private float textSize;
    /**
     * Kept across setTabData calls, so a new list keeps the old selected index.
     */
    private int selectedPosition = 0;
    private Context context;
    /**
     * Set when any tab in a list has an icon url. setTabData never clears it, so it stays true for
     * later lists.
     */
    boolean hasIcons = false;

    public TabBarView(Context context) {
        super(context);
        this.context = context;
        // Without attributes, the margins and text size stay 0, so tabs share the full screen
        // width and the layout's own text size is kept.
        initView();
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // readAttributes must run before initView, which applies the margins to the RecyclerView.
        readAttributes(attrs);
        initView();
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(attrs);
        initView();
    }

    public void setOnSelectListener(SelectTabBarItemListener listener) {
        this.listener = listener;
    }

    public void setTabData(List<SimpleTabData> list) {
        items.clear();
        items.addAll(list);
        adapter.setData(items);
        // Finding one icon is enough; it turns on the extra padding for the first two tabs.
        for (int j = 0; j < list.size(); j++) {
            if (!TextUtils.isEmpty(list.get(j).iconUrl)) {
                hasIcons = true;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public static class SimpleTabData {
        public String title;
        public String iconUrl;
        public SimpleTabData(String title, String iconUrl) {
            this.title = title;
            this.iconUrl = iconUrl;
        }
    }

    public interface SelectTabBarItemListener {
        void onItemSelected(int pos);
    }

    private void initView() {
        selectedColor = context.getResources().getColor(R.color.dialog_select_strorke_color);
        normalTextColor = context.getResources().getColor(R.color.common_black_light1);
        indicatorDrawableRes = R.drawable.shape_recommend_title;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_tab_bar_view, this, true);
        LayoutParams layoutParams = (LayoutParams) binding.titleRecyclerView.getLayoutParams();
        // Falls back to full-width, wrap-content params when the inflated RecyclerView has none.
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginRight;
        binding.titleRecyclerView.setLayoutParams(layoutParams);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new SingleTypeAdapter<SimpleTabData>(context, R.layout.item_tab_bar_view) {
            @Override
            protected void convert(ViewHolder holder, final SimpleTabData data, final int position) {
                // Tabs with no title are not bound at all.
                if (holder == null || TextUtils.isEmpty(data.title)) {
                    return;
                }
                ItemTabBarViewBinding binding = (ItemTabBarViewBinding) holder.getBinding();
                // 重新设置TabBar的宽度
                ViewGroup.LayoutParams layoutParams = binding.rootLayout.getLayoutParams();
                // Each tab takes an equal share of the screen width minus the margins, with at
                // least two shares. For example, 1080 px with 40 px margins on each side and 4
                // tabs gives 250 px, while a single tab gets 500 px.
                int count = items.size() > 1 ? items.size() : 2;
                layoutParams.width = (ScreenUtil.getScreenWidth() - marginLeft - marginRight) / count;
                layoutParams.height = DisplayUtil.dp2px(56);
                binding.rootLayout.setLayoutParams(layoutParams);
                TextPaint tp = binding.titleTv.getPaint();
                if (position == selectedPosition) {
                    binding.titleTv.setTextColor(selectedColor);
                    tp.setFakeBoldText(true);
                    binding.selectLine.setVisibility(View.VISIBLE);
                    binding.selectLine.setBackgroundResource(indicatorDrawableRes);
                } else {
                    tp.setFakeBoldText(false);
                    binding.titleTv.setTextColor(normalTextColor);
                    binding.selectLine.setVisibility(View.INVISIBLE);
                }
                binding.titleTv.setText(data.title);
                // The attribute is read in pixels and converted to sp for setTextSize; a value of
                // 0 keeps the layout's size.
                if (textSize > 0) {
                    binding.titleTv.setTextSize(DisplayUtil.px2sp(textSize));
                }
                final int iconPadding = DisplayUtil.dp2px(25);
                // With icons, the first tab is pushed right and the second pushed left by 25 dp.
                // Tabs from position 2 onward get no padding here.
                if (hasIcons) {
                    if (position == 0) {
                        binding.rootLayout.setPadding(iconPadding, 0, 0, 0);
                    } else if (position == 1) {
                        binding.rootLayout.setPadding(0, 0, iconPadding, 0);
                    }
                }
                if (!TextUtils.isEmpty(data.iconUrl)) {
                    binding.tabIcon.setVisibility(View.VISIBLE);
                    binding.tabIcon.setImageURI(android.net.Uri.parse(data.iconUrl));
                } else {
                    binding.tabIcon.setVisibility(View.GONE);
                }
            }
        };
        binding.titleRecyclerView.setLayoutManager(layoutManager);
        binding.titleRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Tapping the already selected tab does nothing and does not notify the listener.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                // A full refresh rebinds both the old and the new selected rows.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * The colour and indicator setters do not refresh the adapter. New values appear the next time
     * rows are bound, for example after setTabData or a selection change.
     */
    public TabBarView setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public TabBarView setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public TabBarView setIndicatorDrawable(int indicatorDrawableRes) {
        this.indicatorDrawableRes = indicatorDrawableRes;
        return this;
    }

    /**
     * Changes the selection without calling the listener.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Dimensions come back in pixels; the margins are truncated to int, while the text size
        // keeps its fraction.
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TabBarView);
        marginLeft = (int) attr.getDimension(R.styleable.TabBarView_tab_margin_left, 0);
        marginRight = (int) attr.getDimension(R.styleable.TabBarView_tab_margin_right, 0);
        textSize = attr.getDimension(R.styleable.TabBarView_tab_text_size, 0);
        attr.recycle();
    }

}
