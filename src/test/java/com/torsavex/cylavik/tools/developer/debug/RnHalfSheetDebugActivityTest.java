package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.torsavex.cylavik.tools.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RnHalfSheetDebugActivityTest {

    /**
     * Copy puts the half-sheet RN link built from the form on the clipboard: the default names, the
     * flags as 1/0, show_type 1, the typed heights, and no query for an emptied field (params).
     */
    @Test
    public void copyBuildsTheHalfSheetLinkFromTheForm() {
        RnHalfSheetDebugActivity page = Robolectric.setupActivity(RnHalfSheetDebugActivity.class);
        ((EditText) page.findViewById(R.id.et_params)).setText("");
        ((EditText) page.findViewById(R.id.et_dialog_height)).setText("500");
        page.findViewById(R.id.btn_copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cylavik://openapi/v2/reactNative/normalPage?bundleName=detail-taro3&componentName=detail-taro3"
                + "&viewName=index&forbidGestureBack=1&show_type=1&enable_pan=0&over_lay=0&hide_close=0"
                + "&percentage_height=0.8&dialog_height=500", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
