/*
 * Builds an advanced filter screen from a list of More entries, taken from the intent or fetched
 * when absent. Each list row shows either a grid of option tiles or a range bar. All edits go into
 * tempMap, a working map seeded from the shared Options parameter map. Confirm clears the shared
 * map and copies tempMap into it, while back leaves the shared map's keys as they were. Each tile
 * keeps its selected state as an integer view tag (1 selected, 0 not), which setOptionStatus
 * writes and dealSingleOptions and dealMultiOptions read. initData must fill the static range
 * arrays before the adapter renders range rows, and getCarCout turns a parameter map into query
 * values for a car count request.
 */
package com.oblalor.android.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.model.options.ListSelectOptionsModel;
import com.oblalor.android.haoche_c.model.options.More;
import com.oblalor.android.haoche_c.model.options.NValue;
import com.oblalor.android.haoche_c.model.options.Options;
import com.oblalor.android.haoche_c.model.options.Tag;
import com.oblalor.android.view.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterActivity extends BaseActivity implements View.OnClickListener {

    /** 里程 */
    public static final String ROAD_HAUL = "road_haul";
    /** 排量 */
    public static final String AIR_DISPLACEMENT = "air_displacement";
    /** 上牌时间 */
    public static final String LICENSE_DATE = "license_date";
    /** 不限 */
    public static final String ANY = "不限";
    /** 车颜色 */
    public static final String CAR_COLOR = "car_color";
    /**
     * Field name of the vehicle type row: its tiles get a top image and a taller layout, and a tag
     * value of "2" opens a second-level popup instead of being selected directly.
     */
    public static final String AUTO_TYPE = "auto_type";
    /**
     * Key stored next to AUTO_TYPE. It is removed whenever the auto type selection changes or is
     * cleared, and when present its name replaces the selected auto type tile's text in addView.
     */
    public static final String DRIVING_TYPE = "driving_type";
    /** 选中状态 */
    public static final int VISIABLE = 1;
    /** 返回按钮 */
    private TextView backBtn;
    /** 标题 */
    private TextView title;
    /** 重置 */
    private TextView reset;
    /** 确定 */
    private TextView sure;
    /** 每行选项的容器 */
    private LinearLayout childLayout;
    /** 项目列表 */
    ListView listView;
    /** 车辆数 */
    private TextView carNum;
    /** 选项布局参数 */
    private LinearLayout.LayoutParams layoutParams;
    /** 自义定的option */
    FilterActivity.OptionsAdapter advancedAadpter;
    /** 选项视图 */
    private RelativeLayout tagView;
    /** 从筛选页面传来的数据，options */
    ArrayList<More> advanceList = new ArrayList<More>();
    /** 当前选项的标签列表 */
    private ArrayList<Tag> tagList;
    /** 区间选项值 */
    public static String[] airDispOptions;
    /**
     * Static, so these arrays outlive a single activity instance. initData sizes and fills them,
     * and getView reads them for the road haul, license date and displacement rows.
     */
    public static String[] roadHaulOptions;
    public static String[] licenseDateOptions;
    /** 列 */
    private int column = 3;
    /** 行 */
    private int line;
    /** 布局加载器 */
    private LayoutInflater mInflater;
    /** 上一个页面的参数 */
    private HashMap<String, NValue> mParams;
    /** 暂时存储参数的Map */
    HashMap<String, NValue> tempMap = new HashMap<String, NValue>();
    /**
     * Reassigned on every getView call, so it refers to the most recently built row; setValue
     * writes through it.
     */
    private ViewHolder holder;
    /** 记录上次选择的值 */
    private NValue value;
    /** 判断重置否 */
    boolean isRefesh;
    /** 获取页面选项数据 */
    ListSelectOptionsModel optionsModel;
    /**
     * Created in initSubPop only, and shown for the auto type second level.
     */
    com.oblalor.android.html5.e.o popupWindow;
    View backgroundView;
    /**
     * Built in onCreate from the root view and the content, error and loading layout ids.
     */
    ci layoutLoadingHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View mView = LayoutInflater.from(this).inflate(R.layout.pop_advance_filter, null);
        setContentView(mView);
        mInflater = getLayoutInflater();
        // tempMap receives the same entries as mParams, so keys added or removed while editing
        // leave mParams' keys untouched until confirm.
        mParams = Options.getInstance().getParams();
        // 把原Map添加临时Map中
        copyParmas(mParams, tempMap);


        initView();
        layoutLoadingHelper = new ci(mView, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.a(new com.oblalor.android.activities.by(this));
        // 数据的获取与初始化
        if (null != getIntent()) {
            // The intent extra may be missing, which leaves advanceList null; the check below
            // handles both null and empty.
            advanceList = getIntent().getParcelableArrayListExtra("morelist");
        }
        setOnClickListener();

        advancedAadpter = new FilterActivity.OptionsAdapter();

        // With no options passed in, the list is fetched instead of rendered. Otherwise initData
        // must run before setAdapter, because getView indexes the static range arrays it fills.
        if (advanceList == null || advanceList.size() <= 0) {
            layoutLoadingHelper.a();
            getOptionsListData();
        } else {
            initData();
            listView.setAdapter(advancedAadpter);
        }

        // 获取车辆数
        getCarCout(tempMap);
    }

    /**
     * 生成里程、排量、上牌时间的区间选项值
     */
    final void initData() {
        // Only the three range field names size and fill an array; any other fieldName falls
        // through the switch untouched.
        for (More more : advanceList) {
            switch (more.fieldName) {
                case ROAD_HAUL:
                    // The array length is the int result of m.a(maxNum, minRatio, 0) plus one,
                    // while air displacement adds two. For example, a result of 5 gives 6 road
                    // haul slots but 7 displacement slots.
                    roadHaulOptions = new String[(int) com.oblalor.android.i.m.a(more.maxNum, more.minRatio, 0) + 1];
                    com.oblalor.android.i.m.a(more, roadHaulOptions);
                    break;
                case AIR_DISPLACEMENT:
                    airDispOptions = new String[(int) com.oblalor.android.i.m.a(more.maxNum, more.minRatio, 0) + 2];
                    com.oblalor.android.i.m.b(more, airDispOptions);
                    break;
                case LICENSE_DATE:
                    licenseDateOptions = new String[(int) com.oblalor.android.i.m.a(more.maxNum, more.minRatio, 0) + 1];
                    com.oblalor.android.i.m.a(more, licenseDateOptions);
                    break;
            }
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        backBtn = (TextView) findViewById(R.id.btn_title_back);
        title = (TextView) findViewById(R.id.tv_title_name);
        reset = (TextView) findViewById(R.id.tv_action);
        sure = (TextView) findViewById(R.id.tv_sure);
        listView = (ListView) findViewById(R.id.lv_advance_fiter);
        carNum = (TextView) findViewById(R.id.tv_car_num);
        backgroundView = findViewById(R.id.background_view);
        title.setText("高级筛选");
        reset.setText("重置");

        // The car count line starts at "0" before any count is requested.
        updateDisplay("0");
    }

    /**
     * 处理非多选的选项，通过tag控制
     *
     * @param childNum  行数
     * @param mHolder   基础选项的容器布局
     * @param outerTag  被点击选项所在行的tag
     * @param childId   当前点击的id
     * @param fieldName 键
     * @param tag       实体类
     * @param selected  字段名，用于判断是否为车型
     */
    final void dealSingleOptions(int childNum, ViewHolder mHolder, int outerTag, int childId, String fieldName, Tag tag, String selected) {
        // 遍历所有行，单选时取消其他选项
        for (int i = 0; i < childNum; i++) {
            // Each container child is one row LinearLayout whose tag is its row index, set in
            // addView. Tile ids are option indexes, so they are unique only within one field's
            // container.
            LinearLayout linearLayout = (LinearLayout) mHolder.container.getChildAt(i);
            int childCount = linearLayout.getChildCount();
            // Only the row holding the clicked tile is searched for the id. All tiles in other
            // rows fall to the reset branch below, which gives single-choice behaviour across the
            // whole grid.
            if (Integer.parseInt(linearLayout.getTag().toString()) == outerTag) {
                for (int j = 0; j < childCount; j++) {
                    RelativeLayout rl = (RelativeLayout) linearLayout.getChildAt(j);
                    // 匹配当前选中view的id
                    if (rl.getId() == childId) {
                        // 判断当前Tag
                        if (Integer.parseInt(rl.getTag().toString()) == 0) {
                            // 车型点击，弹窗并记录选中的选项
                            if (AUTO_TYPE.equals(selected) && "2".equalsIgnoreCase(tag.value)) {
                                initSubPop(fieldName, tag, rl);
                            } else {
                                // The old value is removed before the new one is added, so only
                                // one choice is stored per field. For auto type, DRIVING_TYPE is
                                // cleared as well, so no sub-choice stays paired with a new type.
                                removeParams(tempMap, fieldName);
                                if (AUTO_TYPE.equals(selected)) {
                                    removeParams(tempMap, DRIVING_TYPE);
                                }
                                NValue value = new NValue();
                                value.name = tag.name;
                                value.value = tag.value;
                                addParams(tempMap, fieldName, value);
                                // setOptionStatus with VISIABLE adds a check drawable, and the
                                // next statement removes it. Single-choice tiles therefore show
                                // the highlight without a check mark.
                                setOptionStatus(rl, (TextView) rl.getChildAt(0), VISIABLE, R.color.filter_button_pressed, R.drawable.default_corner_button_selected);
                                // 清除勾勾
                                ((TextView) rl.getChildAt(0)).setCompoundDrawables(null, null, null, null);
                            }
                        } else {
                            // Clicking an already selected tile deselects it and drops the field
                            // from tempMap.
                            removeParams(tempMap, fieldName);
                            // 取消选中
                            if (AUTO_TYPE.equals(selected)) {
                                // Auto type tiles get their text reset to tag.name, because a
                                // selected one may be showing the DRIVING_TYPE name. They get a
                                // null background instead of the normal drawable, matching how
                                // addView draws unselected auto type tiles.
                                removeParams(tempMap, DRIVING_TYPE);
                                rl.setTag(Integer.valueOf(0));
                                TextView txt = (TextView) rl.getChildAt(0);
                                txt.setText(tag.name);
                                txt.setTextColor(getResources().getColor(R.color.filter_button_disable));
                                rl.setBackground(null);
                                txt.setCompoundDrawables(null, null, null, null);
                            } else {
                                setOptionStatus(rl, (TextView) rl.getChildAt(0), 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                            }
                        }
                    } else {
                        // Other tiles in the clicked row are reset. Auto type again uses the null
                        // background rather than setOptionStatus.
                        if (AUTO_TYPE.equals(selected)) {
                            rl.setTag(Integer.valueOf(0));
                            TextView txt = (TextView) rl.getChildAt(0);
                            txt.setTextColor(getResources().getColor(R.color.filter_button_disable));
                            rl.setBackground(null);
                            txt.setCompoundDrawables(null, null, null, null);
                        } else {
                            setOptionStatus(rl, (TextView) rl.getChildAt(0), 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                        }
                    }
                }
            } else {
                for (int j = 0; j < childCount; j++) {
                    RelativeLayout rl = (RelativeLayout) linearLayout.getChildAt(j);
                    if (AUTO_TYPE.equals(selected)) {
                        rl.setTag(Integer.valueOf(0));
                        TextView txt = (TextView) rl.getChildAt(0);
                        txt.setTextColor(getResources().getColor(R.color.filter_button_disable));
                        rl.setBackground(null);
                        txt.setCompoundDrawables(null, null, null, null);
                    } else {
                        setOptionStatus(rl, (TextView) rl.getChildAt(0), 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                    }
                }
            }
        }
    }

    /**
     * 弹出二级选项窗口
     */
    private void initSubPop(final String fieldName, final Tag tag, RelativeLayout rl) {
        // The background view is made visible and also handed to the popup.
        backgroundView.setVisibility(View.VISIBLE);
        popupWindow = new com.oblalor.android.html5.e.o(this, rl, tag, fieldName, backgroundView);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored under the tapped tile, with a vertical offset of l.b(this, -15).
        popupWindow.showAsDropDown(rl, 0, com.oblalor.android.i.l.b(this, -15));
        popupWindow.a(new com.oblalor.android.activities.bz(this, fieldName, tag));
        popupWindow.setTouchInterceptor(new com.oblalor.android.activities.ca(this));
    }

    /**
     * 非多选和多选一添加view
     *
     * @param holder 基本选项容器布局
     * @param more   实体类
     */
    private void addView(FilterActivity.ViewHolder holder, More more) {
        // selectType and fieldName are captured as finals for the click listener built below.
        final String selected = more.selectType;
        final String fieldName = more.fieldName;

        // 取得上次选择的状态
        if (tempMap.containsKey(fieldName)) {
            // value is a shared field reassigned for each row, so it holds this field's previous
            // selection or null.
            value = tempMap.get(fieldName);
        } else {
            value = null;
        }

        tagList = more.nValueList;
        int num = tagList.size();
        // 计算行数,是否要加1
        if (num % column == 0) {
            line = num / column;
        } else {
            line = num / column + 1;
        }
        for (int j = 0; j < line; j++) {
            // 容器view
            childLayout = new LinearLayout(this);
            // The row index stored as a tag is what the deal methods compare with outerTag to find
            // the clicked row.
            childLayout.setTag(j);
            // Each tile's width is the screen width minus l.b(this, 20), minus column times
            // l.b(this, 14), divided by column. The 14 per column equals the 7 left and 7 right
            // margin arguments set next.
            int outerWidth = (((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - com.oblalor.android.i.l.b(this, 20) - com.oblalor.android.i.l.b(this, 14) * column) / column;
            layoutParams = new LinearLayout.LayoutParams(outerWidth, com.oblalor.android.i.l.b(this, 35));
            layoutParams.setMargins(com.oblalor.android.i.l.b(this, 7), com.oblalor.android.i.l.b(this, 6), com.oblalor.android.i.l.b(this, 7), com.oblalor.android.i.l.b(this, 6));
            // Row j covers indexes column*j up to column*j+column-1, capped at num. With 7 tags,
            // row 1 covers 3..5 and row 2 covers only 6.
            for (
                    int i = column * j;
                    // 初始化view
                    i < column * j + column && i < num;
                    i++) {
                tagView = (RelativeLayout)
                        // 取标签
                        mInflater.inflate(R.layout.filter_option_item, null);
                TextView tv = (TextView) tagView.findViewById(R.id.tv_option);
                SimpleDraweeView imageLeft = (SimpleDraweeView) tagView.findViewById(R.id.image_left);
                SimpleDraweeView imageTop = (SimpleDraweeView) tagView.findViewById(R.id.image_top);
                tagView.setClickable(true);
                final Tag tag = tagList.get(i);
                tv.setText(tag.name);
                tagView.setGravity(Gravity.CENTER);
                // The id is the tag's index in the whole list, so the deal methods can match a
                // clicked tile inside its row.
                tagView.setId(i);
                // 重置时清除所有默认样式
                if (isRefesh) {
                    setOptionStatus(tagView, tv, 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                } else { // 非重置时记录上次选择的数据
                    // A tile is restored as selected when the stored name contains its name. The
                    // match is a substring test on the comma-joined names, so a stored "A,B" marks
                    // both A and B.
                    if (null == value || TextUtils.isEmpty(value.name) || !value.name.contains(tag.name)) {
                        setOptionStatus(tagView, tv, 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                    } else {
                        setOptionStatus(tagView, tv, 1, R.color.filter_button_pressed, R.drawable.default_corner_button_selected);
                    }
                }

                // 车颜色制作左边图标
                if (CAR_COLOR.equals(more.fieldName)) {
                    // Color tiles show tag.icon, parsed as a Uri, in the left image.
                    imageLeft.setImageURI(Uri.parse(tag.icon));
                    imageLeft.setVisibility(View.VISIBLE);
                } else {
                    imageLeft.setVisibility(View.GONE);
                }

                // 车型
                if (AUTO_TYPE.equals(more.fieldName)) {
                    imageTop.setImageURI(Uri.parse(tag.icon));
                    imageTop.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(outerWidth, com.oblalor.android.i.l.b(this, 80));
                    layoutParams.setMargins(com.oblalor.android.i.l.b(this, 7), com.oblalor.android.i.l.b(this, 6), com.oblalor.android.i.l.b(this, 7), com.oblalor.android.i.l.b(this, 6));
                    tagView.setLayoutParams(layoutParams);
                    // 个性化单个设置背景
                    int outerTag = (int) tagView.getTag();
                    if (outerTag == 1) {
                        tv.setCompoundDrawables(null, null, null, null);
                        tagView.setBackground(getResources().getDrawable(R.drawable.default_corner_button_selected));

                        if (tempMap.containsKey(DRIVING_TYPE)) {
                            tv.setText(tempMap.get(DRIVING_TYPE).name);
                        }
                    } else {
                        tagView.setBackground(null);
                    }
                } else {
                    imageTop.setVisibility(View.GONE);
                    // Non auto type tiles share the LayoutParams created once for this row.
                    tagView.setLayoutParams(layoutParams);
                }

                // 以下处理点击事件
                tagView.setOnClickListener(new com.oblalor.android.activities.cb(this, holder, selected, j, i, fieldName, tag, more));
                childLayout.addView(tagView);
            }
            holder.container.addView(childLayout);
        }
    }

    /**
     * 处理多选的情况
     */
    final void dealMultiOptions(int childNum, ViewHolder mHolder, int outerTag, int childId, String fieldName, Tag tag) {
        for (int j = 0; j < childNum; j++) {
            LinearLayout ll = (LinearLayout) mHolder.container.getChildAt(j);
            // The clicked row is found by the row tag set in addView, then the tile is found by
            // its option index id.
            if (Integer.parseInt(ll.getTag().toString()) == outerTag) {
                int childCount1 = ll.getChildCount();
                for (int k = 0; k < childCount1; k++) {
                    RelativeLayout rl = (RelativeLayout) ll.getChildAt(k);
                    // 找到点击的view
                    if (rl.getId() == childId) {
                        // 如果点击前状态不是选中的，设置为选中并标识
                        if (Integer.parseInt(rl.getTag().toString()) == 0) {
                            // 多选的样式处理
                            setOptionStatus(rl, (TextView) rl.getChildAt(0), VISIABLE, R.color.filter_button_pressed, R.drawable.default_corner_button_selected);
                            // Selecting appends to the stored comma-joined strings, and names and
                            // values stay aligned by position. Stored "A"/"1" plus a tap on B with
                            // value "2" gives "A,B"/"1,2".
                            if (tempMap.containsKey(fieldName)) {
                                NValue oldValue = tempMap.get(fieldName);
                                NValue value = new NValue();
                                value.name = oldValue.name + "," + tag.name;
                                value.value = oldValue.value + "," + tag.value;
                                removeParams(tempMap, fieldName);
                                addParams(tempMap, fieldName, value);
                            } else {
                                NValue value = new NValue();
                                value.name = tag.name;
                                value.value = tag.value;
                                addParams(tempMap, fieldName, value);
                            }
                        } else {
                            // Deselecting rebuilds the strings without entries whose name contains
                            // tag.name, keeping values aligned by index. From "A,B,C"/"1,2,3",
                            // removing B gives "A,C"/"1,3".
                            setOptionStatus(rl, (TextView) rl.getChildAt(0), 0, R.color.filter_button_disable, R.drawable.default_corner_button_normal);
                            NValue tempValue = tempMap.get(fieldName);
                            if (tempValue != null && !TextUtils.isEmpty(tempValue.name) && !TextUtils.isEmpty(tempValue.value) && tempValue.name.contains(",") && tempValue.value.contains(",")) {
                                String newName = null, newValue = null;
                                String[] names = tempValue.name.split(",");
                                String[] values = tempValue.value.split(",");
                                int length = names.length;
                                for (int m = 0; m < length; m++) {
                                    if (!names[m].contains(tag.name)) {
                                        if (TextUtils.isEmpty(newName)) {
                                            newName = names[m];
                                            newValue = values[m];
                                        } else {
                                            newName = newName + "," + names[m];
                                            newValue = newValue + "," + values[m];
                                        }
                                    }
                                }
                                tempValue.name = newName;
                                tempValue.value = newValue;
                                removeParams(tempMap, fieldName);
                                addParams(tempMap, fieldName, tempValue);
                            } else {
                                removeParams(tempMap, fieldName);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 设置每个option对像的状态
     */
    private void setOptionStatus(RelativeLayout rl, TextView tv, int tag, int res, int selected) {
        // The integer tag is the selection flag that the deal methods parse with toString, and it
        // is reused as the state read back in addView.
        rl.setTag(tag);
        tv.setTextColor(getResources().getColor(res));
        rl.setBackground(getResources().getDrawable(selected));
        // 设置带勾勾的标识
        if (tag == VISIABLE) {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_button_pressed);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first, or the check mark would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            tv.setCompoundDrawablePadding(com.oblalor.android.i.l.b(this, 2));
        } else {
            tv.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 设置点击事件
     */
    private void setOnClickListener() {
        backBtn.setOnClickListener(this);
        sure.setOnClickListener(this);
        reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back finishes without copying, so no key added to or removed from tempMap reaches
        // mParams.
        switch (view.getId()) {
            case R.id.btn_title_back:
                finish();
                break;
            case R.id.tv_sure:
                // Confirm replaces the shared map's contents with tempMap's entries and returns
                // RESULT_OK to the caller.
                mParams.clear();
                copyParmas(tempMap, mParams);
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_action:
                // Reset redraws the list with every tile unselected and clears the filter keys
                // from tempMap. It then requests a count for what remains, while mParams changes
                // only on confirm.
                isRefesh = true;
                advancedAadpter.notifyDataSetChanged();
                removeAllParams();
                getCarCout(tempMap);
                break;
        }
    }

    /**
     * 复制Map中的参数
     */
    private Map<String, NValue> copyParmas(HashMap<String, NValue> oldMap, HashMap<String, NValue> newMap) {
        // Each entry is put by reference, so both maps share the same NValue objects. Keys already
        // in newMap are overwritten, and any others are kept.
        for (Map.Entry<String, NValue> entry : oldMap.entrySet()) {
            addParams(newMap, entry.getKey(), entry.getValue());
        }
        return newMap;
    }

    /**
     * 删除全部筛选参数
     */
    private void removeAllParams() {
        // Only these twelve keys are removed; any other key in tempMap, such as json_str, survives
        // a reset.
        removeParams(tempMap, "license_date");
        removeParams(tempMap, "auto_type");
        removeParams(tempMap, DRIVING_TYPE);
        removeParams(tempMap, "gearbox");
        removeParams(tempMap, "road_haul");
        removeParams(tempMap, "air_displacement");
        removeParams(tempMap, "emission");
        removeParams(tempMap, "car_color");
        removeParams(tempMap, "guobie");
        removeParams(tempMap, "seat");
        removeParams(tempMap, "fuel_type");
        removeParams(tempMap, "tag_types");
    }

    /**
     * 删除参数
     */
    final void removeParams(HashMap<String, NValue> map, String key) {
        // A key that is absent leaves the map unchanged.
        if (map.containsKey(key)) {
            map.remove(key);
        }
    }


    /**
     * 添加参数进Map
     */
    final void addParams(HashMap<String, NValue> map, String key, NValue value) {
        map.put(key, value);
    }

    private void addRange(ViewHolder holder, String[] options, More more) {

        // The bar gets one tick per option string, and the displayed labels come from the More's
        // nValueList.
        RangeBar rangeBar = new RangeBar(this);
        rangeBar.setCondition(options);
        rangeBar.setDisplyList(more.nValueList);
        rangeBar.setTickCount(options.length);
        rangeBar.setBarColor(getResources().getColor(R.color.bg_default_range));
        rangeBar.setConnectingLineColor(getResources().getColor(R.color.bg_green_range));
        rangeBar.setConnectingLineWeight(com.oblalor.android.i.l.b(this, 2));
        rangeBar.setAlpha(1.0f);


        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(com.oblalor.android.i.l.b(this, 12), 0, com.oblalor.android.i.l.b(this, 12), 0);
        rangeBar.setLayoutParams(params);

        // 这里要作记录数据恢复处理,取得记录的时候要作基础容错
        initRangeData(holder, options, more, rangeBar);

        // Final copies for the change listener, which receives the options, holder and More of
        // this row.
        final ViewHolder iHolder = holder;
        final More m = more;
        final String[] cop = options;
        rangeBar.setOnRangeBarChangeListener(new com.oblalor.android.activities.cc(this, cop, iHolder, m));
        holder.container.addView(rangeBar);
        // 重新设置父布局大小
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(-1, com.oblalor.android.i.l.b(this, 102));
        holder.container.setLayoutParams(ll);
    }

    /**
     * 初始化Range选项的数据
     *
     * @param holder  容器布局
     * @param options 选项数据
     * @param more    选项表
     * @param rangeBar Range bar
     */
    private void initRangeData(ViewHolder holder, String[] options, More more, RangeBar rangeBar) {
        // 取得上次选择的状态
        if (tempMap.containsKey(more.fieldName)) {
            // The stored value is "low,high" as option strings. i is the first option equal to low
            // (0 if none matches), and j is the last option equal to high, or the last index when
            // high is "-1".
            String s = tempMap.get(more.fieldName).value;
            String[] values = s.split(",");
            int i = 0;
            int j = options.length - 1;
            for (int k = 0; k < options.length; k++) {
                if (values[0].equals(options[k])) {
                    i = k;
                    break;
                }
            }
            if ("-1".equals(values[1])) {
                j = options.length - 1;
            } else {
                for (int k = options.length - 1; k >= 0; k--) {
                    if (values[1].equals(options[k])) {
                        j = k;
                        break;
                    }
                }
            }
            // The two resolved indexes are passed to rangeBar.a.
            rangeBar.a(i, j);

            // 有记录、默认和选项值相同，不显示选项值
            if ((i == 0 && j == options.length - 1)) {
                return;
            }

            // With options ["0","1","2","不限"], stored "1,-1" gives i=1 and j=3, shown as
            // "1"+unit+"以上". Stored "0,2" gives "2"+unit+"以下", and "1,2" gives "1-2"+unit.
            if (options[j].equals(ANY) && i != 0) {
                holder.optionValue.setText(options[i] + more.unit + "以上");
            } else if (i == 0 && !options[j].equals(ANY)) {
                holder.optionValue.setText(options[j] + more.unit + "以下");
            } else {
                holder.optionValue.setText(options[i] + "-" + options[j] + more.unit);
            }
        }
    }

    static class ViewHolder {
        /** 筛选名称 */
        TextView filterName;
        /** 放选项值 */
        TextView optionValue;
        /** 单位 */
        TextView priceUnit;
        /** 容器 */
        LinearLayout container;

        private ViewHolder() {}
    }

    class OptionsAdapter extends BaseAdapter {

        private OptionsAdapter() {}

        @Override
        public int getCount() {
            // One list row per More entry.
            return advanceList.size();
        }

        @Override
        public Object getItem(int position) {
            // The position itself is returned, not the More at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder and a new row view are created on each call, and the shared holder
            // field is overwritten.
            holder = new FilterActivity.ViewHolder();
            View root = LayoutInflater.from(FilterActivity.this).inflate(R.layout.pop_advance_filter_item_layout, null);
            // 获取控件对像
            holder.filterName = (TextView) root.findViewById(R.id.tv_filter_name);
            holder.optionValue = (TextView) root.findViewById(R.id.tv_option_value);
            holder.priceUnit = (TextView) root.findViewById(R.id.tv_price_unit);
            holder.container = (LinearLayout) root.findViewById(R.id.ll_filter_container);
            More more = advanceList.get(position);
            // The row position is stored on the value label as its tag.
            holder.optionValue.setTag(position);
            // 选项名称
            holder.filterName.setText(more.displayName);
            switch (more.fieldName) {
                case ROAD_HAUL:
                    holder.priceUnit.setText("(单位：" + more.unit + ")");
                    // This starting text may be replaced by initRangeData when tempMap holds a
                    // stored range for the field.
                    holder.optionValue.setText(roadHaulOptions[roadHaulOptions.length - 1] + more.unit + "以下");
                    holder.optionValue.setTextColor(getResources().getColor(R.color.textcolor_range_title));
                    addRange(holder, roadHaulOptions, more);

                    break;
                case LICENSE_DATE:
                    holder.priceUnit.setText("(单位：" + more.unit + ")");
                    holder.optionValue.setText(licenseDateOptions[licenseDateOptions.length - 1] + more.unit + "以下");
                    holder.optionValue.setTextColor(getResources().getColor(R.color.textcolor_range_title));
                    addRange(holder, licenseDateOptions, more);
                    break;
                case AIR_DISPLACEMENT:
                    holder.priceUnit.setText("(单位：" + more.unit + ")");
                    // Displacement starts with the fixed "不限排量" text instead of an option-based
                    // one.
                    holder.optionValue.setText("不限排量");
                    holder.optionValue.setTextColor(getResources().getColor(R.color.textcolor_range_title));
                    addRange(holder, airDispOptions, more);
                    break;
                default:
                    // Every field other than the three range fields is drawn as a tile grid.
                    addView(holder, more);
                    break;
            }
            return root;
        }
    }

    /**
     * 设置选项值
     */
    private void setValue(String str, int res) {
        // The text is written to whichever row getView built last.
        holder.optionValue.setText(str);
        holder.optionValue.setTextColor(getResources().getColor(res));
    }

    final void getOptionsListData() {
        // Requests the option list, passing the city id from k.a().d() as a string and a cd
        // listener bound to this activity.
        com.oblalor.android.network.c_2.a().e(com.oblalor.android.i.k.a().d() + "", new com.oblalor.android.activities.cd(this));
    }


    /**
     * 获取筛选车辆数
     */
    public void getCarCout(HashMap<String, NValue> params) {
        HashMap<String, String> mMap = new HashMap<String, String>();
        HashMap<String, String> extraParams = new HashMap<String, String>();
        String mUrl = com.oblalor.android.b.a.a.a_2.b();
        // A json_str entry replaces the per-field parameters: the query params it holds are
        // sent. Otherwise each field sends its value.
        if (null != params && !params.isEmpty()) {
            if (params.get("json_str") != null) {
                // The stored json_str value becomes the query string of the base URL, and its
                // parameters are read back into mMap. For example, "a=1&b=2" yields a=1 and b=2.
                mUrl = mUrl + "?" + params.get("json_str").value;
                Uri jsonUri = Uri.parse(mUrl);
                for (String name : jsonUri.getQueryParameterNames()) {
                    mMap.put(name, jsonUri.getQueryParameter(name));
                }
            } else {
                // Each field sends its NValue value under its key. Names go into extraParams,
                // which the request below does not receive.
                for (Map.Entry<String, NValue> entry : params.entrySet()) {
                    String key = entry.getKey();
                    NValue nValue = entry.getValue();
                    mMap.put(key, nValue.value);
                    extraParams.put(key, nValue.name);
                }
            }
        }
        // city is always set, overwriting any "city" taken from the parameters.
        mMap.put("city", String.valueOf(com.oblalor.android.i.k.a().d()));
        // The request is sent only when b.a.b.a_2.a(this) returns true; otherwise nothing is
        // requested.
        if (com.oblalor.android.b.a.b.a_2.a(this)) {
            com.oblalor.android.network.c_2.a().b(
                    mMap, new com.oblalor.android.activities.ce(this));
        }
    }

    /**
     * 更新车辆数
     */
    private void updateDisplay(String carCount){
        String temp = String.format("已选条件共%s辆车", carCount);
        SpannableString spannableString = new SpannableString(temp);
        // Only the first occurrence of the count is colored "#22ac38". For "12", the text is
        // "已选条件共12辆车", so the span runs from index 5 to 7.
        int start = temp.indexOf(carCount);
        int end = temp.indexOf(carCount) + carCount.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22ac38")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        carNum.setText(spannableString);
    }
}
