/*
 * Picks a target page URL for a navigation request by A/B rules and fills it with the caller's
 * parameters. The rules live in pathConfig, which appendAbParams loads lazily, first from the Bra
 * store and otherwise from defaultConfigJson; using the default also calls refreshAbConfig. That
 * call starts a RepositoryGetPageConfig request that posts into configLiveData. The observer set
 * up in the constructor then swaps in the fetched config and saves it to Bra. appendAbParams
 * returns either the URL built by addParams for the first matching entry or an empty string.
 */
package com.torsavex.cylavik.bls.page.ab;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.cylavik.bls.api.PageAbService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 跳转路径AB分流规则
 */
@AutoRegister
@Target
public class PageAbServiceImpl implements PageAbService {

    private static final Singleton<PageAbServiceImpl> singleton = new Singleton<PageAbServiceImpl>() {
        @Override
        protected PageAbServiceImpl create() {
            return new PageAbServiceImpl();
        }
    };
    /**
     * Fallback rules, used when neither the field nor Bra holds a config. They define scene detail
     * with four page entries: the first two are guarded by isNewEnv and carSourceType checks, and
     * the last two have no checks.
     */
    private final String defaultConfigJson = "{\"pathConfigMap\":{\"detail\":{\"userAbResult\":\"A\",\"pageConfig\":[{\"url\":\"carapp://openapi/v2/reactNative/normalPage?bundleName=detail-taro3&componentName=detail-taro3&viewName=index&forbidGestureBack=1\",\"removeParams\":[\"scene\",\"isNewEnv\",\"carSourceType\"],\"pageAbResult\":\"B\",\"checkParams\":[{\"name\":\"isNewEnv\",\"value\":\"1\"},{\"name\":\"carSourceType\",\"value\":\"usedCar,personalCar\"}]},{\"url\":\"https://m.carmarket.example/detail?hideTitlebar=1&h5Ready=1\",\"removeParams\":[\"scene\",\"isNewEnv\",\"carSourceType\"],\"pageAbResult\":\"A\",\"checkParams\":[{\"name\":\"isNewEnv\",\"value\":\"0\"},{\"name\":\"carSourceType\",\"value\":\"newCar\"}]},{\"url\":\"https://m.carmarket.example/detail?hideTitlebar=1&h5Ready=1\",\"removeParams\":[\"scene\",\"isNewEnv\",\"carSourceType\"],\"pageAbResult\":\"A\",\"checkParams\":[]},{\"url\":\"https://m.carmarket.example/detail?hideTitlebar=1&h5Ready=1\",\"removeParams\":[\"scene\",\"isNewEnv\",\"carSourceType\"],\"pageAbResult\":\"B\",\"checkParams\":[]}]}}}";
    /**
     * Null until appendAbParams first loads it. The observer replaces it whenever a fetch returns
     * a non-empty pathConfigMap.
     */
    private PathConfigModel pathConfig;
    private final MutableLiveData<Resource<Model<PathConfigModel>>> configLiveData = new MutableLiveData<>();
    private final Bra bra;

