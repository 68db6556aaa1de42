package com.torsavex.awesome.utils.text;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private final CashierInputFilter filter = new CashierInputFilter();

    /** What replaces the edited range when source is typed at the end of the field's text. */
    private String typeAtEnd(String text, String source) {
        return filter.filter(source, 0, source.length(), new SpannedString(text), text.length(), text.length()).toString();
    }

    @Test
    public void digitsOfAnAmountAreAccepted() {
        assertEquals("5", typeAtEnd("12.3", "5"));
    }

    @Test
    public void dotRules() {
        assertEquals("0.", typeAtEnd("", "."));
        assertEquals(".", typeAtEnd("12", "."));
        assertEquals("", typeAtEnd("12.3", "."));
    }

    @Test
    public void refusesLettersAThirdDecimalAndAmountsAboveIntMax() {
        assertEquals("", typeAtEnd("12", "a"));
        assertEquals("", typeAtEnd("12.34", "5"));
        assertEquals("", typeAtEnd("2147483647", "0"));
    }

    @Test
    public void typingOverASelectionReplacesIt() {
        // "23" of "123" is selected and "4" typed over it: the filter's answer replaces the selection.
        assertEquals("4", filter.filter("4", 0, 1, new SpannedString("123"), 1, 3).toString());
    }

    @Test
    public void pastedTextWithTwoDotsIsRefused() {
        assertEquals("", typeAtEnd("12", "3.4.5"));
    }
}
