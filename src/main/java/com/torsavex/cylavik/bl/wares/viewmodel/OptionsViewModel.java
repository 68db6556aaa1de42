/*
 * Builds request maps for option-list, result-count and search-dictionary loads and hands them to
 * repositories that post into LiveData supplied by the caller. A weakly held fragment set through
 * setFragment supplies list_source and recallScene for count requests, but only when it is an
 * OnlineNativeBuyFragment. Any other fragment, or one that has been collected, adds nothing. The
 * Application comes from Common rather than from a constructor argument.
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.network.ext.ModelString;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.RepositoryGetCount;
import com.torsavex.cylavik.bl.wares.RepositoryGetOptionListString;
import com.torsavex.cylavik.bl.wares.RepositoryGetSearchBaseDict;
import com.torsavex.cylavik.bl.wares.model.BaseOptionsViewModel;
import com.torsavex.cylavik.bl.wares.model.CountModel;
import com.torsavex.cylavik.bl.wares.model.SearchBaseDictModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class OptionsViewModel extends BaseOptionsViewModel {
    /**
     * Weak reference: once the fragment is collected, get() returns null and both helpers below
     * return empty strings.
     */
    private WeakReference<ExpandFragment> fragmentRef;

    public OptionsViewModel() {
        super(Common.getInstance().getApplication());
    }

    /**
     * Returns empty in three cases: no fragment was set, the fragment was collected, or it is not
     * an OnlineNativeBuyFragment.
     */
    private String getListSource() {
        if (fragmentRef == null) {
            return "";
        }

        ExpandFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return "";
        }

        if (!(fragment instanceof OnlineNativeBuyFragment)) {
            return "";
        }

        return ((OnlineNativeBuyFragment)fragment).getListSource();
    }

    /**
     * Uses the same checks as getListSource but reads getSourceFrom, whose value is sent as
     * recallScene.
     */
    private String getRecallScene() {
        if (fragmentRef == null) {
            return "";
        }

        ExpandFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return "";
        }

        if (!(fragment instanceof OnlineNativeBuyFragment)) {
            return "";
        }

        return ((OnlineNativeBuyFragment)fragment).getSourceFrom();
    }

    public void loadCount(@NonNull MutableLiveData<Resource<Model<CountModel>>> countLiveData, HashMap<String, String> requestMap) {
        // A null map is replaced so the extra keys below can still be added.
        if (requestMap == null) {
            requestMap = new HashMap<>();
        }

        // The caller's map is changed in place; non-empty values overwrite any entries the caller
        // already put under list_source or recallScene.
        String listSource = getListSource();
        if (!TextUtils.isEmpty(listSource)) {
            requestMap.put("list_source", listSource);
        }
        String recallScene = getRecallScene();
        if (!TextUtils.isEmpty(recallScene)) {
            requestMap.put("recallScene", recallScene);
        }

        new RepositoryGetCount().loadCount(countLiveData, requestMap);
    }

    public void loadOptionList(@NonNull MutableLiveData<Resource<ModelString>> resourceCardList, String cityId, String excludeFields) {
        Map<String, String> requestMap = new HashMap<>();
        // Only non-empty arguments become keys; when both are empty the request carries an empty
        // map.
        if (!TextUtils.isEmpty(cityId)) {
            requestMap.put("city", cityId);
        }
        if (!TextUtils.isEmpty(excludeFields)) {
            requestMap.put("excludeFields", excludeFields);
        }
        new RepositoryGetOptionListString().loadOptionList(resourceCardList, requestMap);
    }

    public void loadSearchDict(MutableLiveData<Resource<Model<SearchBaseDictModel>>> baseDictLiveData) {
        new RepositoryGetSearchBaseDict().loadSearchBaseDict(baseDictLiveData);
    }

    public void setFragment(ExpandFragment fragment) {
        // A null argument keeps the previously stored fragment instead of clearing it.
        if (fragment == null) {
            return;
        }
        this.fragmentRef = new WeakReference<>(fragment);
    }
}
