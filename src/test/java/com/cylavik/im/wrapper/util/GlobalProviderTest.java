/*
 * Checks that the settings content provider deletes a stored key when the key arrives as a URI
 * query parameter and the selection is null.
 */
package com.cylavik.im.wrapper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalProviderTest {

    /**
     * A delete with the key in the URI query and no selection, the usual form, removes the
     * stored setting.
     */
    @Test
    public void deleteWithKeyInQueryRemovesSetting() {
        // setupContentProvider creates the provider and runs its onCreate, so it is ready for
        // insert and delete.
        GlobalProvider provider = Robolectric.setupContentProvider(GlobalProvider.class);
        Uri uri = Uri.parse("content://com.oblalor.android.haoche_c.customProvider/config");
        ContentValues values = new ContentValues();
        values.put("app_id", "42");
        provider.insert(uri, values);

        int deleted = provider.delete(uri.buildUpon().appendQueryParameter("key", "app_id").build(), null, null);

        // Exactly one row must be removed. Reading the key back with a null default must then give
        // null.
        assertEquals(1, deleted);
        assertNull(provider.getValue("app_id", null));
    }
}
