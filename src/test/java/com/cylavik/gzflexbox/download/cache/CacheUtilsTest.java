package com.cylavik.gzflexbox.download.cache;

import static org.junit.Assert.assertEquals;

import com.cylavik.gzflexbox.GZFlexBox;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    /** A cached template reads whole every time, not only the first time (LruTemplateCache hands out copies). */
    @Test
    public void cachedTemplateReadsWholeEveryTime() {
        SoLoader.setInTestMode(); // no native libraries under Robolectric
        GZFlexBox.getInstance().init(RuntimeEnvironment.getApplication(), "1", "1", "1");
        String url = "https://flex.example/template/card.json";
        String template = "{\"type\":\"card\",\"text\":\"好车\"}";
        CacheUtils.saveTemplateResource(url, template, null);
        assertEquals(template, CacheUtils.getTemplateContent(url));
        assertEquals(template, CacheUtils.getTemplateContent(url));
    }
}
