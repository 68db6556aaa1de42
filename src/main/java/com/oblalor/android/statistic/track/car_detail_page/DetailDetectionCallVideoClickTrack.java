/*
 * Combines a detail-page event with a call to ServiceCallVideoRepository; the caller chooses both
 * the event type and the page type. Each instance owns a fresh repository and a LiveData holder.
 * requestCallVideo hands the holder, the three ids and a trailing empty string to the repository.
 */
package com.oblalor.android.statistic.track.car_detail_page;

import androidx.lifecycle.MutableLiveData;
import android.support.v4.app.Fragment;

import com.oblalor.android.haoche_c.ui.detail.model.ServiceCallVideoRepository;
import com.oblalor.android.network.model.BaseModel;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.android.network.Model;
import com.cylavik.statistic.StatisticTrack;

import com.torsavex.galaxy.common.mvvm.model.Resource;

public class DetailDetectionCallVideoClickTrack extends BaseStatisticTrack {
    /**
     * Created once per instance and passed into every requestServiceCall made through this object.
     */
    private MutableLiveData<Resource<Model<BaseModel>>> callVideoResult = new MutableLiveData<>();
    /**
     * Each track object builds its own repository rather than sharing one.
     */
    private ServiceCallVideoRepository callVideoRepository = new ServiceCallVideoRepository();

    public DetailDetectionCallVideoClickTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, PageType pageType) {
        // Both the event type and the page type come from the caller, so this event is not tied to
        // DETAIL.
        super(type, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    @Override
    public String getEventId() {
        return "";
    }

    public void requestCallVideo(String provinceId,String id, String carId) {
        // The arguments go in the order holder, provinceId, id, carId, then an empty string; all
        // three ids are Strings, so swapping them compiles without error.
        callVideoRepository.requestServiceCall(callVideoResult,  provinceId,id, carId, "");
    }
}
