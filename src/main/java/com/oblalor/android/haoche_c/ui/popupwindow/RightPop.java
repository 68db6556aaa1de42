/*
 * Shows a side panel listing the tags of the car held in selectedCar, with optional vehicle counts
 * fetched for the current city and its nearby cities. Callers set the tags and the selected car,
 * which also opens the preference store, and then call showPopup. showPopup rebuilds the adapter,
 * starts the count request and opens a popup anchored below a view. Tapping a row puts the
 * selected car at the front of a five-entry history in shared preferences, passes the car id and
 * tag to the listener and dismisses the popup. The adapter, the counts map and the popup are
 * shared between these steps.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.model.BrandTagsCountRepository;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.JsonUtil;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.LocationBasedService;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 右侧品牌筛选弹框
 */
public class RightPop {

    /**
     * Created anew by each showAt call; null before the first show.
     */
    public PopupWindow popupWindow;
    /**
     * 外部调用弹框的布局
     */
    private final View rootView;
    /**
     * 屏幕的宽度，用于计算位置
     */
    private int screenWidth;
    /**
     * 用于填充自带布局
     */
    private LayoutInflater inflater;
    /**
     * adapter
     */
    private MyAdapter adapter;
    /**
     * 支持第二级菜单的ListView
     */
    private ListView listView;
    /**
     * 第一级别的头布局
     */
    private View headerView;
    /**
     * 品牌历史记录的存储
     */
    private SharedPreferences preferences;
    /**
     * 写入品牌历史记录
     */
    private SharedPreferences.Editor preferencesEditor;
    /**
     * When false, counts are neither requested nor shown.
     */
    private boolean showCount = true;
    private List<Tag> tags;
    /**
     * Maps a tag value to its count text; filled by the count response and empty until it arrives.
     */
    private Map<String, String> brandCounts;
    /**
     * 列表项点击回调
     */
    private OnRightPopItemClickedListener itemClickListener;
    /**
     * 当前二级弹框展示的数据
     */
    private BrandOptionModel.Car selectedCar;
    /**
     * 各车系数量的请求
     */
    private BrandTagsCountRepository countRepository = new BrandTagsCountRepository();
    /**
     * Carries count results; loadBrandCounts attaches an observer to it on every call.
     */
    private final MutableLiveData<Resource<Model<Map<String, String>>>> countLiveData
            = new MutableLiveData<>();

