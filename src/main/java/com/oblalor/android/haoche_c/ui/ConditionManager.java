/*
 * Builds the clickable option buttons of a filter panel, either as a wrapping flow or as a grid of
 * fixed-width rows, and keeps a shared map from field name to the chosen NValue in step with each
 * click. Every button is an inflated filter_option_item RelativeLayout. Its view tag holds 0 for
 * unselected or 1 for selected, and its id is the option's index, so click handlers find the
 * clicked button again by id (and row tag) before flipping it. Multi-choice fields store all
 * picked names and values as two parallel comma-joined strings, and single-choice grids replace
 * the entry and reset the other buttons. The static context saved by each build method is used by
 * later state changes, so a build must run before any click is handled.
 */
package com.oblalor.android.haoche_c.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.list_page.ListFilterSpotConfigItemClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.google.gson.reflect.TypeToken;
import com.cylavik.bra.Bra;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ConditionManager {
    /**
     * Forced-unselected flag: while it is true the builders draw every option unselected whatever
     * the map holds; each build method and each click set it to false before it is read.
     */
    private static boolean isClearing;
    /**
     * Context saved by the latest build call; setOptionState, the reset helpers and the grid click
     * tracking read resources and the page class from it, so it must be set before any of them
     * run.
     */
    private static Context context;

    /**
     * 构造多选选项列表
     *
     * @param context        上下文
     * @param fFlowLayout    流式布局
     * @param more           条件对象
     * @param filterConfigs  保存条件数据的 HashMap
     * @param rightSelection 右侧选项展示组件
     * @param condtionCallback   条件回调函数
     */
    public static void buildFlowOptions(final Context context, final FlowLayoutWithFixdCellHeight fFlowLayout, final More more, final Map<String, NValue> filterConfigs,
                                        View rightSelection, ConditonCallback condtionCallback) {
        // Reset the flag and keep the context for the helper methods, which take no context
        // parameter of their own.
        isClearing = false;
        ConditionManager.context = context;
        // Saved selection for this field, or null when the map has no entry; it decides which
        // buttons start selected.
        NValue perFilterConfig = null;
        final String key = more.mFieldName;
        if (filterConfigs.containsKey(key)) {
            perFilterConfig = filterConfigs.get(key);
        }
        int len = more.mValueList.size();
        for (int i = 0; i < len; i++) {
            // Each button gets a wrap-content width with a fixed height and right margin from
            // DisplayUtil.a; the horizontal text padding comes from the one-argument
            // DisplayUtil.a.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.a(context, 35.0F));
            lp.rightMargin = DisplayUtil.a(context, 4.0F);
            int margin = DisplayUtil.a(6.0F);

            @SuppressLint("InflateParams") RelativeLayout optionShow = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
            final TextView tvOption = (TextView) optionShow.findViewById(R.id.tv_option);
            SimpleDraweeView imageLeft = (SimpleDraweeView) optionShow.findViewById(R.id.image_left);
            SimpleDraweeView imageTop = (SimpleDraweeView) optionShow.findViewById(R.id.image_top);
            optionShow.setClickable(true);
            // A null Tag is skipped after its view is inflated, leaving no button at that index;
            // ids still equal list indexes, so later buttons keep matching their Tag.
            final Tag tag = more.mValueList.get(i);
            if (tag == null) {
                continue;
            }
            tvOption.setPadding(margin, 0, margin, 0);
            tvOption.setSingleLine(true);
            tvOption.setEllipsize(TextUtils.TruncateAt.END);
            tvOption.setText(tag.mName);
            optionShow.setGravity(Gravity.CENTER);
            // The id is the list index i; toggleOption compares child ids with this value to find
            // the clicked button.
            optionShow.setId(i);
            if (isClearing) {
                setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
            } else {
                // A button starts selected only if the stored name contains this Tag's name as a
                // substring and the comma-split stored values contain its value exactly. For
                // example, stored Red,Blue and 1,2 selects a Tag Blue with value 2, but not Blue
                // with value 3.
                if (perFilterConfig != null && !TextUtils.isEmpty(perFilterConfig.name) && perFilterConfig.name.contains(tag.mName)) {
                    final List<String> selectedValues = Arrays.asList(perFilterConfig.value.split(","));
                    if (selectedValues.contains(tag.mValue)) {
                        setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    } else {
                        setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                    }
                } else {
                    setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                }
            }
            // Only the car_color field shows the Tag's icon string, parsed as a URI, to the left
            // of the text.
            if ("car_color".equals(more.mFieldName)) {
                imageLeft.setImageURI(Uri.parse(tag.mIcon));
                imageLeft.setVisibility(View.VISIBLE);
            } else {
                imageLeft.setVisibility(View.GONE);
            }
            imageTop.setVisibility(View.GONE);

            optionShow.setLayoutParams(lp);
            // Copy of i for the anonymous listener, since the loop variable changes and is not
            // effectively final.
            final int finalI = i;
            optionShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClearing = false;
                    // This count covers every button in the layout, not only selected ones;
                    // toggleOption scans all of them for the matching id.
                    int selectedCount = fFlowLayout.getChildCount();
                    boolean selectAction = toggleOption(selectedCount, fFlowLayout, finalI, finalI, key, tag, filterConfigs, condtionCallback);
                    if (condtionCallback != null) {
                        condtionCallback.onChanged();
                    }
                    // The spot-config track is sent only when this click selected an option and
                    // the map holds a bright_spot_config entry, whatever field this flow serves;
                    // the context passed in must be an Activity for the cast.
                    NValue selectObject = filterConfigs.get("bright_spot_config");
                    if (selectObject != null && selectAction) {
                        new ListFilterSpotConfigItemClickTrack((Activity) context, selectObject.value).asyncCommit();
                    }
                }
            });
            fFlowLayout.addView(optionShow);
        }
    }

    /**
     * Finds the child whose id equals finalI1 and flips it. An unselected button becomes selected
     * and its name and value are appended to the field's entry or stored as a new one. A selected
     * button is drawn unselected and its value removed. finalI is not read, and the result is true
     * only when this click selected an option.
     */
    private static boolean toggleOption(int selectedCount, FlowLayoutWithFixdCellHeight fFlowLayout, int finalI, int finalI1, String key, Tag tag, Map<String, NValue> filterConfigs, ConditonCallback condtionCallback) {
        boolean selectAction = false;
        for (int j = 0; j < selectedCount; j++) {
            RelativeLayout relay = (RelativeLayout) fFlowLayout.getChildAt(j);
            if (relay.getId() == finalI1) {
                // setOptionState stores the state as an Integer tag, so parsing its string form
                // gives back 0 or 1.
                if (Integer.parseInt(relay.getTag().toString()) == 0) {
                    TextView tv_option = (TextView) relay.getChildAt(0);
                    setOptionState(relay, tv_option, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    // An existing entry grows by one comma-joined pair; a missing one is created
                    // holding just this Tag, and both paths report onResult(true).
                    if (filterConfigs.containsKey(key)) {
                        appendOption(filterConfigs, key, tag, condtionCallback);
                    } else {
                        NValue newNValue = new NValue();
                        newNValue.name = tag.mName;
                        newNValue.value = tag.mValue;
                        putOption(filterConfigs, key, newNValue, condtionCallback);
                    }
                    selectAction = true;
                } else {
                    TextView tv_option = (TextView) relay.getChildAt(0);
                    setOptionState(relay, tv_option, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                    NValue nValue = filterConfigs.get(key);
                    // When both stored strings hold several items, the pair whose value equals the
                    // clicked Tag's value is dropped and the rest re-joined. For example, Red,Blue
                    // with 1,2 and clicked value 2 keeps only index 0, giving Red and 1, which is
                    // stored again with onResult(true).
                    if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
                        if (nValue.name.contains(",") && nValue.value.contains(",")) {
                            String[] names = nValue.name.split(",");
                            String[] values = nValue.value.split(",");
                            String sName = null, sValue = null;
                            // Names and values are walked by the same index, so the two strings
                            // must list the same number of items in the same order.
                            for (int index = 0, length = names.length; index < length; index++) {
                                if (!values[index].equals(tag.mValue)) {
                                    if (TextUtils.isEmpty(sName)) {
                                        sName = names[index];
                                        sValue = values[index];
                                    } else {
                                        sName = sName + "," + names[index];
                                        sValue = sValue + "," + values[index];
                                    }
                                }
                            }
                            nValue.name = sName;
                            nValue.value = sValue;
                            removeOption(filterConfigs, key);
                            putOption(filterConfigs, key, nValue, condtionCallback);
                        } else {
                            // A single stored item means deselecting empties the field, so the
                            // entry is dropped and onResult(false) is sent.
                            removeOption(filterConfigs, key);
                            if (condtionCallback != null) {
                                condtionCallback.onResult(false);
                            }
                        }
                    } else {
                        // An absent entry, or one with an empty name or value, is also dropped
                        // with onResult(false).
                        removeOption(filterConfigs, key);
                        if (condtionCallback != null) {
                            condtionCallback.onResult(false);
                        }
                    }
                    selectAction = false;
                }
            }
        }
        return selectAction;
    }

    /**
     * 构造多选带联动的选项列表
     *
     * @param context        上下文
     * @param fFlowLayout    流式布局
     * @param more           条件对象
     * @param filterConfigs  保存条件数据的 HashMap
     * @param rightSelection 右侧选项展示组件
     */
    public static void buildLinkedFlowOptions(final Context context, final FlowLayoutWithFixdCellHeight fFlowLayout, final More more, final Map<String, NValue> filterConfigs,
                                              View rightSelection, ConditonCallback condtionCallback) {
        isClearing = false;
        ConditionManager.context = context;
        int len = more.mValueList.size();
        // Declared outside the loop, so it keeps the last entry found and is replaced only when a
        // later option's field has an entry.
        NValue perFilterConfig = null;
        for (int i = 0; i < len; i++) {
            if (more.mValueList.get(i) == null) {
                continue;
            }
            // Each option carries its own field name, so one flow of buttons can write to several
            // keys of the map.
            final String fieldName = more.mValueList.get(i).mFieldName;
            if (filterConfigs.containsKey(fieldName)) {
                perFilterConfig = filterConfigs.get(fieldName);
            }
            // Height and padding differ from buildFlowOptions, and no right margin is set here.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.a(context, 36.0F));

            int margin = DisplayUtil.a(16.0F);

            @SuppressLint("InflateParams") RelativeLayout optionShow = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
            final TextView tvOption = (TextView) optionShow.findViewById(R.id.tv_option);
            ImageView imageLeft = (SimpleDraweeView) optionShow.findViewById(R.id.image_left);
            ImageView imageTop = (SimpleDraweeView) optionShow.findViewById(R.id.image_top);
            optionShow.setClickable(true);

            final Tag tag = more.mValueList.get(i);
            if (tag == null) {
                continue;
            }
            tvOption.setPadding(margin, 0, margin, 0);
            tvOption.setSingleLine(true);
            tvOption.setEllipsize(TextUtils.TruncateAt.END);
            tvOption.setText(tag.mName);
            optionShow.setGravity(Gravity.CENTER);
            optionShow.setId(i);

            if (isClearing) {
                setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
            } else {
                if (perFilterConfig != null && !TextUtils.isEmpty(perFilterConfig.name) && perFilterConfig.name.contains(tag.mName)) {
                    // For the range-like fields tested here and in the next branches, a name match
                    // alone marks the button selected; the stored value is not compared.
                    if ("priceRange".equals(tag.mFieldName) || "initialPriceRange".equals(tag.mFieldName) || "monthlyPriceRange".equals(tag.mFieldName)) {
                        setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    } else if ("license_date".equals(tag.mFieldName)) {
                        setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    } else if ("road_haul".equals(tag.mFieldName)) {
                        setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    } else if ("air_displacement".equals(tag.mFieldName)) {
                        setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    } else {
                        // Other fields also need the Tag's value among the comma-split stored
                        // values.
                        final List<String> selectedValues = Arrays.asList(perFilterConfig.value.split(","));
                        if (selectedValues.contains(tag.mValue)) {
                            setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                        } else {
                            setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                        }
                    }
                } else {
                    setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                }
            }
            imageLeft.setVisibility(View.GONE);
            imageTop.setVisibility(View.GONE);

            optionShow.setLayoutParams(lp);
            final int finalI = i;
            optionShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClearing = false;
                    int selectedCount = fFlowLayout.getChildCount();
                    // The option's own fieldName is the map key, so the click updates only that
                    // field's entry.
                    boolean selectAction = toggleLinkedOption(selectedCount, fFlowLayout, finalI, finalI, fieldName, tag, filterConfigs, condtionCallback);
                    if (condtionCallback != null) {
                        condtionCallback.onChanged();
                    }
                    NValue selectObject = filterConfigs.get("bright_spot_config");
                    if (selectObject != null && selectAction) {
                        new ListFilterSpotConfigItemClickTrack((Activity) context, selectObject.value).asyncCommit();
                    }
                }
            });
            fFlowLayout.addView(optionShow);
        }
    }

    /**
     * 对应toggleOption中的删除，添加操作
     *
     * @param selectedCount    子项数量
     * @param fFlowLayout      当前布局
     * @param finalI           选中的项所在的idx
     * @param finalI2          选中项的 id
     * @param key              条件字段名
     * @param tag              点击的选项
     * @param filterConfigs    过滤数据集
     * @param conditonCallback 回调函数
     */
    private static boolean toggleLinkedOption(int selectedCount, FlowLayoutWithFixdCellHeight fFlowLayout, int finalI, int finalI2, String key, Tag tag, Map<String, NValue> filterConfigs, ConditonCallback conditonCallback) {
        // Only the child whose id equals finalI2 is changed; finalI is not read. The result is
        // true only when the click selected an option.
        boolean selectAction = false;
        for (int j = 0; j < selectedCount; j++) {
            RelativeLayout relay = (RelativeLayout) fFlowLayout.getChildAt(j);
            if (relay.getId() == finalI2) {
                if (Integer.parseInt(relay.getTag().toString()) == 0) {
                    TextView tv_option = (TextView) relay.getChildAt(0);
                    setOptionState(relay, tv_option, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                    // A multi Tag appends to an existing entry and a single Tag replaces it. In
                    // every other case, such as no entry yet, another select type, or the keys
                    // minor and tag, a fresh entry holding just this Tag is stored.
                    if (tag != null && "multi".equals(tag.selectType) && filterConfigs.containsKey(key) && !key.equals("minor") && !key.equals("tag")) {
                        appendOption(filterConfigs, key, tag, conditonCallback);
                    } else if (tag != null && "single".equals(tag.selectType) && filterConfigs.containsKey(key) && !key.equals("minor") && !key.equals("tag")) {
                        NValue newNValue = new NValue();
                        newNValue.name = tag.mName;
                        newNValue.value = tag.mValue;
                        putOption(filterConfigs, key, newNValue, conditonCallback);
                    } else {
                        NValue newNValue = new NValue();
                        newNValue.name = tag.mName;
                        newNValue.value = tag.mValue;
                        // Choosing under the tag key also restores minor entries from the Tag list
                        // read for history_save_key. Each minor Tag found is put in turn, so the
                        // last one wins, and onResult(true) fires once per such Tag plus once for
                        // the tag entry.
                        if (key.equals("tag")) {
                            // The TypeToken subclass carries the generic LinkedList<Tag> type,
                            // which a plain class literal cannot express.
                            Type tagListType = new TypeToken<LinkedList<Tag>>() {
                            }.getType();
                            LinkedList<Tag> tags = (LinkedList<Tag>) Bra.getDefault().get("history_save_key", tagListType);
                            for (Tag historyTag : tags) {
                                if (historyTag != null && "minor".equals(historyTag.mFieldName)) {
                                    NValue newNValueSelf = new NValue();
                                    newNValueSelf.name = historyTag.mName;
                                    newNValueSelf.value = historyTag.mValue;
                                    putOption(filterConfigs, "minor", newNValueSelf, conditonCallback);
                                }
                            }
                        }
                        putOption(filterConfigs, key, newNValue, conditonCallback);
                    }
                    selectAction = true;
                } else {
                    TextView tv_option = (TextView) relay.getChildAt(0);
                    setOptionState(relay, tv_option, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                    NValue nValue = filterConfigs.get(key);
                    if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
                        if (nValue.name.contains(",") && nValue.value.contains(",")) {
                            String[] names = nValue.name.split(",");
                            String[] values = nValue.value.split(",");
                            String sName = null, sValue = null;
                            for (int index = 0, length = names.length; index < length; index++) {
                                if (!values[index].equals(tag.mValue)) {
                                    if (TextUtils.isEmpty(sName)) {
                                        sName = names[index];
                                        sValue = values[index];
                                    } else {
                                        sName = sName + "," + names[index];
                                        sValue = sValue + "," + values[index];
                                    }
                                }
                            }
                            nValue.name = sName;
                            nValue.value = sValue;
                            removeOption(filterConfigs, key);
                            putOption(filterConfigs, key, nValue, conditonCallback);
                        } else {
                            // Clearing the last minor value also drops the tag entry, so the two
                            // keys are removed together.
                            if (key.equals("minor")) {
                                removeOption(filterConfigs, "tag");
                            }
                            removeOption(filterConfigs, key);
                            if (conditonCallback != null) {
                                conditonCallback.onResult(false);
                            }
                        }
                    } else {
                        if (key.equals("minor")) {
                            removeOption(filterConfigs, "tag");
                        }
                        removeOption(filterConfigs, key);
                        if (conditonCallback != null) {
                            conditonCallback.onResult(false);
                        }
                    }
                    selectAction = false;
                }
            }
        }
        return selectAction;
    }

    /**
     * 构造带标题的网格选项列表
     *
     * @param context        上下文
     * @param grid           多列网格展示布局
     * @param more           条件对象
     * @param filterConfigs  保存条件数据的 HashMap
     * @param rightSelection 右侧选项展示组件
     * @param tvOptionType   选项标题展示组件
     */
    public static void buildGridOptionsWithTitle(final Context context, final LinearLayout grid, final More more, Map<String, NValue> filterConfigs, View rightSelection,
                                                 TextView tvOptionType, int screemWidth, ConditonCallback conditionCallback) {
        isClearing = false;
        ConditionManager.context = context;
        // The title view shows the chosen single value or its original text; see buildGrid.
        buildGrid(grid, more, filterConfigs, more.mValueList, tvOptionType, screemWidth, conditionCallback);
    }

    private static void buildGrid(LinearLayout grid, More more, Map<String, NValue> filterConfigs, List<Tag> tags, TextView tvOptionType, int screemWidth, ConditonCallback condtionCallback) {
        // The title's build-time text is kept in defaultText so updateSingleGridSelection can
        // restore it when the choice is cleared. Being static, it holds the text of the last grid
        // built with a title.
        if (tvOptionType != null && tvOptionType.getText() != null) {
            defaultText = tvOptionType.getText().toString();
        }
        final String selectType = more.mSelectType;
        NValue perFilterConfig = null;
        final String key = more.mFieldName;
        if (filterConfigs.containsKey(key)) {
            perFilterConfig = filterConfigs.get(key);
            if (tvOptionType != null) {
                // With an entry present, a multi field clears the title and a single field shows
                // the stored name in the selected colour.
                if ("multi".equals(selectType)) {
                    tvOptionType.setText("");
                } else {
                    tvOptionType.setText(perFilterConfig.name);
                    tvOptionType.setTextColor(context.getResources().getColor(R.color.color_22ac38));
                }
            }
        }
        // Buttons per row: two for auto_type, three for every other field.
        int btnCount = 3;
        if ("auto_type".equals(more.mFieldName)) {
            btnCount = 2;
        }

        int dataCount = tags.size();
        // Ceiling division: 7 tags with 3 per row give 7 / 3 = 2, plus one row for the remainder,
        // so 3 rows.
        int rowCount = dataCount % btnCount == 0 ? (dataCount / btnCount) : (dataCount / btnCount + 1);
        for (int row = 0; row < rowCount; row++) {
            LinearLayout fRow = new LinearLayout(context);
            // The row index becomes the row's view tag; the grid click handlers find the clicked
            // row by it.
            fRow.setTag(row);
            // The screen width, minus a side allowance and one gap per button, is split evenly
            // among the buttons; the right margin below adds that same gap after each button.
            int width = (screemWidth - DisplayUtil.a(20.0F) - DisplayUtil.a(8.0F) * btnCount) / btnCount;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, DisplayUtil.a(context, 35.0F));

            lp.setMargins(0, DisplayUtil.a(context, 4.0F), DisplayUtil.a(context, 8.0F), DisplayUtil.a(context, 4.0F));

            final LinearLayout tmpLl = grid;
            // Row r covers positions from r*btnCount up to the smaller of (r+1)*btnCount and the
            // tag count; with 7 tags and 3 per row, row 2 holds only position 6.
            int maxIndex = row * btnCount;
            for (int pos = row * btnCount; pos < (maxIndex + btnCount) && pos < dataCount; pos++) {
                @SuppressLint("InflateParams") RelativeLayout optionShow = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
                final TextView tvOption = (TextView) optionShow.findViewById(R.id.tv_option);
                SimpleDraweeView imageLeft = (SimpleDraweeView) optionShow.findViewById(R.id.image_left);
                SimpleDraweeView imageTop = (SimpleDraweeView) optionShow.findViewById(R.id.image_top);
                optionShow.setClickable(true);
                final Tag tag = tags.get(pos);

                // A null Tag leaves a gap in its row, but positions keep counting, so the other
                // ids stay aligned with the tag list.
                if (tag == null) {
                    continue;
                }

                tvOption.setSingleLine(true);
                tvOption.setEllipsize(TextUtils.TruncateAt.END);
                tvOption.setText(tag.mName);
                tvOption.setPadding(DisplayUtil.a(context, 4.0F), 0, DisplayUtil.a(context, 4.0F), 0);
                optionShow.setGravity(Gravity.CENTER);
                // The id is the position in the whole tag list, not within the row, so the update
                // methods must match both the row tag and this id.
                optionShow.setId(pos);
                if (isClearing) {
                    setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                } else {
                    // Same initial-selection test as the flow builders, but it also requires
                    // non-empty stored strings and a non-empty Tag name and value.
                    if (perFilterConfig != null && !TextUtils.isEmpty(perFilterConfig.name) && !TextUtils.isEmpty(perFilterConfig.value)
                            && !TextUtils.isEmpty(tag.mValue) && !TextUtils.isEmpty(tag.mName) && perFilterConfig.name.contains(tag.mName)) {
                        final List<String> selectedValues = Arrays.asList(perFilterConfig.value.split(","));
                        if (selectedValues.contains(tag.mValue)) {
                            setOptionState(optionShow, tvOption, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                        } else {
                            setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                        }
                    } else {
                        setOptionState(optionShow, tvOption, 0, R.color.color_666, R.drawable.default_corner_button_normal);
                    }
                }

                // car_color buttons left-align their text after the Tag's icon.
                if ("car_color".equals(more.mFieldName)) {
                    optionShow.setPadding(DisplayUtil.a(context, 8.0F), 0, 0, 0);
                    optionShow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    imageLeft.setImageURI(Uri.parse(tag.mIcon));
                    imageLeft.setVisibility(View.VISIBLE);
                } else {
                    imageLeft.setVisibility(View.GONE);
                }

                // auto_type buttons are taller, with the icon centred above the text, and use a 10
                // gap instead of 8, so their width is computed again.
                if ("auto_type".equals(more.mFieldName)) {
                    imageTop.setImageURI(Uri.parse(tag.mIcon));
                    imageTop.setVisibility(View.VISIBLE);
                    int imageItemW = (screemWidth - DisplayUtil.a(20.0F) - DisplayUtil.a(10.0F) * btnCount) / btnCount;
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(imageItemW, DisplayUtil.a(80F));
                    lp2.setMargins(0, DisplayUtil.a(5.0F), DisplayUtil.a(10.0F), DisplayUtil.a(5.0F));
                    optionShow.setLayoutParams(lp2);
                    tvOption.setPadding(0, DisplayUtil.a(6.0F), 0, 0);
                    ViewGroup.LayoutParams lpt = tvOption.getLayoutParams();
                    if (lpt instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) lpt).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    }
                    ViewGroup.LayoutParams lpi = imageTop.getLayoutParams();
                    if (lpi instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) lpi).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    }

                    // Selected auto_type buttons have the text's compound drawables cleared; the
                    // cast works because setOptionState has already stored an Integer tag.
                    if ((int) optionShow.getTag() == 1) {
                        tvOption.setCompoundDrawables(null, null, null, null);
                    }
                } else {
                    imageTop.setVisibility(View.GONE);
                    optionShow.setLayoutParams(lp);
                }

                final TextView tmpT = tvOptionType;
                final int finalRow = row;
                final int finalPos = pos;
                optionShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isClearing = false;
                        int selectedCount = tmpLl.getChildCount();
                        // The field's select type chooses between a toggle that appends and a
                        // single choice that resets the other buttons.
                        if ("multi".equals(selectType)) {
                            updateGridSelection(selectedCount, tmpLl, finalRow, finalPos, key, tag, filterConfigs, more.mFieldName, tmpT, condtionCallback);
                        } else {
                            updateSingleGridSelection(selectedCount, tmpLl, finalRow, finalPos, key, tag, more.mFieldName, tmpT, filterConfigs, condtionCallback);
                        }
                        if (condtionCallback != null) {
                            condtionCallback.onChanged();
                        }
                    }
                });

                fRow.addView(optionShow);
            }

            // The row is added to the grid even when all its Tags were null.
            grid.addView(fRow);
        }
    }

    /**
     * Listener for map changes: onResult(true) follows each stored or appended entry,
     * onResult(false) follows removals that clear a field, and onChanged comes once after each
     * handled click.
     */
    public interface ConditonCallback {
        void onResult(boolean selected);

        void onChanged();
    }

    /**
     * 构造不带标题的网格选项列表
     *
     * @param context        上下文
     * @param grid           多列网格展示布局
     * @param more           条件对象
     * @param filterConfigs  保存条件数据的 HashMap
     * @param rightSelection 右侧选项展示组件
     */
    public static void buildGridOptions(final Context context, final LinearLayout grid, final More more, Map<String, NValue> filterConfigs, View rightSelection, int screemWidth, ConditonCallback conditionCallback) {
        isClearing = false;
        ConditionManager.context = context;
        // With no title view, defaultText is left as it was and the title updates are skipped.
        buildGrid(grid, more, filterConfigs, more.mValueList, null, screemWidth, conditionCallback);
    }

    /**
     * Multi-choice grid toggle. It finds the row whose tag is finalRow, then the button whose id
     * is finalPos, and flips only that button, leaving the rest of the grid unchanged.
     * tvOptionType is not read.
     */
    private static void updateGridSelection(int selectedCount, LinearLayout grid, int finalRow, int finalPos, String key, Tag tag, Map<String, NValue> filterConfigs, String fieldName, TextView tvOptionType, ConditonCallback conditonCallback) {
        for (int j = 0; j < selectedCount; j++) {
            LinearLayout fRowTmp = (LinearLayout) grid.getChildAt(j);
            if (Integer.parseInt(fRowTmp.getTag().toString()) == finalRow) {
                int optionCountTmp = fRowTmp.getChildCount();
                for (int k = 0; k < optionCountTmp; k++) {
                    RelativeLayout relay = (RelativeLayout) fRowTmp.getChildAt(k);
                    if (relay.getId() == finalPos) {
                        if (Integer.parseInt(relay.getTag().toString()) == 0) {
                            // A non-empty mGe is sent as the event id of a list-page click track,
                            // tagged with the class of the saved context.
                            if (!TextUtils.isEmpty(tag.mGe)) {
                                new CommonClickTrack(PageType.LIST, context.getClass()).setEventId(tag.mGe).asyncCommit();
                            }
                            TextView tv_option = (TextView) relay.getChildAt(0);
                            setOptionState(relay, tv_option, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                            if (filterConfigs.containsKey(key)) {
                                appendOption(filterConfigs, key, tag, conditonCallback);
                            } else {
                                NValue newNValue = new NValue();
                                newNValue.name = tag.mName;
                                newNValue.value = tag.mValue;
                                putOption(filterConfigs, key, newNValue, conditonCallback);
                            }
                        } else {
                            // The button is redrawn unselected first; the clicked value is then
                            // removed from the map in the same way as toggleOption.
                            resetOptionWithTag(fieldName, relay, filterConfigs, tag);
                            NValue nValue = filterConfigs.get(key);
                            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
                                if (nValue.name.contains(",") && nValue.value.contains(",")) {
                                    String[] names = nValue.name.split(",");
                                    String[] values = nValue.value.split(",");
                                    String sName = null, sValue = null;
                                    for (int index = 0, length = names.length; index < length; index++) {
                                        if (!values[index].equals(tag.mValue)) {
                                            if (TextUtils.isEmpty(sName)) {
                                                sName = names[index];
                                                sValue = values[index];
                                            } else {
                                                sName = sName + "," + names[index];
                                                sValue = sValue + "," + values[index];
                                            }
                                        }
                                    }
                                    nValue.name = sName;
                                    nValue.value = sValue;
                                    removeOption(filterConfigs, key);
                                    putOption(filterConfigs, key, nValue, conditonCallback);
                                } else {
                                    removeOption(filterConfigs, key);
                                    if (conditonCallback != null) {
                                        conditonCallback.onResult(false);
                                    }
                                }
                            } else {
                                removeOption(filterConfigs, key);
                                if (conditonCallback != null) {
                                    conditonCallback.onResult(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a button unselected. For auto_type it also clears the text's compound drawables and
     * writes the Tag's name back as the text, setting the background resource directly.
     * filterConfigs is not read.
     */
    private static void resetOptionWithTag(String fieldName, RelativeLayout relay, Map<String, NValue> filterConfigs, Tag tag) {
        if ("auto_type".equals(fieldName)) {
            TextView tv_option = (TextView) relay.getChildAt(0);
            tv_option.setCompoundDrawables(null, null, null, null);

            relay.setTag(0);
            tv_option.setText(tag.mName);
            tv_option.setTextColor(context.getResources().getColor(R.color.color_666));
            relay.setBackgroundResource(R.drawable.default_corner_button_normal);
        } else {
            TextView tv_option = (TextView) relay.getChildAt(0);
            setOptionState(relay, tv_option, 0, R.color.color_666, R.drawable.default_corner_button_normal);
        }
    }

    /**
     * Single-choice grid update over every row. In the clicked row, the button with id finalPos is
     * toggled and every other button reset; every button in other rows is reset too, so at most
     * one remains selected.
     */
    private static void updateSingleGridSelection(int selectedCount, LinearLayout grid, int finalRow, int finalPos, String key, Tag tag, String fieldName, TextView tvOptionType, Map<String, NValue> filterConfigs, ConditonCallback condtionCallback) {
        for (int j = 0; j < selectedCount; j++) {
            LinearLayout fRowTmp = (LinearLayout) grid.getChildAt(j);
            // The row's child count is read before the row test because both branches loop over
            // the same buttons.
            int optionCountTmp = fRowTmp.getChildCount();
            if (Integer.parseInt(fRowTmp.getTag().toString()) == finalRow) {
                for (int k = 0; k < optionCountTmp; k++) {
                    RelativeLayout relay = (RelativeLayout) fRowTmp.getChildAt(k);
                    if (relay.getId() == finalPos) {
                        if (Integer.parseInt(relay.getTag().toString()) == 0) {
                            if (!TextUtils.isEmpty(tag.mGe)) {
                                new CommonClickTrack(PageType.LIST, context.getClass()).setEventId(tag.mGe).asyncCommit();
                            }
                            if (tvOptionType != null) {
                                tvOptionType.setText(tag.mName);
                                tvOptionType.setTextColor(context.getResources().getColor(R.color.color_22ac38));
                            }
                            TextView tv_option = (TextView) relay.getChildAt(0);
                            setOptionState(relay, tv_option, 1, R.color.color_22ac38, R.drawable.default_corner_button_selected);
                            // The old entry is removed and one holding only this Tag is put in its
                            // place, reporting onResult(true).
                            removeOption(filterConfigs, key);
                            if ("auto_type".equals(fieldName)) {
                                tv_option.setCompoundDrawables(null, null, null, null);
                            }
                            NValue newNValue = new NValue();
                            newNValue.name = tag.mName;
                            newNValue.value = tag.mValue;
                            putOption(filterConfigs, key, newNValue, condtionCallback);
                        } else {
                            // Deselecting restores the title saved by buildGrid, clears the field
                            // with onResult(false) and redraws the button.
                            if (tvOptionType != null) {
                                tvOptionType.setText(defaultText);
                                tvOptionType.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));
                            }
                            removeOption(filterConfigs, key);
                            if (condtionCallback != null) {
                                condtionCallback.onResult(false);
                            }
                            resetOptionWithTag(fieldName, relay, filterConfigs, tag);
                        }
                    } else {
                        resetOptionView(fieldName, relay);
                    }
                }
            } else {
                for (int k = 0; k < optionCountTmp; k++) {
                    RelativeLayout relay = (RelativeLayout) fRowTmp.getChildAt(k);
                    resetOptionView(fieldName, relay);
                }
            }
        }
    }

    /**
     * Resets a button that was not clicked without touching its text; auto_type also loses its
     * compound drawables.
     */
    private static void resetOptionView(String fieldName, RelativeLayout relay) {
        if ("auto_type".equals(fieldName)) {
            relay.setTag(0);
            TextView tv_option = (TextView) relay.getChildAt(0);
            tv_option.setTextColor(context.getResources().getColor(R.color.color_666));
            relay.setBackgroundResource(R.drawable.default_corner_button_normal);
            tv_option.setCompoundDrawables(null, null, null, null);
        } else {
            TextView tv_option = (TextView) relay.getChildAt(0);
            setOptionState(relay, tv_option, 0, R.color.color_666, R.drawable.default_corner_button_normal);
        }
    }

    /**
     * Title text captured by buildGrid and written back when a single choice is cleared.
     */
    private static String defaultText;

    /**
     * Stores the state as the view tag (0 unselected, 1 selected), which every toggle reads back,
     * and applies the colour and background through the static context.
     */
    private static void setOptionState(RelativeLayout optionShow, TextView optionText, int state, int textColor, int bg) {
        optionShow.setTag(state);
        optionText.setTextColor(context.getResources().getColor(textColor));
        optionShow.setBackground(context.getResources().getDrawable(bg));
    }

    /**
     * Plain removal with no callback; callers report onResult themselves where needed.
     */
    private static void removeOption(Map<String, NValue> filterConfigs, String key) {
        if (filterConfigs.containsKey(key)) {
            filterConfigs.remove(key);
        }
    }

    /**
     * Replaces any existing entry for the key and always reports onResult(true), including on
     * deselect paths that store a shortened list.
     */
    private static void putOption(Map<String, NValue> filterConfigs, String key, NValue newNValue, ConditonCallback condtionCallback) {
        filterConfigs.put(key, newNValue);
        if (condtionCallback != null) {
            condtionCallback.onResult(true);
        }
    }

    /**
     * Joins the Tag to an existing entry with commas: Red with 1, plus a Tag Blue with 2, becomes
     * Red,Blue and 1,2. The same object is removed and put back under the key. With no entry
     * nothing changes and no callback runs, so callers check containsKey first.
     */
    private static void appendOption(Map<String, NValue> filterConfigs, String key, Tag tag, ConditonCallback condtionCallback) {
        NValue perFilter = filterConfigs.get(key);
        if (perFilter != null) {
            perFilter.name = perFilter.name + "," + tag.mName;
            perFilter.value = perFilter.value + "," + tag.mValue;
            removeOption(filterConfigs, key);
            filterConfigs.put(key, perFilter);
            if (condtionCallback != null) {
                condtionCallback.onResult(true);
            }
        }
    }
}
