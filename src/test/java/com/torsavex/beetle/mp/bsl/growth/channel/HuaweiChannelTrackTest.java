/*
 * Registers a content provider under the app market's commondata authority that answers with one
 * five-column row, and checks that HuaweiChannelTrack.getTrackId returns the value from the fifth
 * column.
 */
package com.torsavex.beetle.mp.bsl.growth.channel;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuaweiChannelTrackTest {

    /**
     * AppGallery's provider answers with five columns, the track id in the fifth.
     */
    public static class FiveColumns extends ContentProvider {
        /**
         * Returning true reports a successful start, so the provider can serve queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The column names are fixed here; the track id sits at index 4, after referrer and
            // three time columns.
            MatrixCursor cursor = new MatrixCursor(new String[] {"referrer", "agTime", "finishTime", "downloadTime", "trackId"});
            // A single row, so the expected id can only come from this row.
            cursor.addRow(new Object[] {"ref", "1", "2", "3", "track-5"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query matters to the test; the other operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void fiveColumnAnswerGivesTheTrackId() {
        // Binds FiveColumns to the authority so that queries to it from the code under test reach
        // this provider.
        Robolectric.setupContentProvider(FiveColumns.class, "com.huawei.appmarket.commondata");
        assertEquals("track-5", HuaweiChannelTrack.getTrackId());
    }
}
