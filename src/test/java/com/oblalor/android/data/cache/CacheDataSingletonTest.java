/*
 * Creates a banner cache file where CacheDataSingleton is expected to keep it, then deletes it by
 * key and checks that the file is gone.
 */
package com.oblalor.android.data.cache;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.torsavex.awesome.utils.android.PackageUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheDataSingletonTest {

    /** With storage permission granted, deleting the banner cache removes its file. */
    @Test
    public void deleteLocalCacheRemovesFileWhenPermitted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path the code under test must match: the files dir, pre_data_cache, the app version
        // name, then the key plus ".cache".
        File file = new File(app.getFilesDir(), "pre_data_cache/" + PackageUtil.getVersionName() + "/clientc_banner.cache");
        file.getParentFile().mkdirs();
        // The folders are made first because createNewFile throws when the parent folder is
        // missing.
        file.createNewFile();
        CacheDataSingleton.getInstance().deleteLocalCache(app, "clientc_banner");
        assertFalse(file.exists());
    }
}
