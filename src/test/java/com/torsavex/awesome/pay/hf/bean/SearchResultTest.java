package com.torsavex.awesome.pay.hf.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /** A terminal that reports no name is compared by its address, as a named one is. */
    @Test
    public void terminalWithoutNameIsComparedByAddress() {
        SearchResult unnamed = new SearchResult(null, "00:11:22:33:44:55");
        assertEquals(unnamed, new SearchResult(null, "00:11:22:33:44:55"));
        assertFalse(unnamed.equals(new SearchResult("POS1", "00:11:22:33:44:55")));
    }
}
