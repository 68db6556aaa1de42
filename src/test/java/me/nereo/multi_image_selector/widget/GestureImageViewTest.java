package me.nereo.multi_image_selector.widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureImageViewTest {

    /** The view is laid out while its image is still loading, so it has no drawable yet. */
    @Test
    public void aLayoutBeforeTheImageArrivesDoesNotCrash() {
        GestureImageView view = new GestureImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1080, 1920);
    }
}
