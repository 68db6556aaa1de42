/*
 * Combines a tracking event with a request helper: the caller chooses the track type and page
 * type, and requestCallVideo forwards three ids to a repository along with a live-data holder that
 * the instance owns. Each instance creates its own repository and holder, so separate instances
 * share neither.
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

/**
 * 视频聊天埋点
 */
public class ServiceDetailCallVideoClickTrack extends BaseStatisticTrack {

    /**
     * Both fields are initialized per instance, right after the base constructor returns.
     */
    private ServiceCallVideoRepository serviceCallVideoRepository = new ServiceCallVideoRepository();
    private MutableLiveData<Resource<Model<BaseModel>>> liveData = new MutableLiveData<>();

    /**
     * The track type and page type are taken from the caller here instead of being fixed.
     */
    public ServiceDetailCallVideoClickTrack(Fragment fragment, StatisticTrack.StatisticTrackType trackType, PageType pageType) {
        super(trackType, pageType, fragment.hashCode(), fragment.getClass().getName());
    }

    public void requestCallVideo(String uuid, String clueId, String carId) {
        // Passes the ids in the order uuid, clueId, carId, followed by a constant string literal.
        serviceCallVideoRepository.requestServiceCall(liveData, uuid, clueId, carId, "");
    }

    @Override
    public String getEventId() {
        return "";
    }
}
