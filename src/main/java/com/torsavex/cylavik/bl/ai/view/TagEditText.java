/*
 * Implements an EditText in which each tag is stored inline as plain text of the form space, name,
 * comma, and shown with background and foreground color spans. After edits, refreshSpans and
 * rebuildSpans rescan the whole text to rebuild the tagSpans list of positions, carrying id and
 * other over from earlier tags with the same name. Hardware delete keys (onKeyDown) and
 * input-method deletes (TagInputConnection) both go through deleteAtCursor, which removes a tag
 * whole when the deleted character lies inside it; a 20 ms window swallows a repeated delete. The
 * setSelection overrides, the text watcher, the touch handler and the composing and commit hooks
 * move a caret or selection end that lands strictly inside a tag to that tag's end. The listener's
 * onTagsChanged runs after deletes, after undone typing and after each delayed refresh.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持标签标记的自定义编辑框：
 *  - 插入标签时：" 标签名," 并用背景色高亮
 *  - 删除时：如果光标紧邻标签，整段删除
 *  - 光标不会停留在标签中间
 */
public class TagEditText extends AppCompatEditText {
    // 标签背景颜色
    public int tagBackgroundColor = 0xFFFFFF;

    // 标签样式配置 - 由外部设置
    public int tagTextColor = 0xFF00B2B2; // 文字颜色

    // 标签文字大小比例（相对于正常文字大小，0.9表示是正常文字的0.9倍）
    public float tagTextSizeRatio = 0.9f;

    // 是否正在触摸
    private boolean isTouching;

    // 标签集合（在内部使用标准 TagSpan）
    private List<TagSpan> tagSpans = new ArrayList<>();
    /**
     * Set for the duration of rebuildSpans. While it is set, nested rebuildSpans calls return at
     * once and the text watcher skips its tag checks.
     */
    private boolean isRebuilding = false;
    /**
     * Guards deleteAtCursor against re-entry. While it is set, onTextChanged ignores the edits
     * being made, so no delayed refresh and no input undo is scheduled for them.
     */
    private boolean isDeleting = false;
    /**
     * True only while a setSelection override passes an already adjusted position to super. A
     * nested call into either override then only clamps and passes through, instead of adjusting
     * again.
     */
    private boolean isProgrammaticSelection = false;

    // 外部监听器
    private TagEditTextListener listener;

    /**
     * Returns the first tag in which position lies strictly between start and end, so a caret at
     * either edge is outside the tag. For a tag at 3..8, positions 4 to 7 match and 3 and 8 do
     * not. Returns null when position is outside 0..length.
     */
    private TagEditText.TagSpan findSpanAt(int position) {
        // 查找指定位置的标签
        Editable editable = getText();
        if (editable == null || position < 0 || position > editable.length()) return null;

        for (TagSpan span : tagSpans) {
            if (position > span.start && position < span.end) {  // 不包括边界位置
                return span;
            }
        }
        return null;
    }

    /**
     * Backspace with a collapsed caret looks at the character before selStart. If that index is
     * inside a tag, the whole tag is deleted and the caret goes to the tag's start; otherwise only
     * that one character is removed. Example: with a tag at 2..7 and the caret at 7, deletePos 6
     * is strictly inside, so 2..7 goes. With the caret at 3, deletePos 2 equals the start, so only
     * the leading space is removed.
     */
    private boolean deleteBeforeCursor(int selStart) {
        if (selStart == 0) return false;

        Editable editable = getText();
        if (editable == null) return false;

        // 安全检查
        if (selStart > editable.length()) {
            selStart = editable.length();
        }

        int deletePos = selStart - 1;
        boolean didDelete = false;

        // 检查删除位置是否在标签内
        TagSpan spanAtDeletePos = findSpanAt(deletePos);
        if (spanAtDeletePos != null) {
            // 光标在标签内，删除整个标签
            int start = spanAtDeletePos.start;
            int end = spanAtDeletePos.end;

            if (start >= 0 && end <= editable.length()) {
                // 从文本中删除标签内容
                editable.delete(start, end);
                // shiftSpansAfter ends by calling refreshSpans, so the tag list and its styling
                // are rebuilt here from the edited text.
                shiftSpansAfter(start, end - start);
                didDelete = true;
                setSafeCursor(start);  // 光标在标签开头
            }
        } else if (deletePos >= 0 && selStart <= editable.length()) {
            // 光标不在标签内，删除单个字符
            editable.delete(deletePos, selStart);
            shiftSpansAfter(deletePos, 1);
            didDelete = true;
        }

        if (didDelete) {
            // Recorded so that a later rebuild, if the widget reports no selection, falls back to
            // the deletion point.
            lastSelectionStart = deletePos;
            lastSelectionEnd = deletePos;
        }

        // 通知监听器
        if (listener != null) {
            // The listener is called even when nothing was deleted.
            listener.onTagsChanged();
        }

        return didDelete;
    }

    /**
     * Shared entry point for both delete paths. It clamps the selection to the text length and
     * records it, then hands a range to deleteRange or a collapsed caret to deleteBeforeCursor.
     * The boolean result is what onKeyDown and the input connection return as their own result; at
     * offset 0 with no selection it is false.
     */
    private boolean deleteAtCursor() {
        // 防止重入
        if (isDeleting) return false;

        isDeleting = true;

        try {
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();

            // 安全检查
            Editable editable = getText();
            if (editable != null) {
                if (selStart > editable.length()) {
                    selStart = editable.length();
                }
                if (selEnd > editable.length()) {
                    selEnd = editable.length();
                }
            }

            lastSelectionStart = selStart;
            lastSelectionEnd = selEnd;

            // 1) 选区存在 -> 删除选区内容
            if (selStart != selEnd) {
                return deleteRange(selStart, selEnd);
            }

            // 2) 无选区 -> 如果光标在标签内，整段删除；否则删一个字符
            return deleteBeforeCursor(selStart);
        } finally {
            // Cleared in finally so that an exception cannot leave every later delete blocked by
            // the re-entry check.
            isDeleting = false;
        }
    }

