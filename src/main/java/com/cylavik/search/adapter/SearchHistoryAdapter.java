/*
 * Feeds search history entries into a flow view: createView inflates an item layout per entry, and
 * bindView styles its text view with fixed colors, size and padding, then forwards taps to the
 * listener set through setOnItemClickListener. bindView reads that field only when a tap happens,
 * so the listener can be set before or after binding.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.flow_view.FlowAdapter;
import com.cylavik.search.R;

public class SearchHistoryAdapter extends FlowAdapter<CarEntity> {
    private Context context;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    public SearchHistoryAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View createView(ViewGroup parent, final CarEntity entity, final int position) {
        // Inflated without a parent, so XML layout parameters on the item root are not applied
        // here; entity and position are unused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, null);
    }

    @Override
    public void bindView(View view, final CarEntity entity, final int position) {
        // A null entity leaves the view as inflated, with no text or click handling.
        if (entity == null)
            return;
        BorderTextView tv_title = (BorderTextView) view.findViewById(R.id.border_tv);
        // Shows the keyword when present and otherwise the text, so an entry with empty mKeyWord
        // and mText "SUV" shows "SUV".
        tv_title.setText(!TextUtils.isEmpty(entity.mKeyWord) ? entity.mKeyWord : entity.mText);
        // Replaces the text view's id with the entry position.
        tv_title.setId(position);
        tv_title.setPaintColor("#00000000");
        tv_title.setTextColor(context.getResources().getColor(R.color.common_black));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_title.setBackground(context.getDrawable(R.color.RGB_F5F7FA));
        // Padding is 12 dp left and right and 8 dp top and bottom, converted to pixels.
        tv_title.setPadding(ScreenUtil.dp2px(12), ScreenUtil.dp2px(8), ScreenUtil.dp2px(12), ScreenUtil.dp2px(8));
        // Taps arrive through onSafeClick; a null listener makes a tap do nothing.
        tv_title.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, entity, position);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(View v, CarEntity entity, int position);
    }
}
