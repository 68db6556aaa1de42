/*
 * Feeds search history CarEntity items into a FlowAdapter. createView inflates one history label
 * layout for each entry, and bindView fills in its text and click handling. The label shows
 * mKeyWord when it is non-empty and mText otherwise. Clicks go to an optional OnItemClickListener
 * set through setItemClickListener.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.flow.FlowAdapter;

public class SearchHistoryAdapter extends FlowAdapter<SearchService.CarEntity> {

    private Context context;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createView(ViewGroup parent, SearchService.CarEntity entity, int position) {
        // Inflating with a null root means the layout's own layout_ attributes are not applied;
        // the flow container lays the view out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, null);
        return view;
    }

    @Override
    public void bindView(View view, final SearchService.CarEntity entity, final int position) {
        // For a null entity the view keeps its inflated state, with no text and no click handler.
        if (entity == null) {
            return;
        }
        LinearLayout historyItem = (LinearLayout) view.findViewById(R.id.ll_history_item);
        TextView labelView = (TextView) view.findViewById(R.id.tv_label);
        // For example, an empty mKeyWord with mText "SUV" shows "SUV".
        labelView.setText(!TextUtils.isEmpty(entity.mKeyWord) ? entity.mKeyWord : entity.mText);
        historyItem.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks, and none is called while it is null.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, entity, position);
                }
            }
        });

    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SearchService.CarEntity entity, int position);
    }
}
