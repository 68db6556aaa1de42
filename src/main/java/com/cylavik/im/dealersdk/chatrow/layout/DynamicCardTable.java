/*
 * Renders a table component as rows of field and value pairs inside a white box with rounded
 * corners and an outline. Each update clears earlier rows and hides the more button. It then
 * creates a DynamicCardTableRow for each Map entry of list content, up to the style's maxLines.
 * Entries that are not maps are skipped but still use up one of those slots. When the list is
 * longer than the limit, the more button appears, and a tap appends the remaining rows and hides
 * the button.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.imsdk.bean.DynamicCardMessage;

import java.util.List;
import java.util.Map;

public class DynamicCardTable extends DynamicCardComponent {
    private View mView;
    private Context mContext;
    private LinearLayout bgView;
    private LinearLayout tableLayout;
    private LinearLayout tableBgLayout;
    private LinearLayout moreButton;

    public DynamicCardTable(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dynamic_card_table, this, false);
        bgView = mView.findViewById(R.id.bg_layout);
        tableLayout = mView.findViewById(R.id.table_layout);
        tableBgLayout = mView.findViewById(R.id.table_bg_layout);
        moreButton = mView.findViewById(R.id.more_button_layout);
        addView(mView);
    }

    /**
     * Returns the fallback for null or non-numeric text, because Integer.parseInt throws
     * NumberFormatException for both.
     */
    private static int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void updateComponent(DynamicCardMessage.Component item) {
        super.updateComponent(item);
        // 设置组件样式，比如 margin、padding 等
        float density = mContext.getResources().getDisplayMetrics().density;
        float padding = density;
        int marginTop = Math.round(5 * padding);
        int marginBottom = Math.round(5 * padding);
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginTop())) {
            marginTop = Math.round(parseIntOr(item.getStyle().getMarginTop(), 5) * padding);
        }
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMarginBottom())) {
            marginBottom = Math.round(parseIntOr(item.getStyle().getMarginBottom(), 5) * padding);
        }
        // A limit of 0 means no limit. It applies when maxLines is missing, empty or not a number,
        // and because the check below needs a value above 0, a negative value also means no limit.
        int maxDisplayRows = 0;
        if (item.getStyle() != null && !TextUtils.isEmpty(item.getStyle().getMaxLines())) {
            maxDisplayRows = parseIntOr(item.getStyle().getMaxLines(), 0);
        }
        // 创建圆角矩形背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // An 8 dp corner radius uses the same density as the margins.
        drawable.setCornerRadius(density * 8.0F); // 设置圆角半径
        // The stroke width of 1 is in raw pixels and is not scaled by density, unlike the corner
        // radius.
        drawable.setStroke(1, Color.parseColor("#E0E3E9"));
        drawable.setColor(Color.WHITE); // 设置背景颜色
        // 应用背景到 LinearLayout
        tableBgLayout.setBackground(drawable);

        bgView.setPadding(0, marginTop, 0, marginBottom);
        // Clearing rows, hiding the button and dropping its listener come before the rebuild.
        // Without this, a reused view would keep rows, a visible button and a listener from the
        // previous item.
        tableLayout.removeAllViews();
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(null);
        // Rows are built whenever the content is a list; the row logic does not read the style.
        if (item.getContent() != null && item.getContent() instanceof List) {
            List data = (List) item.getContent();
            boolean showButton = false;
            for (int i = 0; i < data.size(); i ++) {
                // Example: with maxLines 3 and 5 entries, indices 0 to 2 are built and the loop
                // stops at i = 3 with showButton set. With exactly 3 entries the loop ends before
                // i = 3, so no button is shown.
                if (maxDisplayRows > 0 && i >= maxDisplayRows) {
                    showButton = true;
                    break;
                }
                Object rowData = data.get(i);
                // A skipped entry still advances i, so a non-map entry within the first maxLines
                // reduces the number of visible rows.
                if (!(rowData instanceof Map)) {
                    continue;
                }
                DynamicCardTableRow row = new DynamicCardTableRow(mContext);
                row.updateRow((Map) rowData);
                // Rows from any previous update are cleared above before these are appended.
                tableLayout.addView(row);
            }

            if (showButton) {
                moreButton.setVisibility(View.VISIBLE);
                // maxDisplayRows is not effectively final, so the listener captures this copy
                // instead.
                int finalMaxDisplayRows = maxDisplayRows;
                moreButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is hidden first, and a GONE view cannot receive clicks, so
                        // the remaining rows are appended only once.
                        moreButton.setVisibility(View.GONE);
                        // Starting at the limit index appends exactly the entries the first loop
                        // never visited, skipping non-map ones in the same way.
                        for (int i = finalMaxDisplayRows; i < data.size(); i ++) {
                            Object rowData = data.get(i);
                            if (!(rowData instanceof Map)) {
                                continue;
                            }
                            DynamicCardTableRow row = new DynamicCardTableRow(mContext);
                            row.updateRow((Map) rowData);
                            tableLayout.addView(row);
                        }
                    }
                });
            }
        }
    }

    public DynamicCardTable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicCardTable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DynamicCardTable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
