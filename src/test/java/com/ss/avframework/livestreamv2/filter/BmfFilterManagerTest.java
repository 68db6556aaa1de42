package com.ss.avframework.livestreamv2.filter;

import org.json.JSONObject;
import org.junit.Test;

public class BmfFilterManagerTest {

    /** The dummy manager, which has no handler, ignores a denoise update instead of crashing. */
    @Test
    public void dummyIgnoresADenoiseUpdate() {
        BmfFilterManager.createDummy().updateVideoDenoiseFilter(new JSONObject());
    }
}
