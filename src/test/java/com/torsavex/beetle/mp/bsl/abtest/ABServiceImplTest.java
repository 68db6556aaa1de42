package com.torsavex.beetle.mp.bsl.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.bra.BraConfiguration;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IABService;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class ABServiceImplTest {
    private final IABService ab = Common.getService(IABService.class);
    private final Bra store = Bra.getInstance(new BraConfiguration.Builder("abtest_data").build());

    /**
     * With no bucket cached (and the refresh failing, no server) every experiment is off: value -1, not hit, the
     * caller's default kept, no AB data; an empty key is never enabled.
     */
    @Test
    public void nothingCachedMeansNoBucketAndTheDefaults() {
        store.clear();
        ab.refresh();
        assertTrue(ab instanceof ABServiceImpl);
        assertEquals(-1, ab.getIntValue("tiangong_ab"));
        assertFalse(ab.isHit("tiangong_ab"));
        assertTrue(ab.isHitOrDefault("tiangong_ab", true));
        assertFalse(ab.isHitOrDefault("tiangong_ab", false));
        assertTrue(ab.getBoolean("tiangong_ab", true));
        assertEquals("", ab.getAbData());
        assertFalse(ab.isEnabled(""));
    }

    /**
     * The server's buckets, once its answer arrives, are kept and read per key, resultMap winning over the abtest
     * map; bucket 1 is a hit; with default true a hit means bucket 0; a manual override beats the server's bucket.
     */
    @Test
    public void serverBucketsAreReadWithResultMapAndManualOverridesFirst() throws Exception {
        store.clear();
        AbTestModel model = new AbTestModel();
        model.items = new HashMap<>(Map.of("tiangong_ab", 0, "unlock_app_ab", 1));
        model.resultMap = new HashMap<>(Map.of("tiangong_ab", 1));
        Model<AbTestModel> answer = new Model<>();
        answer.data = model;
        Field live = ABServiceImpl.class.getDeclaredField("abTestLiveData"); // where refresh's request posts
        live.setAccessible(true);
        ((MutableLiveData<Resource<Model<AbTestModel>>>) live.get(ab)).setValue(Resource.success(answer));
        assertEquals(1, ab.getIntValue("tiangong_ab"));
        assertTrue(ab.isHit("tiangong_ab"));
        assertTrue(ab.isHitOrDefault("tiangong_ab", false));
        assertFalse(ab.isHitOrDefault("unlock_app_ab", true));
        assertTrue(ab.getAbData().contains("unlock_app_ab"));
        IABService.AbManualModel manual = new IABService.AbManualModel();
        manual.addData("unlock_app_ab", "0");
        store.putObject("mannual_ab", manual);
        assertFalse(ab.isHit("unlock_app_ab"));
        assertTrue(ab.isHitOrDefault("unlock_app_ab", true));
    }

    /**
     * A manual override set within the last eight hours outlives the server's next answer, which
     * replaces the stored buckets.
     */
    @Test
    public void recentManualOverrideOutlivesTheServerAnswer() throws Exception {
        store.clear();
        IABService.AbManualModel manual = new IABService.AbManualModel();
        manual.addData("unlock_app_ab", "0");
        store.putObject("mannual_ab", manual);
        AbTestModel model = new AbTestModel();
        model.items = new HashMap<>(Map.of("unlock_app_ab", 1));
        Model<AbTestModel> answer = new Model<>();
        answer.data = model;
        Field live = ABServiceImpl.class.getDeclaredField("abTestLiveData");
        live.setAccessible(true);
        ((MutableLiveData<Resource<Model<AbTestModel>>>) live.get(ab)).setValue(Resource.success(answer));
        assertEquals(1, ab.getIntValue("unlock_app_ab"));
        assertFalse(ab.isHit("unlock_app_ab"));
    }
}
