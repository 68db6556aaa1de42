package com.torsavex.beetle.mp.bsl.router.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlRequestTest {

    /**
     * A push whose "params" is a string, not an object, still gives its action, with no params.
     */
    @Test
    public void pushWithStringParamsKeepsItsAction() throws Exception {
        ApiUrlRequest request = new ApiUrlRequest(new JSONObject("{\"action\":\"/app/detail\",\"params\":\"id=1\"}"));
        assertEquals("/app/detail", request.getAction());
        assertTrue(request.getParamMap().isEmpty());
    }
}
