/*
 * Checks that the city manager answers a location reply with no located city by posting a sticky
 * success event. The reply is fed straight into the manager's private live data.
 */
package com.cylavik.lbs;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.cylavik.lbs.city.CityLocationModel;
import com.oblalor.android.data.event.LocationResponseEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {

    /**
     * A successful location reply without a located city, while the current city is the default
     * "www" one, keeps the current city and still reports the location as answered.
     */
    @Test
    public void replyWithoutLocatedCityOnDefaultDomainIsAnswered() {
        // Precondition: the current city domain must be the default "www", which is the case this
        // test covers.
        assertTrue("www".equals(CityInfoHelper.getInstance().getCityDomain()));
        // Clearing any sticky event left over from an earlier test means the later read proves
        // that this reply posted one.
        EventBus.getDefault().removeStickyEvent(LocationResponseEvent.class);
        CityLocationModel reply = new CityLocationModel();
        reply.locationCity = null;
        MutableLiveData<Resource<Model<CityLocationModel>>> liveData =
                ReflectionHelpers.getField(new CityManager(), "cityLocationLiveData");

        // setValue dispatches synchronously, so the sticky event can be read right afterwards
        // without idling the looper.
        liveData.setValue(Resource.success(new Model<>(reply)));

        LocationResponseEvent answered = EventBus.getDefault().getStickyEvent(LocationResponseEvent.class);
        assertTrue(answered != null && answered.success);
    }
}