    public RightPop(LayoutInflater inflater) {
        this.inflater = inflater;
        screenWidth = ((WindowManager)Common.getInstance().getAppContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        rootView = inflater.inflate(R.layout.pop_right_list, null);
        initViews();
    }

    /**
     * Must be called before showPopup and before any row click, because loading reads selectedCar
     * and saving history needs the preferences and editor opened here. They are opened only on the
     * first call.
     */
    public void setSelectedCar(BrandOptionModel.Car car) {
        selectedCar = car;
        if (preferences == null)
            preferences = SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getPreferences();
        if (preferencesEditor == null)
            preferencesEditor = preferences.edit();
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * Counts are reloaded on every call, but a new popup is shown only when none is visible.
     */
    public View showPopup(View v, View dimView) {
        loadBrandCounts();//加载数据
        if (popupWindow == null || !popupWindow.isShowing()) {
            showAt(rootView, v, dimView);
        }
        return rootView;
    }

    private void loadBrandCounts() {
        // initViews always sets headerView, so the header always shows the selected car's name,
        // and its icon when one is given.
        if (headerView != null) {
            SimpleDraweeView headerImageView = (SimpleDraweeView) headerView.findViewById(R.id.image);
            TextView textView = (TextView) headerView.findViewById(R.id.text);
            if (!TextUtils.isEmpty(selectedCar.mIcon))
                headerImageView.setImageURI(Uri.parse(selectedCar.mIcon));
            textView.setText(selectedCar.mName);
        }
        // A new adapter is set on each load, so rows first render with the counts already stored
        // and refresh when the response arrives.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        String selectCityId = CityInfoHelper.getInstance().getSelectCityId();
        // A selected city of "-1" falls back to the id from getCityId; any other value is used
        // directly.
        if ("-1".equals(selectCityId)) {
            selectCityId = CityInfoHelper.getInstance().getCityId();
        } else {
            selectCityId = CityInfoHelper.getInstance().getSelectCityId();
        }
        // With counts off, the list is shown and no request is sent.
        if (!showCount) {
            return;
        }
        LocationBasedService.CityDistrictAndNearModel cityDistrictAndNearModel = CityInfoHelper.getInstance().getNearAndDistrict(selectCityId);
        // Nearby city ids are appended after a comma to the chosen id, so the count request covers
        // the surrounding area as well.
        if (cityDistrictAndNearModel != null && !EmptyUtil.isEmpty(cityDistrictAndNearModel.mNear)) {
            selectCityId += ("," + CityUtil.joinCityIds(cityDistrictAndNearModel.mNear));
        }
        countLiveData.observeForever(new BaseObserver<Resource<Model<Map<String, String>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, String>>> resource) {
                // Only status 2 updates the counts; any other status leaves the current counts and
                // rows unchanged.
                if (resource.status == 2) {
                    brandCounts = resource.data.data;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        countRepository.loadBrandTagsCount(countLiveData, selectCityId, "", selectedCar.mValue);
    }

    public void showAt(View v, View va, final View dimView) {
        if (dimView != null) {
            // Dims the caller's backdrop while the popup is open; the dismiss listener sets it
            // back to transparent.
            dimView.setBackgroundColor(0x60000000);
        }
        // The width is two thirds of the screen and the x offset is one third, so the panel covers
        // the right two thirds. On a 1080 px screen that is 720 px wide at x 360.
        popupWindow = new PopupWindow(v, (int) (screenWidth * 2 * 0.33333334f), WindowManager.LayoutParams.MATCH_PARENT);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setAnimationStyle(R.style.anim_photo_select);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimView != null)
                    dimView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        // On API 24 only, the popup is sized by hand: height is the screen height below the
        // anchor's bottom, and it drops down directly below the anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect frame = new Rect();
            va.getGlobalVisibleRect(frame);
            int height = va.getResources().getDisplayMetrics().heightPixels - frame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(va, (int) (screenWidth * 0.33333334f), 0);
        } else {
            popupWindow.showAsDropDown(va, (int) (screenWidth * 0.33333334f), 0);
        }
    }

    /**
     * 设置点击事件处理
     */
    public void setOnItemClickedListener(OnRightPopItemClickedListener listener) {
        itemClickListener = listener;
    }

    /**
     * The header is added before any adapter is set on the list.
     */
    protected void initViews() {
        listView = (ListView) rootView.findViewById(R.id.list_right_brand);
        headerView = inflater.inflate(R.layout.header_car_type, null);
        listView.addHeaderView(headerView);
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    class ViewHolder {
        TextView title;
        TextView countView;
        SimpleDraweeView iconView;
    }

    /**
     * Returns true only for text that parses as an integer above 0. Empty, non-numeric or
     * overflowing text gives false because parse failures are caught: "12" gives true, while "0"
     * and "abc" give false.
     */
    private boolean isPositiveNumber(String num) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(num) && Integer.parseInt(num) > 0)
                result = true;
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 保存品牌历史记录，最多保留5条
     */
    private void saveHistoryBrand() {
        // The history is a JSON array string under "history_brand", newest entry first.
        String history = preferences.getString("history_brand", null);
        int count = -1;
        try {
            JSONObject newObject = new JSONObject(JsonUtil.toJson(selectedCar));
            JSONArray array;
            if (!TextUtils.isEmpty(history)) {
                array = new JSONArray(history);
                //find the exist item in array
                count = findHistoryIndex(array, count);
                // Shifts entries one place down, from count toward the front, and then slot 0
                // takes the new car. History [A,B,C] plus a new D gives count 3 and [D,A,B,C].
                // Choosing B gives count 1 and [B,A,C]. With five entries and a new car the fifth
                // is overwritten, so five remain.
                for (int i = count; i > 0; i--) {
                    JSONObject t = array.optJSONObject(i - 1);
                    array.put(i, t);
                }
            } else {
                // Without earlier history the array starts empty and receives the car at index 0.
                array = new JSONArray();
            }
            array.put(0, newObject);
            String s = array.toString();
            preferencesEditor.putString("history_brand", s);
            preferencesEditor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
            DLog.d("RightPop", e.getMessage());
        }
    }

    /**
     * Looks at no more than the first five entries. An empty array returns the -1 passed in, so no
     * shifting happens.
     */
    private int findHistoryIndex(JSONArray array, int count) {
        int pos = array.length() < 5 ? array.length() : 5;
        for (int i = 0; i < pos; i++) {
            JSONObject t = array.optJSONObject(i);
            String value = t.optString("value");
            if (selectedCar.mValue.equals(value)) {
                count = i;
                break;
            } else {
                // No match yet, so the candidate slot moves to just past this entry, never beyond
                // 4.
                count = i < 4 ? i + 1 : 4;
            }
        }
        return count;
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.pop_list_item_right_layout, parent, false);
                viewHolder.title = convertView.findViewById(R.id.text);
                viewHolder.countView = convertView.findViewById(R.id.tv_car_count);
                viewHolder.iconView = convertView.findViewById(R.id.iv_brand);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Tag tag = tags.get(position);
            //set the NameColor
            NValue registerDateValue = Options.getInstance().getParams().get("license_date");
            if (registerDateValue != null && registerDateValue.name.equals(tag.mName) && !registerDateValue.equals("-1")) {
                viewHolder.title.setTextColor(Color.parseColor("#21B500"));
            } else {
                viewHolder.title.setTextColor(Color.parseColor("#333333"));
            }
            viewHolder.title.setText(tag.mName);
            // The count text is cleared first because recycled rows would otherwise keep a
            // previous row's text.
            viewHolder.countView.setText("");
            if (!EmptyUtil.isEmpty(brandCounts)) {
                // Shows "约N辆" only when the count for this tag's value parses as a positive
                // integer.
                viewHolder.countView.setText(isPositiveNumber(brandCounts.get(tag.mValue)) ? "约" + brandCounts.get(tag.mValue) + "辆" : "");
            }
            // A tag whose value is "-1" gets no count and no icon.
            if (tag.mValue.equals("-1")) {
                viewHolder.countView.setText("");
                viewHolder.iconView.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.iconView.setImageURI(Uri.parse(tag.mIcon));
            }
            if (!showCount) {
                viewHolder.countView.setText("");
            }
            // Selection matches either the car's selected tag id or its selected tag value. This
            // color is applied last, so it is the one the row shows.
            if (TextUtils.equals(tag.mId, selectedCar.selTagId) ||
                    TextUtils.equals(tag.mValue, selectedCar.selTagValue)) {
                viewHolder.title.setTextColor(Color.parseColor("#22AC38"));
            } else {
                viewHolder.title.setTextColor(Color.parseColor("#5F6670"));
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap does nothing: no history is saved and the popup
                    // stays open.
                    if (itemClickListener != null) {
                        //save history flag
                        saveHistoryBrand();
                        itemClickListener.onRightPopItemClicked(selectedCar.mId, tag);
                        //尝试取消弹框
                        popupWindow.dismiss();
                    }
                }
            });
            return convertView;
        }
    }
}
