/*
 * Loads the city list for a clue id and turns it into a sectioned list for a city picker, plus a
 * published selected city. getVideoCityList hands mVideoCityLiveData to ViewCityListRepository,
 * and the constructor observes that LiveData forever, so each resource posted there reaches
 * onChanged. On success, onChanged rebuilds mPopCities, mCharList and mPosition in step and
 * publishes the chosen city through mCityValue, which bindCityValue exposes to a lifecycle owner.
 * mLastSelectedCityId is read only when a result arrives, so it must be set before then to mark a
 * city.
 */
package com.oblalor.android.network.model.options;

import android.app.Application;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.oblalor.android.haoche_c.ui.city.data.CityListCombItemData;
import com.oblalor.android.haoche_c.ui.city.data.CityListItemData;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.haoche_c.ui.options.model.ViewCityListRepository;
import com.oblalor.android.network.model.VideoCityListModel;
import com.oblalor.android.utils.CityUtil;
import com.cylavik.android.network.ModelString;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.mvvm.viewmodel.BaseViewModel;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoCityOptionViewModel extends BaseViewModel implements Observer<Resource<ModelString>> {

    private ArrayList<String> mCharList = new ArrayList<>();
    private ArrayList<CityListCombItemData> mPopCities = new ArrayList<>();
    private MutableLiveData<Resource<ModelString>> mVideoCityLiveData = new MutableLiveData<>();
    /**
     * Maps a section key to its index in mPopCities; after letters A and B it holds 全=0, A=1, B=2.
     */
    private HashMap<String, Integer> mPosition = new HashMap<>();
    private boolean isOk = false;
    private MutableLiveData<NValue> mCityValue = new MutableLiveData<>();
    private ViewCityListRepository mViewCityListRepository = new ViewCityListRepository();
    private CityListCombItemData mNationData;
    /**
     * Id of the previously chosen city; empty or "-1" means the nationwide entry.
     */
    private String mLastSelectedCityId;

    public VideoCityOptionViewModel(@NonNull Application application) {
        super(application);
        // Uses observeForever, so this view model stays registered on its own LiveData regardless
        // of any lifecycle.
        mVideoCityLiveData.observeForever(this);
    }

    public void getVideoCityList(String clueId) {
        mViewCityListRepository.loadCityList(mVideoCityLiveData, clueId);
    }

    @Override
    public void onChanged(@Nullable Resource<ModelString> resource) {
        if (resource == null ||
                resource.data == null) {
            return;
        }
        switch (resource.status) {
            // Both failure-side statuses publish the nationwide choice rather than leaving
            // mCityValue unset.
            case -1:
            case -2:
                NValue value = new NValue();
                value.id = "-1";
                value.name = "全国";
                mCityValue.setValue(value);
                break;
            case 2:
                // Only a VideoCityListModel payload is handled; other statuses and payloads change
                // nothing, and isOk keeps its value.
                if (resource.data.object != null && resource.data.object instanceof VideoCityListModel) {
                    VideoCityListModel model = (VideoCityListModel) resource.data.object;
                    initOrResetVariable();
                    // 添加一条‘全国’
                    if (mNationData == null) {
                        mNationData = new CityListCombItemData();
                        mNationData.title = "全国";
                        mNationData.items = new ArrayList<>();
                        mNationData.items.add(new CityListItemData(new CylavikCityData(), TextUtils.isEmpty(mLastSelectedCityId)||mLastSelectedCityId.equals("-1")));

                    }
                    mPopCities.add(mNationData);
                    mCharList.add("全");
                    // The nationwide group always sits at index 0, which is why letter positions
                    // below start at 1.
                    mPosition.put("全", 0);
                    boolean isChecked = false;
                    if (model.hasOtherCities()) {
                        Map<String, List<CylavikCityData>> cities = model.getAllCities();
                        Set<String> firsrLetters = cities.keySet();
                        Iterator<String> it = firsrLetters.iterator();
                        // nValue is reused for every match and for the fallback below.
                        NValue nValue = new NValue();
                        CityListCombItemData data = null;
                        int jj = 1;
                        while (it.hasNext()) {
                            String firstLetter = it.next();
                            mCharList.add(firstLetter);

                            // 设置city被选中属性
                            List<CityListItemData> items = CityUtil.convertToItemDataList(cities.get(firstLetter));

                            if (items != null) {
                                for (CityListItemData itemData : items) {
                                    // Matching compares the item's mId, but the published value
                                    // takes mCityId and mCityName.
                                    if (!TextUtils.isEmpty(mLastSelectedCityId) && itemData != null && itemData.city != null && mLastSelectedCityId.equals(itemData.city.mId)) {
                                        nValue.id = itemData.city.mCityId;
                                        nValue.name = itemData.city.mCityName;
                                        mCityValue.setValue(nValue);
                                        itemData.selected = true;
                                        isChecked = true;
                                    }
                                }
                                data = new CityListCombItemData(firstLetter, items);
                            }
                            mPopCities.add(data);
                            // jj is the index the group just took in mPopCities, keeping mPosition
                            // aligned with it.
                            mPosition.put(firstLetter, jj);
                            jj++;
                        }

                        // When no city matches the last selection, the nationwide value is
                        // published, so observers receive a value on this path.
                        if (!isChecked) {
                            nValue.id = "-1";
                            nValue.name = "全国";
                            mCityValue.setValue(nValue);
                        }
                    }
                    // Becomes true once a VideoCityListModel is processed, even when it has no
                    // other cities and no city value was published.
                    isOk = true;
                }
                break;
        }
    }

    public void bindCityValue(LifecycleOwner owner, BaseObserver<NValue> observer) {
        mCityValue.observe(owner, observer);
    }

    public boolean isOk() {
        return isOk;
    }

    /**
     * Clears the three section collections in place, so lists returned earlier by getPopCities and
     * getCharList change too.
     */
    public void initOrResetVariable() {
        if (mPopCities == null) {
            mPopCities = new ArrayList<>();
        } else {
            mPopCities.clear();
        }
        if (mPosition == null) {
            mPosition = new HashMap<>();
        } else {
            mPosition.clear();
        }
        mCharList.clear();
    }

    /**
     * Returns the index in mPopCities for a side-index key, or -1 when the key is empty or
     * unknown; "热" and "周" are first expanded to full keys. For example, after letters A and B,
     * "B" gives 2.
     */
    public int getSidePosition(String str) {
        if (mPosition == null || TextUtils.isEmpty(str)) {
            return -1;
        }
        if (str.equals("热")) {
            str = "热门城市";
        } else if (str.equals("周")) {
            str = "周边";
        } else if (str.equals("历")) {
            str = "历";
        }
        return mPosition.get(str) == null ? -1 : mPosition.get(str);
    }

    public ArrayList<CityListCombItemData> getPopCities() {
        return mPopCities;
    }

    public ArrayList<String> getCharList() {
        return mCharList;
    }

    public void setLastSelectedCity(String city) {
        mLastSelectedCityId = city;
    }

    public String getLastSelectedCity() {
        return mLastSelectedCityId;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
