/*
 * Wraps a single-line TagEditText that fills this vertical LinearLayout and turns the text field's
 * TagSpan results into plain InputTag objects for callers. Changes in the field reach a caller
 * through setInputChangeListener, which wraps the caller's listener in a callback set on the
 * TagEditText. The view registers itself on the shared event bus when it is built and again when
 * it is attached, and unregisters when detached. While registered, a logout event clears every tag
 * and all text.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GzTagInputView extends LinearLayout {

    /**
     * Created in initView by every constructor, so the public methods call it without a null
     * check; getInputText checks it anyway.
     */
    private TagEditText tagEditText;
    /**
     * Set from outside through setViewName and only handed back by getViewName; nothing else in
     * this class reads it.
     */
    private String mViewName;

    public GzTagInputView(Context context) {
        super(context);
        initView(context);
    }

    public GzTagInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GzTagInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GzTagInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared setup for all four constructors, so every instance gets the same layout and the same
     * single child.
     */
    private void initView(Context context) {
        // Registration happens in the constructor and again on every attach, pairing with the
        // unregister in onDetachedFromWindow.
        EventBusService.getInstance().registerIfAbsent(this);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // MATCH_PARENT in both directions for the container and, below, for the text field, so the
        // field takes all the space the container gets.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        tagEditText = new TagEditText(context);
        tagEditText.setSingleLine();
        tagEditText.setBackground(null);
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tagEditText.setLayoutParams(editParams);
        this.addView(tagEditText);
    }

    /**
     * A null listener makes each change a no-op instead of throwing, so setInputChangeListener
     * accepts null.
     */
    private static void notifyInputChanged(GzTagInputViewListener listener) {
        if (listener != null) {
            listener.onInputChanged();
        }
    }

    /**
     * 加入标签和输入框变化的监听
     */
    public void setInputChangeListener(GzTagInputViewListener listener) {
        // The lambda captures this listener and looks at it only when the text field reports a
        // change.
        tagEditText.setTagEditTextListener(() -> notifyInputChanged(listener));
    }

    /**
     * The tag's id, name and other are copied into a new TagSpan; inputTag itself must not be
     * null, since its fields are read directly.
     */
    public void addTag(InputTag inputTag) {
        TagEditText.TagSpan tagSpan = new TagEditText.TagSpan(inputTag.id, inputTag.name, inputTag.other);
        tagEditText.insertTag(tagSpan);
    }

    /**
     * 清空所有的Tag和文字
     */
    public void clearAll() {
        tagEditText.clearAll();
    }

    public void hideKeyboard() {
        tagEditText.hideKeyboard();
    }

    /**
     * 获得混合输入框和标签在内的所有元素的List<InputTag>
     */
    public List<InputTag> getAllElementsInOrder() {
        // Null entries are skipped, so the result can be shorter than the span list; each kept
        // span becomes a new InputTag with the same three strings.
        List<TagEditText.TagSpan> allElementsInOrder = tagEditText.getAllElementsInOrder();
        List<InputTag> lstInputTag = new ArrayList<>();
        for (TagEditText.TagSpan tagSpan : allElementsInOrder) {
            if (tagSpan != null) {
                InputTag it = new InputTag();
                it.id = tagSpan.id;
                it.name = tagSpan.name;
                it.other = tagSpan.other;
                lstInputTag.add(it);
            }
        }
        return lstInputTag;
    }

    /**
     * 获得输入框中的普通文字，没有时返回null
     */
    public List<InputTag> getInputText() {
        // Returns null, not an empty list, when the field has no plain text. A non-empty span list
        // whose entries are all null or have empty names gives an empty list instead; for example,
        // spans named "a", "" and null give a list holding only "a".
        if (tagEditText != null) {
            if (tagEditText.getPlainText() != null && !EmptyUtil.isEmpty(tagEditText.getPlainText())) {
                List<TagEditText.TagSpan> tagSpans = tagEditText.getPlainText();
                List<InputTag> lstInputTags = new ArrayList<>();
                for (TagEditText.TagSpan tagSpan : tagSpans) {
                    if (tagSpan != null && !TextUtils.isEmpty(tagSpan.name)) {
                        InputTag it = new InputTag();
                        it.id = tagSpan.id;
                        it.name = tagSpan.name;
                        it.other = tagSpan.other;
                        lstInputTags.add(it);
                    }
                }

                return lstInputTags;
            }
        }
        return null;
    }

    /**
     * 获得所有的标签，List<InputTag>形式返回
     */
    public List<InputTag> getTags() {
        List<InputTag> lstInputTag = new ArrayList<>();
        List<TagEditText.TagSpan> tagSpans = tagEditText.getTags();
        // Every span from getTags is converted, with no null or empty-name filter on the entries.
        for (TagEditText.TagSpan tagSpan : tagSpans) {
            InputTag it = new InputTag();
            it.id = tagSpan.id;
            it.name = tagSpan.name;
            it.other = tagSpan.other;
            lstInputTag.add(it);
        }
        return lstInputTag;
    }

    public String getViewName() {
        return mViewName;
    }

    /**
     * 删除指定的Tag
     */
    public boolean removeTag(InputTag inputTag) {
        // Only the name is passed on, so id and other play no part in which tag is removed; the
        // boolean comes straight from the text field.
        return (tagEditText.removeTag(inputTag.name));
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        tagEditText.showKeyboard();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is detached and then attached again gets its registration back here.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread, so clearAll touches the text field from the UI thread even when the
     * logout event is posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        clearAll();
    }

    public void setHintText(String hintText) {
        tagEditText.setHint(hintText);
    }

    public void setViewName(String viewName) {
        mViewName = viewName;
    }

    /**
     * Data holder for one element; the three strings are copied field by field to and from
     * TagSpan, and any of them may be null.
     */
    public static class InputTag {

        public String id;
        public String name;
        public String other;

        public InputTag() {

        }

        public InputTag(String id, String name, String other) {
            this.id = id;
            this.name = name;
            this.other = other;
        }

        @Override
        public String toString() {
            return "InputTag{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", other='" + other + '\'' +
                    '}';
        }
    }

    /**
     * 监听输入框标签的变化
     */
    public interface GzTagInputViewListener {
        /**
         * 输入框内容变化
         */
        void onInputChanged();
    }
}
