/*
 * Checks that FinOpenCameraAction.request, called with null params, answers through its callback
 * with a JSON error whose error field is "-1".
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinOpenCameraActionTest {

    /** A page calling "fin_openCamera" without parameters is answered with a parameter error. */
    @Test
    public void callWithoutParamsIsAParameterError() {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        new FinOpenCameraAction().request(web, null, data -> answers.add(String.valueOf(data)));
        // Only the last answer is compared, so earlier callbacks are allowed. With no answer at
        // all, get(-1) throws and the test fails.
        assertEquals("{\"error\":\"-1\",\"msg\":\"参数错误\"}", answers.get(answers.size() - 1));
    }
}
