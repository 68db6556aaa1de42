/*
 * Checks the debug page that renders typed HTML into a text view: the test sets text on the input,
 * clicks the show button, and compares the output's plain text.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.torsavex.cylavik.tools.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlDebugActivityTest {

    /**
     * The typed HTML is shown rendered (tags gone, text kept); showing an emptied field leaves
     * the last rendering in place.
     */
    @Test
    public void typedHtmlIsRenderedAndEmptyInputKeepsIt() {
        HtmlDebugActivity activity = Robolectric.buildActivity(HtmlDebugActivity.class).setup().get();
        EditText html = activity.findViewById(R.id.edit_html);
        TextView content = activity.findViewById(R.id.tv_content);

        html.setText("<b>宝马</b> <span>X5</span>");
        activity.findViewById(R.id.show_text).performClick();
        // Markup is dropped and the space between the two elements is kept, so "<b>宝马</b>
        // <span>X5</span>" becomes "宝马 X5".
        assertEquals("宝马 X5", content.getText().toString());

        html.setText("");
        activity.findViewById(R.id.show_text).performClick();
        // The text is unchanged from the previous render, so an empty input does not clear the
        // output.
        assertEquals("宝马 X5", content.getText().toString());
    }
}
