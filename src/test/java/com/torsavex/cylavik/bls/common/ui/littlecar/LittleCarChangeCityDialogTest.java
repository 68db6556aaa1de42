package com.torsavex.cylavik.bls.common.ui.littlecar;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.torsavex.cylavik.bls.api.CityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LittleCarChangeCityDialogTest {

    /** A popup without a template has no content: show() puts up no window that would block every touch. */
    @Test
    public void popupWithoutTemplateIsNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityService.PlateCityPopupModel model = new CityService.PlateCityPopupModel();
        model.popId = "7";
        LittleCarChangeCityDialog dialog = new LittleCarChangeCityDialog(activity, model);
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
