package com.torsavex.cylavik.bls.flexbox;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.torsavex.beetle.mp.bsl.router.OpenAPIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlexDialogTest {

    /**
     * A server's "/app/openFlexDialog" link needs both its data and its template key: without either one no flex
     * dialog is shown over the current page (with both, the dialog renders through the flex engine).
     */
    @Test
    public void flexDialogLinkWithoutDataOrTemplateKeyShowsNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        for (String query : new String[] {"templateKey=dialog_push", "data=%7B%22title%22%3A%22a%22%7D",
                "templateKey=dialog_push&data=", "templateKey=&data=%7B%7D"}) {
            new OpenAPIManager().open(page, "cylavik://router/app/openFlexDialog?" + query, new Bundle(), r -> { });
            assertNull(query, ShadowDialog.getLatestDialog());
        }
    }
}
