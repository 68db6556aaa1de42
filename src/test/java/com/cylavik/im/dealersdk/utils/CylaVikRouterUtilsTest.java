package com.cylavik.im.dealersdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class CylaVikRouterUtilsTest {

    /** A card's tracking text that is not JSON gives an empty string, as documented, not an exception. */
    @Test
    public void textThatIsNotJsonGivesEmptyString() {
        assertEquals("", CylaVikRouterUtils.urlEncodeJSONAddParams("tab1", Collections.singletonMap("k", "v")));
    }
}
