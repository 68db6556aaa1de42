/*
 * Builds the license-date and road-haul filter as a scrolling list created in code: each group
 * that has a value list gets a title row and one row per tag. Choices are kept in the map that
 * Options returns for pageKey, keyed by each group's field name, so a group holds at most one
 * choice. A click toggles that choice and rebuilds every row so the colors follow the map. When a
 * tab listener is set, the click also notifies it and sends a tracking event. createView must run
 * before anything is drawn.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.List;

/**
 * 车龄/里程筛选
 * 两组单选项(上牌时间 licenseDate、行驶里程 roadHaul)，选中值按各自 fieldName 写入当前列表的 Options
 */
public class LicenseRoadHaulPop extends Pop {

    /**
     * Shared by renderSections and getDropListHeight, so the computed height matches the drawn
     * rows only while both use these constants.
     */
    private static final int TITLE_HEIGHT_DP = 40;
    private static final int ITEM_HEIGHT_DP = 44;

    private final LicenseRoadHaulOptionModel model;
    private final ExpandFragment fragment;
    private final String pageKey;
    /**
     * Obtained once in the constructor; every read and write below goes to this same map object.
     */
    private final HashMap<String, NValue> selectedMap;

    /**
     * Null until createView runs; renderSections returns early in that case.
     */
    private LinearLayout contentLayout;

    public LicenseRoadHaulPop(LicenseRoadHaulOptionModel model, ExpandFragment fragment, String pageKey) {
        this.model = model;
        this.fragment = fragment;
        this.pageKey = pageKey;
        selectedMap = Options.getInstance(pageKey).getSelectedOptions();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        renderSections();
        return scrollView;
    }

    /**
     * 选项列表的内容高度(标题加选项行)，供弹窗计算高度
     */
    public int getDropListHeight() {
        int height = 0;
        for (More more : getSections()) {
            // Example: licenseDate with 5 values and roadHaul with 4 give 2 × 40 dp + 9 × 44 dp =
            // 476 dp, with each term converted to px separately.
            height += ScreenUtil.dpToPx(TITLE_HEIGHT_DP);
            height += ScreenUtil.dpToPx(ITEM_HEIGHT_DP) * more.mValueList.size();
        }
        return height;
    }

    private More[] getSections() {
        // Two passes: first count the groups with a non-null value list to size the array, then
        // fill it with licenseDate before roadHaul. With only roadHaul present, the count is 1 and
        // roadHaul lands at index 0, since i is still 0.
        int count = 0;
        if (model.licenseDate != null && model.licenseDate.mValueList != null) {
            count++;
        }
        if (model.roadHaul != null && model.roadHaul.mValueList != null) {
            count++;
        }
        More[] sections = new More[count];
        int i = 0;
        if (model.licenseDate != null && model.licenseDate.mValueList != null) {
            sections[i++] = model.licenseDate;
        }
        if (model.roadHaul != null && model.roadHaul.mValueList != null) {
            sections[i] = model.roadHaul;
        }
        return sections;
    }

    private void renderSections() {
        if (contentLayout == null) {
            return;
        }
        // Clears the rows so each render rebuilds the whole list from the current selection state.
        contentLayout.removeAllViews();
        Context context = contentLayout.getContext();
        for (final More more : getSections()) {
            TextView title = new TextView(context);
            title.setText(more.mDisplayName);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            title.setTextColor(Color.parseColor("#303741"));
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setPadding(ScreenUtil.dpToPx(16), 0, ScreenUtil.dpToPx(16), 0);
            contentLayout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dpToPx(TITLE_HEIGHT_DP)));
            List<Tag> values = more.mValueList;
            for (final Tag tag : values) {
                // Null entries in a value list are skipped and get no row.
                if (tag == null) {
                    continue;
                }
                TextView item = new TextView(context);
                item.setText(tag.mName);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(ScreenUtil.dpToPx(16), 0, ScreenUtil.dpToPx(16), 0);
                item.setTextColor(Color.parseColor(isSelected(more, tag) ? "#22AC38" : "#495056"));
                item.setOnClickListener(v -> onItemClick(more, tag));
                contentLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtil.dpToPx(ITEM_HEIGHT_DP)));
            }
        }
    }

    private boolean isSelected(More more, Tag tag) {
        // A tag is selected only when its group has an entry and the tag's non-empty value equals
        // the stored value; a tag with an empty value is never selected.
        NValue selected = selectedMap.get(more.mFieldName);
        return selected != null && !TextUtils.isEmpty(tag.mValue) && tag.mValue.equals(selected.value);
    }

    /**
     * 单选: 再次点击已选项取消选择，否则替换该组的选择
     */
    private void onItemClick(More more, Tag tag) {
        // Without a field name there is no key to store under, so the click is ignored and nothing
        // is redrawn.
        if (TextUtils.isEmpty(more.mFieldName)) {
            return;
        }
        if (isSelected(more, tag)) {
            selectedMap.remove(more.mFieldName);
        } else {
            // put replaces any earlier choice of the same group, which keeps one choice per group.
            selectedMap.put(more.mFieldName, new NValue(tag.mName, tag.mValue));
        }
        renderSections();
        if (tabClickedListener != null) {
            // Passes a null map with both flags false; tracking is sent only in this branch, so
            // clicks are not tracked without a listener.
            tabClickedListener.onTabClicked(null, false, false);
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", fragment != null ? fragment.getClass().getName() : "")
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "license_roadHaul", more.mFieldName, ""))
                    .put(more.mFieldName, tag.mValue)
                    .getParams());
        }
    }

    /**
     * Holds the confirm button state of the pop's binding; the button starts disabled.
     */
    public static class LicenseRoadHaulPopObservableModel {
        public androidx.databinding.ObservableBoolean mConfirmBtnEnabled = new androidx.databinding.ObservableBoolean(false);
    }
}
