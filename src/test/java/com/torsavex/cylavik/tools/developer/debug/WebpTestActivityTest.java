package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityWebpTestBinding;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebpTestActivityTest {

    /** The "Webp" page hands the typed image address to its binding on Load; back closes it. */
    @Test
    public void loadTakesTheTypedAddress() {
        Application app = RuntimeEnvironment.getApplication();
        WebpTestActivity.startWebpTestActivity(app);
        WebpTestActivity page = Robolectric.buildActivity(WebpTestActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Webp", ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());

        ((EditText) page.findViewById(R.id.web_url)).setText("https://img.example/car.webp");
        page.findViewById(R.id.open_url).performClick();
        ActivityWebpTestBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.web_url));
        assertEquals("https://img.example/car.webp", binding.getSrc());
        page.findViewById(R.id.btn_title_back).performClick();
        assertTrue(page.isFinishing());
    }
}
