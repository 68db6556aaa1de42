package com.torsavex.beetle.mp.etl.developer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeWorkShareTestActivityTest {

    /**
     * "/beetle_debug/wxWork" opens on the text form alone; choosing "link" shows only the link form,
     * and sharing it without an address is refused with "请输入要分享网页的地址".
     */
    @Test
    public void eachTypeShowsItsFormAndALinkNeedsAnAddress() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/beetle_debug/wxWork").navigation(app);
        WeWorkShareTestActivity page = Robolectric.buildActivity(WeWorkShareTestActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("1000", shown(page));

        ((RadioGroup) page.findViewById(R.id.radioGroup)).check(R.id.radioLink);
        assertEquals("0010", shown(page));
        page.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals("请输入要分享网页的地址", toast.getText().toString());
    }

    /** Which of the text, media, link and mini-program forms are visible, as 1s and 0s. */
    private static String shown(WeWorkShareTestActivity page) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.formText, R.id.formMedia, R.id.formLink, R.id.formMiniProgram}) {
            s.append(page.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }
}
