/*
 * A bottom-anchored chat input dialog with a text box capped at 30 characters, a send button and
 * an optional list of quick questions. show() displays the dialog, and 200 ms later showInput
 * shows either the question list or the mask, then focuses the box and opens the soft keyboard.
 * Typing hides the list and brings back the mask, and tapping the mask dismisses the dialog. Send
 * passes non-empty text to Callback.onSubmit, otherwise it shows a failure toast, and it dismisses
 * in both cases.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;

import java.util.List;

public class InputEditDialog extends Dialog implements android.view.View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private boolean hasQuestions = false;

    private EditText input;

    private Button sendButton;

    private String emptyToast;

    private Callback callback;

    private View maskView;

    private String hint;

    private ListView quickList;

    private ArrayAdapter<String> quickAdapter;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Run by showInput only when there are no questions; each setQuestions call replaces it.
     */
    private Runnable followUpAction;

    /**
     * Applied once in onStart and then cleared; while it is null, onStart empties the box instead.
     */
    private String pendingText;

    /**
     * The window is set up before the first show: full width, wrapping height, pinned to the
     * bottom with no margins or padding, a transparent background and the given dim amount. Views
     * are looked up later, in onCreate.
     */
    public InputEditDialog(Context context, float dimAmount, Callback callback) {
        super(context, R.style.RtcChatInputDialog);
        this.callback = callback;
        final Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.verticalMargin = 0;
            layoutParams.horizontalMargin = 0;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.rtc_chat_edit_input_live);
    }

    /**
     * When quickList is still null, the list and mask steps are skipped and only the focus and
     * keyboard steps run.
     */
    private void showInput(EditText editText) {
        if (editText == null || editText.getContext() == null) {
            return;
        }
        if (quickList != null) {
            if (hasQuestions) {
                quickList.setVisibility(View.VISIBLE);
                if (maskView != null) maskView.setVisibility(View.GONE);
                // Scrolls back to the first question and reattaches the adapter so the latest
                // setQuestions data shows from the top.
                quickList.setSelection(0);
                quickList.scrollTo(0, 0);
                quickList.setAdapter(quickAdapter);
                if (quickList != null) {
                    quickList.setOnItemClickListener(itemClickListener);
                }
                if (quickAdapter != null) {
                    quickAdapter.notifyDataSetChanged();
                }
            } else {
                quickList.setVisibility(View.GONE);
                if (maskView != null) maskView.setVisibility(View.VISIBLE);
                if (followUpAction != null) followUpAction.run();
            }
        }
        if (input != null) {
            input.requestFocusFromTouch();
        }
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(editText, 0);
    }

    private void submit() {
        String message = input.getText().toString();
        if (!TextUtils.isEmpty(message) && callback != null) {
            callback.onSubmit(message);
        } else {
            ToastUtil.showFailed(TextUtils.isEmpty(emptyToast) ? "发送消息不可为空"
                    : emptyToast);
        }
        // Runs after both a successful send and the empty-text toast, so an empty send also closes
        // the dialog.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Resetting here leaves the list hidden and the mask shown until the next showInput
        // decides again.
        if (quickList != null) quickList.setVisibility(View.GONE);
        if (maskView != null) maskView.setVisibility(View.VISIBLE);
        super.dismiss();
    }

    /**
     * Posting to the UI thread makes showInput run after show() returns, once onCreate and onStart
     * have set up and cleared the box.
     */
    public void showInputDelayed(final EditText editText) {
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(editText);
            }
        }, 200);
    }

    public void setHint(String hint) {
        // Stored so that onCreate can apply a hint set before the first show, while input is still
        // null.
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
    }

    public void setQuestions(List<String> questions, AdapterView.OnItemClickListener listener, Runnable runnable) {
        // A null or empty list clears hasQuestions and resets the list and mask at once. The
        // listener and runnable are stored either way and take effect at the next showInput.
        if (questions != null && questions.size() > 0) {
            quickAdapter = new ArrayAdapter<>(getContext(), R.layout.rtc_chat_simple_question_list_item, R.id.tvQustion, questions);
            hasQuestions = true;
        } else {
            if (quickList != null) {
                quickList.setVisibility(View.GONE);
            }
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE);
            }
            hasQuestions = false;
        }
        itemClickListener = listener;
        followUpAction = runnable;
    }

    public interface Callback {
        void onSubmit(String content);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_msg) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        maskView = findViewById(R.id.maskView);
        quickList = findViewById(R.id.lvQuickContent);
        quickList.setSelector(new ColorDrawable(Color.TRANSPARENT));

        input = (EditText) findViewById(R.id.edit_input);
        input.setLongClickable(false);
        sendButton = (Button) findViewById(R.id.send_msg);

        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }

        sendButton.setOnClickListener(this);

        input.addTextChangedListener(new TextWatcher() {
            private int maxLength = 30;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This callback sees the text before the change, so the limit toast appears when a
                // longer text is about to be replaced, including by the truncating setText below.
                if (charSequence.length() > maxLength) {
                    ToastUtil.showHint("不能超过" + maxLength + "字！");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button's pressed state mirrors whether the box has text: pressed while
                // it is non-empty, released when it is empty.
                if (editable.length() > 0 && !sendButton.isPressed()) {
                    sendButton.setPressed(true);
                }
                if (editable.length() == 0 && sendButton.isPressed()) {
                    sendButton.setPressed(false);
                }
                if (editable.length() > 0) {
                    if (quickList != null && quickList.getVisibility() != View.GONE) {
                        quickList.setVisibility(View.GONE);
                    }
                    if (maskView != null && maskView.getVisibility() != View.VISIBLE) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                }
                // Typing a 31st character gives a length of 31, and setText keeps the first 30.
                // That call re-enters this watcher, which now sees 30 and stops, while
                // beforeTextChanged saw 31 and showed the toast.
                if (editable.length() > 30) {
                    input.setText(editable.toString().substring(0, 30));
                    input.setSelection(input.length());
                }
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (maskView != null) {
                    InputEditDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * 设置输入框文字，show时有效
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so without pending text each show starts with an empty box.
        if (pendingText != null) {
            input.setText(pendingText);
            if (!pendingText.isEmpty()) {
                input.setSelection(input.length());
            }
            pendingText = null;
        } else {
            input.setText("");
        }
    }

    @Override
    public void show() {
        super.show();
        showInputDelayed(input);

    }

}
