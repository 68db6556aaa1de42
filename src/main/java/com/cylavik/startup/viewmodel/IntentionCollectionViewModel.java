/*
 * Links the intention collection screens to two repositories: submitUserName posts selected ids
 * into userNameResult, and ensureInjected fetches call-service data into callServiceResult, which
 * observeCallService exposes. setCollections stores the current collection list and publishes to
 * selectionState whether any item is selected, which observeSelection exposes. getSelectedIds
 * reads the same list back as comma-joined ids.
 */
package com.cylavik.startup.viewmodel;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.IntentionCollectionModel;
import com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel;
import com.cylavik.android.network.Model;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.startup.model.GuideCallPhoneServiceRepository;
import com.cylavik.startup.model.IntentionCollectionRepository;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向收集页面的viewmodel
 */
public class IntentionCollectionViewModel extends BaseViewModel {
    private final IntentionCollectionRepository intentionRepository;
    private final GuideCallPhoneServiceRepository callServiceRepository;
    /**
     * Receives the outcome of submitUserName.
     */
    private final MutableLiveData<Resource<ModelNoData>> userNameResult;
    /**
     * Receives the result of ensureInjected and is exposed through observeCallService.
     */
    private final MutableLiveData<Resource<Model<IntentionCollectionCalServiceModel>>> callServiceResult;
    private final MutableLiveData<Boolean> selectionState; //是否有选择状态

    /**
     * Empty until setCollections replaces it; getSelectedIds and getCollections read this list.
     */
    private List<IntentionCollectionModel.IntentionCollection> collections = new ArrayList<>();

    public IntentionCollectionViewModel(@NonNull Application application) {
        super(application);

        intentionRepository = new IntentionCollectionRepository();
        callServiceRepository = new GuideCallPhoneServiceRepository();
        userNameResult = new MutableLiveData<>();
        callServiceResult = new MutableLiveData<>();
        selectionState = new MutableLiveData<>();
    }


    public void submitUserName(String userNameIds) {
        intentionRepository.submitUserName(userNameResult, userNameIds);
    }


    public void observeSelection(LifecycleOwner owner, BaseObserver<Boolean> observer) {
        selectionState.observe(owner, observer);
    }

    /**
     * Only starts the call-service request; observers registered through observeCallService
     * receive the result.
     */
    public void ensureInjected() {
        callServiceRepository.fetchCallService(callServiceResult);
    }

    /**
     * Joins mId of the selected items in list order; selected ids "1" and "4" give "1,4", and an
     * empty list gives "".
     */
    public String getSelectedIds() {
        if (Utils.isListEmpty(collections)) {
            return "";
        }

        final List<String> responses = new ArrayList<>();
        for (int i = 0; i < collections.size(); i++) {
            final IntentionCollectionModel.IntentionCollection collection = collections.get(i);
            if (collection.isSelect()) {
                responses.add(collection.mId);
            }
        }
        return TextUtils.join(",", responses);
    }

    /**
     * Returns the stored list itself, so changes to it affect later getSelectedIds results.
     */
    public List<IntentionCollectionModel.IntentionCollection> getCollections() {
        return collections;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        // No injector is provided, since both repositories are created directly in the
        // constructor.
        return null;
    }

    public void observeCallService(LifecycleOwner owner, BaseObserver<Resource<Model<IntentionCollectionCalServiceModel>>> observer) {
        callServiceResult.observe(owner, observer);
    }

    /**
     * Publishes true for a null or empty list and otherwise whether any item is selected;
     * [unselected, selected] gives true and [unselected] gives false. setValue must be called on
     * the main thread.
     */
    public void setCollections(List<IntentionCollectionModel.IntentionCollection> collections) {
        this.collections = collections;
        if (Utils.isListEmpty(this.collections)) {
            selectionState.setValue(true);
        } else {
            boolean hasChecked = false;
            for (IntentionCollectionModel.IntentionCollection collection : collections) {
                if (collection.isSelect()) {
                    hasChecked = true;
                }
            }
            selectionState.setValue(hasChecked);
        }
    }
}
