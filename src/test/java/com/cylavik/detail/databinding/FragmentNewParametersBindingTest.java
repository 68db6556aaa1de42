package com.cylavik.detail.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.cylavik.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentNewParametersBindingTest {

    /** The parameters page's bottom buttons each show their own text. */
    @Test
    public void eachButtonShowsItsOwnText() {
        // No binder mapper lists this layout, so the binding is made on the inflated view.
        FragmentNewParametersBinding binding = new FragmentNewParametersBindingImpl(null, LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
                .inflate(R.layout.fragment_new_parameters, null, false));
        binding.setLeftText("咨询");
        binding.setRightText("预约");
        binding.executePendingBindings();

        assertEquals("咨询", binding.leftButton.getText().toString());
        assertEquals("预约", binding.rightButton.getText().toString());
    }
}
