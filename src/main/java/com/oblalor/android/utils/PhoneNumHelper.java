/*
 * Keeps one process-wide instance that caches a contact phone number for each city id.
 * fetchPhoneNumber requests the current city's number through GetPhoneRepository and stores it
 * when a result arrives. getPhone reads the cache for whichever city is current at call time and
 * falls back to defaultPhone. A number is cached only after a fetch for that city completes, so
 * getPhone called before then returns the fallback.
 */
package com.oblalor.android.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.GetPhoneModel;
import com.oblalor.android.utils.model.GetPhoneRepository;
import com.cylavik.android.network.Model;
import com.cylavik.framework.core.service.ChannelService;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;

import java.util.HashMap;

/**
 * 获取电话号码，按城市缓存
 */

public class PhoneNumHelper {
    /**
     * Returned by getPhone when the current city has no cached non-empty number. It is public and
     * not final, so callers can replace it.
     */
    public static String defaultPhone = "400-123-4567";
    private static volatile PhoneNumHelper instance;
    /**
     * Maps a city id to its phone number. storePhone adds only non-empty numbers.
     */
    private HashMap<String, String> phoneCache = new HashMap<>();
    private final GetPhoneRepository repository;

    private PhoneNumHelper() {
        repository = new GetPhoneRepository();
    }

    /**
     * This returns early once the city has a cache entry. Otherwise it starts a load and caches
     * the result, under the city id of the call, only when it arrives. Each uncached call uses its
     * own LiveData.
     */
    public void fetchPhoneNumber() {
        final String cityId = CityInfoHelper.getInstance().getCityId();
        if (phoneCache.containsKey(cityId)) {
            return;
        }
        final MutableLiveData<Resource<Model<GetPhoneModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<GetPhoneModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<GetPhoneModel>> resource) {
                // Only a resource with status 2 is handled. When model.data is null nothing is
                // cached, and a later fetch for the same city asks again.
                if (resource.status == 2) {
                    Model<GetPhoneModel> model = resource.data;
                    if (model.data != null) {
                        storePhone(cityId, model.data.mPhone);
                    }
                }
            }
        });
        repository.loadPhoneNumber(
                liveData,
                String.valueOf(cityId),
                Common.getInstance().getService(ChannelService.class).getChannel());
    }

    private void storePhone(String cityId, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            phoneCache.put(cityId, phone);
        }
    }

    public static PhoneNumHelper getInstance() {
        // Double-checked locking. Because instance is volatile, other threads see the fully built
        // object once it is assigned.
        if (instance == null) {
            synchronized (PhoneNumHelper.class) {
                if (instance == null) {
                    instance = new PhoneNumHelper();
                }
            }
        }
        return instance;
    }

    public String getPhone() {
        if (phoneCache.containsKey(CityInfoHelper.getInstance().getCityId())
                && !TextUtils.isEmpty(phoneCache.get(CityInfoHelper.getInstance().getCityId()))) {
            return phoneCache.get(CityInfoHelper.getInstance().getCityId());
        } else {
            return defaultPhone;
        }
    }

    /**
     * Checks only the length, so any 11-character string passes whether or not it is all digits.
     * defaultPhone has 12 characters and fails.
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            return 11 == phone.length();
        }
    }

}
