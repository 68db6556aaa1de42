/*
 * Checks that a list paged with a fixed page size wraps around to its start, and that a list no
 * longer than one page comes back whole.
 */
package com.cylavik.im.dealersdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CircularPagingListTest {

    /** AiTipsRow shows page 0, 1, 2, ... on each toggle; pages wrap to the start of the options. */
    @Test
    public void pagesWrapAroundToTheStart() {
        CircularPagingList<String> pages = new CircularPagingList<>(Arrays.asList("a", "b", "c", "d", "e"), 3);

        assertEquals(Arrays.asList("a", "b", "c"), pages.getPage(0));
        // Page 1 starts at index 3: d, e, then it wraps around to a.
        assertEquals(Arrays.asList("d", "e", "a"), pages.getPage(1));
        // Page 2 starts at 6 mod 5 = 1, which gives b, c, d.
        assertEquals(Arrays.asList("b", "c", "d"), pages.getPage(2));
    }

    @Test
    public void listNoLongerThanAPageIsShownWhole() {
        List<String> options = Arrays.asList("a", "b");

        assertSame(options, new CircularPagingList<>(options, 3).getPage(4));
    }
}
