package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.torsavex.cylavik.tools.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebpTestActivityTest {

    /**
     * The developer settings' webp entry opens the "Webp" page; Load has Glide request the typed image URL
     * in its image view; the title bar's back closes the page.
     */
    @Test
    public void loadHasGlideRequestTheTypedUrl() {
        Activity settings = Robolectric.setupActivity(Activity.class); // the debug settings page starts it
        WebpTestActivity.startWebpTestActivity(settings);
        WebpTestActivity page = Robolectric.buildActivity(WebpTestActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Webp", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());

        String url = "https://img.example.com/car.webp";
        ((EditText) page.findViewById(R.id.web_url)).setText(url);
        page.findViewById(R.id.open_url).performClick();
        int request = com.bumptech.glide.R.id.glide_custom_view_target_tag; // where Glide keeps a view's request
        Request shown = (Request) page.findViewById(R.id.image_glide).getTag(request);
        ImageView probe = new ImageView(page);
        Glide.with(page).load(url).into(probe);
        assertTrue(shown.isEquivalentTo((Request) probe.getTag(request)));

        page.findViewById(R.id.btn_title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
