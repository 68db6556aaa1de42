package com.cylavik.im.image.download;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /** A download address with no dot in it is saved under the MD5 of the address, with no suffix. */
    @Test
    public void addressWithoutDotIsNamedByItsMd5() {
        String url = "http://localhost/files/report";
        assertEquals(Md5Utils.md5(url), FileUtils.getInstance().getFileName(url));
    }
}
