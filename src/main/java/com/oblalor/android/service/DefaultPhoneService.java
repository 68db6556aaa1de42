/*
 * Keeps a per-city cache of default phone numbers and fetches a missing number for the selected
 * city. requestPhone records the city in requestCity and starts a fetch through the inner
 * Repository, whose onProcess reads that same field to build the call. The result lands in
 * phoneLiveData, which this singleton observes forever, so onChanged stores it via cachePhone
 * under requestCity. init must run first, since it creates the repository and registers the
 * observer.
 */
package com.oblalor.android.service;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.GetPhoneModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.ChannelService;

/**
 * 全局默认400
 * <pre>
 *     1.缓存全局city-400电话号码
 *     2.暴露请求默认400方法
 * </pre>
 */
public class DefaultPhoneService implements Observer<Resource<Model<GetPhoneModel>>>, Service {
    /**
     * Keyed by integer city id; only non-empty numbers from successful responses are put here, and
     * entries are never removed.
     */
    private final SparseArrayCompat<String> phoneCache = new SparseArrayCompat<String>();
    private final MutableLiveData<Resource<Model<GetPhoneModel>>> phoneLiveData = new MutableLiveData<>();

    private static final Singleton<DefaultPhoneService> instanceHolder = new Singleton<DefaultPhoneService>() {
        @Override
        protected DefaultPhoneService create() {
            return new DefaultPhoneService();
        }
    };

    private Repository repository;
    // city of the phone request in flight; a newer request cancels the older one
    private int requestCity;

    @Override
    public void onChanged(Resource<Model<GetPhoneModel>> resource) {
        cachePhone(resource);
    }


    private DefaultPhoneService() {
    }

    public static DefaultPhoneService getInstance() {
        return instanceHolder.get();
    }

    public DefaultPhoneService init() {
        this.repository = new Repository();
        // Registers this instance as an observer with no lifecycle, so results keep being cached
        // with no screen attached; without this call, fetched numbers never reach cachePhone.
        phoneLiveData.observeForever(this);
        return instanceHolder.get();
    }

    public void requestPhone() {
        try {
            // A non-numeric selected city id throws here and is caught below, so nothing is
            // fetched.
            int city = Integer.parseInt(CityInfoHelper.getInstance().getSelectCityId());
            String phone = phoneCache.get(city);
            // Only fetches on a cache miss; a number already cached for this city is reused
            // without a network call.
            if (TextUtils.isEmpty(phone)) {
                requestCity = city;
                repository.fetchPhone(phoneLiveData);
            }
        } catch (Exception e) {
            DLog.d("DefaultPhoneService", e.getMessage());
        }
    }

    /**
     * Fetches the phone of the selected city unless it is cached already.
     */
    public void refreshPhone() {
        requestPhone();
    }

    public String getCachedPhone() {
        try {
            int city = Integer.parseInt(CityInfoHelper.getInstance().getSelectCityId());
            String phone = phoneCache.get(city);
            // Returns the empty string, never null, on a miss or when the city id cannot be
            // parsed.
            return TextUtils.isEmpty(phone) ? "" : phone;
        } catch (Exception e) {
            DLog.d("DefaultPhoneService", e.getMessage());
            return "";
        }

    }

    public void cachePhone(Resource<Model<GetPhoneModel>> resource) {
        if (resource == null) {
            return;
        }
        // status 2: request succeeded
        if (resource.status == 2) {
            String phone = resource.data.data.mPhone;
            if (!TextUtils.isEmpty(phone)) {
                // Stored under requestCity as it stands when the response arrives, which is the
                // city of the most recent requestPhone call. Empty numbers are not cached, so the
                // next requestPhone fetches again.
                phoneCache.put(requestCity, phone);
            }
        }
    }

    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Only the length is checked: any non-empty 11-character string passes, and a 10-character
        // one fails.
        return 11 == phone.length();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Inner rather than static so that onProcess can read the outer requestCity.
     */
    public class Repository extends CylavikCloudRepository {

        public void fetchPhone(MutableLiveData<Resource<Model<GetPhoneModel>>> liveData) {
            NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // Uses requestCity as it is when the request is processed, together with the channel
            // from ChannelService.
            String cityId = String.valueOf(requestCity);
            String channel = Common.getInstance().getService(ChannelService.class).getChannel();
            return mCylavikCloudApi.fetchMarketPhone(cityId, channel);
        }
    }
}
