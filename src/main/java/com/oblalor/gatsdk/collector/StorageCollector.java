/*
 * Reports the data partition's total and available bytes, each found by multiplying a block count
 * by the block size. Any error gives "N/A".
 */
package com.oblalor.gatsdk.collector;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size and free space of the internal data storage.
 */
public class StorageCollector {

    public static String getInternalStorageInfo() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            // The product is computed in long, so 2,000,000 blocks of 4096 bytes give
            // 8,192,000,000, which is past the int range.
            long total = (long) stat.getBlockCount() * blockSize;
            long free = (long) stat.getAvailableBlocks() * blockSize;
            return "total=" + total + "\nfree=" + free;
        } catch (Exception e) {
            return "N/A";
        }
    }
}
