/*
 * Checks that DefaultPhoneService files a fetched phone number under the city selected when the
 * request started. The repository's cloud api is swapped for a proxy that switches the selected
 * city while it answers. Its executor is swapped for a direct one, so the request runs on the
 * calling thread. The cached phone is then read for each city.
 */
package com.oblalor.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.common.util.concurrent.MoreExecutors;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.GetPhoneModel;
import com.oblalor.android.network.retrofit.CylavikCloudApi;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.network.Model;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultPhoneServiceTest {

    /** A phone fetched for one city is kept for that city, even when the city changes meanwhile. */
    @Test
    public void phoneIsCachedForTheCityItWasFetchedFor() throws Exception {
        // City 12 is the selection when the request starts; the proxy moves it to 13 before the
        // answer returns.
        CityInfoHelper.getInstance().saveSelectCity("12", "北京", "bj");
        DefaultPhoneService service = DefaultPhoneService.getInstance().init();
        Field field = DefaultPhoneService.class.getDeclaredField("repository");
        field.setAccessible(true);
        Object repository = field.get(service);
        GetPhoneModel phone = new GetPhoneModel();
        phone.mPhone = "4001200012";
        set(repository, "mCylavikCloudApi", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CylavikCloudApi.class}, (proxy, method, args) -> { // city changes in flight
                    CityInfoHelper.getInstance().saveSelectCity("13", "上海", "sh");
                    return Response.success(new Model<>(phone));
                }));
        set(repository, "mExecutorService", MoreExecutors.newDirectExecutorService());

        // With a direct executor the request completes inside requestPhone itself; idling the main
        // looper then runs anything posted back to the main thread.
        service.requestPhone();
        shadowOf(Looper.getMainLooper()).idle();

        // The current city is now 13, for which nothing was fetched, so the cached phone is the
        // empty string.
        assertEquals("", service.getCachedPhone());
        CityInfoHelper.getInstance().saveSelectCity("12", "北京", "bj");
        // Once the selection is back on city 12, the number fetched for it is returned.
        assertEquals("4001200012", service.getCachedPhone());
    }

    /**
     * Looks the field up on CylavikCloudRepository, where mCylavikCloudApi and mExecutorService
     * are declared, and sets it on the given repository object.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = CylavikCloudRepository.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
