/*
 * Thin ViewModel over three repositories. Each load method creates a fresh repository and passes
 * it the caller's LiveData, so results land in holders that the caller owns and observes, not in
 * fields of this class.
 */
package com.cylavik.buy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.cylavik.buy.RepositoryGetCount;
import com.cylavik.buy.RepositoryGetOptionListString;
import com.cylavik.buy.RepositoryGetSearchBaseDict;
import com.cylavik.buy.model.BaseOptionsViewModel;
import com.cylavik.buy.model.CountModel;
import com.cylavik.buy.model.SearchBaseDictModel;

import java.util.HashMap;

public class OptionsViewModel extends BaseOptionsViewModel {

    /**
     * Takes the application from the Common singleton, so this ViewModel can be built without an
     * Application argument.
     */
    public OptionsViewModel() {
        super(Common.getInstance().getApplication());
    }

    public void loadOptionListString(MutableLiveData<Resource<ModelString>> dataHolder, String cityid) {
        RepositoryGetOptionListString repositoryGetOptionListString = new RepositoryGetOptionListString();
        repositoryGetOptionListString.load(dataHolder, cityid);
    }

    /**
     * The parameter named MutableLiveData is the holder that receives the count. The query params
     * are handed to the repository as given.
     */
    public void loadCount(MutableLiveData<Resource<Model<CountModel>>> MutableLiveData, HashMap<String, String> params) {
        RepositoryGetCount repositoryGetCount = new RepositoryGetCount();
        repositoryGetCount.fetchCount(MutableLiveData, params);
    }

    public void loadSearchBaseDict(MutableLiveData<Resource<Model<SearchBaseDictModel>>> mutableLiveData) {
        RepositoryGetSearchBaseDict repositoryGetSearchBaseDict = new RepositoryGetSearchBaseDict();
        repositoryGetSearchBaseDict.load(mutableLiveData);
    }
}
