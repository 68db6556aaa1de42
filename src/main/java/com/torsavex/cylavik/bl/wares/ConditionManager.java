/*
 * Builds clickable filter option cells from a More model's Tag list and keeps a shared Map<String,
 * NValue> of selections in step with taps. Cells are laid out either as fixed-width grid rows
 * inside a LinearLayout or as wrap-width cells in a flow layout. Each cell records its option
 * index as its view id and its selected state (0 or 1) as its view tag; styleOptionView writes the
 * tag, and the tap handlers read it back to choose between selecting and deselecting. A
 * multi-select entry holds comma-joined names and values, so adding appends a pair and deselecting
 * rebuilds both strings without the tapped value. Context, the reset flag and the saved row title
 * live in static fields, so the last show call decides which Context later taps and styling use.
 */
package com.torsavex.cylavik.bl.wares;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, so no instance is needed, and every build and tap shares the static
 * fields below.
 */
public class ConditionManager {
    private static final int ITEM_HEIGHT = ScreenUtil.dp2px(40.0F);// 通用item高度
    private static final int LARGE_ITEM_HEIGHT = ScreenUtil.dp2px(64.0F);// 车型item高度
    private static final int ITEM_SPACING = ScreenUtil.dp2px(9.0F); // 通用item间距
    private static final int ITEM_MARGIN = ScreenUtil.dp2px(5.0F);// 通用margin
    /**
     * When true, the build loops draw every option as unselected and ignore valueMap. The public
     * show methods and each option tap set it back to false before using it.
     */
    private static boolean sReset;
    /**
     * Row title that showOptionGroups takes from filterRow before a selection's name can overwrite
     * it. selectLinearItemMore restores it when a single-select option is deselected.
     */
    private static String sTitle;
    /**
     * Replaced by each public show method. Tap handlers, option tracking and styleOptionView get
     * resources through whichever Context was stored last, and styleOptionView does nothing while
     * it is null.
     */
    private static Context sContext;

    /**
     * Sets sReset from outside the class. Its effect shows only in a later rebuild that does not
     * clear the flag first, such as the one run by the expand or collapse button.
     */
    static void setReset(boolean checked) {
        sReset = checked;
    }

    // 按行展示选项
    public static void showOptions(Context context, LinearLayout optionRowsLayout, More more, Map<String, NValue> valueMap, View row, int realWidth, ConditionCallback callback) {
        // Grid entry point. Every Tag in mValueList is laid out by showOptionGroups with a null
        // filterRow, so this build neither reads nor updates a row title.
        sReset = false;
        sContext = context;
        List<Tag> allLists = more.mValueList;
        List<Tag> optionGroups = allLists;
        showOptionGroups(optionRowsLayout, more, valueMap, optionGroups, null, realWidth, callback);
    }

    /**
     * Adds one wrap-width cell per non-null Tag to the flow layout, all tied to the single field
     * more.mFieldName, and car_color cells also show the Tag's mIcon on their left. Taps go to
     * selectFlowItemLoop, which appends to an existing entry or creates one, so every field built
     * here acts as multi-select.
     */
    public static void showFlowOptionsWithIcons(final Context context, final FlowLayoutWithFixdCellHeight layout, final More more, final Map<String, NValue> valueMap, View row, ConditionCallback callback) {
        sReset = false;
        sContext = context;
        final String fieldName = more.mFieldName;
        // 通过field_name获得原始值
        NValue origValue = null;
        // origValue stays null when the field has no entry, which leaves every cell unselected.
        if (valueMap.containsKey(fieldName)) {
            origValue = valueMap.get(fieldName);
        }

        int count = more.mValueList.size();

        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT);
            params.rightMargin = ScreenUtil.dp2px(4.0F);

