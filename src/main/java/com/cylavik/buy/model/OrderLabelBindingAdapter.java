/*
 * Rebuilds a container of removable filter chips from a map whose keys are filter types and whose
 * NValue entries hold comma-joined display names and values. paramsChange and filterParamsChange
 * both clear the container, pass every key through addParamsLable, and then write into an
 * ObservableBoolean whether any child view remains. addParamsLable decides per key whether to add
 * one chip, one chip per comma-separated item, or none. Any item whose type and value
 * ListMarketOptionService already reports is left out. paramsChange also appends a reset chip and,
 * while chips are visible, sends an exposure tracking event.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.mp.api.LbsService;
import com.cylavik.buy.IOnLableRemove;
import com.cylavik.buy.ListMarketOptionService;
import com.cylavik.buy.databinding.LayoutLabelResetBinding;
import com.cylavik.buy.view.LableLayout;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderLabelBindingAdapter {

    /**
     * lableLayout must be non-null, because removeAllViews runs before any null check; a null or
     * empty map just clears it. A single layout-params instance is shared by every chip added in
     * this pass.
     */
    public static void paramsChange(LinearLayout lableLayout, Map<String, NValue> params, IOnLableRemove onLableRemoveListener, OrderObservableModel orderObservableModel) {
        if (params != null && params.size() > 0) {
            lableLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NValue> entry = iterator.next();
                addParamsLable(lableLayout, onLableRemoveListener, params, layoutParams, entry.getKey());
            }

            // The reset chip is added only after at least one filter chip, so the child count read
            // below is non-zero exactly when a filter chip exists.
            if (lableLayout != null && lableLayout.getChildCount() > 0) {
                addResetLabel(lableLayout, onLableRemoveListener);
            }
        } else {
            lableLayout.removeAllViews();
        }

        if (orderObservableModel != null) {
            orderObservableModel.mIsShow.set(lableLayout.getChildCount() > 0);
            // Tracking fires only while chips are visible; anls_info is the HashMap's toString, in
            // the form {select_info=...}.
            if (orderObservableModel.mIsShow.get()){
                Map<String, String> anlsInfo = new HashMap<>();
                anlsInfo.put("select_info", Options.getInstance().getSelectInfo());
                new CommonBeseenTrack(PageType.LIST,OrderLabelBindingAdapter.class)
                        .setMti(MtiTrackCarExchangeConfig.getMti("list","select","subscribe",""))
                        .putParams("anls_info",anlsInfo.toString())
                        .putParams("incident_id",MtiIncidentIdInstance.getInstance().getIncidentId())
                        .asyncCommit();
            }
        }
    }

    /**
     * Same rebuild as paramsChange but without the reset chip or tracking; isShow must be non-null
     * and ends true only if at least one chip was added.
     */
    public static void filterParamsChange(LinearLayout lableLayout, Map<String, NValue> params, ObservableBoolean isShow, IOnLableRemove onLableRemoveListener) {
        if (params != null && params.size() > 0) {
            lableLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NValue> entry = iterator.next();
                addParamsLable(lableLayout, onLableRemoveListener, params, layoutParams, entry.getKey());
            }
        } else {
            lableLayout.removeAllViews();
        }

        isShow.set(lableLayout.getChildCount() > 0);
    }

    /**
     * Inflating with attachToRoot true appends the reset chip as the last child, after the filter
     * chips. A click clears everything through onLableRemovedAll when a listener is given.
     */
    private static void addResetLabel(LinearLayout lableLayout, final IOnLableRemove onLableRemoveListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(lableLayout.getContext());
        LayoutLabelResetBinding layoutLabelResetBinding = LayoutLabelResetBinding.inflate(layoutInflater, lableLayout, true);
        layoutLabelResetBinding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLableRemoveListener != null) {
                    onLableRemoveListener.onLableRemovedAll(v);
                }
            }
        });
    }

    /**
     * Branches are tested in order, so the named keys get their special handling before the
     * generic case. intention_options takes the single-chip path whatever its value, order never
     * gets a chip, and district_id is split per item.
     */
    private static void addParamsLable(LinearLayout lableLayout, IOnLableRemove onLableRemoveListener, Map<String, NValue> params, RelativeLayout.LayoutParams layoutParams, String mtype) {
        if ("city_filter".equals(mtype) && params.containsKey(mtype)) {
            // The whole value string is compared with the located city id, so only a selection of
            // exactly that one city is dropped; a list such as "3,1" with located id 1 goes on to
            // deleteCurrentCity and becomes "1,3".
            String currentCityId = Common.getInstance().getService(LbsService.class).getCityId();
            NValue nValue = params.get(mtype);
            if (nValue != null && !currentCityId.equals(nValue.value)) {
                nValue = deleteCurrentCity(nValue);
                // deleteCurrentCity returns null when every id was the located city, and then no
                // chip is added.
                if (nValue != null && !TextUtils.isEmpty(nValue.value)) {
                    addMuliLable(lableLayout, onLableRemoveListener, layoutParams, mtype, nValue, params);
                }
            }
        } else if ("intention_options".equals(mtype)){
            addSingleLable(lableLayout, onLableRemoveListener, layoutParams,mtype,params.get(mtype), params);
        } else if ("order".equals(mtype)) {
        } else if ("district_id".equals(mtype) && params.containsKey(mtype)) {
            addMuliLable(lableLayout, onLableRemoveListener, layoutParams, mtype, params.get(mtype), params);
        } else if (params.containsKey(mtype) && !"-1".equals(params.get(mtype).value)) {
            NValue nValue = params.get(mtype);

            // One chip when the name is empty, the key is key_word (so a keyword containing commas
            // stays whole), or the name has no comma; otherwise one chip per item.
            if (TextUtils.isEmpty(nValue.name)|| "key_word".equals(mtype) || !nValue.name.contains(",")) {
                addSingleLable(lableLayout, onLableRemoveListener, layoutParams, mtype, nValue, params);
            } else {
                addMuliLable(lableLayout, onLableRemoveListener, layoutParams, mtype, nValue, params);
            }

        } else if (params.containsKey(mtype) && "-1".equals(params.get(mtype).value)&& "driving_type".equals(mtype)) {
            // driving_type is the only type that still shows a chip when its value is "-1".
            addSingleLable(lableLayout, onLableRemoveListener, layoutParams, mtype, params.get(mtype), params);
        }
    }

    /**
     * Names and values are split on commas and paired by index, looping over the name count, so
     * the value list needs at least as many entries. For name "A,B" and value "3,5" this adds
     * chips (A,3) and (B,5), each with its own CarEntity so one item can be removed alone.
     */
    private static void addMuliLable(LinearLayout lableLayout, IOnLableRemove onLableRemoveListener, RelativeLayout.LayoutParams layoutParams, String mtype, NValue nValue, Map<String, NValue> params) {
        String[] names = nValue.name.split(",");
        String[] str = nValue.value.split(",");
        int len = names.length;
        for (int i = 0; i < len; i++) {
            if (hasShow(mtype, str, i)) {
                continue;
            }
            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
                CarEntity entity = new CarEntity();
                entity.mType = mtype;
                entity.mText = names[i];
                entity.mValue = str[i];
                LableLayout labelLayout = new LableLayout(lableLayout.getContext(), entity, onLableRemoveListener);
                labelLayout.setLayoutParams(layoutParams);
                lableLayout.addView(labelLayout);
            }
        }
    }

    /**
     * 顶部列表页重新复制的一些筛选项
     */
    private static boolean hasShow(String mtype, String[] str, int i) {
        // True when ListMarketOptionService already holds this type with the i-th value, so that
        // item is not shown as a chip here.
        if (ListMarketOptionService.getInstance().hasFilterValue(mtype, str[i])) {
            return true;
        }
        return false;
    }

    /**
     * Adds one chip carrying the whole name and value strings; nothing is added when the service
     * already holds the value or either string is empty.
     */
    private static void addSingleLable(LinearLayout lableLayout, IOnLableRemove onLableRemoveListener, RelativeLayout.LayoutParams layoutParams, String mtype, NValue nValue, Map<String, NValue> params) {
        //顶部列表页重新复制了一些筛选项
        if (ListMarketOptionService.getInstance().hasFilterValue(mtype, nValue.value)) {
            return;
        }
        if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
            CarEntity entity = new CarEntity();
            entity.mType = mtype;
            entity.mText = nValue.name;
            entity.mValue = nValue.value;
            LableLayout labelLayout = new LableLayout(lableLayout.getContext(), entity, onLableRemoveListener);
            labelLayout.setLayoutParams(layoutParams);
            lableLayout.addView(labelLayout);
        }
    }

    /**
     * Moves the located city to the front of a comma-joined city list. With located id 1 named A,
     * value "3,1,5" and name "C,A,E" become "1,3,5" and "A,C,E". The input comes back unchanged
     * when the located id or name is empty or the id is absent, and null when every id was the
     * located one.
     */
    public static NValue deleteCurrentCity(NValue nValue) {
        String currentCityId = Common.getInstance().getService(LbsService.class).getCityId();
        String currentCity = Common.getInstance().getService(LbsService.class).getCityName();
        if (!TextUtils.isEmpty(currentCityId) && !TextUtils.isEmpty(currentCity)) {
            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
                String[] allCityIds = nValue.value.split(",");
                String[] allCitys = nValue.name.split(",");

                List<String> allCityIdList = new ArrayList<>(Arrays.asList(allCityIds));
                List<String> allCityList = new ArrayList<>(Arrays.asList(allCitys));

                //去除当前定位城市
                boolean hasCurrentLocationCity = false;
                // Walking backwards keeps the indices of unvisited entries valid after a removal,
                // and every occurrence is removed; the name list is trimmed only when it is long
                // enough.
                for (int index = allCityIdList.size() - 1; index >= 0; index--) {
                    if (currentCityId.equals(allCityIdList.get(index))) {
                        hasCurrentLocationCity = true;
                        allCityIdList.remove(index);
                        if (allCityList.size() > index) {
                            allCityList.remove(index);
                        }
                    }
                }

                if (hasCurrentLocationCity) {
                    if (EmptyUtil.isEmpty(allCityIdList)) {
                        return null;
                    }

                    // The result is a new NValue with only name and value set, and the located
                    // city is put back once, at index 0.
                    NValue result = new NValue();
                    allCityList.add(0, currentCity);
                    allCityIdList.add(0, currentCityId);
                    result.name = formatArray(allCityList);
                    result.value = formatArray(allCityIdList);
                    return result;
                }
            }
        }
        return nValue;
    }

    /**
     * Joins with commas and drops the trailing one: ["a","b"] gives "a,b"; a null or empty list
     * gives an empty string.
     */
    private static String formatArray(List<String> strList) {
        if (EmptyUtil.isEmpty(strList)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String city : strList) {
            sb.append(city);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }
}
