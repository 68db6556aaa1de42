/*
 * Checks that the login report strips secrets. SentryTrack.trackEvent is shadowed so that each
 * event's parameter map goes into a static list instead of being sent. The test builds login info
 * holding an encrypted phone and a token, passes it through LoginSentryTrack, and inspects the
 * values of the one recorded map.
 */
package com.torsavex.cylavik.mp.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cylavik.framework.core.track.SentryTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSentryTrackTest.RecordingSentry.class)
public class LoginSentryTrackTest {
    /**
     * Static so the static shadow method can reach it; maps are appended in the order the events
     * are tracked.
     */
    static final List<Map<String, String>> reports = new ArrayList<>();

    @Implements(SentryTrack.class)
    public static class RecordingSentry {
        @Implementation
        protected static void trackEvent(String eventType, String tag, Map<String, String> params) {
            reports.add(params);
        }
    }

    /**
     * The server sends the login phone encrypted: the report on it leaves out the user's token and
     * phone.
     */
    @Test
    public void encryptedPhoneIsReportedWithoutTokenOrPhone() {
        AutoLoginInfoModel info = new AutoLoginInfoModel();
        info.mPhone = "Q2lwaGVyVGV4dA==";
        info.mToken = "live-token-123";
        new LoginSentryTrack().reportLoginInfo(info);
        // One reportLoginInfo call with this input is expected to track exactly one event.
        assertEquals(1, reports.size());
        assertFalse(reports.get(0).containsValue("live-token-123"));
        assertFalse(reports.get(0).containsValue("Q2lwaGVyVGV4dA=="));
    }
}
