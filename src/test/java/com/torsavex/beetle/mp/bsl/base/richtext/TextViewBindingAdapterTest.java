/*
 * Runs HTML through TextViewBindingAdapter.setHtmlText on a plain TextView and collects the colors
 * of the resulting foreground spans. This checks that an "@color/" reference resolves to the app's
 * color resource whether it sits in a span's color attribute or in its style.
 */
package com.torsavex.beetle.mp.bsl.base.richtext;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewBindingAdapterTest {

    /**
     * The cast relies on setHtmlText leaving Spanned text in the view; colors are listed in span
     * order.
     */
    private static List<Integer> colorsOf(String html) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TextViewBindingAdapter.setHtmlText(view, html);
        Spanned text = (Spanned) view.getText();
        List<Integer> colors = new ArrayList<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            colors.add(span.getForegroundColor());
        }
        return colors;
    }

    /**
     * A span's "@color/name", in its color attribute or in its style, paints the text in the app's
     * color of that name.
     */
    @Test
    public void appColorNamesPaintTheirColor() {
        // Single-element lists: each HTML snippet must yield exactly one foreground span, with the
        // resource's color.
        assertEquals(List.of(0xFF997147), colorsOf("<span color=\"@color/argb_FF997147\">a</span>"));
        assertEquals(List.of(0xFFFF4D18), colorsOf("<span style=\"color:@color/argb_ffff4d18\">b</span>"));
    }
}