    /**
     * Deletes a selected range. For each tag lying entirely inside the range, it removes the tag's
     * text and shrinks end by the tag's length, then deletes what remains of start..end. Example:
     * for range 0..10 with a tag at 2..7, the tag goes first and end becomes 5; deleting 0..5 then
     * removes the original characters 0, 1, 7, 8 and 9. Tags only partly covered are cut by the
     * final delete, and the rebuild decides what remains.
     */
    private boolean deleteRange(int start, int end) {
        Editable editable = getText();
        if (editable == null) return false;

        // 安全检查
        if (start < 0) start = 0;
        if (end < 0) end = 0;
        if (start > editable.length()) start = editable.length();
        if (end > editable.length()) end = editable.length();

        boolean didDelete = false;

        // 1) 收集标签相关的范围
        List<TagSpan> tagsToRemove = new ArrayList<>();
        for (TagSpan sp : tagSpans) {
            // 标签完全包含在删除范围内
            boolean tagContained = (start <= sp.start && end >= sp.end);
            // 删除范围的开始位置在标签内
            boolean startInTag = (start >= sp.start && start < sp.end);
            // 删除范围的结束位置在标签内
            boolean endInTag = (end > sp.start && end <= sp.end);

            if (tagContained || startInTag || endInTag) {
                tagsToRemove.add(sp);
            }
        }

        // 2) 如果有标签需要删除，优先处理标签删除
        if (!tagsToRemove.isEmpty()) {
            for (TagSpan sp : tagsToRemove) {
                // 标签完全包含在范围内
                if (sp.start >= start && sp.end <= end) {
                    // 安全检查：确保标签范围有效
                    if (sp.start >= 0 && sp.end <= editable.length()) {
                        end -= sp.end - sp.start;
                        editable.delete(sp.start, sp.end);
                        shiftSpansAfter(sp.start, sp.end - sp.start);
                        didDelete = true;
                    }
                }
            }
        }

        // 3) 删除范围内剩余的普通字符
        if ((!didDelete || start < end) && start >= 0 && end <= editable.length() && start <= end) {
            editable.delete(start, end);
            shiftSpansAfter(start, end - start);
            didDelete = true;
        }

        if (didDelete) {
            lastSelectionStart = start;
            lastSelectionEnd = start;  // 光标应在删除位置
        }

        // 通知监听器
        if (listener != null) {
            listener.onTagsChanged();
        }

        return didDelete;
    }

    /**
     * Uses the same strict-interior test as findSpanAt, without the range check, and reports only
     * whether any tag matches.
     */
    private boolean isInsideSpan(int offset) {
        for (TagSpan sp : tagSpans) {
            // 检查位置是否在标签内部（不包括边界）
            if (offset > sp.start && offset < sp.end) {
                return true;
            }
        }
        return false;
    }

    // 记录最近的选区位置
    private int lastSelectionStart = 0;
    /**
     * Last known selection. Many handlers write it, and rebuildSpans reads it when the widget
     * reports negative selection offsets.
     */
    private int lastSelectionEnd = 0;
    /**
     * Updated only by onSelectionChanged, when the new selection differs from the last values
     * seen.
     */
    private int lastNotifiedStart = 0;
    private int lastNotifiedEnd = 0;

    // 标记是否有标签变更操作待处理
    private boolean tagChangePending = false;

