package com.torsavex.awesome.file.upload.spectre.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    /** A 3 GiB video in 1 MiB blocks is 3072 parts. */
    @Test
    public void partCountOfFileOver2GB() {
        assertEquals(3072, FileUtils.getPartCount(3L * 1024 * 1024 * 1024, 1024 * 1024));
        assertEquals(3073, FileUtils.getPartCount(3L * 1024 * 1024 * 1024 + 1, 1024 * 1024));
    }

    /** A name without extension under a dotted app folder gives "" instead of throwing. */
    @Test
    public void fileNameWithoutExtensionUnderDottedFolder() {
        assertEquals("", FileUtils.getFileName("/data/user/0/com.example.app/files/video"));
    }
}
