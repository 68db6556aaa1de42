/*
 * Checks that ApiSaveToAlbum answers a data URI that has no image payload exactly once, with code
 * -20002, and leaves its latest dialog closed.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiSaveToAlbumTest {

    /** A data URI without image data gets an error answer and the loading dialog closes. */
    @Test
    public void dataUriWithoutImageIsAnswered() {
        Activity page = Robolectric.setupActivity(Activity.class);
        ApiSaveToAlbum api = new ApiSaveToAlbum();
        List<Response> answers = new ArrayList<>();
        api.setResponseCallback(answers::add);
        // "data:image/png;base64" has no comma and therefore no payload after it, yet parseParams
        // still accepts it.
        assertTrue(api.parseParams("{\"content\":\"data:image/png;base64\"}"));

        // The error must be found during execute, not during parsing.
        api.execute(page);
        assertEquals(1, answers.size());
        assertEquals(-20002, answers.get(0).code);
        // getLatestDialog must return a dialog here, otherwise this line throws; that dialog must
        // already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
