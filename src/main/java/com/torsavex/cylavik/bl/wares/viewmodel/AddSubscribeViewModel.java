/*
 * Submits, queries and deletes subscription reminders built from the filter options selected under
 * optionsKey. Each request goes to a repository object that posts its result into one of the
 * LiveData fields. Callers attach observers through the observe methods, which use observeForever,
 * so those observers stay registered until they are removed. buildFilterJson turns the selected
 * options into a JSON filter, renames the price key and puts the current city in place of the city
 * filter. setOptionsKey picks which option set is read, and the key is null until it is called.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.RepositoryDeleteSubscribeMsg;
import com.torsavex.cylavik.bl.wares.RepositoryQuerySubscribe;
import com.torsavex.cylavik.bl.wares.RepositorySubmitSubscribeMsg;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.model.NValue;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加订阅提醒 ViewModel
 */
public class AddSubscribeViewModel extends BaseViewModel {
    /**
     * Key passed to Options.getInstance to find the selected filters; null until setOptionsKey
     * runs.
     */
    private String optionsKey;
    private MutableLiveData<Resource<Model<SubmitScribeModel>>> submitResult = new MutableLiveData<Resource<Model<SubmitScribeModel>>>();
    private MutableLiveData<Resource<com.torsavex.awesome.network.ext.ModelNoData>> deleteResult = new MutableLiveData<Resource<ModelNoData>>();
    private MutableLiveData<Resource<com.torsavex.awesome.network.ext.ModelNoData>> cancelResult = new MutableLiveData<Resource<ModelNoData>>();
    private MutableLiveData<Resource<Model<ListCarCardModel.SubscribeCard>>> subscribeCardResult = new MutableLiveData<>();

    public AddSubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }

    public void observeCancelResult(BaseObserver<Resource<ModelNoData>> observer) {
        // observeForever is not tied to any lifecycle, so the observer keeps receiving values
        // until it is removed.
        cancelResult.observeForever(observer);
    }

    public void observeDeleteResult(BaseObserver<Resource<ModelNoData>> observer) {
        deleteResult.observeForever(observer);
    }

    public void observeSubmitResult(BaseObserver<Resource<Model<SubmitScribeModel>>> observer) {
        submitResult.observeForever(observer);
    }

    public void observeSubscribeCardResult(BaseObserver<Resource<Model<ListCarCardModel.SubscribeCard>>> observer) {
        subscribeCardResult.observeForever(observer);
    }

    public void deleteSubscribe(String camsId, String subType) {
        // Null or empty ids and types are sent as empty strings; the last argument is always
        // empty.
        new RepositoryDeleteSubscribeMsg().deleteSubscribe(deleteResult, TextUtils.isEmpty(camsId) ? "" : camsId,
                TextUtils.isEmpty(subType) ? "" : subType, "");
    }

    public void querySubscribe() {
        // The filter JSON is built with no keyword. If no option is selected, buildFilterJson
        // shows a hint and returns empty, and no query is sent.
        String param = buildFilterJson("");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        new RepositoryQuerySubscribe().querySubscribe(subscribeCardResult, param);
    }

    public void setOptionsKey(String optionsKey) {
        this.optionsKey = optionsKey;
    }

    public void submitSubscribe(String content, boolean isSubscribing) {
        // When offline, this shows a failure toast and returns before any option is read.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showFailed(Common.getInstance().getApplication().getString(R.string.sub_fail));
            return;
        }
        String param = buildFilterJson(content);
        // The call stops only when both the keyword and the JSON are empty. Example: content "SUV"
        // gives an empty param, so only the keyword is sent. Empty content with price selected
        // sends {"priceRange":...}.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(param)) {
            return;
        }

        // The current notification permission goes with the request as "1" or "0", as does
        // isSubscribing.
        boolean hasNotificationPermission = NotificationUtil.areNotificationsEnabled2();

        new RepositorySubmitSubscribeMsg().submitSubscribeMsg(submitResult, content, param,
                isSubscribing ? "1" : "0", hasNotificationPermission ? "1" : "0");
    }

    public void submitDefaultSubscribe(boolean isSubscribing) {
        // Submits the selected filters alone, with no keyword.
        submitSubscribe("", isSubscribing);
    }

    private String buildFilterJson(String keyword) {
        HashMap<String, NValue> params = Options.getInstance(optionsKey).getSelectedOptions();
        //搜索关键字和筛选条件都为空，不允许提交订阅
        if (TextUtils.isEmpty(keyword) && (params == null || params.isEmpty())) {
            ToastUtil.showHint("请至少选择一个条件");
            return "";
        }
        String json = "";
        // Reached only with a non-empty keyword and a null map; the empty result means only the
        // keyword is submitted.
        if (params == null) {
            return json;
        }
        Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
        JSONObject jsonObject = new org.json.JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> entry = iterator.next();
            try {
                // The price option is sent under the key priceRange.
                if ("price".equals(entry.getKey())) {
                    if (entry.getValue() != null) {
                        jsonObject.put("priceRange", entry.getValue().value);
                    }
                } else if ("city_filter".equals(entry.getKey())) {
                    // The stored city option value is ignored. The currently selected city id is
                    // used, or the city name when the id is empty.
                    String cityId = Common.getService(CityService.class).getSelectedCityId();
                    if (TextUtils.isEmpty(cityId)) {
                        cityId = Common.getService(CityService.class).getCityName();
                    }
                    jsonObject.put("city_filter", cityId);
                } else if (entry.getValue() != null) {
                    jsonObject.put(entry.getKey(), entry.getValue().value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        json = jsonObject.toString();
        // A non-empty keyword discards the built JSON, so a keyword and filters are never sent
        // together. For example, keyword "x" with price selected returns "".
        if (!TextUtils.isEmpty(keyword)) {
            json = "";
        }
        return json;
    }
}
