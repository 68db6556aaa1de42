/*
 * Builds the whole chat input panel in code and stacks it vertically: the shortcut chip bar
 * (hidden until setShortcutVisibility(true)), the host's custom container, the input row, and a
 * four-column action grid that starts hidden. The "+" and send buttons take turns in one spot,
 * driven by whether the input holds any text. The panel keeps the action grid and the soft
 * keyboard from showing together: opening the grid hides the keyboard, and focusing the input or a
 * keyboard-shown report hides the grid. Sends and action clicks go out through listeners set by
 * the host, and each does nothing while its listener is null.
 */
package com.cylavik.im.dealersdk.chatpanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.adapter.ActionGridAdapter;
import com.cylavik.im.dealersdk.chatpanel.data.ActionItemData;
import com.cylavik.im.dealersdk.listener.ITextChangeListener;
import com.cylavik.im.image.util.CameraTransform;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.remote.bean.LabelsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The input panel under the dealer chat: a shortcut bar (the server's quick phrases), the text
 * input with its send button, and a "+" button that opens the action panel (album, through the
 * system picker, and camera by default, or the server's actions). Typed text goes to the
 * IMsgSender as source 100; actions go to the IActionClickListener with their intent (null for
 * server actions) and request code.
 */
public class ChatPanel extends LinearLayout {

    /** Source code of a text typed into the panel (IMsgSender.sendMsg). */
    public static final int MSG_FROM_INPUT = 100;
    /** Request codes of the default actions (the chat screens' onActivityResult). */
    public static final int REQUEST_CODE_ALBUM = 100;
    /**
     * Default items store this code as the string id "102". onActionItemClick parses it back and,
     * when the context is an Activity, takes the photo itself instead of calling the listener.
     */
    public static final int REQUEST_CODE_CAMERA = 102;

    /** Whether the soft keyboard of a chat panel is up (set by onKeyBoardStateChange). */
    public static boolean isShowKeyBoard;

    private final LinearLayout mShortcutLayout;
    private final FrameLayout mCustomShortcutLayout;
    /**
     * Wraps mShortcutLayout so a long row of chips scrolls sideways; the bar's visibility is set
     * on this wrapper, not on the chip row.
     */
    private final HorizontalScrollView mShortcutScroll;
    private final EditText mEditText;
    private final TextView mSendBtn;
    private final TextView mPlusBtn;
    /**
     * Shown only by the "+" button, and hidden by a second "+" tap, input focus, a keyboard-shown
     * report or hideKeyBoardAndPanel.
     */
    private final GridView mActionGrid;
    private final ActionGridAdapter mActionAdapter;

    /**
     * This field and mExtraData are only stored and returned for callers; nothing in the panel
     * reads them.
     */
    private ConversationEntity mConv;
    private String mExtraData;
    /**
     * Null until setMsgSender and again after onDestroy; while null, typed text and shortcut taps
     * are silently dropped.
     */
    private IMsgSender mMsgSender;
    private IActionClickListener mActionClickListener;
    private IRefreshListener mRefreshListener;
    private ITextChangeListener mTextChangeListener;

    public interface IActionClickListener {
        void onActionClick(Intent intent, int reqCode);
    }

    public interface IRefreshListener {
        void onRefresh();
    }

    public ChatPanel(Context context) {
        this(context, null);
    }

    public ChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mShortcutScroll = new HorizontalScrollView(context);
        mShortcutScroll.setHorizontalScrollBarEnabled(false);
        mShortcutLayout = new LinearLayout(context);
        mShortcutLayout.setId(R.id.shortcut_layout);
        mShortcutLayout.setOrientation(HORIZONTAL);
        mShortcutScroll.addView(mShortcutLayout);
        // Added first, so the shortcut bar sits above everything else in the vertical stack.
        addView(mShortcutScroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mShortcutScroll.setVisibility(GONE);

        mCustomShortcutLayout = new FrameLayout(context);
        addView(mCustomShortcutLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        // Width 0 with weight 1 lets the input fill whatever width the wrap-content buttons leave.
        inputRow.addView(mEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mPlusBtn = new TextView(context);
        mPlusBtn.setText("+");
        mPlusBtn.setGravity(Gravity.CENTER);
        inputRow.addView(mPlusBtn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSendBtn = new TextView(context);
        mSendBtn.setText(android.R.string.ok);
        mSendBtn.setGravity(Gravity.CENTER);
        inputRow.addView(mSendBtn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mActionGrid = new GridView(context);
        // With four columns, the two default actions fill half of the first row, and six server
        // actions take a full row plus half of a second.
        mActionGrid.setNumColumns(4);
        mActionAdapter = new ActionGridAdapter(context);
        mActionGrid.setAdapter(mActionAdapter);
        addView(mActionGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mActionGrid.setVisibility(GONE);

        // Starts with the "+" button, since the input is empty; onTextChanged keeps the buttons in
        // step after this.
        switchButton(false);
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getText();
                // The trim is used only for this check. "   " is ignored and stays in the box,
                // while " hi " is sent with its spaces.
                if (TextUtils.isEmpty(text.trim()) || mMsgSender == null) {
                    return;
                }
                mMsgSender.sendMsg(text, MSG_FROM_INPUT);
                // Clearing fires onTextChanged with length 0, which switches the row back to the
                // "+" button before the refresh listener runs.
                clearText();
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
        mPlusBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionGrid.getVisibility() == VISIBLE) {
                    mActionGrid.setVisibility(GONE);
                } else {
                    // The keyboard goes down before the grid opens, so the two never take screen
                    // space at the same time.
                    hideKeyBoard();
                    mActionGrid.setVisibility(VISIBLE);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
            }
        });
        mActionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to ActionItemData; a null item is dropped inside
                // onActionItemClick.
                onActionItemClick((ActionItemData) mActionAdapter.getItem(position));
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mTextChangeListener != null) {
                    mTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, even a lone space, so the send button shows for input that
                // the send click then ignores.
                switchButton(s.length() > 0);
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextChangeListener != null) {
                    mTextChangeListener.afterTextChanged(s);
                }
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input closes the action grid so the keyboard can take its place.
                // Losing focus leaves the grid as it is.
                if (hasFocus) {
                    mActionGrid.setVisibility(GONE);
                }
            }
        });
    }

    public void setConv(ConversationEntity conv) {
        mConv = conv;
    }

    public ConversationEntity getConv() {
        return mConv;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public void setMsgSender(IMsgSender msgSender) {
        mMsgSender = msgSender;
    }

    public void setActionClickListener(IActionClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
    }

    public void setRefreshListener(IRefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setTextChangeListener(ITextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
    }

    /**
     * The default actions: album and camera.
     */
    public void initActionPanel() {
        // Null takes the default branch of refreshActionPanel, giving album and camera.
        refreshActionPanel(null);
    }

    /**
     * The server's actions, or the default ones when the list is null or empty.
     */
    public void refreshActionPanel(List<LabelsEntity.Label> labels) {
        // A new list is built on each call and replaces the adapter's data as a whole, so there is
        // no merge with earlier items.
        List<ActionItemData> items = new ArrayList<>();
        if (labels == null || labels.isEmpty()) {
            // Default items carry their request code as a string id and no label. The null label
            // is what onActionItemClick uses to tell them from server actions.
            items.add(new ActionItemData(String.valueOf(REQUEST_CODE_ALBUM), getContext().getString(R.string.im_action_album), R.drawable.im_icon_action, R.drawable.im_icon_action, null));
            items.add(new ActionItemData(String.valueOf(REQUEST_CODE_CAMERA), getContext().getString(R.string.im_action_camera), R.drawable.im_icon_action, R.drawable.im_icon_action, null));
        } else {
            for (LabelsEntity.Label label : labels) {
                // Null entries are skipped. If every entry is null the grid ends up empty; it does
                // not fall back to the defaults.
                if (label != null) {
                    items.add(new ActionItemData(label.getLabelKey(), label.getLabelName(), label.getImgUrl(), label));
                }
            }
        }
        mActionAdapter.setData(items);
        // The adapter must be notified after setData, or the grid keeps drawing the old items.
        mActionAdapter.notifyDataSetChanged();
    }

    private void onActionItemClick(ActionItemData item) {
        if (item == null || mActionClickListener == null) {
            return;
        }
        // No label means a default item, whose id is "100" or "102", so the parseInt below cannot
        // fail for these.
        if (item.label == null) {
            int code = Integer.parseInt(item.actionId);
            if (code == REQUEST_CODE_CAMERA && getContext() instanceof Activity) {
                CameraTransform.getInstance().takePhoto((Activity) getContext(), REQUEST_CODE_CAMERA);
                return;
            }
            // Reached for the album, and also for the camera when the context is not an Activity.
            // In both cases the listener gets an image GET_CONTENT intent with the item's code.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            mActionClickListener.onActionClick(pick, code);
            return;
        }
        // Server actions get no intent; the host decides what to do from the code alone.
        mActionClickListener.onActionClick(null, parseCode(item.label));
    }

    private static int parseCode(LabelsEntity.Label label) {
        try {
            // A numeric key such as "7" gives 7. A key like "abc" throws, and the label's type is
            // used as the code instead.
            return Integer.parseInt(label.getLabelKey());
        } catch (NumberFormatException e) {
            return label.getLabelType();
        }
    }

    /**
     * Container above the input for a host's own shortcut views (empty by default).
     */
    public FrameLayout getCustomShortcutLayout() {
        return mCustomShortcutLayout;
    }

    public void setShortcutVisibility(boolean visible) {
        mShortcutScroll.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * One chip per quick phrase; tapping it sends the phrase.
     */
    public void initShortcut(List<LabelsEntity.Label> shortcuts) {
        // Old chips are removed first, so repeated calls replace the bar instead of adding to it;
        // a null list leaves the bar empty.
        mShortcutLayout.removeAllViews();
        if (shortcuts == null) {
            return;
        }
        for (final LabelsEntity.Label label : shortcuts) {
            if (label == null || TextUtils.isEmpty(label.getLabelName())) {
                continue;
            }
            TextView chip = new TextView(getContext());
            chip.setText(label.getLabelName());
            // 8 dp in pixels. At density 3.0 that is 24 px of horizontal padding and 12 px of
            // vertical padding.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgSender != null) {
                        // Shortcuts send with source 0, not MSG_FROM_INPUT. They leave the typed
                        // text alone and do not call the refresh listener.
                        mMsgSender.sendMsg(label.getLabelName(), 0);
                    }
                }
            });
            mShortcutLayout.addView(chip);
        }
    }

    public void setEditTextHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setText(String text) {
        mEditText.setText(text == null ? "" : text);
        // Moves the caret to the end of the new text; for null, the text is "" and the caret sits
        // at 0.
        mEditText.setSelection(mEditText.getText().length());
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void clearText() {
        // Goes through the TextWatcher, so the "+" button comes back.
        mEditText.setText("");
    }

    /**
     * true shows the send button, false the "+" button.
     */
    public void switchButton(boolean showSend) {
        // Exactly one of the two buttons is visible at any time.
        mSendBtn.setVisibility(showSend ? VISIBLE : GONE);
        mPlusBtn.setVisibility(showSend ? GONE : VISIBLE);
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the input's window token, so only the keyboard attached to this panel's window
            // is hidden.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public void hideKeyBoardAndPanel() {
        hideKeyBoard();
        mActionGrid.setVisibility(GONE);
    }

    public void onKeyBoardStateChange(boolean isShow) {
        isShowKeyBoard = isShow;
        // A keyboard report only closes the grid when the keyboard shows; a hidden report leaves
        // the grid as it is.
        if (isShow) {
            mActionGrid.setVisibility(GONE);
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requests on the panel go to the input, so a caller focusing the panel gets a text
        // cursor.
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        // The input's focus is cleared before the panel's own.
        mEditText.clearFocus();
        super.clearFocus();
    }

    public void onStop() {
        hideKeyBoard();
    }

    public void onDestroy() {
        // Drops only the four listeners, so later sends and action clicks do nothing. The
        // conversation, extra data and views stay set.
        mMsgSender = null;
        mActionClickListener = null;
        mRefreshListener = null;
        mTextChangeListener = null;
    }
}
