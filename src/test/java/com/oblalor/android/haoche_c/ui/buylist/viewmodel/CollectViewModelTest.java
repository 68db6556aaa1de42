/*
 * Registers the test on the default EventBus to collect CollectionEvent posts and starts a removal
 * on CollectViewModel. It then pushes a success value straight into the view model's private
 * removeCollectResult LiveData, which runs the path that posts the event.
 */
package com.oblalor.android.haoche_c.ui.buylist.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.oblalor.android.data.event.CollectionEvent;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectViewModelTest {
    /**
     * Holds every CollectionEvent delivered while the test is registered on the bus.
     */
    private final List<CollectionEvent> events = new ArrayList<>();

    @Subscribe
    public void onCollection(CollectionEvent event) {
        events.add(event);
    }

    /** A removal started through removeCollect, with no toggleCollect before it, posts its car's id on success. */
    @Test
    @SuppressWarnings("unchecked")
    public void removeCollectSuccessPostsTheRemovedCarId() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectViewModel model = new CollectViewModel(activity.getApplication());
        // The removal result is bound to the activity before any value is pushed, so an observer
        // is in place when the success arrives.
        model.bindRemoveCollectResult(activity, activity);
        EventBus.getDefault().register(this);
        model.removeCollect("12");
        Field result = CollectViewModel.class.getDeclaredField("removeCollectResult");
        result.setAccessible(true);
        ((MutableLiveData<Resource<Object>>) result.get(model)).setValue(Resource.success(null));
        // Unregistering right after setValue still sees the event, because setValue delivers to
        // active observers at once on the main thread.
        EventBus.getDefault().unregister(this);
        assertEquals(1, events.size());
        assertEquals("12", events.get(0).clueId);
    }
}
