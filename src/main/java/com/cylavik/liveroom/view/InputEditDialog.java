/*
 * A bottom-anchored, full-width text input dialog for the live room, with an optional list of
 * quick replies and a mask view that can be tapped to close it. Callers configure hints, quick
 * content and tracking ids through the setters, then call show(); about 200 ms later the dialog
 * either reveals the quick list or runs the empty action, focuses the input and opens the soft
 * keyboard. Typing hides the quick list again and reveals the mask, and input is capped at 30
 * characters. Sending hands non-empty text to the Callback and always closes the dialog; dismiss
 * resets the list and mask to their hidden-list state.
 */
package com.cylavik.liveroom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.LiveVideoFragment;
import com.cylavik.liveroom.R;

import java.util.List;

import javax.annotation.Nullable;

public class InputEditDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private EditText editInput;
    private Button sendButton;
    private ListView quickList;
    private Callback callback;
    /**
     * Toast text used when sending fails the non-empty check; when this is empty a built-in
     * default message is shown instead.
     */
    private String emptyHint;
    private String hint;
    /**
     * When non-null at onStart, this text is loaded into the input once and then cleared;
     * otherwise onStart empties the input so each showing starts blank.
     */
    private String pendingText;
    /**
     * Full-area view that is visible whenever the quick list is hidden; tapping it dismisses the
     * dialog.
     */
    private View maskView;
    private String sceneId;
    private String groupId;
    /**
     * Built by setQuickContent but only attached to quickList in focusInputAndShowList, so a list
     * set before show() appears on the next delayed focus pass.
     */
    private ArrayAdapter<String> quickAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Chooses the branch in focusInputAndShowList: true shows the quick list, false keeps the mask
     * and runs emptyAction.
     */
    private boolean hasQuickItems = false;
    /**
     * Run from the delayed focus pass when there are no quick items and quickList exists.
     */
    private Runnable emptyAction;

    /**
     * Window setup happens before setContentView and only when a window exists: no dimming, no
     * decor padding and a transparent background, so the content layout alone decides what is
     * drawn.
     */
    public InputEditDialog(Context context, Callback callback) {
        super(context, R.style.InputDialog);

        this.callback = callback;

        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with content height, pinned to the bottom edge with no margins, so the
            // input sits directly on the screen bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.verticalMargin = 0;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
        }

        setContentView(R.layout.edit_input_live);
    }

    public void setEmptyHint(String hint) {
        this.emptyHint = hint;
    }

    /**
     * Safe to call before or after onCreate: the value is stored for onCreate and also applied at
     * once if the input already exists.
     */
    public void setHint(String hint) {
        this.hint = hint;
        if (editInput != null) {
            editInput.setHint(hint);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maskView = findViewById(R.id.maskView);
        quickList = findViewById(R.id.lvQuickContent);
        editInput = findViewById(R.id.edit_input);
        editInput.setLongClickable(false);
        sendButton = findViewById(R.id.send_msg);
        // Applies a hint that was set before the views were found; an empty or null hint keeps the
        // layout's own hint.
        if (!TextUtils.isEmpty(hint)) {
            editInput.setHint(hint);
        }
        sendButton.setOnClickListener(this);
        editInput.addTextChangedListener(new TextWatcher() {

            // Same 30-character cap that afterTextChanged enforces with its literal 30.
            private int maxLength = 30;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This fires on the text before an edit, so it warns during the truncating setText
                // below: pasting 35 characters runs afterTextChanged, whose setText then calls
                // this with the 35-character text and shows the warning.
                if (s.length() > maxLength) {
                    ToastUtil.showWarning("不能超过" + maxLength + "字！");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button's pressed state mirrors whether any text exists, giving it an
                // active look while the field is non-empty.
                if (s.length() > 0 && !sendButton.isPressed()) {
                    sendButton.setPressed(true);
                }
                if (s.length() == 0 && sendButton.isPressed()) {
                    sendButton.setPressed(false);
                }
                // Any typed character swaps the quick list out for the mask; the list only comes
                // back on the next delayed focus pass.
                if (s.length() > 0) {
                    if (quickList != null) {
                        if (quickList.getVisibility() != View.GONE) {
                            quickList.setVisibility(View.GONE);
                        }
                    }
                    if (maskView != null) {
                        if (maskView.getVisibility() != View.VISIBLE) {
                            maskView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Keeps only the first 30 characters and moves the cursor to the end; the nested
                // change callback sees exactly 30 characters, so truncation does not repeat.
                if (s.length() > 30) {
                    editInput.setText(s.toString().substring(0, maxLength));
                    editInput.setSelection(editInput.length());
                }
            }
        });
        // Tapping outside the input area closes the dialog, which also runs the list and mask
        // reset in dismiss.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maskView != null) {
                    InputEditDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so pendingText is consumed once; the cursor is moved only for
        // non-empty text because there is nothing to move past otherwise.
        if (pendingText != null) {
            editInput.setText(pendingText);
            if (!pendingText.isEmpty()) {
                editInput.setSelection(editInput.length());
            }
            pendingText = null;
        } else {
            editInput.setText("");
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.send_msg) {
            sendText();
        }
    }

    /**
     * The callback is called only when text is non-empty and a callback exists; in every other
     * case the toast appears, using emptyHint or the default message.
     */
    private void sendText() {
        String text = editInput.getText().toString();
        if (!TextUtils.isEmpty(text) && callback != null) {
            callback.onText(text);
        } else {
            String hintMsg = TextUtils.isEmpty(emptyHint) ? "发送消息不可为空" : emptyHint;
            ToastUtil.showMessage(hintMsg);
        }
        // Closes the dialog after both outcomes, so a failed send also dismisses it.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Focus and the quick-list pass are deferred until after super.show(), so they run on a
        // dialog whose views have been created by onCreate.
        scheduleInputFocus(editInput);
    }

    /**
     * A non-empty list builds a new adapter and marks quick items present; null or empty hides the
     * list and shows the mask immediately. The listener and emptyAction are stored in both cases.
     */
    public void setQuickContent(@Nullable List<String> contentList, AdapterView.OnItemClickListener listener, Runnable emptyAction) {
        if (contentList != null && contentList.size() > 0) {
            quickAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_question_list_item, R.id.tvQustion, contentList);
            hasQuickItems = true;
        } else {
            if (quickList != null) {
                quickList.setVisibility(View.GONE);
            }
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE);
            }
            hasQuickItems = false;
        }
        this.itemClickListener = listener;
        this.emptyAction = emptyAction;
    }

    @Override
    public void dismiss() {
        // Restores the hidden-list, visible-mask state before closing, so the next showing starts
        // from it until the delayed focus pass decides again.
        if (quickList != null) {
            quickList.setVisibility(View.GONE);
        }
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }
        super.dismiss();
    }

    // 延迟200毫秒后给输入框焦点并弹出键盘
    public void scheduleInputFocus(final EditText editText) {
        ThreadManager.postDelayed(() -> {
            focusInputAndShowList(editText);
        }, 200);
    }

    /**
     * Chooses between showing the quick list and running the empty action, then focuses editInput
     * and asks InputMethodManager to show the keyboard for the passed view. Nothing happens if the
     * view or its context is null.
     */
    private void focusInputAndShowList(EditText editText) {
        if (editText == null || editText.getContext() == null) {
            return;
        }
        if (quickList != null) {
            if (hasQuickItems) {
                quickList.setVisibility(View.VISIBLE);
                if (maskView != null) {
                    maskView.setVisibility(View.GONE);
                }
                // Resets the list to its first row and zero scroll offset so a reopened dialog
                // does not keep the previous scroll position.
                quickList.setSelection(0);
                quickList.scrollTo(0, 0);
                // The adapter is attached on each pass, so the latest one from setQuickContent is
                // what appears.
                quickList.setAdapter(quickAdapter);
                if (quickList != null) {
                    quickList.setOnItemClickListener(itemClickListener);
                }
                if (quickAdapter != null) {
                    quickAdapter.notifyDataSetChanged();
                }
                // 展示快捷回复列表埋点
                new CommonShowTrack(PageType.LIVE, LiveVideoFragment.class)
                        .setEventId("901545645882")
                        .putParam("sceneId", sceneId)
                        .putParam("groupId", groupId)
                        .commit();
            } else {
                // No quick items: the mask stays visible and the caller's emptyAction runs, once
                // per focus pass.
                quickList.setVisibility(View.GONE);
                if (maskView != null) {
                    maskView.setVisibility(View.VISIBLE);
                }
                if (emptyAction != null) {
                    emptyAction.run();
                }
            }
        }
        if (editInput != null) {
            editInput.requestFocusFromTouch();
        }
        // The keyboard is requested for the passed EditText; show() passes editInput, the same
        // view that just took focus.
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    /**
     * Receives the non-empty text from sendText just before the dialog dismisses.
     */
    public interface Callback {
        void onText(String text);
    }
}
