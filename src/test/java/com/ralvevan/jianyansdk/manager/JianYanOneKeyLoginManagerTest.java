package com.ralvevan.jianyansdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralvevan.jianyansdk.activity.JianYanOneKeyLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JianYanOneKeyLoginManagerTest {

    /**
     * With mobile data off the one-key login asks to switch it on (1007); the auth page shows the
     * number it is handed, and its return button closes it and tells the login's listener it was
     * cancelled (100002).
     */
    @Test
    public void dataOffIsReportedAndTheAuthPagesReturnCancels() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> codes = new ArrayList<>();
        JianYanOneKeyLoginManager.getInstance().getPhoneCode(app, "r1", 5, (code, result) -> codes.add(code));
        assertEquals(1, codes.size());
        assertEquals(1007, (int) codes.get(0));

        JianYanOneKeyLoginActivity page = Robolectric.buildActivity(JianYanOneKeyLoginActivity.class,
                new Intent(app, JianYanOneKeyLoginActivity.class).putExtra("number", "138****0000")).setup().get();
        assertEquals("138****0000", ((TextView) page.findViewById(id(page, "tv_per_code"))).getText().toString());
        page.findViewById(id(page, "jysdk_title_return_button")).performClick();
        assertTrue(page.isFinishing());
        assertEquals(100002, (int) codes.get(1));
    }

    private static int id(JianYanOneKeyLoginActivity page, String name) {
        return page.getResources().getIdentifier(name, "id", page.getPackageName());
    }
}
