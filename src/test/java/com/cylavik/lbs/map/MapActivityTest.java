package com.cylavik.lbs.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.lbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * The older map page is injected through the start's application expand (without it the
     * base activity throws "Not support hasRepositoryInjector"); going back returns no location.
     * It opens as after the permission guide, when the base page asks the older A/B service
     * (switch 573) that the start registers.
     */
    @Test
    public void opensAndGoesBackWithoutAResult() {
        SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean2("sp_key_permission_guide", true);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.map_search_hint).getVisibility());

        activity.findViewById(R.id.map_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}
