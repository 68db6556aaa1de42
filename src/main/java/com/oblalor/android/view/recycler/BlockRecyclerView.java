/*
 * Builds a vertical block made of a header row (title and "more" text), a divider and a
 * GRecyclerView list, all inflated from one layout. Data, item binding, item clicks and
 * data-change callbacks are passed straight through to the inner list. Clicks on the title or the
 * "more" text are turned into a TopBarTarget and handed to one HeadListener.
 */
package com.oblalor.android.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import java.util.List;

public class BlockRecyclerView<T> extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView moreView;
    private View divider;
    private GRecyclerView<T> recyclerView;
    /**
     * Stays null until setOnHeadListener is called; header clicks before then are ignored.
     */
    private HeadListener headListener;

    public BlockRecyclerView(Context context) {
        super(context);
        init(null);
    }

    public BlockRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BlockRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Inflation must come before bindViews, because findViewById only finds these children
        // once they exist. attachToRoot true puts the layout's views directly inside this
        // LinearLayout, stacked vertically.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_block_list, this, true);
        bindViews();
        applyAttributes(attrs);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.blockList_topBar_title);
        moreView = (TextView) findViewById(R.id.blockList_topBar_more);
        divider = findViewById(R.id.blockList_divider);
        recyclerView = (GRecyclerView<T>) findViewById(R.id.blockList_data);
        // Both header views share this instance as their listener, so onClick tells them apart by
        // view id.
        moreView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    private void applyAttributes(AttributeSet attrs) {

    }

    public void setTitle(CharSequence str) {
        titleView.setText(str);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setMore(CharSequence str) {
        moreView.setText(str);
    }

    public void setMore(int res) {
        moreView.setText(res);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE and applies it to the "more" text only.
     */
    public void setMoreVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }

    public void setDivider(int res) {
        // res is a drawable or color resource set as the divider's background.
        divider.setBackgroundResource(res);
    }

    public void updateItem(int pos, boolean refresh) {
        recyclerView.updateItem(pos, refresh);
    }

    public void setItems(List<T> items, RecyclerAdapter.OnItemLoading<T> binder) {
        recyclerView.setItems(items, binder);
    }

    public void setOnDataChanged(RecyclerAdapter.OnDataChanged listener) {
        recyclerView.setOnDataChanged(listener);
    }

    public int getCount() {
        return recyclerView.getCount();
    }

    @Override
    public void onClick(View v) {
        // Title and "more" fall through to one branch, and the clicked id is mapped back to TITLE
        // or MORE. For example, tapping "more" calls onHeadClick(MORE).
        switch (v.getId()) {
            case R.id.blockList_topBar_title:
            case R.id.blockList_topBar_more:
                if (headListener != null) {
                    headListener.onHeadClick(TopBarTarget.fromId(v.getId()));
                }
                break;
        }
    }

    public void setOnHeadListener(HeadListener listener) {
        headListener = listener;
    }

    public void setOnItemClickListener(RecyclerAdapter.OnItemClickListener<T> itemClickListener) {
        recyclerView.setOnItemClickListener(itemClickListener);
    }

    public interface HeadListener {
        void onHeadClick(TopBarTarget target);
    }

    public enum TopBarTarget {
        TITLE(R.id.blockList_topBar_title),
        MORE(R.id.blockList_topBar_more),
        ALL(R.id.blockList_topBar),
        NONE(0);

        public int resId;

        TopBarTarget(int resId) {
            this.resId = resId;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose resId equals
         * id. An id that matches no constant yields NONE.
         */
        public static TopBarTarget fromId(int id) {
            for (TopBarTarget target : values()) {
                if (target.resId == id) {
                    return target;
                }
            }
            return NONE;
        }
    }

}
