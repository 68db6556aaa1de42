/*
 * Drives a live-stream list screen. It loads the main list (plain or filtered), the live options,
 * recommended lives and the reminder list for a group owner, and it books a live. Each feature
 * pairs a repository with a MutableLiveData created once in the constructor; a load method passes
 * that LiveData to the repository, and the matching observe method attaches a lifecycle-bound
 * observer. The plain and filtered list loads share liveListLiveData, so one observer receives the
 * results of both. The class also keeps a page number for callers, but no load reads it.
 */
package com.cylavik.liveroom.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.haoche_c.ui.appointment.GetLiveReminderListRepository;
import com.oblalor.android.haoche_c.ui.appointment.LiveAppointmentRepository;
import com.oblalor.android.network.model.liveroom.LiveListModel;
import com.oblalor.android.network.model.liveroom.LiveOptionsModel;
import com.oblalor.android.network.model.liveroom.LiveReminderListModel;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.liveroom.model.LiveListRecommendRepository;
import com.cylavik.liveroom.model.LiveListRepository;
import com.cylavik.liveroom.model.LiveOptionsRepository;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

public class LiveListViewModel extends BaseViewModel {

    private final LiveListRepository liveListRepository;
    /**
     * This is the shared target of loadLiveList and loadFilteredLiveList.
     */
    private final MutableLiveData<Resource<Model<LiveListModel>>> liveListLiveData;

    private final LiveAppointmentRepository liveAppointmentRepository;
    private final MutableLiveData<Resource<ModelNoData>> appointmentResultLiveData;

    private final GetLiveReminderListRepository reminderListRepository;
    private final MutableLiveData<Resource<Model<LiveReminderListModel>>> reminderListLiveData;

    private final LiveListRecommendRepository liveListRecommendRepository;
    /**
     * This carries the same model type as liveListLiveData but is a separate stream, so
     * recommended lives never reach observers of the main list.
     */
    private final MutableLiveData<Resource<Model<LiveListModel>>> recommendListLiveData;

    private final LiveOptionsRepository liveOptionsRepository;
    private final MutableLiveData<Resource<Model<LiveOptionsModel>>> optionsLiveData;

    /**
     * Used only by callers through setPageNumber and getPageNumber. It starts at 0, and no load
     * method here reads it, because each takes its page number as an argument.
     */
    private int pageNumber = 0;

    public LiveListViewModel(Application application) {
        super(application);
        liveListRepository = new LiveListRepository();
        liveListLiveData = new MutableLiveData<>();
        liveAppointmentRepository = new LiveAppointmentRepository();
        appointmentResultLiveData = new MutableLiveData<>();
        reminderListRepository = new GetLiveReminderListRepository();
        reminderListLiveData = new MutableLiveData<>();
        liveListRecommendRepository = new LiveListRecommendRepository();
        recommendListLiveData = new MutableLiveData<>();
        liveOptionsRepository = new LiveOptionsRepository();
        optionsLiveData = new MutableLiveData<>();
    }

    /**
     * Before loading, every pending live-list request is cancelled. The filtered load below
     * does not do this.
     */
    public void loadLiveList(int pageSize, int pageNumber, int playStatus) {
        // All criteria are sent as strings, so a pageSize of 20 becomes "20".
        Map<String, String> criteria = new HashMap<>(4);
        criteria.put("pageSize", String.valueOf(pageSize));
        criteria.put("pageNumber", String.valueOf(pageNumber));
        criteria.put("playStatus", String.valueOf(playStatus));
        // The cancel comes before the new load so that the request started on the next line is not
        // among those cancelled.
        liveListRepository.cancelAll();
        liveListRepository.loadLiveList(liveListLiveData, criteria);
    }

    public void loadFilteredLiveList(int pageSize, int pageNumber, int playStatus, HashMap<String, NValue> filtersMap) {
        // filtersMap must not be null, since get is called on it directly; a missing key simply
        // leaves its criterion out.
        Map<String, String> criteria = new HashMap<>(8);
        criteria.put("pageSize", String.valueOf(pageSize));
        criteria.put("pageNumber", String.valueOf(pageNumber));
        criteria.put("playStatus", String.valueOf(playStatus));
        NValue orderNValue = filtersMap.get("order");
        NValue brandNValue = filtersMap.get("key_brand");
        NValue tagNValue = filtersMap.get("key_tag");
        NValue cityNValue = filtersMap.get("key_city");
        // The city criterion uses the entry's id field, while brand, tag and order below use its
        // value field.
        if (cityNValue != null && !TextUtils.isEmpty(cityNValue.id)) {
            criteria.put("cityId", cityNValue.id);
        }
        // Brand and tag are skipped when empty or equal to "-1". For example, a key_brand value of
        // "-1" with a key_city id of "12" gives pageSize, pageNumber, playStatus and cityId=12,
        // with no brandUrl.
        if (brandNValue != null && !TextUtils.isEmpty(brandNValue.value) && !"-1".equals(brandNValue.value)) {
            criteria.put("brandUrl", brandNValue.value);
        }
        if (tagNValue != null && !TextUtils.isEmpty(tagNValue.value) && !"-1".equals(tagNValue.value)) {
            criteria.put("tagUrl", tagNValue.value);
        }
        // Order has no "-1" check, so any non-empty value is sent.
        if (orderNValue != null && !TextUtils.isEmpty(orderNValue.value)) {
            criteria.put("order", orderNValue.value);
        }
        liveListRepository.loadLiveList(liveListLiveData, criteria);
    }

    public void observeLiveList(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<LiveListModel>>> observer) {
        liveListLiveData.observe(lifecycleOwner, observer);
    }

    public void inject() {
        // Only requests the live options into optionsLiveData, whose response is what
        // observeOptions delivers.
        liveOptionsRepository.loadOptions(optionsLiveData);
    }

    public void observeOptions(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<LiveOptionsModel>>> observer) {
        optionsLiveData.observe(lifecycleOwner, observer);
    }

    public void bookLive(String liveId) {
        // The booking outcome arrives through appointmentResultLiveData as a ModelNoData response.
        liveAppointmentRepository.loadLiveAppointment(appointmentResultLiveData, liveId);
    }

    public void observeAppointmentResult(LifecycleOwner lifecycleOwner, BaseObserver<Resource<ModelNoData>> observer) {
        appointmentResultLiveData.observe(lifecycleOwner, observer);
    }

    public void loadReminderList(String groupOwnerId) {
        reminderListRepository.loadLiveReminders(reminderListLiveData, groupOwnerId);
    }

    public void observeReminderList(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<LiveReminderListModel>>> observer) {
        reminderListLiveData.observe(lifecycleOwner, observer);
    }

    public void loadRecommendList(int pageSize, int pageNumber, int cityId) {
        // All three numbers are converted to strings before the request, so a cityId of 110
        // becomes "110".
        liveListRecommendRepository.loadRecommendedLives(recommendListLiveData, String.valueOf(pageSize), String.valueOf(pageNumber), String.valueOf(cityId));
    }

    public void observeRecommendList(LifecycleOwner lifecycleOwner, BaseObserver<Resource<Model<LiveListModel>>> observer) {
        recommendListLiveData.observe(lifecycleOwner, observer);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector2() {
        return null;
    }
}
