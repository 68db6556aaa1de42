/*
 * Robolectric tests that start the image gallery through its static start helpers, take the intent
 * Robolectric recorded for that start, and build the activity from it to check the title,
 * subtitle, page counter and back button. open must follow each start call, because it reads and
 * consumes the next recorded intent from the application's shadow. flaws builds the model both
 * tests pass, with a fixed category and description and the first count image addresses.
 */
package com.cylavik.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailImageModel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageShowActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A flaw card's image opens the gallery at that image (ReportFlawSubFragment's start with its index):
     * the category is the title, the counter reads "2/3"; the back button closes it.
     */
    @Test
    public void flawImageOpensAtItsIndexAndBackCloses() {
        // The index is zero-based: index 1 of three images is asserted below as the counter "2/3",
        // that is index plus one over the image count.
        ImageShowActivity.start(app, flaws(3), 1);
        ImageShowActivity gallery = open();
        assertFalse(gallery.isFinishing());
        assertEquals("Paint", text(gallery, R.id.tv_title_name));
        assertEquals("Rear door", text(gallery, R.id.tv_car_category_desc));
        assertEquals("2/3", text(gallery, R.id.tv_img_page));

        // A back tap only has to call finish; isFinishing reports that without the activity being
        // destroyed.
        gallery.findViewById(R.id.iv_back).performClick();
        assertTrue(gallery.isFinishing());
    }

    /** A card with one image opens without an index (the other start), so no counter shows. */
    @Test
    public void singleImageShowsNoCounter() {
        ImageShowActivity.start(app, flaws(1));
        ImageShowActivity gallery = open();
        assertFalse(gallery.isFinishing());
        // With one image and no index, the counter view is hidden outright rather than left empty.
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_img_page).getVisibility());
    }

    private ImageShowActivity open() {
        // getNextStartedActivity removes the intent it returns, so a second call without a new
        // start finds nothing.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the views hold their bound text before the
        // assertions read them.
        return Robolectric.buildActivity(ImageShowActivity.class, started).setup().get();
    }

    private static DetailImageModel flaws(int count) {
        DetailImageModel model = new DetailImageModel();
        model.mCategory = "Paint";
        model.mCategoryDec = "Rear door";
        // count must lie between 0 and 3; a larger count makes subList throw
        // IndexOutOfBoundsException.
        model.mImages.addAll(Arrays.asList("https://img.example/1.jpg", "https://img.example/2.jpg",
                "https://img.example/3.jpg").subList(0, count));
        return model;
    }

    private static String text(ImageShowActivity gallery, int id) {
        // The cast assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }
}
