/*
 * Shows one table row as a label and a value, taken from the "f" and "v" keys of the given map.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylavik.im.dealersdk.R;

import java.util.Map;

public class DynamicCardTableRow extends LinearLayout {
    private View mView;
    private Context mContext;
    private TextView fieldTv;
    private TextView valueTv;

    public DynamicCardTableRow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_table_row, this, false);
        fieldTv = mView.findViewById(R.id.field_tv);
        valueTv = mView.findViewById(R.id.value_tv);
        addView(mView);
    }

    public void updateRow(Map<String, String> data) {
        // A null map returns at once and leaves both texts as they were.
        if (data == null || !(data instanceof Map)) {
            return;
        }
        // The cast to Map<?, ?> reads entries as Object, so non-string values still reach the text
        // below.
        Object field = ((Map<?, ?>) data).get("f");
        Object value = ((Map<?, ?>) data).get("v");
        // The label gets a full-width colon appended. A missing "f" key is turned into the text
        // "null" by string concatenation, giving "null：".
        fieldTv.setText(field + "：");
        // A missing "v" key passes null, which TextView shows as empty text. Any other value is
        // shown through its toString.
        valueTv.setText(value != null ? value.toString() : null);
    }

    public DynamicCardTableRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardTableRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardTableRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
