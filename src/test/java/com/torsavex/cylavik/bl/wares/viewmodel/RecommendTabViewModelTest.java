/*
 * Builds the recommend-tab view model on the Robolectric application and calls updateFooter before
 * any reply has arrived. It then reads the private footerState LiveData by reflection and expects
 * it to hold false (hidden).
 */
package com.torsavex.cylavik.bl.wares.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendTabViewModelTest {

    /** Before any tab reply has come in, updating the footer hides it instead of failing. */
    @Test
    public void footerUpdateBeforeAnyReplyHidesTheFooter() throws Exception {
        RecommendTabViewModel model = new RecommendTabViewModel(RuntimeEnvironment.getApplication());
        model.updateFooter("all");

        // The field is reached by its private name, so renaming footerState makes this lookup
        // throw NoSuchFieldException.
        Field footer = RecommendTabViewModel.class.getDeclaredField("footerState");
        footer.setAccessible(true);
        assertEquals(Boolean.FALSE, ((MutableLiveData<?>) footer.get(model)).getValue());
    }
}
