/*
 * A vertical widget that inflates a title, a "more" label, a divider and a ListView, then offers
 * setters for each and passes clicks on to listeners supplied by the caller. The constructors run
 * initView, which binds the child views and makes this object the click handler for the title, the
 * more label and the list items. setData wraps a list and an ItemBinder in a BlockListAdapter and
 * installs it. Item clicks are resolved to typed items through that adapter, while head clicks are
 * mapped to a TopbarArea.
 */
package com.oblalor.android.view.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import java.util.List;

/**
 * 带标题栏和分割线的列表view组件
 */

public class BlockListView<T> extends LinearLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    // 初始化方式
    private void initView(AttributeSet attrs) {

        // Orientation is set before inflating so the children stack top to bottom, and inflate
        // attaches them straight to this layout, which lets bindViews find them by id.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_block_list,
                this, true);
        bindViews();
        applyAttributes(attrs);
    }

    private void bindViews() {
        titleView = findViewById(R.id.blocklist_topbar_title);
        moreView = findViewById(R.id.blocklist_topbar_more);
        dividerView = findViewById(R.id.blocklist_divider);
        listView = findViewById(R.id.blocklist_data);

        // All three listeners point back at this view, so onClick and onItemClick are the only
        // routes to the caller's listeners.
        moreView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    // 自定义属性（暂未处理）
    private void applyAttributes(AttributeSet attrs) {

    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int strResId) {
        titleView.setText(strResId);
    }

    /**
     * 设置更多的文本描述
     */
    public void setMore(CharSequence more) {
        moreView.setText(more);
    }

    public void setMore(int strResId) {
        moreView.setText(strResId);
    }

    public void setMoreVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }

    /**
     * 设置分割线的资源
     */
    public void setDivider(int dividerResId) {
        dividerView.setBackgroundResource(dividerResId);
    }

    /**
     * 设置分割线颜色
     *
     * @param color Color.parseColor("")
     */
    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * Each call replaces the adapter, dropping earlier data and binder, and item clicks resolve
     * against the adapter set last.
     */
    public void setData(List<T> data, BlockListAdapter.ItemBinder<T> binder) {
        adapter = new BlockListAdapter<T>(data, binder);
        listView.setAdapter(adapter);
    }

    /**
     * Reads the adapter built by setData, so setData has to run first.
     */
    public int getCount() {
        return adapter.getCount();
    }

    private ListView listView;
    private View dividerView;
    private TextView moreView;
    private TextView titleView;
    private BlockListAdapter<T> adapter;
    private HeadClickListener headListener;
    private ItemClickListener<T> itemClickListener;

    public BlockListView(Context context) {

        super(context);
        initView(null);
    }

    public BlockListView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initView(attrs);
    }

    public BlockListView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initView(attrs);
    }

    public interface HeadClickListener {
        void onHeadClick(TopbarArea area);
    }

    public interface ItemClickListener<T> {
        void onItemSelected(T item, View view, int position);
    }

    public enum TopbarArea {

        /**
         * ALL maps to the whole top bar id and NONE to 0, but onClick only yields TITLE or MORE
         * because only those two views carry this listener.
         */
        TITLE(R.id.blocklist_topbar_title), MORE(R.id.blocklist_topbar_more), ALL(
                R.id.blocklist_topbar), NONE(0);

        public int viewId;

        TopbarArea(int id) {
            viewId = id;
        }

        /**
         * Searches every constant in turn, and any id that matches none falls back to NONE.
         */
        public static TopbarArea fromViewId(int viewId) {
            for (TopbarArea area : TopbarArea.values()) {
                if (area.viewId == viewId) {
                    return area;
                }
            }
            return TopbarArea.NONE;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The list position indexes the adapter, so the listener gets the bound item of type T
        // rather than the row id.
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(adapter.getItem(position), view,
                    position);
        }
    }

    @Override
    public void onClick(View v) {
        // Title and more share one branch, and fromViewId maps the clicked id back to TITLE or
        // MORE so a single listener can tell them apart. Clicks are dropped when no head listener
        // is set.
        switch (v.getId()) {
            case R.id.blocklist_topbar_title:
            case R.id.blocklist_topbar_more:
                if (headListener != null) {
                    headListener.onHeadClick(TopbarArea.fromViewId(v.getId()));
                }
        }
    }

    public void setOnHeadListener(HeadClickListener listener) {
        headListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

}
