/*
 * Checks two TagEditText behaviours. getPlainText keeps plain text that contains a space as one
 * span. A backspace over a selection covering text and an inserted tag removes both. Each test
 * idles the main looper after editing so posted updates run before the result is read.
 */
package com.torsavex.cylavik.bl.ai.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TagEditTextTest {

    /** Text with a space and no tag after it is sent whole, not cut at the space. */
    @Test
    public void plainTextKeepsTheWordsAfterASpace() {
        TagEditText edit = new TagEditText(RuntimeEnvironment.getApplication());
        edit.setText("red car");
        shadowOf(Looper.getMainLooper()).idle();

        List<TagEditText.TagSpan> plain = edit.getPlainText();
        assertEquals(1, plain.size());
        assertEquals("red car", plain.get(0).name);
    }

    /** Backspace over a selection of text and a tag deletes both. */
    @Test
    public void backspaceDeletesASelectedTagAndTheSelectedText() {
        TagEditText edit = new TagEditText(RuntimeEnvironment.getApplication());
        edit.setText("ab");
        edit.setSelection(2);
        edit.insertTag(new TagEditText.TagSpan("1", "宝马", null));
        shadowOf(Looper.getMainLooper()).idle();
        // Inserting after "ab" puts a space before the tag name and a comma after it, giving "ab
        // 宝马,".
        assertEquals("ab 宝马,", edit.getText().toString());

        edit.setSelection(0, edit.getText().length());
        // onKeyDown is called directly, bypassing the input connection, so only the view's own
        // delete handling is exercised.
        edit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", edit.getText().toString());
    }
}
