/*
 * Checks that the storage-permission check sees a permission granted on Robolectric's shadow
 * application, once the IM library holds that application.
 */
package com.cylavik.im.ui.base.util;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.cylavik.im.model.comm.account.IMLibManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionUtilsTest {

    /**
     * Once the IM library holds the application, a granted storage permission is reported as
     * granted.
     */
    @Test
    public void grantedStoragePermissionIsSeen() {
        Application app = RuntimeEnvironment.application;
        // The library singleton is given the application by reflection, written straight into its
        // mApplication field.
        ReflectionHelpers.setField(IMLibManager.getInstance(), "mApplication", app);
        // The permission is granted on the shadow, so no system dialog is involved.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertTrue(RxPermissionUtils.getInstance().hasStoragePermission());
    }
}
