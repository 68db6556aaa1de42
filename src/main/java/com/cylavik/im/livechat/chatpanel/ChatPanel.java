/*
 * Hosts a chat input bar with two panels under it, one of paged expression grids and one of action
 * items, and switches between them and the soft keyboard. Keyboard visibility is kept in
 * isShowKeyBoard, which the host must keep current through onKeyBoardStateChange, because
 * toggleSoftInput only flips the keyboard. When a panel is asked for while the keyboard is up, the
 * choice is saved in mLastShowPanel, the keyboard is hidden, and the panel opens once the host
 * reports the keyboard closed. Typed or picked text goes out through the IMsgSender given to
 * setMsgSender.
 */
package com.cylavik.im.livechat.chatpanel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chat.IMsgSender;
import com.cylavik.im.livechat.chatpanel.adapter.ActionGridAdapter;
import com.cylavik.im.livechat.chatpanel.adapter.IconGroupAdapter;
import com.cylavik.im.livechat.chatpanel.adapter.PanelPagerAdapter;
import com.cylavik.im.livechat.chatpanel.data.ActionItemData;
import com.cylavik.im.livechat.chatpanel.data.IconGroupData;
import com.cylavik.im.livechat.chatpanel.panelbuilder.BasePanelBuilder;
import com.cylavik.im.livechat.chatpanel.panelbuilder.ExpressionPanelBuilder;
import com.cylavik.im.livechat.chatpanel.panelbuilder.IChatPanelBuilder;
import com.cylavik.im.livechat.chatpanel.panelbuilder.IExpressionItemClickListener;
import com.cylavik.im.livechat.chatpanel.wdiget.DotsPagerController;
import com.cylavik.im.livechat.utils.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatPanel extends LinearLayout {
    private LinearLayout mExpPanel;
    private FrameLayout mActionPanel;
    private View mChatEditLine;
    /**
     * Holds one icon per expression page added by addExpressionPannel, in the same order as the
     * pages in mPanelPagerAdapter, so an icon's index is its page's index.
     */
    private IconGroupAdapter mIconAdapter = new IconGroupAdapter(R.layout.group_icon_item);
    private PanelPagerAdapter mPanelPagerAdapter;
    private RecyclerView mIconGroup;
    private ViewPager mPanelViewPager;
    private GridView mActionGridView;
    private ActionGridAdapter mAcitonGridAdapter;
    private ChatEditLayout mChatEditLayout;
    /**
     * 0 means nothing to reopen, otherwise EXP_PANEL or ACTION_PANEL; showPanel reads it to decide
     * which panel to open.
     */
    private int mLastShowPanel;

    private boolean isShowExpPanel;
    private boolean isShowActionPanel;
    private static final int EXP_PANEL = 1;
    private static final int ACTION_PANEL = 2;
    private IActionClickListener mActionClickListener;
    private IRefreshListener mRefreshListener;
    /**
     * The icon currently flagged as selected; it starts as the first icon added and is moved by
     * onPageSelected.
     */
    private IconGroupData mLastSelectData;

    /**
     * Mirrors what the host last reported through onKeyBoardStateChange, plus the changes the show
     * and hide methods make themselves.
     */
    public boolean isShowKeyBoard;
    private IMsgSender mMsgSender;
    /**
     * True when no panel is waiting for the keyboard to close; the icon click handlers set it
     * false to defer a panel.
     */
    private boolean mHideAll = true;
    /**
     * When false the expression button does nothing, and hideExpPanel shows the other icon image.
     */
    private boolean mIsPerson = true;
    private View.OnClickListener convertPersonListener;

    public interface IActionClickListener {
        void onActionClick(Intent intent);
    }

    public interface IRefreshListener {
        void onRefresh();
    }

    public ChatPanel(Context context) {
        super(context);
        init();
    }

    public ChatPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The pager adapter must exist before initExpressionPanel runs, because addExpressionPannel
     * appends its page to that adapter.
     */
    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View controller = inflater.inflate(R.layout.panel_controller, this);
        mChatEditLayout = controller.findViewById(R.id.chat_edit_layout_1);
        mExpPanel = findViewById(R.id.expression_panel);
        mChatEditLine = findViewById(R.id.chat_edit_bottom_line);
        mIconGroup = findViewById(R.id.icon_group);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mIconGroup.setLayoutManager(linearLayoutManager);

        mIconAdapter.setOnItemClickListener(mIconGroupItemClickListener);
        mIconGroup.setAdapter(mIconAdapter);
        mPanelViewPager = findViewById(R.id.panel_pager);
        mPanelPagerAdapter = new PanelPagerAdapter();
        // Keeps up to two pages on each side of the current one alive.
        mPanelViewPager.setOffscreenPageLimit(2);
        mPanelViewPager.setAdapter(mPanelPagerAdapter);

        mPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the selection flag from the old icon to the icon at the new page, then
                // redraws the row; positions with no matching icon are skipped.
                List<IconGroupData> data = mIconAdapter.getData();
                if (data != null && data.size() > position) {
                    mLastSelectData.selected = false;
                    data.get(position).selected = true;
                    mLastSelectData = data.get(position);
                    mIconAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mActionPanel = findViewById(R.id.action_panel);
        mActionGridView = findViewById(R.id.action_grid);
        mAcitonGridAdapter = new ActionGridAdapter();
        mActionGridView.setAdapter(mAcitonGridAdapter);
        initExpressionPanel();
        initActionPanel();
        initListener();
    }

    private AdapterView.OnItemClickListener mActionItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mAcitonGridAdapter.getData().get(position) != null) {
                int actionId = mAcitonGridAdapter.getData().get(position).actionId;
            }
        }
    };

    /**
     * Fills the action grid with two fixed items, ids 1 and 2, each with a label string and two
     * drawables.
     */
    private void initActionPanel() {
        List<ActionItemData> dataList = new ArrayList<>();
        dataList.add(new ActionItemData(1, getResources().getString(R.string.take_photo), R.drawable.canon_n, R.drawable.canon_dis));
        dataList.add(new ActionItemData(2, getResources().getString(R.string.photo), R.drawable.picture_n, R.drawable.picture_dis));
        mAcitonGridAdapter.setData(dataList);
        mActionGridView.setOnItemClickListener(mActionItemClickListener);
    }

    /**
     * Expression data is loaded through ExpressionUtils before the builder runs. The cast assumes
     * the builder is a BasePanelBuilder. The result becomes the panel's first page.
     */
    private void initExpressionPanel() {
        ExpressionUtils.initExpression(getContext());
        IChatPanelBuilder expPanelBuilder = new ExpressionPanelBuilder(getContext());
        ((BasePanelBuilder)expPanelBuilder).setExpressionItemClickListener(mExpressionClickListener);
        addExpressionPannel(expPanelBuilder);
    }

    private BaseQuickAdapter.OnItemClickListener mIconGroupItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Jumping the pager fires onPageSelected, which moves the icon highlight, so taps and
            // swipes share one path.
            mPanelViewPager.setCurrentItem(position);
        }
    };
    private IExpressionItemClickListener mBigExpressionClickListener = new IExpressionItemClickListener() {
        @Override
        public void onItemClick(String expression) {
            Log.e("test ",expression);
            mMsgSender.sendInputMsg(expression, 109);
        }
    };

    private IExpressionItemClickListener mExpressionClickListener = new IExpressionItemClickListener() {
        @Override
        public void onItemClick(String expression) {
            Log.e("test ",expression);
            // The "delete" token removes text; any other value is appended to the end of the text,
            // whatever the cursor position.
            if (expression.equals("delete")) {
                // Returning on empty text keeps the substring and delete calls below from using
                // index -1.
                if (TextUtils.isEmpty(mChatEditLayout.editTextContent.getText())) {
                    return;
                }
                Editable editable = mChatEditLayout.editTextContent.getEditableText();
                //如果[ ] 里面包含表情
                int start = editable.toString().lastIndexOf('[');
                // Example: for "hi[ab]" the last '[' is at 2 and the text ends in ']', so
                // delete(2, 6) leaves "hi". For "hi]" there is no '[', so start is -1 and only the
                // last character goes.
                if ("]".equals(editable.toString().substring(editable.length() - 1, editable.length())) && start >= 0) {
                    editable.delete(start,  editable.length());
                } else {
                    editable.delete(mChatEditLayout.editTextContent.getEditableText().length() - 1 , mChatEditLayout.editTextContent.getEditableText().length());
                }
            } else {
                mChatEditLayout.editTextContent.getEditableText().append(expression);
            }
        }
    };

    private void initListener() {
        mChatEditLayout.actionIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the expression panel first. If the keyboard is up, the action panel is
                // deferred until the host reports the keyboard closed.
                if (isShowExpPanel) {
                    hideExpPanel();
                }
                if (isShowKeyBoard) {
                    mLastShowPanel = ACTION_PANEL;
                    mHideAll = false;
                    hideKeyBoard();
                } else {
                    showActionPanel();
                }
            }
        });

        mChatEditLayout.sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSendBtn();
            }
        });
        mChatEditLayout.editTextContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every edit, whether typed or an appended expression, calls switchButton.
                if (!TextUtils.isEmpty(s)) {
                    switchButton(true);
                } else {
                    switchButton(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mChatEditLayout.expressionIcon.setOnClickListener(mEmotionClickListener);
    }

    private View.OnClickListener mEmotionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With the expression panel open, a tap closes it and brings the keyboard back. With
            // the keyboard up, the panel is deferred. Otherwise the panel opens at once.
            if (!mIsPerson) return;
            if (isShowActionPanel) {
                hideActionPanel();
            }
            if (isShowExpPanel) {
                hideExpPanel();
                showKeyBoard();
            } else if (isShowKeyBoard) {
                mLastShowPanel = EXP_PANEL;
                mHideAll = false;
                hideKeyBoard();
            } else {
                showExpPanel();
            }
        }

    };

    private void showActionPanel() {
        mActionPanel.setVisibility(VISIBLE);
        mChatEditLine.setVisibility(VISIBLE);
        isShowActionPanel = true;
        // Recording the panel here lets showPanel reopen it later.
        mLastShowPanel = ACTION_PANEL;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void showExpPanel() {
        // Clearing focus takes the caret off the text field while the panel covers the keyboard
        // area.
        mChatEditLayout.editTextContent.clearFocus();
        mExpPanel.setVisibility(VISIBLE);
        mChatEditLine.setVisibility(VISIBLE);
        // The keyboard image shows that the next tap on this button returns to the keyboard.
        mChatEditLayout.expressionIcon.setImageResource(R.drawable.keyboard);
        isShowExpPanel = true;
        mLastShowPanel = EXP_PANEL;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void hideActionPanel() {
        mActionPanel.setVisibility(GONE);
        // The bottom line is shared with the expression panel, so hiding either panel hides it.
        mChatEditLine.setVisibility(GONE);
        isShowActionPanel = false;
    }

    private void hideExpPanel() {
        mExpPanel.setVisibility(GONE);
        mChatEditLine.setVisibility(GONE);
        // The image put back depends on the chat mode set by switchModel.
        if (mIsPerson) {
            mChatEditLayout.expressionIcon.setImageResource(R.drawable.muji_normal);
        } else {
            mChatEditLayout.expressionIcon.setImageResource(R.drawable.muji_press);
        }
        isShowExpPanel = false;
    }

    /**
     * 发送按钮点击
     */
    public void clickSendBtn() {
        // Trimming makes whitespace-only input count as empty; then a dialog is shown and the
        // field is cleared without sending.
        String content = mChatEditLayout.editTextContent.getText().toString().trim();
        if (content.length() > 0 && !content.trim().equals("")) {
            // The field is cleared before sending with type 100; mMsgSender must already be set,
            // or the call throws NullPointerException.
            mChatEditLayout.editTextContent.setText("");
            switchButton(false);
            mMsgSender.sendInputMsg(content, 100);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("不能输入空消息")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setPositiveButton("确定", null)
                    .show();
            mChatEditLayout.editTextContent.setText("");
        }
    }

    //显示输入面板
    private void showKeyBoard() {
        // Waits 180 ms on the main looper, and checks the flag when the task runs rather than when
        // it is posted, so a keyboard reported shown meanwhile is not toggled again.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShowKeyBoard) {
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    isShowKeyBoard = true;
                }
            }
        }, 180);
    }

    //隐藏输入面板
    public void hideKeyBoard() {
        // toggleSoftInput flips the keyboard, so it is called only when the flag says the keyboard
        // is shown; clearComposingText drops any unfinished input method text.
        if (isShowKeyBoard) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            mChatEditLayout.editTextContent.clearComposingText();
            isShowKeyBoard = false;
        }
    }

    //显示输入面板
    public void showInputBoard(){
        // Same toggle as showKeyBoard but with no delay, and it gives the text field focus.
        if (!isShowKeyBoard) {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            mChatEditLayout.editTextContent.requestFocus();
            isShowKeyBoard = true;
        }
    }
    public void hideKeyBoardAndPanel(){
        // Clearing the saved panel first means a later showPanel does nothing.
        mLastShowPanel = 0;
        hideKeyBoard();
        hidePanel();
    }

    public void hidePanel() {
        hideExpPanel();
        hideActionPanel();
    }

    public void showPanel() {
        if (mLastShowPanel == 0) {//nothing show last time
            return;
        }
        // Any non-zero value other than EXP_PANEL opens the action panel.
        if (mLastShowPanel == EXP_PANEL) {
            showExpPanel();
        } else {
            showActionPanel();
        }
    }

    /**
     * Trace: the expression icon is tapped with the keyboard up, so mLastShowPanel becomes 1 and
     * mHideAll false, and the keyboard is hidden. The host then calls
     * onKeyBoardStateChange(false), showPanel opens the expression panel and mHideAll goes back to
     * true. If the keyboard is reported shown while a panel is open, the panels are hidden but
     * mLastShowPanel is kept.
     */
    public void onKeyBoardStateChange(boolean isShow) {
        isShowKeyBoard = isShow;
        if (isShowKeyBoard && (isShowActionPanel || isShowExpPanel)) {
            hidePanel();
        } else {
            if (!isShowKeyBoard) {
                if (!mHideAll) {
                    showPanel();
                    mHideAll = true;
                }
            }
        }
    }

    public void onDestroy() {
        // Releases the expression data that initExpressionPanel loaded through ExpressionUtils.
        ExpressionUtils.clear();
    }

    public void setActionClickListener(IActionClickListener actionClickListener) {
        mActionClickListener = actionClickListener;
    }

    private void switchButton(boolean visible){
        mChatEditLayout.actionIcon.setVisibility(GONE);
        mChatEditLayout.sendBtn.setVisibility(VISIBLE);
    }

    public void switchChatType(boolean isPerson){
        switchModel(isPerson);
    }

    private void switchModel(boolean isPerson){
        // Sets the mode flag that gates the expression button, then resets the button image and
        // hint and makes the action grid clickable.
        mIsPerson = isPerson;
        mChatEditLayout.expressionIcon.setImageResource(R.drawable.muji_normal);
        mChatEditLayout.editTextContent.setHint(R.string.chat_edit_hint_person);
        mAcitonGridAdapter.setClickable(true);
    }

    public void setMsgSender(IMsgSender msgSender){
        mMsgSender = msgSender;
    }

    /**
     * Wraps the builder's ViewPager in an inflated container with a dot indicator, adds a matching
     * icon to the icon row, and appends the container as one page of the panel pager. A null
     * builder, or a builder that returns no pager, adds nothing.
     */
    public void addExpressionPannel(IChatPanelBuilder builder) {
        if (builder == null) {
            return;
        }
        ViewPager viewPager = builder.buildPanel();
        if (viewPager != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            LinearLayout container = (LinearLayout) inflater.inflate(R.layout.panel_monitor_item, null);
            ViewGroup layout = (ViewGroup) container.findViewById(R.id.pager_indicator);
            DotsPagerController dotsPagerController = new DotsPagerController();
            // One dot per page in the builder's pager data, linked to the inner pager.
            dotsPagerController.addDots(getContext(), builder.getPagerData().pages, layout, viewPager);
            IconGroupData iconGroupData = new IconGroupData(builder.getControlIconRes());
            // The first icon added becomes mLastSelectData, which onPageSelected needs to be
            // non-null.
            if (mIconAdapter.getData().isEmpty()) {
                mLastSelectData = iconGroupData;
            }
            mIconAdapter.addData(iconGroupData);
            // Both branches fix the pager height to the 160dp dimension; an existing LayoutParams
            // gets weight -1 as well.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.dimen_160dp)
                );
            } else {
                params.weight = -1;
                params.height = (int) getResources().getDimension(R.dimen.dimen_160dp);
            }
            // Index 0 puts the pager above the indicator inside the container.
            container.addView(viewPager, 0, params);
            // Appending in the same order as the icon keeps icon and page indexes matched.
            mPanelPagerAdapter.appendView(container);
        }
    }

    public void setConvertPersonListener(OnClickListener listener){
        convertPersonListener = listener;
    }

    public void setSendBtnBackgroundResource(int resid){
        if (mChatEditLayout != null && mChatEditLayout.sendBtn != null)
            mChatEditLayout.sendBtn.setBackgroundResource(resid);
    }

    /**
     * setBackgroundColor takes a color value, not a resource id, so the argument must already be a
     * resolved color.
     */
    public void setSendBtnBackgroundColor(int colorID){
        if (mChatEditLayout != null && mChatEditLayout.sendBtn != null)
            mChatEditLayout.sendBtn.setBackgroundColor(colorID);
    }

    public void setEditTextHint(String hint){
        if (mChatEditLayout != null && mChatEditLayout.editTextContent != null)
            mChatEditLayout.editTextContent.setHint(hint);
    }
    public void setEditTextWidth(int width){
        if (mChatEditLayout != null && mChatEditLayout.editTextContent != null)
            mChatEditLayout.editTextContent.setWidth(width);
    }
    public void setEditTextHeight(int height){
        if (mChatEditLayout != null && mChatEditLayout.editTextContent != null)
            mChatEditLayout.editTextContent.setHeight(height);
    }
    public void setSendBtntWidth(int width){
        if (mChatEditLayout != null && mChatEditLayout.sendBtn != null)
            mChatEditLayout.sendBtn.setWidth(width);
    }
    public void setSendBtntHeight(int height){
        if (mChatEditLayout != null && mChatEditLayout.sendBtn != null)
            mChatEditLayout.sendBtn.setHeight(height);
    }
}
