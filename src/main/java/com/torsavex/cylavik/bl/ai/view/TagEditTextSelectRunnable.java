/*
 * When run, applies the clamped start..end selection to editText, then refreshes focus and caret.
 */
package com.torsavex.cylavik.bl.ai.view;

class TagEditTextSelectRunnable implements Runnable{
    int start;
    int end;
    TagEditText editText;
    @Override
    public void run() {
        TagEditText.invokeSetSafeSelection(editText,start, end);
        TagEditText.invokeEnsureFocus(editText);
    }
}
