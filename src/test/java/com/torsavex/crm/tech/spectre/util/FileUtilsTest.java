package com.torsavex.crm.tech.spectre.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    /** A 3 GiB file in 1 MiB blocks is 3072 blocks, one more when a byte is left over. */
    @Test
    public void blockCountOfFileOver2GB() {
        assertEquals(3072, FileUtils.getTotalBlockSize(3L * 1024 * 1024 * 1024, 1024 * 1024));
        assertEquals(3073, FileUtils.getTotalBlockSize(3L * 1024 * 1024 * 1024 + 1, 1024 * 1024));
    }
}