    public PageAbServiceImpl() {
        // The same name serves as the Bra configuration name and as the key the config is stored
        // under.
        BraConfiguration braConfiguration = new BraConfiguration.Builder("page_config_data").build();
        bra = Bra.getInstance(braConfiguration);
        // observeForever has no lifecycle owner, so this observer stays attached for the object's
        // whole life. LiveData requires this call on the main thread, so the constructor must run
        // there.
        configLiveData.observeForever(new BaseObserver<Resource<Model<PathConfigModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<PathConfigModel>> data) {
                // The rules are replaced only when status is 2 and the model, its data and a
                // non-empty pathConfigMap are all present. Any other outcome keeps the previous
                // config, so a failed or empty fetch never clears it.
                if (data.status == 2) {
                    Model<PathConfigModel> dataModel = data.model;
                    if (dataModel != null) {
                        PathConfigModel configModel = dataModel.data;
                        if (configModel != null) {
                            Map<String, PageAbConfig> pathConfigMap = configModel.pathConfigMap;
                            if (pathConfigMap != null && !pathConfigMap.isEmpty()) {
                                pathConfig = configModel;
                                bra.putObject("page_config_data", pathConfig);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void refreshAbConfig() {
        // Creates a new repository on each call. The result arrives later through configLiveData,
        // not through a return value.
        new RepositoryGetPageConfig().loadPageConfig(configLiveData);
    }

    @Override
    public String appendAbParams(Map<String, String> params) {
        // Lookup order is the field, then Bra, then defaultConfigJson. Only the default path calls
        // refreshAbConfig, so a config found in Bra is not refreshed here.
        if (pathConfig == null) {
            pathConfig = bra.getObject("page_config_data", PathConfigModel.class);
            if (pathConfig == null || pathConfig.pathConfigMap == null || pathConfig.pathConfigMap.isEmpty()) {
                pathConfig = JSON.parseObject(defaultConfigJson, PathConfigModel.class);
                refreshAbConfig();
            }
        }

        String scene = params.get("scene");
        if (TextUtils.isEmpty(scene)) {
            Log.e("PageAbService", "scene=null");
            return "";
        }
        PageAbConfig pageConfig = pathConfig.pathConfigMap.get(scene);
        if (pageConfig == null) {
            Log.e("PageAbService", "pageConfig=null");
            return "";
        }
        // abResult is the bucket for this scene. Each page entry whose abResult contains it is a
        // candidate, and candidates are tried in list order.
        String abResult = pageConfig.abResult;
        List<PageConfig> configList = pageConfig.pageConfig;
        for (PageConfig page : configList) {
            if (page != null && page.abResult.contains(abResult)) {
                List<PageParams> checkParams = page.checkParams;
                boolean isCheck = true;
                // An entry without checkParams matches unconditionally, so its URL, or an empty
                // string if the URL is empty, ends the search.
                if (EmptyUtil.isEmpty(checkParams)) {
                    String url = page.url;
                    if (TextUtils.isEmpty(url)) {
                        Log.e("PageAbService", "page.url=null");
                        return "";
                    } else {
                        return addParams(url, params, page.removeParams);
                    }
                } else {
                    // Every check must pass: the key must be present in params, and its value must
                    // be one of the comma-separated allowed values. With value
                    // usedCar,personalCar, carSourceType=personalCar passes, while newCar or a
                    // missing key fails.
                    for (PageParams param : checkParams) {
                        if (params.containsKey(param.name)) {
                            //校验参数
                            String value = params.get(param.name);
                            List<String> checkList = Arrays.asList(param.value.split(","));
                            if (EmptyUtil.isEmpty(checkList) || checkList.contains(value)) {
                                //参数满足条件
                                continue;
                            } else {
                                isCheck = false;
                                break;
                            }
                        } else {
                            isCheck = false;
                            break;
                        }
                    }
                    if (isCheck) {
                        String url = page.url;
                        Log.e("PageAbService", "isCheck success-url=" + url);
                        if (TextUtils.isEmpty(url)) {
                            return "";
                        } else {
                            return addParams(url, params, page.removeParams);
                        }
                    } else {
                        // A failed check moves on to the next candidate instead of returning.
                        Log.e("PageAbService", "check params fail");
                    }
                }
            }
        }
        Log.e("PageAbService", "fail return null");
        return "";
    }

    /**
     * Builds the final URL from url plus each params entry not named in removeParams; a null or
     * empty removeParams keeps every entry. For params {scene=detail, id=7} and removeParams
     * [scene], a URL containing bundleName gets paramsStr={"id":"7"}, and any other URL gets id=7.
     * Uri.Builder encodes the appended keys and values.
     */
    private String addParams(String url, Map<String, String> params, List<String> removeParams) {
        if (TextUtils.isEmpty(url)) {
            Log.e("PageAbService", "addParams,url=null");
            return "";
        }
        Uri uri = Uri.parse(url);

        Uri.Builder builder = uri.buildUpon();
        if (url.contains("bundleName")) {//多层传递参数
            Map<String, String> paramsStr = new HashMap<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!EmptyUtil.isEmpty(removeParams) && removeParams.contains(key)) {
                    Log.e("PageAbService", "addParams,skipped key=" + key);
                } else {
                    paramsStr.put(key, value);
                    Log.e("PageAbService", "addParams,key=" + key);
                    Log.e("PageAbService", "addParams,value=" + value);
                }
            }
            builder.appendQueryParameter("paramsStr", JSON.toJSONString(paramsStr));
        } else {//单层传递
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!EmptyUtil.isEmpty(removeParams) && removeParams.contains(key)) {
                    Log.e("PageAbService", "addParams,skipped key=" + key);
                } else {
                    Log.e("PageAbService", "addParams,key=" + key);
                    Log.e("PageAbService", "addParams,value=" + value);
                    builder.appendQueryParameter(key, value);
                }
            }
        }
        // Query parameters already in url are kept and new ones follow them, so a key already in
        // url can appear twice.
        return builder.toString();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // These lifecycle callbacks pass this instance on to ServiceDefaults. initialize does no
        // setup and returns this.
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public Service initialize() {
        return this;
    }
}
