package com.cylavik.h5;

import static org.junit.Assert.assertEquals;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.HybridService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HybridPageScrollTest {

    /** The home pages add a page-scroll listener while shown and remove it after: only an added one hears the web page scroll. */
    @Test
    public void onlyAnAddedListenerHearsThePageScroll() {
        HybridService hybrid = Common.getService(HybridService.class);
        List<String> heard = new ArrayList<>();
        HybridService.PageScrollListener listener = (str, i) -> heard.add(str + i);

        hybrid.addPageScrollListener(listener);
        hybrid.evaluateJs("top", 1);
        hybrid.removePageScrollListener(listener);
        hybrid.evaluateJs("top", 2);

        assertEquals("[top1]", heard.toString());
    }

    /** The card page adds its card listener while shown and removes it after: only an added one hears the URL change. */
    @Test
    public void onlyAnAddedCardListenerHearsTheUrlChange() {
        HybridService hybrid = Common.getService(HybridService.class);
        List<String> heard = new ArrayList<>();
        HybridService.WebViewCardListener listener = heard::add;

        hybrid.addWebViewCardListener(listener);
        hybrid.setUrl("a");
        hybrid.removeWebViewCardListener(listener);
        hybrid.setUrl("b");

        assertEquals("[a]", heard.toString());
    }
}