            int padding = ScreenUtil.dp2px(6.0F);
            RelativeLayout newView = (RelativeLayout) View.inflate(sContext, R.layout.filter_option_item, null);
            TextView optionTitle = newView.findViewById(R.id.tv_option);
            SimpleDraweeView imageLeft = newView.findViewById(R.id.image_left);
            SimpleDraweeView imageTop = newView.findViewById(R.id.image_top);
            newView.setClickable(true);
            final int finalI = i;
            final Tag option = more.mValueList.get(i);
            if (option != null) {
                optionTitle.setPadding(padding, 0, padding, 0);
                optionTitle.setSingleLine(true);
                optionTitle.setEllipsize(TextUtils.TruncateAt.END);
                optionTitle.setText(option.mName);
                newView.setGravity(Gravity.CENTER);
                // The id is the option's index in mValueList, and tap handlers find the tapped
                // cell by comparing ids. Null Tags get no cell, so the ids can have gaps but never
                // repeat.
                newView.setId(i);
                // 设置属性
                if (sReset) {
                    styleOptionView(newView, optionTitle, 0, false, more, option);
                } else {
                    // A cell starts selected only if the stored name contains its name as a
                    // substring and its value is one of the comma-split stored values. For
                    // example, name "Red,Blue" with value "r,b" selects a Blue/b cell but not a
                    // Blue/x cell.
                    if (origValue != null && !TextUtils.isEmpty(origValue.name) && origValue.name.contains(option.mName)) {
                        String[] selectedValueLists = origValue.value.split(",");
                        List<String> selectValues = Arrays.asList(selectedValueLists);
                        if (selectValues.contains(option.mValue)) {
                            styleOptionView(newView, optionTitle, 1, true, more, option);
                        } else {
                            styleOptionView(newView, optionTitle, 0, false, more, option);
                        }
                    } else {
                        styleOptionView(newView, optionTitle, 0, false, more, option);
                    }
                }
                if ("car_color".equals(more.mFieldName)) {
                    imageLeft.setImageURI(Uri.parse(option.mIcon));
                    imageLeft.setVisibility(View.VISIBLE);
                } else {
                    imageLeft.setVisibility(View.GONE);
                }
                imageTop.setVisibility(View.GONE);

                // 添加到流式布局里面去
                newView.setLayoutParams(params);
                newView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout's current child count bounds the search for the cell whose id
                        // equals this option's index.
                        sReset = false;
                        int childCount = layout.getChildCount();
                        boolean needSendBrightSpot = selectFlowItemLoop(childCount, layout, finalI, finalI, fieldName, more, option, valueMap, callback);
                        if (callback != null) {
                            callback.onSelectionChanged();
                        }
                        // The bright-spot event is sent only when the tap stored a selection and
                        // valueMap holds a bright_spot_config entry. A deselecting tap makes the
                        // helper return false.
                        NValue nValue = valueMap.get("bright_spot_config");
                        if (nValue != null) {
                            if (needSendBrightSpot) {
                                sendBrightSpot(context, nValue.value);
                            }
                        }
                    }
                });
                layout.addView(newView);
            }
        }
    }

    /**
     * Handles a tap on a cell built by showFlowOptions. It finds the cell whose id equals finalI1
     * among the first count children, and that cell's tag (0 or 1) decides whether the tap selects
     * or deselects. It returns true when a selection was stored, and false when one was removed or
     * no cell matched.
     */
    private static boolean selectFlowItem(int count, FlowLayoutWithFixdCellHeight layout, int finalI, int finalI1, String fieldName, More more, Tag option, Map<String, NValue> valueMap, ConditionCallback callback) {
        boolean needSendBrightSpot = false;
        for (int i = 0; i < count; i++) {
            final RelativeLayout childView = (RelativeLayout) (layout.getChildAt(i));
            // 该上下左右view的父布局里面只有一个相应的View,对应id 相同即可设置为pressed
            if (childView.getId() == finalI1) {
                int status = Integer.parseInt(childView.getTag().toString());
                if (status == 0) {
                    // 2 按下后设置样式
                    styleOptionView(childView, (TextView) childView.getChildAt(0), 1, true, more, option);
                    // Multi-select options append to an existing entry. The fields minor and tag
                    // never take this path and replace their entry further down instead.
                    if (option != null && "multi".equals(option.selectType) && valueMap.containsKey(fieldName)
                            && !fieldName.equals("minor") && !fieldName.equals("tag")) {
                        // 3 多选保存、添加值，以隐藏逗号进行分割
                        addToMultiSelection(valueMap, fieldName, option, callback);
                        needSendBrightSpot = true;
                    } else if (option != null && "single".equals(option.selectType) && valueMap.containsKey(fieldName)
                            && !fieldName.equals("minor") && !fieldName.equals("tag")) {
                        // Single select: the new entry replaces the old one, and every other cell
                        // is restyled as unselected. Each cell's Tag is looked up by its id, which
                        // is its index in mValueList.
                        NValue nValue = new NValue();
                        nValue.name = option.mName;
                        nValue.value = option.mValue;
                        for (int k = 0; k < count; k++) {
                            RelativeLayout otherView = (RelativeLayout) (layout.getChildAt(k));
                            if (otherView != childView) {
                                styleOptionView(otherView, (TextView) otherView.getChildAt(0), 0, false, more, more.mValueList.get(otherView.getId()));
                            }
                        }
                        // 4 单选保存、设置值
                        setSingleSelection(valueMap, fieldName, nValue, callback);
                        needSendBrightSpot = true;
                    } else {
                        // Reached when the field has no entry yet, when the option's selectType is
                        // neither multi nor single, or for the fields minor and tag. In each case
                        // the entry is replaced with this option alone.
                        NValue selectValue = new NValue();
                        selectValue.name = option.mName;
                        selectValue.value = option.mValue;
                        //说明选中了历史内容
                        if (fieldName.equals("tag")) {
                            // For the tag field, a LinkedList<Tag> stored under history_save_key
                            // is read through Bra. Each stored Tag whose field is minor also
                            // becomes the minor entry, and only then is the tag entry itself set.
                            Type type = new TypeToken<LinkedList<Tag>>() {
                            }.getType();
                            LinkedList<Tag> tagList = (LinkedList<Tag>) Bra.getInstance().getObject("history_save_key", type);
                            for (Tag tag : tagList) {
                                if (tag != null) {
                                    if ("minor".equals(tag.mFieldName)) {
                                        NValue neMinor = new NValue();
                                        neMinor.name = tag.mName;
                                        neMinor.value = tag.mValue;
                                        setSingleSelection(valueMap, "minor", neMinor, callback);//历史记录
                                    }
                                }
                            }

                        }
                        setSingleSelection(valueMap, fieldName, selectValue, callback);//历史记录
                        needSendBrightSpot = true;

                    }
                } else {
                    ///3 再次按, 逗号分割的多选，则直接移除对应选项，设置值时，需要再次添加values数组
                    styleOptionView(childView, (TextView) childView.getChildAt(0), 0, false, more, option);
                    NValue nValue = valueMap.get(fieldName);

                    // Deselect path. When both stored strings hold commas, the pair whose value
                    // equals the tapped option's value is dropped and the rest are joined again in
                    // order. For example, name "A,B,C" with value "1,2,3" and tapped value "2"
                    // gives "A,C" and "1,3". The same NValue object is changed, removed and put
                    // back, which reports onValueChanged(true).
                    if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value) && nValue.name.contains(",") && nValue.value.contains(",")) {

                        String[] names = nValue.name.split(",");
                        String[] values = nValue.value.split(",");
                        nValue.name = null;
                        nValue.value = null;
                        // names controls the loop and values is read with the same j, so both
                        // strings are expected to hold the same number of pairs.
                        for (int j = 0, len = names.length; j < len; j++) {
                            if (!values[j].equals(option.mValue)) {
                                if (TextUtils.isEmpty(nValue.name)) {
                                    nValue.name = names[j];
                                    nValue.value = values[j];

                                } else {
                                    nValue.value = nValue.value + ',' + values[j];
                                    nValue.name = nValue.name + ',' + names[j];
                                }

                            }
                        }
                        // 4 保存、修改对应的值
                        removeSelection(valueMap, fieldName);
                        setSingleSelection(valueMap, fieldName, nValue, callback);

                    } else {
                        // With only one pair stored, the whole entry is removed. Deselecting minor
                        // also clears tag, and the callback receives onValueChanged(false).
                        if (fieldName.equals("minor")) {
                            removeSelection(valueMap, "tag");
                        }
                        removeSelection(valueMap, fieldName);

                        if (callback != null) {
                            callback.onValueChanged(false);
                        }
                    }
                    needSendBrightSpot = false;
                }
            }
        }
        return needSendBrightSpot;
    }

    /**
     * Tap handler for showFlowOptionsWithIcons cells. It finds the cell by id like selectFlowItem
     * but ignores selectType. For example, a first tap on A/1 with no entry creates name "A" and
     * value "1", and a later tap on B/2 gives "A,B" and "1,2". Deselecting drops the tapped pair,
     * or the whole entry when one pair is left. It returns true only when a selection was stored.
     */
    private static boolean selectFlowItemLoop(int count, FlowLayoutWithFixdCellHeight layout, int finalI, int finalI1, String fieldName, More more, Tag option, Map<String, NValue> valueMap, ConditionCallback callback) {
        boolean needSendBrightSpot = false;
        for (int i = 0; i < count; i++) {
            final RelativeLayout childView = (RelativeLayout) (layout.getChildAt(i));
            if (childView.getId() == finalI1) {
                int status = Integer.parseInt(childView.getTag().toString());
                if (status == 0) {
                    // 2 按下后设置样式
                    styleOptionView(childView, (TextView) childView.getChildAt(0), 1, true, more, option);
                    if (valueMap.containsKey(fieldName)) {

                        // 3 多选保存、添加值，以隐藏逗号进行分割
                        addToMultiSelection(valueMap, fieldName, option, callback);
                        needSendBrightSpot = true;
                    } else {
                        NValue nValue = new NValue();
                        nValue.name = option.mName;
                        nValue.value = option.mValue;
                        // 4 单选保存、设置值
                        setSingleSelection(valueMap, fieldName, nValue, callback);
                        needSendBrightSpot = true;
                    }
                } else {
                    ///3 再次按, 逗号分割的多选，则直接移除对应选项，设置值时，需要再次添加values数组
                    styleOptionView(childView, (TextView) childView.getChildAt(0), 0, false, more, option);
                    NValue nValue = valueMap.get(fieldName);

                    if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value) && nValue.name.contains(",") && nValue.value.contains(",")) {

                        String[] names = nValue.name.split(",");
                        String[] values = nValue.value.split(",");
                        nValue.name = null;
                        nValue.value = null;
                        for (int j = 0, len = names.length; j < len; j++) {
                            if (!values[j].equals(option.mValue)) {
                                if (TextUtils.isEmpty(nValue.name)) {
                                    nValue.name = names[j];
                                    nValue.value = values[j];

                                } else {
                                    nValue.value = nValue.value + ',' + values[j];
                                    nValue.name = nValue.name + ',' + names[j];
                                }

                            }
                        }
                        // 4 保存、修改对应的值
                        removeSelection(valueMap, fieldName);
                        setSingleSelection(valueMap, fieldName, nValue, callback);

                    } else {
                        removeSelection(valueMap, fieldName);

                        if (callback != null) {
                            callback.onValueChanged(false);
                        }
                    }
                    needSendBrightSpot = false;
                }
            }

        }
        return needSendBrightSpot;
    }

    /**
     * Multi-select tap handler for grid cells. Rows are matched by their tag, which
     * showOptionGroups set to the row index (passed here as finalI), and cells inside that row are
     * matched by id, the option index (finalI1). An unselected cell is tracked, styled as
     * selected, and appended to the field's entry or used to create it. A selected cell is
     * unstyled and its pair removed.
     */
    private static void selectLinearItem(int count, LinearLayout optionRow, int finalI, int finalI1, String fieldName, Tag option, Map<String, NValue> valueMap, More more, TextView filterRow, ConditionCallback callback) {
        for (int i = 0; i < count; i++) {
            LinearLayout subChild = (LinearLayout) (optionRow.getChildAt(i));
            int status = Integer.parseInt(subChild.getTag().toString());
            if (status == finalI) {
                int childNum = subChild.getChildCount();
                for (int k = 0; k < childNum; k++) {
                    final RelativeLayout childView = (RelativeLayout) (subChild.getChildAt(k));
                    // 该上下左右view的父布局里面只有一个相应的View,对应id 相同即可设置为pressed
                    if (childView.getId() == finalI1) {
                        int status2 = Integer.parseInt(childView.getTag().toString());
                        if (status2 == 0) {
                            // When the option carries an mGe event id, a list-page tracking event
                            // is sent with the stored Context's simple class name. Options without
                            // one send nothing.
                            if (!TextUtils.isEmpty(option.mGe)) {
                                ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
                                TrackingHelper.track(builder.setPageInfo(PageType.LIST.getName(), "", sContext.getClass().getSimpleName()).setEventId(option.mGe).getParams());
                            }
                            styleOptionView(childView, (TextView) childView.getChildAt(0), 1, true, more, option);
                            if (valueMap.containsKey(fieldName)) {
                                addToMultiSelection(valueMap, fieldName, option, callback);
                            } else {
                                NValue selectValue = new NValue();
                                selectValue.name = option.mName;
                                selectValue.value = option.mValue;
                                // 4 单选保存、设置值
                                setSingleSelection(valueMap, fieldName, selectValue, callback);
                            }
                        } else {
                            // field falls back to an empty string when more is null, which sends
                            // updateSingleButton down its styleOptionView branch.
                            String field;
                            if (more != null) {
                                field = more.mFieldName;
                            } else {
                                field = "";
                            }
                            updateSingleButton(field, childView, valueMap, more, option);
                            NValue nValue = valueMap.get(fieldName);

                            // Drops the tapped value's pair when more than one pair is stored.
                            // Otherwise it removes the entry and reports onValueChanged(false).
                            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value) && nValue.name.contains(",") && nValue.value.contains(",")) {

                                String[] names = nValue.name.split(",");
                                String[] values = nValue.value.split(",");
                                nValue.name = null;
                                nValue.value = null;
                                for (int j = 0, len = names.length; j < len; j++) {
                                    if (!values[j].equals(option.mValue)) {
                                        if (TextUtils.isEmpty(nValue.name)) {
                                            nValue.name = names[j];
                                            nValue.value = values[j];

                                        } else {
                                            nValue.value = nValue.value + ',' + values[j];
                                            nValue.name = nValue.name + ',' + names[j];
                                        }

                                    }
                                }
                                // 4 保存、修改对应的值
                                removeSelection(valueMap, fieldName);
                                setSingleSelection(valueMap, fieldName, nValue, callback);

                            } else {
                                removeSelection(valueMap, fieldName);

                                if (callback != null) {
                                    callback.onValueChanged(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-select tap handler for grid cells. In the tapped row, the matching cell toggles and
     * every other cell is reset, and every cell in the other rows is reset too, so at most one
     * option stays selected. Selecting writes the option's name into filterRow in the selected
     * color and replaces the field's entry. Deselecting restores the saved sTitle, removes the
     * entry and reports onValueChanged(false).
     */
    private static void selectLinearItemMore(int count, LinearLayout optionRow, int finalI, int finalI1, String fieldName, Tag option, More more, TextView filterRow, Map<String, NValue> valueMap, ConditionCallback callback) {
        String field;
        if (more != null) {
            field = more.mFieldName;
        } else {
            field = "";
        }
        for (int i = 0; i < count; i++) {
            LinearLayout subChild = (LinearLayout) (optionRow.getChildAt(i));
            int childNum = subChild.getChildCount();
            int status = Integer.parseInt(subChild.getTag().toString());
            if (status == finalI) {
                for (int k = 0; k < childNum; k++) {
                    final RelativeLayout childView = (RelativeLayout) (subChild.getChildAt(k));
                    if (childView.getId() == finalI1) {
                        int status2 = Integer.parseInt(childView.getTag().toString());
                        // 1 非选中
                        if (status2 == 0) {
                            if (!TextUtils.isEmpty(option.mGe)) {
                                ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
                                TrackingHelper.track(builder.setPageInfo(PageType.LIST.getName(), "", sContext.getClass().getSimpleName()).setEventId(option.mGe).getParams());
                            }
                            if (filterRow != null) {
                                filterRow.setText(option.mName);
                                filterRow.setTextColor(sContext.getResources().getColor(R.color.rgb_009b3f));
                            }
                            styleOptionView(childView, (TextView) childView.getChildAt(0), 1, true, more, option);
                            removeSelection(valueMap, fieldName);
                            if ("auto_type".equals(field) || "autoTypeAssociation".equals(field)) {
                                ((TextView) childView.getChildAt(0)).setCompoundDrawables(null, null, null, null);
                            }
                            NValue selectValue = new NValue();
                            selectValue.name = option.mName;
                            selectValue.value = option.mValue;
                            // 4 单选保存、设置值
                            setSingleSelection(valueMap, fieldName, selectValue, callback);
                        } else {
                            if (filterRow != null) {
                                filterRow.setText(sTitle);
                                filterRow.setTextColor(sContext.getResources().getColor(R.color.textcolor_range_title));
                            }
                            removeSelection(valueMap, fieldName);
                            if (callback != null) {
                                callback.onValueChanged(false);
                            }
                            // The cell is unstyled after its entry is removed. For auto_type
                            // fields, updateSingleButton also writes the option's name back into
                            // the title.
                            updateSingleButton(field, childView, valueMap, more, option);
                        }
                    } else {
                        // Other cells in the tapped row, including any expand or collapse button,
                        // are reset to unselected.
                        resetButton(field, childView, more, option);
                    }
                }
            } else {
                for (int k = 0; k < childNum; k++) {
                    final RelativeLayout childView = (RelativeLayout) (subChild.getChildAt(k));
                    resetButton(field, childView, more, option);
                }
            }
        }
    }

    /**
     * Flow variant in which each Tag names its own field through mFieldName, so one layout can
     * hold options for several fields. Taps go to selectFlowItem, which branches on each option's
     * selectType.
     */
    public static void showFlowOptions(final Context context, final FlowLayoutWithFixdCellHeight layout, final More more, final Map<String, NValue> valueMap, View row, ConditionCallback callback) {
        sReset = false;
        sContext = context;
        int count = more.mValueList.size();
        NValue nValue = null;
        for (int i = 0; i < count; i++) {
            if (more.mValueList.get(i) == null) {
                continue;
            }
            final String fieldName = more.mValueList.get(i).mFieldName;
            // 1,先通过common_key获得原始值
            if (valueMap.containsKey(fieldName)) {
                nValue = valueMap.get(fieldName);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT);

            int padding = ScreenUtil.dp2px(16.0F);
            RelativeLayout newView = (RelativeLayout) View.inflate(sContext, R.layout.filter_option_item, null);
            TextView optionTitle = newView.findViewById(R.id.tv_option);
            SimpleDraweeView imageLeft = newView.findViewById(R.id.image_left);
            SimpleDraweeView imageTop = newView.findViewById(R.id.image_top);
            newView.setClickable(true);
            NValue finalNValue = nValue;
            final int finalI = i;
            final Tag option = more.mValueList.get(i);
            if (option != null) {
                optionTitle.setPadding(padding, 0, padding, 0);
                optionTitle.setSingleLine(true);
                optionTitle.setEllipsize(TextUtils.TruncateAt.END);
                optionTitle.setText(option.mName);
                newView.setGravity(Gravity.CENTER);
                newView.setId(i);
                // 设置属性
                if (sReset) {
                    styleOptionView(newView, optionTitle, 0, false, more, option);
                } else {
                    // A cell starts selected when the stored name contains its name. For the
                    // range-like fields listed below, that substring match alone decides. Other
                    // fields also need the option's value to be one of the comma-split stored
                    // values.
                    if (nValue != null && !TextUtils.isEmpty(nValue.name) && nValue.name.contains(option.mName)) {

                        if ("priceRange".equals(option.mFieldName)
                                || "initialPriceRange".equals(option.mFieldName)
                                || "monthlyPriceRange".equals(option.mFieldName)
                                || "license_date".equals(option.mFieldName)
                                || "road_haul".equals(option.mFieldName)
                                || "air_displacement".equals(option.mFieldName)
                        ) {
                            styleOptionView(newView, optionTitle, 1, true, more, option);
                        } else {
                            String[] selectedValueLists = finalNValue.value.split(",");
                            List<String> selectValues = Arrays.asList(selectedValueLists);

                            if (selectValues.contains(option.mValue)) {
                                styleOptionView(newView, optionTitle, 1, true, more, option);
                            } else {
                                styleOptionView(newView, optionTitle, 0, false, more, option);
                            }
                        }
                    } else {
                        styleOptionView(newView, optionTitle, 0, false, more, option);
                    }
                }
                imageLeft.setVisibility(View.GONE);
                imageTop.setVisibility(View.GONE);
                // 添加到流式布局里面去
                newView.setLayoutParams(params);
                newView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sReset = false;
                        int count = layout.getChildCount();
                        boolean needSendBrightSpot = selectFlowItem(count, layout, finalI, finalI, fieldName, more, option, valueMap, callback);
                        if (callback != null) {
                            callback.onSelectionChanged();
                        }
                        NValue nValue = valueMap.get("bright_spot_config");
                        if (nValue != null) {
                            if (needSendBrightSpot) {
                                sendBrightSpot(context, nValue.value);
                            }
                        }
                    }
                });
                layout.addView(newView);
            }
        }
    }

    /**
     * Appends the option's name and value to the existing comma-joined entry and then reports
     * onValueChanged(true). For example, "A"/"1" plus B/2 becomes "A,B"/"1,2". With a null entry
     * nothing is stored or reported, so callers create the first entry through setSingleSelection.
     */
    private static void addToMultiSelection(Map<String, NValue> regionValues, String fieldName, Tag option, ConditionCallback callback) {
        NValue nValue = regionValues.get(fieldName);
        if (nValue != null) {
            nValue.name = nValue.name + ',' + option.mName;
            nValue.value = nValue.value + ',' + option.mValue;
            removeSelection(regionValues, fieldName);
            regionValues.put(fieldName, nValue);
            if (callback != null) {
                callback.onValueChanged(true);
            }
        }
    }

    /**
     * Stores nValue under fieldName, replacing any earlier entry, and always reports
     * onValueChanged(true), even after a deselect has only shortened a multi-select list.
     */
    private static void setSingleSelection(Map<String, NValue> regionValues, String fieldName, NValue nValue, ConditionCallback callback) {
        regionValues.put(fieldName, nValue);
        if (callback != null) {
            callback.onValueChanged(true);
        }
    }

    /**
     * Appends a "more" cell (isAllShowing true, drop-down icon) or a "collapse" cell (false,
     * drop-up icon) to optionRow. It then adds optionRow to optionRowsLayout itself, because
     * showOptionGroups returns right after calling this and skips its own addView for that row.
     */
    private static void addExpandButton(boolean isAllShowing, int numOfRows, LinearLayout optionRowsLayout, LinearLayout optionRow, final More more, final Map<String, NValue> valueMap, final List<Tag> optionGroups, final TextView filterRow, final int realWidth, final ConditionCallback cb) {
        RelativeLayout newView = (RelativeLayout) View.inflate(sContext, R.layout.filter_option_item, null);
        TextView optionTitle = newView.findViewById(R.id.tv_option);
        SimpleDraweeView rightImg = newView.findViewById(R.id.image_right);
        if ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName)) {
            // The width matches an option cell: the row width minus a 40 dp inset and the gaps
            // between numOfRows cells, split evenly. auto_type buttons use the tall height. No
            // right margin is set because no cell follows the button in its row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((realWidth - ScreenUtil.dp2px(40.0F) - ITEM_SPACING * (numOfRows - 1)) / numOfRows, LARGE_ITEM_HEIGHT);
            lp.setMargins(0, ITEM_MARGIN, 0, ITEM_MARGIN);
            newView.setLayoutParams(lp);
        } else if ("car_color".equals(more.mFieldName)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((realWidth - ScreenUtil.dp2px(40.0F) - ITEM_SPACING * (numOfRows - 1)) / numOfRows, ITEM_HEIGHT);
            lp.setMargins(0, ITEM_MARGIN, 0, ITEM_MARGIN);
            newView.setLayoutParams(lp);
        }
        // 设置初始背景
        styleOptionView(newView, optionTitle, 0, false, more, null);
        newView.setClickable(true);
        newView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams pic = rightImg.getLayoutParams();
        if (pic instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) pic).addRule(RelativeLayout.CENTER_VERTICAL);
        }
        ViewGroup.LayoutParams txt = optionTitle.getLayoutParams();
        if (txt instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) txt).addRule(RelativeLayout.CENTER_VERTICAL);
        }

        optionTitle.setPadding(0, 0, 0, 0);
        rightImg.setActualImageResource(isAllShowing ? R.drawable.icon_drop_down : R.drawable.icon_drop_up);
        rightImg.setVisibility(View.VISIBLE);
        // When collapsed, auto_type fields read 更多车型 and other fields 更多; when expanded, the label
        // reads 收起.
        optionTitle.setText(isAllShowing ? ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName) ? "更多车型" : "car_color".equals(more.mFieldName) ? "更多" : "更多") : "收起");
        // A tap stores isAllShowing in more.mAllShowing and rebuilds the whole grid, so a "more"
        // button expands the grid and a "collapse" button collapses it.
        newView.setOnClickListener(v -> onExpandClick(more, isAllShowing, optionRowsLayout, valueMap, optionGroups, filterRow, realWidth, cb, v));
        optionRow.addView(newView);
        optionRowsLayout.addView(optionRow);
    }

    /**
     * The expanded state lives on the More model, so it survives the rebuild, in which
     * showOptionGroups clears optionRowsLayout and lays it out from scratch.
     */
    private static void onExpandClick(More more, boolean isAllShowing, LinearLayout optionRowsLayout, Map valueMap, List optionGroups, TextView filterRow, int realWidth, ConditionCallback cb, View v) {
        more.mAllShowing = isAllShowing;

        showOptionGroups(optionRowsLayout, more, valueMap, optionGroups, filterRow, realWidth, cb);
    }

    /**
     * Returns a cell to unselected. auto_type fields have their tag, text color, background and
     * title drawables reset directly, because styleOptionView would load the passed option's icon,
     * and here option is the tapped Tag rather than this cell's. Other fields go through
     * styleOptionView, which uses option only for auto_type images.
     */
    private static void resetButton(String field, RelativeLayout childView, More more, Tag option) {
        if ("auto_type".equals(field) || "autoTypeAssociation".equals(field)) {
            childView.setTag(0);
            TextView optionTitle = (TextView) childView.getChildAt(0);
            optionTitle.setTextColor(sContext.getResources().getColor(R.color.common_black));
            childView.setBackgroundResource(R.drawable.default_corner_button_normal);
            optionTitle.setCompoundDrawables(null, null, null, null);
        } else {
            styleOptionView(childView, (TextView) childView.getChildAt(0), 0, false, more, option);
        }
    }

    /**
     * Unstyles a tapped cell. auto_type fields get tag 0, black text, the normal background, no
     * title drawables and their name text again, while the top image and the typeface stay as they
     * were. Other fields use styleOptionView.
     */
    private static void updateSingleButton(String field, RelativeLayout childView, Map<String, NValue> valueMap, More more, Tag option) {
        if ("auto_type".equals(field) || "autoTypeAssociation".equals(field)) {
            TextView optionTitle = (TextView) childView.getChildAt(0);
            optionTitle.setCompoundDrawables(null, null, null, null);
            childView.setTag(0);
            optionTitle.setText(option.mName);
            optionTitle.setTextColor(sContext.getResources().getColor(R.color.common_black));
            childView.setBackgroundResource(R.drawable.default_corner_button_normal);
        } else {
            styleOptionView(childView, (TextView) childView.getChildAt(0), 0, false, more, option);
        }
    }

    /**
     * Rebuilds the grid from scratch. It clears optionRowsLayout, updates filterRow from the
     * stored entry, and then fills rows of numOfRows cells, tagging each row with its index so the
     * tap handlers can find it. It returns with no views when optionRowsLayout or more is null.
     */
    private static void showOptionGroups(LinearLayout optionRowsLayout, final More more, final Map<String, NValue> valueMap, List<Tag> optionGroups, final TextView filterRow, final int realWidth, final ConditionCallback callback) {
        if (optionRowsLayout == null || more == null) {
            return;
        }
        optionRowsLayout.removeAllViews();
        // sTitle is saved before the stored name can overwrite filterRow below.
        if (filterRow != null && filterRow.getText() != null) {
            sTitle = filterRow.getText().toString();
        }
        final String selectType = more.mSelectType;
        NValue nValue = null;
        final String fieldName = more.mFieldName;
        // 1,先通过common_key获得原始值
        if (valueMap.containsKey(fieldName)) {
            nValue = valueMap.get(fieldName);
            if (filterRow != null) {
                // Multi-select fields clear the row title. Single-select fields show the stored
                // name in the selected color.
                if ("multi".equals(selectType)) {
                    filterRow.setText("");
                } else {
                    filterRow.setText(nValue.name);
                    filterRow.setTextColor(sContext.getResources().getColor(R.color.rgb_009b3f));
                }
            }
        }

        final int numOfRows = "auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName) ? 2 : 3;//每行要显示的数量
        final int count = optionGroups.size();
        // When expanded, the three fields that have a collapse button reserve one extra slot for
        // it. For example, 7 car_color options expanded give realCount 8 and rownum ceil(8 / 3) =
        // 3, covering indices 0–2, 3–5 and 6–7, with the collapse button at index 7.
        int realCount = more.mAllShowing && ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName) || "car_color".equals(more.mFieldName)) ? count + 1 : count;
        final int rownum = realCount % numOfRows == 0 ? realCount / numOfRows : realCount / numOfRows + 1;
        NValue finalNValue = nValue;

        for (int j = 0; j < rownum; j++) {
            final int status = j;
            LinearLayout optionRow = new LinearLayout(sContext);
            optionRow.setTag(j);

            final int itemLength = j * numOfRows;

            // For example, with realWidth 1080, a 40 dp inset of 120 and an ITEM_SPACING of 27,
            // three cells get (1080 − 120 − 54) / 3 = 302 each.
            int itemWidth = (realWidth - ScreenUtil.dp2px(40.0F) - ITEM_SPACING * (numOfRows - 1)) / numOfRows;

            for (int i = itemLength; i < (itemLength + numOfRows) && i < realCount; i++) {
                // 展开时，向行里面添加“更多”或者“收起”按钮可，注意时在对应行的最后一个添加该按钮
                if ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName) || ("car_color".equals(more.mFieldName) && optionGroups.size() > 5)) {
                    if (!more.mAllShowing && i == 5) {
                        addExpandButton(true, numOfRows, optionRowsLayout,
                                optionRow, more, valueMap, optionGroups, filterRow, realWidth, callback);
                        return;
                    } else if (more.mAllShowing && i == optionGroups.size()) {
                        addExpandButton(false, numOfRows, optionRowsLayout,
                                optionRow, more, valueMap, optionGroups, filterRow, realWidth, callback);
                        return;
                    }
                }

                RelativeLayout newView = (RelativeLayout) View.inflate(sContext, R.layout.filter_option_item, null);
                TextView optionTitle = newView.findViewById(R.id.tv_option);
                SimpleDraweeView imageLeft = newView.findViewById(R.id.image_left);
                SimpleDraweeView imageTop = newView.findViewById(R.id.image_top);
                newView.setClickable(true);
                final Tag option = optionGroups.get(i);
                final int finalI = i;
                if (option != null) {
                    optionTitle.setText(option.mName);
                    optionTitle.setPadding(ScreenUtil.dp2px(2.0F), 0, ScreenUtil.dp2px(2.0F), 0);
                    newView.setGravity(Gravity.CENTER);
                    // The cell id is the option's index in optionGroups and the row tag is its row
                    // index. The tap handlers use both to find the cell.
                    newView.setId(i);
                    // 设置初始背景、选中背景等
                    if (sReset) {
                        styleOptionView(newView, optionTitle, 0, false, more, option);
                    } else {
                        // Initial state: both kinds first need the stored name to contain the
                        // option's name. Multi fields then need the cell's value among the
                        // comma-split stored values, and single fields need an exact value match.
                        // Empty names or values leave the cell unselected.
                        if (finalNValue != null && !TextUtils.isEmpty(finalNValue.name) && !TextUtils.isEmpty(finalNValue.value)
                                && !TextUtils.isEmpty(option.mValue) && !TextUtils.isEmpty(option.mName)) {
                            if (finalNValue.name.contains(option.mName)) {
                                if ("multi".equals(selectType)) {
                                    String[] selectedValueLists = finalNValue.value.split(",");
                                    List<String> selectValues = Arrays.asList(selectedValueLists);

                                    if (selectValues.contains(option.mValue)) {
                                        styleOptionView(newView, optionTitle, 1, true, more, option);
                                    } else {
                                        styleOptionView(newView, optionTitle, 0, false, more, option);
                                    }
                                } else {
                                    if (finalNValue.value.equals(option.mValue)) {
                                        styleOptionView(newView, optionTitle, 1, true, more, option);
                                    } else {
                                        styleOptionView(newView, optionTitle, 0, false, more, option);
                                    }
                                }
                            } else {
                                styleOptionView(newView, optionTitle, 0, false, more, option);

                            }
                        } else {
                            styleOptionView(newView, optionTitle, 0, false, more, option);
                        }
                    }
                    // 个性化的处理
                    if ("car_color".equals(more.mFieldName)) {
                        newView.setPadding(ScreenUtil.dp2px(8.0F), 0, 0, 0);
                        newView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        imageLeft.setImageURI(Uri.parse(option.mIcon));
                        imageLeft.setVisibility(View.VISIBLE);
                    } else {
                        imageLeft.setVisibility(View.GONE);
                    }
                    if ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName)) {
                        LinearLayout.LayoutParams auto_type_lp = new LinearLayout.LayoutParams(itemWidth, LARGE_ITEM_HEIGHT);
                        // The last cell of each row gets no right margin, so the cells and gaps
                        // add up to the width that itemWidth was derived from. For example, index
                        // 5 with 3 per row gives 5 % 3 = 2, so that cell has none.
                        auto_type_lp.setMargins(0, ITEM_MARGIN, (finalI % numOfRows) == (numOfRows - 1) ? 0 : ITEM_SPACING, ITEM_MARGIN);
                        newView.setLayoutParams(auto_type_lp);
                        optionTitle.setPadding(0, ScreenUtil.dp2px(4.0F), 0, 0);
                        ViewGroup.LayoutParams optionStyle = optionTitle.getLayoutParams();
                        if (optionStyle instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) optionStyle).addRule(RelativeLayout.CENTER_HORIZONTAL);
                        }
                        ViewGroup.LayoutParams imagetopStyle = imageTop.getLayoutParams();
                        if (imagetopStyle instanceof RelativeLayout.LayoutParams) {
                            ((RelativeLayout.LayoutParams) imagetopStyle).addRule(RelativeLayout.CENTER_HORIZONTAL);
                        }
                        // styleOptionView has just set the tag. A selected auto_type cell shows no
                        // title drawables.
                        if ((int) newView.getTag() == 1) {
                            optionTitle.setCompoundDrawables(null, null, null, null);
                        }
                        imageTop.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, ITEM_HEIGHT);
                        lp.setMargins(0, ITEM_MARGIN, (finalI % numOfRows) == (numOfRows - 1) ? 0 : ITEM_SPACING, ITEM_MARGIN);
                        newView.setLayoutParams(lp);
                        imageTop.setVisibility(View.GONE);
                    }
                    // 添加到功能行里面去
                    newView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sReset = false;
                            int count = optionRowsLayout.getChildCount();
                            // selectType picks the handler: multi lets cells toggle independently,
                            // and any other value keeps a single choice. Both handlers find the
                            // cell by this row index and option index.
                            if ("multi".equals(selectType)) {
                                selectLinearItem(count, optionRowsLayout, status, finalI, fieldName, option, valueMap, more, filterRow, callback);
                            } else {
                                selectLinearItemMore(count, optionRowsLayout, status, finalI, fieldName, option, more, filterRow, valueMap, callback);

                            }
                            if (callback != null) {
                                callback.onSelectionChanged();
                            }
                        }
                    });
                    optionRow.addView(newView);
                }
            }
            optionRowsLayout.addView(optionRow);
        }
    }

    private static void removeSelection(Map<String, NValue> selectedValues, String fieldName) {
        if (selectedValues.containsKey(fieldName)) {
            selectedValues.remove(fieldName);
        }
    }

    /**
     * onValueChanged(true) follows each store or shortening of an entry, and onValueChanged(false)
     * follows each removal. onSelectionChanged follows every tap, after any value callback.
     */
    public interface ConditionCallback {
        void onValueChanged(boolean hasChange);

        void onSelectionChanged();
    }

    /**
     * Sends the bright-spot tracking event; callable from outside the class.
     */
    static void sendBrightSpot(Context context, String value) {
        trackBrightSpot(context, value);
    }

    private static void trackBrightSpot(Context context, String value) {
        ITrackingService.ParamsBuilder builder = new ITrackingService.ParamsBuilder();
        // Unlike the per-option mGe events, this one reports the full class name of the given
        // Context and attaches the bright_spot_config value.
        TrackingHelper.track(builder.setPageInfo(PageType.LIST.getName(), "", context.getClass().getName()).setEventId("92575275").put("bright_spot_config", value).getParams());
    }

    // 根据选中/非选中状态更新边框，字体，背景颜色
    private static void styleOptionView(RelativeLayout newView, TextView optionTitle, int pressedTag, boolean selected, More more, Tag option) {
        // Writes the selected state into the view tag (1 selected, 0 not), which the tap handlers
        // parse to choose their next action, together with the background, text color and weight.
        // Nothing happens while sContext or its resources are null.
        if (sContext == null) return;
        Resources res = sContext.getResources();
        if (res == null) return;
        if (newView != null) {
            newView.setTag(pressedTag);
            Drawable bgdrawable = res.getDrawable((selected ? R.drawable.default_corner_button_selected : R.drawable.default_corner_button_normal));
            newView.setBackground(bgdrawable);
        }
        if (optionTitle != null) {
            optionTitle.setTextColor(res.getColor((selected ? R.color.rgb_009b3f : R.color.common_black)));
            optionTitle.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
        // auto_type cells also swap the top image: selected cells show mSelectIcon, or mIcon when
        // that is empty, and unselected cells always show mIcon. With no Tag the method returns
        // before touching the image.
        if (newView != null && more != null && ("auto_type".equals(more.mFieldName) || "autoTypeAssociation".equals(more.mFieldName))) {
            SimpleDraweeView image = newView.findViewById(R.id.image_top);
            if (image == null || option == null) {
                return;
            }
            String url;
            if (TextUtils.isEmpty(option.mSelectIcon)) {
                url = option.mIcon;
            } else {
                url = option.mSelectIcon;
            }
            image.setImageURI(Uri.parse(selected ? url : option.mIcon));
        }

    }
}
