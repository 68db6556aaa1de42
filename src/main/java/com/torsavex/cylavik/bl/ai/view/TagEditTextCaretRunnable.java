/*
 * When run, moves editText's caret from strictly inside a tag to the tag's end and refreshes focus
 * and caret.
 */
package com.torsavex.cylavik.bl.ai.view;

class TagEditTextCaretRunnable implements Runnable{
    TagEditText editText;
    int position;
    @Override
    public void run() {
        TagEditText.TagSpan span = TagEditText.getSpanAt(editText,position);
        if (span != null && position > span.start && position < span.end) {
            // 跳到标签末尾，而不是最近的边界
            TagEditText.invokeSetSafeCursor(editText,  span.end);
            TagEditText.invokeEnsureFocus(editText);
        }
    }
}
