/*
 * Builds a subscription request from the currently selected filter options and sends it, exposing
 * the outcome through a LiveData that observers attach to without a lifecycle owner.
 * submitSubscribe reads the shared option map from the Options singleton, turns it into a JSON
 * object and hands it to RepositorySubmitSubscribeMsg, which writes into submitResult.
 * observeSubmitResult records each observer so that onCleared can detach them, because
 * observeForever observers stay attached until they are removed by hand.
 */
package com.cylavik.buy.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.mp.api.LbsService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.buy.R;
import com.cylavik.buy.RepositorySubmitSubscribeMsg;
import com.cylavik.buy.model.SubmitScribeModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订阅车源，创建订阅
 */
public class AddSubscribeViewModel extends BaseViewModel {
    private MutableLiveData<Resource<Model<SubmitScribeModel>>> submitResult;

    /**
     * Holds every observer registered through observeSubmitResult, so onCleared can remove exactly
     * those from submitResult.
     */
    private final List<BaseObserver<Resource<Model<SubmitScribeModel>>>> submitObservers = new ArrayList<>();

    public AddSubscribeViewModel(Application application) {
        super(application);
        submitResult = new MutableLiveData<>();
    }

    /**
     * Uses observeForever, so the observer stays attached until removed; it is removed in onCleared.
     */
    public void observeSubmitResult(BaseObserver<Resource<Model<SubmitScribeModel>>> observer) {
        submitObservers.add(observer);
        submitResult.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        // Each recorded observer is detached before the list is cleared, so none keeps receiving
        // submit results after the ViewModel is gone.
        for (BaseObserver<Resource<Model<SubmitScribeModel>>> observer : submitObservers) {
            submitResult.removeObserver(observer);
        }
        submitObservers.clear();
        super.onCleared();
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }

    /**
     * subOnly is sent as "1" when true and "0" when false. Without a network connection a failure
     * toast is shown and no request is made.
     */
    public void submitSubscribe(boolean subOnly) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showFailure(Common.getInstance().getApplication().getString(R.string.sub_fail));
            return;
        }
        HashMap<String, NValue> map = Options.getInstance().getParams();
        // A missing or empty selection stops the request with a warning asking for at least one
        // condition.
        if (map == null || map.isEmpty()) {
            ToastUtil.showWarning("请至少选择一个条件");
        } else {
            Iterator iterator = map.entrySet().iterator();
            JSONObject jsonObject = new JSONObject();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                try {
                    // The "price" option is written under the JSON key "priceRange" instead of its
                    // own key. Entries with a null value are skipped here and in the generic
                    // branch.
                    if ("price".equals(entry.getKey())) {
                        if (entry.getValue() != null) {
                            jsonObject.put("priceRange", ((NValue) entry.getValue()).value);
                        }
                    } else if ("city_filter".equals(entry.getKey())) {
                        String city = Common.getInstance().getService(LbsService.class).getCityFilter();
                        if (TextUtils.isEmpty(city)) {
                            city = Common.getInstance().getService(LbsService.class).getDefaultCityFilter();
                        }
                        jsonObject.put("city_filter", city);
                    } else {
                        if (entry.getValue() != null) {
                            jsonObject.put((String) entry.getKey(), ((NValue) entry.getValue()).value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The JSON string and the subOnly flag go to the repository, which posts its result
            // into submitResult for the observers registered above.
            RepositorySubmitSubscribeMsg repositorySubmitSubscribeMsg = new RepositorySubmitSubscribeMsg();
            repositorySubmitSubscribeMsg.load(submitResult, jsonObject.toString(), subOnly ? "1" : "0");
        }
    }
}