    /** 文本变化监听器 */
    private class TagTextWatcher implements TextWatcher {
        /**
         * Before an edit, records the selection. Unless a rebuild or a delete is running, it sets
         * tagChangePending when any character about to be replaced sits strictly inside a tag.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 保存当前的光标位置
            lastSelectionStart = getSelectionStart();
            lastSelectionEnd = getSelectionEnd();

            // 删除前：若将要删或替换的区域在标签内，则标记标签变更
            if (count > 0 && !isRebuilding && !isDeleting) {
                for (int i = start; i < start + count; i++) {
                    if (isInsideSpan(i)) {
                        // 标记有标签变更操作待处理
                        tagChangePending = true;
                        break;
                    }
                }
            }
        }

        /**
         * Typing inside a tag is undone on the next message-loop turn: the count inserted
         * characters are deleted and the caret moves to the end of the tag found at start. That
         * deletion re-enters this watcher with count 0 and so schedules a refresh. Every other
         * change replaces any pending refreshRunnable with a new one 10 ms later, so a burst of
         * edits leads to one rebuild.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isRebuilding || isDeleting) return;

            // 记录当前光标位置
            lastSelectionStart = getSelectionStart();
            lastSelectionEnd = getSelectionEnd();

            // 若在标签内输入了文字，撤销这段输入，并把光标放到标签末尾
            if (count > 0 && isInsideSpan(start)) {
                tagChangePending = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        Editable editable = getText();
                        // The text may have changed before the posted run, so the range is checked
                        // again against the current length.
                        if (editable != null && start >= 0 && start + count <= editable.length()) {
                            editable.delete(start, start + count);
                            // 光标定位到标签末尾
                            TagSpan span = findSpanAt(start);
                            if (span != null) {
                                setSafeCursor(span.end);
                            }
                        }
                        // 通知监听器
                        if (listener != null) {
                            listener.onTagsChanged();
                        }
                    }
                });
            } else {
                // 延迟刷新标签样式
                removeCallbacks(refreshRunnable);
                postDelayed(refreshRunnable, 10);
            }
        }

        /**
         * After each change, a collapsed caret strictly inside a tag is not moved; it only gets a
         * posted focus and cursor-visibility refresh. A selection with an end inside a tag is
         * widened on the next turn to cover the whole tag. Example: with a tag at 4..9, selection
         * 6..12 becomes 4..12.
         */
        @Override
        public void afterTextChanged(Editable s) {
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();

            // 更新最后选择位置
            lastSelectionStart = selStart;
            lastSelectionEnd = selEnd;

            // 检查当前光标位置是否在标签中间
            if (selStart == selEnd) {
                TagSpan span = findSpanAt(selStart);
                if (span != null && selStart > span.start && selStart < span.end) {
                    // 光标在标签中间，确保焦点和光标显示
                    post(new Runnable() {
                        @Override
                        public void run() {
                            ensureFocusAndCursor();
                        }
                    });
                }
            } else {
                // 检查选中范围是否与标签重叠
                TagSpan startSpan = findSpanAt(selStart);
                // Probing selEnd - 1 finds the tag that holds the last selected character. If the
                // selection ends exactly at a tag's end, safeEnd stays the same.
                TagSpan endSpan = findSpanAt(selEnd - 1); // 减1避免边界效应

                if (startSpan != null || endSpan != null) {
                    // 计算安全的选中范围
                    int safeStart = selStart;
                    int safeEnd = selEnd;

                    // 如果开始位置在标签中间，调整到标签左侧
                    if (startSpan != null && selStart > startSpan.start && selStart < startSpan.end) {
                        safeStart = startSpan.start;
                    }

                    // 如果结束位置在标签中，调整到标签右侧
                    if (endSpan != null && selEnd > endSpan.start && selEnd <= endSpan.end) {
                        safeEnd = endSpan.end;
                    }

                    // 应用安全的选择范围
                    if (safeStart != selStart || safeEnd != selEnd) {
                        // 保存需要设置的值到局部变量
                        final int start = safeStart;
                        final int end = safeEnd;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setSafeSelection(start, end);
                                ensureFocusAndCursor();
                            }
                        });
                    }
                }
            }

            // 重置标记
            tagChangePending = false;
        }
    }

    /**
     * Posted with a 10 ms delay by onTextChanged. It rebuilds every tag from the text, then
     * notifies the listener.
     */
    private final Runnable refreshRunnable = new Runnable() {
        // 重建标签显示
        @Override
        public void run() {
            refreshSpans();
            // 通知监听器标签已更新
            if (listener != null) {
                listener.onTagsChanged();
            }
        }
    };

    //构造
    public TagEditText(Context context) {
        super(context);
        // Each constructor runs init only after the superclass has finished setting up the view.
        init();
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** 初始化默认提示样式 */
    private void init() {
        // 设置默认文字大小
        setTextSize(15);

        // 设置默认提示样式
        setHint("您有什么二手车问题尽管问");
        // 去掉背景色
        setBackgroundColor(Color.TRANSPARENT);

        // 设置文本变化监听
        addTextChangedListener(new TagTextWatcher());

        // 重写长按选择菜单
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Returning false from onCreateActionMode aborts the selection action mode, so a long
            // press shows no copy or paste toolbar.
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // 不显示任何菜单项
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // 不处理任何菜单项点击
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    /** 删除内容后，前移其后的标签位置 */
    private void shiftSpansAfter(int start, int delta) {
        // 调整标签位置
        for (TagSpan sp : tagSpans) {
            // Only tags that start after the deletion point move; a tag starting exactly at start
            // keeps its offsets. Results below zero are clamped to 0. The refreshSpans call below
            // then rebuilds every tag from the text.
            if (sp.start > start) {
                sp.start -= delta;
                sp.end -= delta;
                // 确保位置有效
                if (sp.start < 0) sp.start = 0;
                if (sp.end < 0) sp.end = 0;
            }
        }
        // 重新应用样式
        refreshSpans();
    }

    // 输入框失去焦点延迟
    private void clearFocusDelayed() {
        // Collapses any selection to its end, drops focus, then requests focus again 50 ms later
        // through focusSelf. It runs after each touch release.
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();
        if (selStart != selEnd) {
            // 如果有选区，收起到光标终点
            setSafeCursor(selEnd);
        }
        clearFocus();
        postDelayed(this::focusSelf, 50);
    }

    /**
     * 失去焦点并隐藏键盘
     */
    public void hideKeyboard() {
        // Focus is cleared and the caret hidden at once. The soft keyboard is hidden from a posted
        // runnable using this view's window token.
        clearFocus();
        setCursorVisible(false);

        // 隐藏键盘
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * 获取焦点并显示键盘
     */
    public void showKeyboard() {
        // The showSoftInput call is posted, so it runs on the message-loop turn after
        // requestFocus. SHOW_IMPLICIT marks it as an implicit request to the input method.
        requestFocus();
        setCursorVisible(true);

        // 显示键盘
        post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(TagEditText.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    // 光标在标签中间时自动跳到标签末尾
    private void adjustCursorOutOfSpan() {
        // A collapsed caret strictly inside a tag jumps to the tag's end; for example, 6 in 4..9
        // becomes 9. Selections are left as they are.
        int sel = getSelectionStart();
        if (sel != getSelectionEnd()) return; // 只处理“无选区”情况
        TagEditText.TagSpan span = findSpanAt(sel);
        if (span != null && sel > span.start && sel < span.end) {
            setSafeCursor(span.end);
            ensureFocusAndCursor();
        }
    }

    // 重新获取焦点
    private void focusSelf() {
        requestFocus();
    }

    /**
     * 确保焦点存在并显示光标
     */
    private void ensureFocusAndCursor() {
        // Posted, so it runs after the current event and any selection change have finished. It
        // requests focus only when the view has none, then forces the caret visible, which
        // reverses hideKeyboard's setCursorVisible(false).
        post(new Runnable() {
            @Override
            public void run() {
                // 1) 如果没有焦点，请求焦点
                if (!hasFocus()) {
                    requestFocus();
                }

                // 2) 显示光标
                setCursorVisible(true);
            }
        });
    }

    /** 全量刷新：根据当前文本重建标签 */
    private void refreshSpans() {
        rebuildSpans(null);
    }

    /**
     * 根据文本内容重建标签
     * @param preferredTag 优先使用的标签配置（来自选择或现有标签）
     */
    private void rebuildSpans(TagSpan preferredTag) {
        // Full rebuild. It saves the selection and removes every background, foreground and
        // relative-size span over the whole text, including any not set by this class. It then
        // rescans the text, restyles each tag found, and restores the selection. It returns at
        // once if a rebuild is already running.
        if (isRebuilding) return;
        isRebuilding = true;

        // 保存当前选择位置
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();

        // 没有有效选区时，使用最近记录的位置
        if (selStart < 0 || selEnd < 0) {
            selStart = lastSelectionStart;
            selEnd = lastSelectionEnd;
        }

        Editable editable = getText();
        if (editable == null) {
            isRebuilding = false;
            return;
        }

        String full = editable.toString();

        // 备份标签信息（用于恢复other属性）
        List<TagSpan> oldSpans = new ArrayList<>();
        // Only id, name and other are copied, because the scan below recomputes all positions.
        for (TagSpan span : tagSpans) {
            TagSpan copy = new TagSpan();
            copy.id = span.id;
            copy.name = span.name;
            copy.other = span.other;
            oldSpans.add(copy);
        }

        // 清空标签列表
        tagSpans.clear();

        // 移除所有样式
        BackgroundColorSpan[] bgSpans = editable.getSpans(0, editable.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : bgSpans) {
            editable.removeSpan(span);
        }

        ForegroundColorSpan[] fgSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : fgSpans) {
            editable.removeSpan(span);
        }

        RelativeSizeSpan[] sizeSpans = editable.getSpans(0, editable.length(), RelativeSizeSpan.class);
        for (RelativeSizeSpan span : sizeSpans) {
            editable.removeSpan(span);
        }

        // Each space starts a candidate tag: the name is every character up to the next comma, and
        // the tag runs from the space through the comma. Example: 'ab cd,e' gives a tag at 2..6
        // named 'cd'. A name can contain spaces: in 'x a b,' the tag starts at index 1 and is
        // named 'a b'. A space with no later comma gives no tag, and the scan then stops at the
        // end of the text.
        int i = 0;
        while (i < full.length()) {
            char c = full.charAt(i);

            // 找到标签开始标记：空格
            if (c == ' ') {
                int tagStart = i;
                i++;

                // 收集标签名称直到逗号
                StringBuilder tagNameBuilder = new StringBuilder();
                while (i < full.length() && full.charAt(i) != ',') {
                    tagNameBuilder.append(full.charAt(i));
                    i++;
                }

                // 确保找到逗号
                if (i < full.length() && full.charAt(i) == ',') {
                    i++; // 跳过逗号

                    int tagEnd = i;
                    String tagName = tagNameBuilder.toString();

                    // 创建新标签
                    TagSpan newTag = new TagSpan(tagStart, tagEnd, tagName);

                    // 恢复id和other属性（先按名称查找旧标签，preferredTag同名时优先）
                    for (TagSpan oldSpan : oldSpans) {
                        if (!TextUtils.isEmpty(oldSpan.name) && oldSpan.name.equals(tagName)) {
                            newTag.id = oldSpan.id;
                            newTag.other = oldSpan.other;
                            break;
                        }
                    }

                    if (preferredTag != null) {
                        if (tagName.equals(preferredTag.name)) {
                            newTag.id = preferredTag.id;
                            newTag.other = preferredTag.other;
                        }
                    }

                    tagSpans.add(newTag);

                    // 应用样式
                    applyTagStyle(editable, newTag);
                }
                // 如果没有找到逗号，继续寻找下一个标签
            } else {
                i++;
            }
        }

        // 恢复选区
        if (selStart <= editable.length() && selEnd <= editable.length()) {
            // The saved selection goes through the setSelection override, so an end that now falls
            // strictly inside a tag moves to that tag's end. If either saved end is beyond the new
            // length, the caret goes to the end of the text instead.
            setSafeSelection(selStart, selEnd);
        } else if (editable.length() > 0) {
            // 如果文本变短，将光标放在文本末尾
            setSafeCursor(editable.length());
        } else {
            setSafeCursor(0);
        }

        // 记录光标位置
        lastSelectionStart = getSelectionStart();
        lastSelectionEnd = getSelectionEnd();

        isRebuilding = false;
    }

    /**
     * 应用标签样式
     */
    private void applyTagStyle(Editable editable, TagSpan tagSpan) {
        // Only background and foreground colors are applied. SPAN_EXCLUSIVE_EXCLUSIVE means text
        // typed at either edge of a tag does not take on the tag's colors.
        int tagStart = tagSpan.start;  // 开始位置
        int tagEnd = tagSpan.end;      // 结束位置

        // 安全检查
        if (tagStart < 0 || tagEnd > editable.length()) {
            return;
        }

        // 应用背景颜色
        editable.setSpan(new BackgroundColorSpan(tagBackgroundColor),
                tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用文字颜色
        editable.setSpan(new ForegroundColorSpan(tagTextColor),
                tagStart, tagEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 插入标签
     */
    public void insertTag(TagSpan tag) {
        // Writes ' name,' with the name trimmed, at the caret or over the selection. It then
        // rebuilds with tag as preferredTag, so the new text picks up tag's id and other, and
        // places the caret after the tag. Example: at caret 3, the name 'abc' gives ' abc,' of
        // length 5, and the caret moves to 8. A null tag or an empty name does nothing.
        if (tag == null || TextUtils.isEmpty(tag.name)) return;

        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();

        // 构造标签文本：" 标签名,"（前面有一个空格）
        String tagText = " " + tag.name.trim() + ",";

        // 插入标签文本（替换选区或在光标位置插入）
        Editable editable = getText();
        if (selStart == selEnd) {
            // 没有选中区域，直接插入
            editable.insert(selStart, tagText);
        } else {
            // 有选中区域，替换选中区域
            editable.replace(selStart, selEnd, tagText);
        }

        // 立即应用样式到新插入的标签
        rebuildSpans(tag);

        // 将光标定位到标签末尾
        int newCursorPos = selStart + tagText.length();
        setSafeCursor(newCursorPos);

        // 确保焦点存在并显示光标
        ensureFocusAndCursor();
    }

    /**
     * 移除所有标签，只保留普通文字
     */
    public void clearTagsKeepText() {
        // Copies the text while dropping each space together with everything up to and including
        // the next comma, then replaces the whole text and empties the tag list. Example: 'hi a,b'
        // becomes 'hib'.
        String full = getText().toString();
        StringBuilder cleanText = new StringBuilder();

        int i = 0;
        while (i < full.length()) {
            char c = full.charAt(i);
            // Removes each space-to-comma run; a space with no comma after it is kept as plain
            // text.
            if (c == ' ' && full.indexOf(',', i) != -1) { // 找到标签开始标记
                // 跳过标签内容直到逗号
                i++;
                while (i < full.length() && full.charAt(i) != ',') {
                    i++;
                }
                // 跳过逗号
                if (i < full.length()) {
                    i++;
                }
                // 注意：这里不添加任何字符，实现删除效果
            } else {
                cleanText.append(c);
                i++;
            }
        }

        // 更新文本
        setText(cleanText.toString());
        tagSpans.clear();
        ensureFocusAndCursor();
    }

    /**
     * 清空所有标签和文本
     */
    public void clearAll() {
        // 清空文本（包括所有标签文本）
        clearTagsKeepText();
        // 额外确保文本完全清空
        setText("");
    }

    /**
     * 移除指定名称的标签
     * @param tagName 要移除的标签名称
     * @return 是否成功移除
     */
    public boolean removeTag(String tagName) {
        // Compares the trimmed name with tag names exactly and deletes only the first tag that
        // matches. It returns false for a null or blank name, missing text, or no match.
        if (tagName == null || tagName.trim().isEmpty()) {
            return false;
        }

        // 清理标签名称（去除空格）
        String cleanName = tagName.trim();

        // 检查文本是否存在
        Editable editable = getText();
        if (editable == null) {
            return false;
        }

        // 查找指定名称的标签
        TagSpan spanToRemove = null;
        for (TagSpan span : tagSpans) {
            if (cleanName.equals(span.name)) {
                spanToRemove = span;
                break;
            }
        }

        if (spanToRemove != null) {
            // 直接删除这个标签
            return deleteSpan(spanToRemove);
        }

        return false;
    }

    // 统一安全设置方法
    private void setSafeCursor(int position) {
        // Clamps position to 0..length and then calls the setSelection override, which still moves
        // a position strictly inside a tag to that tag's end.
        CharSequence text = getText();
        if (text != null) {
            if (position < 0) position = 0;
            if (position > text.length()) position = text.length();
            setSelection(position);
        }
    }

    private void setSafeSelection(int start, int end) {
        // Clamps both ends to 0..length and passes them through the two-argument setSelection
        // override, which may push an end out of a tag.
        CharSequence text = getText();
        if (text != null) {
            if (start < 0) start = 0;
            if (start > text.length()) start = text.length();
            if (end < 0) end = 0;
            if (end > text.length()) end = text.length();
            setSelection(start, end);
        }
    }

    /** 删除指定标签 */
    private boolean deleteSpan(TagSpan del) {
        // Deletes the tag's text, drops list entries that share del's id, then rebuilds. Any
        // exception is logged and reported as false.
        if (del == null) return false;

        Editable editable = getText();
        if (editable == null) return false;

        try {
            // 确保标签位置有效
            if (del.start >= 0 && del.end <= editable.length()) {
                int start = del.start;
                int end = del.end;
                int length = end - start;

                // 删除文本
                editable.delete(start, end);

                // 从标签列表中移除
                for (int i = tagSpans.size() - 1; i >= 0; i--) {
                    TagSpan span = tagSpans.get(i);
                    if (span != null && span.id.equals(del.id)) {
                        tagSpans.remove(i);
                    }
                }

                // 调整其他标签位置
                shiftSpansAfter(start, length);

                // 重新应用样式
                refreshSpans();
                return true;
            }
        } catch (Exception e) {
            // 捕获可能的异常
            Log.e("TagEditText", "删除标签时出错: " + e.getMessage());
        }

        return false;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Calls super first, then keeps the latest selection in lastNotifiedStart and
        // lastNotifiedEnd.
        super.onSelectionChanged(selStart, selEnd);

        // 记录最近一次选区变化
        if (lastNotifiedStart != selStart || lastNotifiedEnd != selEnd) {
            lastNotifiedStart = selStart;
            lastNotifiedEnd = selEnd;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles the touch first. On release, a posted runnable moves a caret out
        // of any tag, then runs clearFocusDelayed, which drops focus and regains it 50 ms later.
        boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            isTouching = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isTouching = false;
            // 抬起后把光标移出标签，并重新获取焦点
            post(new Runnable() {
                @Override
                public void run() {
                    adjustCursorOutOfSpan();
                    clearFocusDelayed();
                }
            });
        }
        return result;
    }

    // 最近一次删除的时间戳，用于防抖
    private long lastDeleteTime = 0;

    /**
     * 检测删除是否发生在最近20ms以内
     */
    private boolean isRecentDelete() {
        // uptimeMillis is monotonic and ignores wall-clock changes, and a zero timestamp means no
        // delete has been recorded. Example: after a handled delete at 1000 ms, one at 1015 is
        // swallowed and one at 1025 runs. Only handled deletes reset the timestamp.
        long currentTime = SystemClock.uptimeMillis();
        // 20ms防抖间隔
        return lastDeleteTime != 0 && (currentTime - lastDeleteTime < 20);
    }
    private void recordDeleteTime() {
        lastDeleteTime = SystemClock.uptimeMillis();
    }

    /**
     * 键盘输入连接包装器
     */
    private class TagInputConnection extends InputConnectionWrapper {
        public TagInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        /**
         * A one-character delete before the caret goes to deleteAtCursor. It is swallowed and
         * reported as handled when it comes within 20 ms of the last handled delete. Any other
         * lengths go to the wrapped connection.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0) {
                if (isRecentDelete()) return true;
                boolean handled = handleDeleteKey();
                if (handled) {
                    recordDeleteTime();
                }
                // 删除后确保焦点存在并显示光标
                if (handled) {
                    // If the character before the new caret is inside a tag, focus and caret
                    // visibility are refreshed.
                    int currentPos = getSelectionStart();
                    // 检查删除后光标是否在标签附近
                    if (currentPos > 0 && findSpanAt(currentPos - 1) != null) {
                        ensureFocusAndCursor();
                    }
                }
                return handled;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        /**
         * A DEL key-down sent through the input connection takes the same delete path. DEL key-ups
         * and all other keys go to the wrapped connection.
         */
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (isRecentDelete()) return true;
                boolean handled = handleDeleteKey();
                if (handled) {
                    recordDeleteTime();
                }
                // 删除后确保焦点存在并显示光标
                if (handled) {
                    int currentPos = getSelectionStart();
                    // 检查删除后光标是否在标签附近
                    if (currentPos > 0 && findSpanAt(currentPos - 1) != null) {
                        ensureFocusAndCursor();
                    }
                }
                return handled;
            }
            return super.sendKeyEvent(event);
        }

        /**
         * Before composing text is placed, a collapsed caret strictly inside a tag moves to the
         * tag's end, so the composition begins after the comma. Selections pass through unchanged.
         */
        @Override
        public boolean setComposingText(CharSequence text, int newCursorPosition) {
            // 在设置组合文本前，确保光标不在标签中间
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();

            CharSequence currentText = getText();
            if (currentText != null) {
                if (selStart > currentText.length()) selStart = currentText.length();
                if (selEnd > currentText.length()) selEnd = currentText.length();
            }

            // 更新最后选择位置
            lastSelectionStart = selStart;
            lastSelectionEnd = selEnd;

            if (selStart == selEnd) {
                TagSpan span = findSpanAt(selStart);
                if (span != null && selStart > span.start && selStart < span.end) {
                    // 光标在标签中间，移动到标签末尾
                    setSafeCursor(span.end);
                    // 确保焦点存在并显示光标
                    ensureFocusAndCursor();
                }
            }

            // 调用父类方法处理输入法组合文本
            return super.setComposingText(text, newCursorPosition);
        }

        /**
         * A collapsed caret strictly inside a tag moves to the tag's end before the commit. For a
         * selection, an end strictly inside a tag is pushed to that tag's end, including the start
         * end. Example: with a tag at 4..9, selection 6..12 becomes 9..12, and selection 2..6
         * becomes 2..9, so the committed text replaces the tag through its comma.
         */
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // 在提交文本前，确保光标不在标签中间
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();

            CharSequence currentText = getText();
            if (currentText != null) {
                if (selStart > currentText.length()) selStart = currentText.length();
                if (selEnd > currentText.length()) selEnd = currentText.length();
            }

            // 更新最后选择位置
            lastSelectionStart = selStart;
            lastSelectionEnd = selEnd;

            boolean result;

            if (selStart == selEnd) {
                // 没有选区，检查光标位置
                TagSpan span = findSpanAt(selStart);
                if (span != null && selStart > span.start && selStart < span.end) {
                    // 光标在标签中间，移到标签末尾后再输入
                    setSafeCursor(span.end);
                    result = super.commitText(text, newCursorPosition);
                    ensureFocusAndCursor();
                    return result;
                }
            } else {
                // 有选区，检查选区是否与标签重叠
                TagSpan spanAtStart = findSpanAt(selStart);
                TagSpan spanAtEnd = findSpanAt(selEnd);

                if (spanAtStart != null || spanAtEnd != null) {
                    // 选区与标签有重叠，需要调整
                    int targetPos = selStart;

                    // 如果开始位置在标签中间，移到标签末尾
                    if (spanAtStart != null && selStart > spanAtStart.start && selStart < spanAtStart.end) {
                        targetPos = spanAtStart.end;
                    }

                    // 如果结束位置在标签中间，扩展到标签右侧
                    int targetEnd = selEnd;
                    if (spanAtEnd != null && selEnd > spanAtEnd.start && selEnd < spanAtEnd.end) {
                        targetEnd = spanAtEnd.end;
                    }

                    if (currentText != null) {
                        if (targetPos > currentText.length()) targetPos = currentText.length();
                        if (targetEnd > currentText.length()) targetEnd = currentText.length();
                    }

                    // 设置调整后的选区
                    if (targetPos != selStart || targetEnd != selEnd) {
                        setSafeSelection(targetPos, targetEnd);
                        result = super.commitText(text, newCursorPosition);
                        ensureFocusAndCursor();
                        return result;
                    }
                }
            }

            // 正常情况，直接提交文本
            return super.commitText(text, newCursorPosition);
        }

        private boolean handleDeleteKey() {
            return deleteAtCursor();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every input connection handed to the input method is wrapped, so its deletes, commits
        // and composing text pass through the overrides above.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        return new TagInputConnection(inputConnection, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // DEL key-downs reaching the view use the same 20 ms window and delete logic as the input
        // connection. A false result is returned without calling super, so the default delete does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // 防止在短时间内重复处理同一个删除事件
            if (isRecentDelete()) return true;
            boolean handled = deleteAtCursor();
            if (handled) {
                recordDeleteTime();
                // 删除后确保焦点存在并显示光标
                ensureFocusAndCursor();
            }
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 对外：返回纯文本（去除标签）
     */
    public List<TagSpan> getPlainText() {
        // Splits the text into runs of non-tag text, each returned with id 'default' and the run
        // as its name, skipping tags by the same space-to-comma rule as clearTagsKeepText.
        // Example: 'hi a,b' gives 'hi' and 'b'.
        String full = getText().toString();
        List<TagSpan> result = new ArrayList<>();
        StringBuilder cur = new StringBuilder();

        int i = 0;
        while (i < full.length()) {
            char c = full.charAt(i);
            if (c == ' ' && full.indexOf(',', i) != -1) { // 找到标签开始标记
                // 先保存当前文本段
                if (cur.length() > 0) {
                    TagSpan defaultSpan = new TagSpan();
                    defaultSpan.name = cur.toString();
                    defaultSpan.id = "default";
                    result.add(defaultSpan);
                    cur.setLength(0);
                }
                // 跳过标签内容直到逗号
                i++;
                while (i < full.length() && full.charAt(i) != ',') {
                    i++;
                }
                // 跳过逗号
                if (i < full.length()) {
                    i++;
                }
            } else {
                cur.append(c);
                i++;
            }
        }

        // 添加剩余的文本
        if (cur.length() > 0) {
            TagSpan span = new TagSpan();
            span.name = cur.toString();
            span.id = "default";
            result.add(span);
        }

        return result;
    }

    /**
     * 按顺序返回所有标签和文字内容
     * 标签：id和name都有值
     * 默认标签：只有name有值，id为"default"
     * 未知标签：id为"unknown"
     */
    public List<TagSpan> getAllElementsInOrder() {
        // Walks space-to-comma pairs with indexOf. Text before a space becomes a 'default'
        // element, and the text between space and comma is a tag name looked up in tagSpans. The
        // first exact name match supplies id, name and other; a name with no match becomes
        // 'unknown'. Text from a space with no later comma becomes one 'default' element. Example:
        // 'hi a,b' gives default 'hi', tag 'a', default 'b'.
        String full = getText().toString();
        List<TagSpan> result = new ArrayList<>();

        int i = 0;
        while (i < full.length()) {
            // 查找标签开始（空格）
            int tagStart = full.indexOf(' ', i);
            if (tagStart == -1) {
                // 没有更多标签，添加剩余文本作为默认标签
                if (i < full.length()) {
                    String remaining = full.substring(i);
                    TagSpan defaultSpan = new TagSpan();
                    defaultSpan.name = remaining;
                    defaultSpan.id = "default";
                    result.add(defaultSpan);
                }
                break;
            }

            // 如果空格前有文本，作为默认标签
            if (tagStart > i) {
                String beforeText = full.substring(i, tagStart);
                TagSpan defaultSpan = new TagSpan();
                defaultSpan.name = beforeText;
                defaultSpan.id = "default";
                result.add(defaultSpan);
            }

            // 查找逗号（标签结束）
            int tagEnd = full.indexOf(',', tagStart);
            if (tagEnd == -1) {
                // 没有找到逗号，将剩余文本作为默认标签
                if (tagStart < full.length()) {
                    String remaining = full.substring(tagStart);
                    TagSpan defaultSpan = new TagSpan();
                    defaultSpan.name = remaining;
                    defaultSpan.id = "default";
                    result.add(defaultSpan);
                }
                break;
            }

            // 提取标签名称
            String tagName = full.substring(tagStart + 1, tagEnd);

            // 查找这个标签在tagSpans中的定义
            TagSpan foundSpan = null;
            for (TagSpan span : tagSpans) {
                if (span.name != null && span.name.equals(tagName)) {
                    foundSpan = span;
                    break;
                }
            }

            if (foundSpan != null) {
                // 找到对应的标签，添加完整标签信息
                TagSpan newSpan = new TagSpan();
                newSpan.id = foundSpan.id;
                newSpan.name = foundSpan.name;
                newSpan.other = foundSpan.other;
                result.add(newSpan);
            } else {
                // 没找到对应的标签，作为未知标签
                TagSpan unknownSpan = new TagSpan();
                unknownSpan.name = tagName;
                unknownSpan.id = "unknown";
                result.add(unknownSpan);
            }

            // 移动到逗号后
            i = tagEnd + 1;
        }

        return result;
    }

    /**
     * 对外：返回原始带标签的文本
     */
    public String getTaggedText() {
        // Returns the raw text with every ' name,' marker in place.
        return getText().toString();
    }

    @Override
    public void setSelection(int index) {
        // Nested call from the adjusting branch below: the index is only clamped and passed to
        // super.
        if (isProgrammaticSelection) {
            // 程序化设置选择，直接调用父类方法
            Editable editable = getText();
            if (editable != null) {
                if (index < 0) index = 0;
                if (index > editable.length()) index = editable.length();
            }
            super.setSelection(index);
            return;
        }

        Editable editable = getText();
        if (editable != null) {
            if (index < 0) index = 0;
            if (index > editable.length()) index = editable.length();
        }

        // 保存当前选择
        lastSelectionStart = index;
        lastSelectionEnd = index;

        // A caret strictly inside a tag is placed at the tag's end; for example, 6 in 4..9 becomes
        // 9. The flag is raised around super.setSelection, so a nested call into this override
        // does no further adjusting.
        TagSpan span = findSpanAt(index);
        if (span != null && index > span.start && index < span.end) {
            // 移到标签末尾，而不是最近的边界
            isProgrammaticSelection = true;
            int adjustedIndex = span.end;
            if (editable != null && adjustedIndex > editable.length()) adjustedIndex = editable.length();
            super.setSelection(adjustedIndex);
            isProgrammaticSelection = false;

            // 确保焦点存在并显示光标
            ensureFocusAndCursor();
        } else {
            super.setSelection(index);
        }
    }

    @Override
    public void setSelection(int start, int stop) {
        if (isProgrammaticSelection) {
            // 程序化设置选择，直接调用父类方法
            Editable editable = getText();
            if (editable != null) {
                if (start < 0) start = 0;
                if (start > editable.length()) start = editable.length();
                if (stop < 0) stop = 0;
                if (stop > editable.length()) stop = editable.length();
            }
            super.setSelection(start, stop);
            return;
        }

        Editable editable = getText();
        if (editable != null) {
            if (start < 0) start = 0;
            if (start > editable.length()) start = editable.length();
            if (stop < 0) stop = 0;
            if (stop > editable.length()) stop = editable.length();
        }

        // 保存最后选择
        lastSelectionStart = start;
        lastSelectionEnd = stop;

        // 选区端点不停留在标签中间
        TagSpan ss = findSpanAt(start);
        TagSpan se = findSpanAt(stop);

        int ns = start;
        int ne = stop;

        if (ss != null && start > ss.start && start < ss.end) {
            // 移到标签末尾，而不是根据位置选择最近的标签边界
            ns = ss.end;
            if (start >= ns) ns = start;
        }

        if (se != null && stop > se.start && stop < se.end) {
            // 移到标签末尾，而不是根据位置选择最近的标签边界
            ne = se.end;
            if (stop >= ne) ne = stop;
        }

        if (editable != null) {
            if (ns > editable.length()) ns = editable.length();
            if (ne > editable.length()) ne = editable.length();
        }

        // When neither end moved, super is called directly and no focus refresh is posted.
        if (ns == start && ne == stop) {
            super.setSelection(start, stop);
        } else {
            // 使用程序化设置选择机制，避免重复调整选区
            isProgrammaticSelection = true;
            super.setSelection(ns, ne);
            isProgrammaticSelection = false;

            // 确保焦点存在并显示光标
            ensureFocusAndCursor();
        }
    }

    // 供同包内的 Runnable 调用
    static TagSpan getSpanAt(TagEditText editText, int position) {
        // Package-level bridges that let the Runnable classes in this package reach private
        // members.
        return editText.findSpanAt(position);
    }

    static void invokeSetSafeCursor(TagEditText editText, int position) {
        editText.setSafeCursor(position);
    }

    static void invokeSetSafeSelection(TagEditText editText, int start, int end) {
        editText.setSafeSelection(start, end);
    }

    static void invokeEnsureFocus(TagEditText editText) {
        editText.ensureFocusAndCursor();
    }

    /** 标签对象实现 */
    public static class TagSpan {

        public TagSpan(int start, int end, String name) {
            this.start = start;
            this.end = end;
            this.name = name;
        }

        public TagSpan(String id, String name, String other) {
            this.id = id;
            this.name = name;
            this.other = other;
        }

        public TagSpan() {
        }

        /**
         * start is the index of the tag's leading space and end is just past its comma. These are
         * set only for tags built by rebuildSpans, so elements from getPlainText and
         * getAllElementsInOrder keep 0.
         */
        int start;
        int end;

        /**
         * id and other are carried across rebuilds by name match. 'default' and 'unknown' are the
         * ids given by the getters to plain-text runs and unmatched tags.
         */
        public String id;
        public String name;
        public String other;
    }

    /**
     * 设置标签编辑监听器
     */
    public void setTagEditTextListener(TagEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * 获取所有标签
     */
    public List<TagSpan> getTags() {
        // Returns a new list holding the same TagSpan objects. Adding or removing entries leaves
        // the editor untouched, but changed fields stay visible until the next rebuild replaces
        // the objects.
        List<TagSpan> result = new ArrayList<>();
        for (TagSpan span : tagSpans) {
            result.add(span);
        }
        return result;
    }

    /**
     * 标签编辑监听器接口
     */
    public interface TagEditTextListener {
        /**
         * 当标签发生变化时调用
         */
        void onTagsChanged();
    }
}
