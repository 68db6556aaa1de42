package com.cylavik.detail.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutModuleServiceCallVideoBindingTest {

    /** A click handler given to the call-video binding receives taps on the play container. */
    @Test
    public void playContainerTapReachesClickHandler() {
        // No binder mapper lists this layout, so the binding is made on the inflated view.
        LayoutModuleServiceCallVideoBinding binding = new LayoutModuleServiceCallVideoBindingImpl(null, LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
                .inflate(R.layout.layout_module_service_call_video, null, false));
        List<View> clicked = new ArrayList<>();
        assertTrue(binding.setVariable(BR.clickHandler, (View.OnClickListener) clicked::add));
        binding.executePendingBindings();

        binding.playContainer.performClick();

        assertEquals(1, clicked.size());
    }
}
