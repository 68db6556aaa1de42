/*
 * Gives screens a view model that loads filter options for a city and the matching car count. Each
 * instance builds its own two repositories in the constructor, and both load methods forward the
 * caller's LiveData and arguments unchanged, so results arrive through that LiveData rather than
 * return values.
 */
package com.oblalor.android.haoche_c.ui.options.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.haoche_c.ui.options.model.CarCountRepository;
import com.oblalor.android.haoche_c.ui.options.model.OptionListStringRepository;
import com.oblalor.android.network.model.CarCountModel;

import java.util.HashMap;

public class OptionsViewModel extends BaseOptionsViewModel {

    private final OptionListStringRepository optionListRepository;

    private final CarCountRepository carCountRepository;

    /**
     * Takes its Application from Common, so it can be created without arguments.
     */
    public OptionsViewModel() {
        super(Common.getInstance().getApplication());
        optionListRepository = new OptionListStringRepository();
        carCountRepository = new CarCountRepository();
    }

    /**
     * 按城市请求筛选项条件
     */
    public void loadOptionList(MutableLiveData<Resource<ModelString>> result, String cityId) {
        optionListRepository.loadOptionsByCity(result, cityId);
    }

    /**
     * 请求车源数量
     */
    public void loadCarCount(MutableLiveData<Resource<Model<CarCountModel>>> result, HashMap<String, String> params) {
        carCountRepository.loadCarCount(result, params);
    }

}
