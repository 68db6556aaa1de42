/*
 * Tests LiveAppointmentRepository by replacing its api field with a dynamic proxy that records
 * every call. It then runs onProcess on a request whose headers carry a scene id and compares the
 * recorded calls with the one expected.
 */
package com.oblalor.android.haoche_c.ui.appointment;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import com.oblalor.android.network.retrofit.NewCylavikApi;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveAppointmentRepositoryTest {

    /** An appointment for a live scene goes to the appointment call with the scene id. */
    @Test
    public void appointmentCallsTheAppointmentApiForTheScene() throws Exception {
        List<String> calls = new ArrayList<>();
        NewCylavikApi api = (NewCylavikApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NewCylavikApi.class}, (proxy, method, args) -> { // records the call
                    // Each entry is the method name plus its first argument, so "appointLive 42"
                    // proves which call was made and that the sceneId header became its argument;
                    // the proxy returns null, so no result is handled.
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });
        LiveAppointmentRepository repository = new LiveAppointmentRepository();
        // The api field is declared on NewCylavikRepository, so it is looked up on that class and
        // set on the repository instance through reflection.
        Field field = NewCylavikRepository.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(repository, api);

        NetworkRequest<Object> request = new NetworkRequest<>(new MutableLiveData<>());
        request.headers = new HashMap<>();
        request.headers.put("sceneId", "42");
        repository.onProcess(request);

        assertEquals(Collections.singletonList("appointLive 42"), calls);
    }
}
