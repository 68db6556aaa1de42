/*
 * Base list row for one chat message. The constructor inflates a subclass layout, looks up the
 * shared widgets by id and then lets the subclass find its own views; any shared widget may be
 * absent, so each use is null-checked. Every bind goes through setUpView, which stores the message
 * and position, fills the timestamp, sender name and avatar, and the multi-forward box, then runs
 * the subclass's onSetUpView and wires the click handlers. Timestamps read earlier items from the
 * shared adapter, and multi-forward selection is kept both on the message and in the adapter's
 * list, so those paths need a MessageAdapter. Sender names missing from the local name map are
 * fetched remotely and written back to it.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.dealersdk.listener.MessageListItemClickListener;
import com.cylavik.im.dealersdk.utils.DateFormatHelper;
import com.cylavik.im.dealersdk.widget.PendantAvatarView;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.group.GroupMemberUtils;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.utils.Log;
import com.cylavik.im.ui.base.util.ToastUtils;
import com.cylavik.im.ui.base.widget.LoadingImageView;
import com.cylavik.im.wrapper.util.TypeConvert;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseChatRow extends LinearLayout
{
    private static final String       TAG                 = BaseChatRow.class.getSimpleName();
    protected LayoutInflater          mInflater;
    protected Context                 mContext;
    protected Activity                mActivity;
    protected ChatMsgEntity           mMessage;
    protected int                     mPosition;
    /**
     * Conversation kind set by the constructor. Value 2 takes the group path in nameAvatarDisplay
     * and the read-status wiring, and value 1 makes avatar clicks do nothing.
     */
    protected int                     mConvType           = -1;
    protected BaseAdapter             mAdapter;
    protected TextView                mTimeStampTv;
    protected PendantAvatarView       mAvatarImg;
    protected TextView                mUserNameTv;
    protected TextView                mNameLabelTv;
    protected ProgressBar             mProgressBar;
    protected ImageView               mStatusView;
    protected ImageView               mWorkStateImg;               //工作状态图标
    protected TextView                mWorkStateTv;
    protected LinearLayout            mWorkStateLayout;
    /**
     * The same object is passed as the tag of every avatar load started by this row.
     */
    private Object                    mTag                = new Object();
    protected MessageListItemClickListener mItemClickListener;
    protected PopupWindow             mPopupWindow;
    protected ImageView               mForwardImg;  //批量转发选择框
    /**
     * Set on each bind. When true, the forward box is shown, the ding views are hidden, and avatar
     * clicks toggle selection instead of reporting the avatar click.
     */
    protected boolean                 mIsMultiSelected    = false;
    protected ImageView               mNotForwardImg;  //该消息类型不支持转发提示标志
    protected TextView                mReadStatusTv;
    protected TextView                mAtReadStatusTv;       //@成员已读
    protected ImageView               mDingIv;
    protected LoadingImageView        mDingLoading;
    /**
     * Taken from the ding icon's background in initView. That background must be an
     * AnimationDrawable, or the cast throws ClassCastException.
     */
    protected AnimationDrawable       mAnimationDrawable;
    protected long                    mConvId;
    /**
     * Name-map entry for the sender last looked up in a group row. getUserName captures it before
     * the remote call, so the reply updates that entry.
     */
    protected UserNameEntity mUserNameEntity;

    public BaseChatRow(Context context,ChatMsgEntity message,int position,BaseAdapter adapter,int convType,long convId)
    {
        super(context);
        mContext = context;
        // The cast requires a row built with an Activity context; any other Context throws
        // ClassCastException here.
        mActivity = (Activity)mContext;
        this.mMessage = message;
        mPosition = position;
        this.mAdapter = adapter;
        mConvType = convType;
        mConvId = convId;
        mInflater = LayoutInflater.from(context);
        // initView runs inside the super constructor. Subclass fields assigned in onInflatView or
        // onFindViewById must not have initializers, because those run after this constructor
        // returns and would overwrite the values.
        initView();
    }

    /**
     * Must inflate the row layout into this view, because initView looks up all the shared ids
     * right after it.
     */
    protected abstract void onInflatView();

    /**
     * Called after the shared widgets are found; subclasses look up their own views here.
     */
    protected abstract void onFindViewById();

    /**
     * Called on each bind, after the shared header parts are filled and before the click listeners
     * are set.
     */
    protected abstract void onSetUpView();

    /**
     * Both card subclasses implement this by calling notifyDataSetChanged on the adapter.
     */
    protected abstract void onUpdateView();

    private void initView()
    {
        onInflatView();

        // Each lookup returns null when the inflated layout lacks that id, which is why every
        // later use is null-checked.
        mTimeStampTv = (TextView)findViewById(R.id.tv_sendtime);
        mAvatarImg = (PendantAvatarView)findViewById(R.id.tv_portrait);
        mUserNameTv = (TextView)findViewById(R.id.tv_username);
        mNameLabelTv = findViewById(R.id.tv_role_label);
        mProgressBar = (ProgressBar)findViewById(R.id.bar_sending);
        mStatusView = (ImageView)findViewById(R.id.iv_send_state);
        mForwardImg = (ImageView)findViewById(R.id.forward_icon);
        mReadStatusTv = (TextView)findViewById(R.id.tv_receipt_read_status);
        mAtReadStatusTv = (TextView)findViewById(R.id.tv_receipt_at_read_status);
        mDingIv = (ImageView)findViewById(R.id.iv_ding_btn);
        mDingLoading = (LoadingImageView)findViewById(R.id.ding_loading_layout);
        if(mDingIv != null)
            mAnimationDrawable = (AnimationDrawable)mDingIv.getBackground();
        mWorkStateLayout = (LinearLayout)findViewById(R.id.work_state_layout);
        mWorkStateImg = (ImageView)findViewById(R.id.work_state_img);
        mWorkStateTv = (TextView)findViewById(R.id.work_state_tv);
        onFindViewById();
    }

    /**
     * Binding entry point, which may receive a different message than the constructor got. The
     * order matters: the base widgets are filled first, then the subclass content, then the
     * listeners, which read mMessage and mIsMultiSelected at click time.
     */
    public void setUpView(ChatMsgEntity message,int position,MessageListItemClickListener itemClickListener,boolean bMultiSelected)
    {
        mMessage = message;
        mPosition = position;
        this.mItemClickListener = itemClickListener;
        mIsMultiSelected = bMultiSelected;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    public ChatMsgEntity getChatMsgEntity() {
        return mMessage;
    }

    /**
     * Reloads only the avatar, with the given URL and the row's tag; does nothing when the layout
     * has no avatar view.
     */
    public void refreshAvatar(String url) {
        if(mAvatarImg != null)
        {
            mAvatarImg.startLoadAvatar(url,mTag);
        }
    }

    private void setUpBaseView()
    {
        // Work state and both read-status labels start hidden on every bind, so a rebound row does
        // not keep the previous message's state.
        if(mWorkStateLayout != null)
            mWorkStateLayout.setVisibility(GONE);
        if(mReadStatusTv != null)
            mReadStatusTv.setVisibility(GONE);
        if(mAtReadStatusTv != null)
            mAtReadStatusTv.setVisibility(GONE);

        timeStampDisplay();
        nameAvatarDisplay();
        forwardDisplay();
    }

    /**
     * Applies the given color only when the message's creation time passes
     * CommonUtils.isInLastWeek; older messages get receipt_read_color instead.
     */
    private void setTextColor(TextView textView, int color) {
        if (textView != null) {
            if (CommonUtils.getInstance().isInLastWeek(mMessage.getCreateTime())) {
                textView.setTextColor(color);
            } else {
                textView.setTextColor(getResources().getColor(R.color.receipt_read_color));
            }
        }
    }

    @Deprecated
    private void hidePopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * INVISIBLE keeps the label's space in the layout, unlike the GONE used in setUpBaseView.
     */
    private void hideReadStatus() {
        if (mReadStatusTv != null) {
            mReadStatusTv.setVisibility(INVISIBLE);
        }
    }

    private void hideAtReadStatus() {
        if (mAtReadStatusTv != null) {
            mAtReadStatusTv.setVisibility(INVISIBLE);
        }
    }

    private void timeStampDisplay()
    {
        if (mTimeStampTv == null) {
            return;
        }

        // Rows of msgType -1002 never show a timestamp.
        if(mMessage != null && mMessage.getMsgType() == -1002) {
            mTimeStampTv.setVisibility(View.GONE);
            return;
        }

        // The first item always shows its time, since there is no earlier message to compare with.
        if (mPosition ==0)
        {
            mTimeStampTv.setText(DateFormatHelper.getMsgTime(mMessage.getCreateTime()));
            mTimeStampTv.setVisibility(View.VISIBLE);
        }
        else
        {
            // The cast assumes the adapter holds ChatMsgEntity items.
            ChatMsgEntity compareMessage = (ChatMsgEntity)mAdapter.getItem(mPosition - 1);
            // A -1002 predecessor is stepped over once, and only from position 2 on. For example,
            // at position 5 with item 4 of type -1002, item 3 is compared; at position 1 the -1002
            // item itself is compared.
            if(compareMessage != null && mPosition > 1 && compareMessage.getMsgType() == -1002) {//控制消息无需展示
                compareMessage = (ChatMsgEntity)mAdapter.getItem(mPosition - 2);
            }

            // MessageManager.isShowMsgTime decides from the two messages whether the time shows; a
            // null comparison item hides it.
            if (compareMessage != null && MessageManager.getInstance().isShowMsgTime(mMessage,compareMessage))
            {
                mTimeStampTv.setVisibility(View.VISIBLE);
                mTimeStampTv.setText(DateFormatHelper.getMsgTime(mMessage.getCreateTime()));
            }
            else
            {
                mTimeStampTv.setVisibility(View.GONE);
            }
        }
    }

    private void nameAvatarDisplay()
    {
        // Control message types return before any view is touched, so the name and avatar keep
        // whatever the view last had.
        int msgType = mMessage.getMsgType();
        if(MessageUtils.getInstance().isCtrlMsgType(msgType))
            return;
        if(mUserNameTv == null || mAvatarImg == null) {
            return;
        }

        // Pendant and role label are reset on every bind; nothing in this class turns them back
        // on.
        mAvatarImg.showPendant(false);

        if (mNameLabelTv != null) {
            mNameLabelTv.setVisibility(View.GONE);
        }

        // The avatar comes from the group entity for mConvId through GroupMemberUtils. It is
        // skipped when DataManager has no such group.
        if(mConvType == 2)
        {
            GroupEntity entity = DataManager.getInstance().getGroup(mConvId);
            if(entity != null) {
                String avatar = GroupMemberUtils.getInstance()
                        .getGroupUserAvatarFromDomain(entity, mMessage.getFrom());
                mAvatarImg.startLoadAvatar(avatar, mTag);
            }

            // For other senders the name stays hidden until a non-empty name is found, first in
            // the local name map and otherwise through getUserName. The current user's own
            // messages show no name.
            if (!isMyself(mMessage.getFrom())) {
                mUserNameTv.setVisibility(View.GONE);
                // The parsed sender id is the key for both the name map and the remote lookup.
                long uid = TypeConvert.parseLong(mMessage.getFrom());
                mUserNameEntity = UserNameInfoUtils.getInstance().getNameFromMap(uid);
                if (mUserNameEntity != null) {
                    String userName = mUserNameEntity.getName();
                    if (!TextUtils.isEmpty(userName)) {
                        mUserNameTv.setText(userName);
                        mUserNameTv.setVisibility(View.VISIBLE);
                    } else {
                        getUserName(uid);
                    }
                } else {
                    getUserName(uid);
                }
            } else {
                mUserNameTv.setVisibility(View.GONE);
            }
        } else {
            // Other conversation types take the name and avatar from the message itself, but the
            // name view is hidden afterwards, so only the avatar shows.
            setDefaultNameAndAvatar(mMessage);
            mUserNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * The result arrives later, by which time a recycled row may show another message. A reply is
     * used only when its uid matches the requested one, and shown only while the row still holds
     * that sender; an empty name is ignored.
     */
    private void getUserName(long uid) {
        // Without a name view there is nothing to update, so no request is sent.
        if (mUserNameTv == null) {
            return;
        }
        // Captured now because a later bind may reassign mUserNameEntity before the reply arrives.
        final UserNameEntity requestEntity = mUserNameEntity;
        RemoteDataSourceManager.getInstance().getName(String.valueOf(uid), new RemoteApiCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (null == result) {
                    return;
                }
                try {
                    // All spaces are removed from the reply before it is parsed, including spaces
                    // inside values; for example, a two-word name is shown and cached without its
                    // space.
                    JSONArray jsonArray = new JSONArray(result.toString().replaceAll(" ", ""));
                    JSONObject jsonObj = null;
                    // Only the first element is read; an empty array ends the callback.
                    if (jsonArray.length() > 0) {
                        jsonObj = jsonArray.getJSONObject(0);
                    }

                    if (null == jsonObj) {
                        return;
                    }
                    String id = jsonObj.optString("uid");
                    String userName = jsonObj.optString("userName");
                    Log.d(TAG,"getUserName success :  id : " + id + " userName : " + userName);
                    if (!TextUtils.isEmpty(userName)) {
                        if (!String.valueOf(uid).equals(id)) {
                            return;
                        }
                        if (mUserNameTv == null) {
                            return;
                        }
                        if (mMessage != null && TypeConvert.parseLong(mMessage.getFrom()) == uid) {
                            mUserNameTv.setText(userName);
                            mUserNameTv.setVisibility(View.VISIBLE);
                        }
                        // With no cached entry at request time, a new entry with the reply's uid
                        // is added through addBoth. Otherwise the captured entry is renamed and
                        // stored through insert. Both paths set source "8".
                        if (requestEntity == null) {
                            UserNameEntity userNameEntity = new UserNameEntity();
                            userNameEntity.setName(userName);
                            userNameEntity.setUid(id);
                            userNameEntity.setFromSource("8");
                            UserNameInfoUtils.getInstance().addBoth(userNameEntity);
                        } else {
                            requestEntity.setName(userName);
                            requestEntity.setFromSource("8");
                            UserNameInfoUtils.getInstance().insert(requestEntity);
                        }
                    }
                } catch(Exception e) {
                    // Any parse error is logged and dropped, leaving the name view as it was.
                    e.printStackTrace();
                    Log.d(TAG,"getUserName Exception e " + e);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failures are only logged, and the name stays hidden.
                Log.d(TAG," onFailure e " + errorMessage);
            }
        });
    }

    private void setDefaultNameAndAvatar(ChatMsgEntity message)
    {
        if(message == null)
            return;
        // Falls back to the sender id when the message has no sender name. The null check is on
        // the parameter, but the values are read from mMessage, which nameAvatarDisplay passes in
        // anyway.
        mUserNameTv.setText(TextUtils.isEmpty(mMessage.getFromName()) ? String.valueOf(mMessage.getFrom()) : mMessage.getFromName());
        mAvatarImg.startLoadAvatar(mMessage.getFromAvatar(),mTag);
    }

    private void setUserNameAndAvatar(ChatMsgEntity message)
    {
        if(message == null)
            return;

        mUserNameTv.setText("\u9ed8\u8a8d\u540d\u5b57");
        mAvatarImg.startLoadAvatar("", mTag);
    }

    private void startDingAnim() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    private void stopDingAnim() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Swaps the ding icon for its loading view; hideDing hides both.
     */
    private void showDingLoading() {
        if (mDingIv != null) {
            mDingIv.setVisibility(View.GONE);
        }
        if (mDingLoading != null) {
            mDingLoading.setVisibility(View.VISIBLE);
        }
    }

    private void hideDing() {
        if (mDingIv != null) {
            mDingIv.setVisibility(View.GONE);
        }
        if (mDingLoading != null) {
            mDingLoading.setVisibility(View.GONE);
        }
    }

    private void forwardDisplay()
    {
        // In multi-select mode both forward markers show and the ding controls are hidden.
        // Otherwise the markers are hidden, and the ding views are left as they were.
        if(mIsMultiSelected)//批量转发处理
        {
            if(mForwardImg != null)
                mForwardImg.setVisibility(View.VISIBLE);
            if(mNotForwardImg != null)
                mNotForwardImg.setVisibility(View.VISIBLE);
            hideDing();
        }
        else
        {
            if(mForwardImg != null)
                mForwardImg.setVisibility(View.GONE);
            if(mNotForwardImg != null)
                mNotForwardImg.setVisibility(View.GONE);
        }
        // In both modes the box image follows the message's own selection flag, so a rebound row
        // shows the stored choice.
        if(mMessage.isForwardSelected())
        {
            if(mForwardImg != null)
                mForwardImg.setImageResource(R.drawable.iv_multi_forward_selected);
        }
        else
        {
            if(mForwardImg != null)
                mForwardImg.setImageResource(R.drawable.iv_multi_forward_unselected);
        }
    }

    /**
     * All listeners are re-created on each bind. Their handlers read mMessage and mIsMultiSelected
     * when clicked, so they act on the message bound last.
     */
    protected void setClickListener() {
        if (mAvatarImg != null) {
            mAvatarImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // convType 1 ignores avatar taps completely, including multi-select toggling,
                    // while long presses still reach the listener.
                    if (mConvType == 1)
                        return;
                    if (mIsMultiSelected) {
                        handleMultiForward();
                    } else {
                        if (mItemClickListener != null) {
                            mItemClickListener.onUserAvatarClick(mMessage);
                        }
                    }
                }
            });

            mAvatarImg.setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onUserAvatarLongClick(mMessage);
                    }
                    // Returns true in every case, so the long press is consumed even when no
                    // listener is set.
                    return true;
                }
            });

        }

        if(mStatusView != null) {
            mStatusView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only send state -1, the state updateState shows with msg_error, triggers a
                    // resend.
                    if (mMessage.getSendState() == -1) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onResendClick(mMessage);
                        }
                    }

                }
            });
        }

        if (mForwardImg != null) {
            mForwardImg.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    handleMultiForward();
                }
            });
        }

        if(mConvType == 2 && isMyself(mMessage.getFrom())) {
            if(mReadStatusTv != null && mAtReadStatusTv != null) {
                mReadStatusTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CommonUtils.getInstance().isInLastWeek(mMessage.getCreateTime());
                    }
                });
            }
        }
    }

    /**
     * Toggles the selection, keeping the message flag, the box image and the adapter's forward
     * list in step. The adapter cast requires a MessageAdapter.
     */
    protected void handleMultiForward() {
        if (mForwardImg == null) return;
        if(mMessage.isForwardSelected())
        {
            mMessage.setForwardSelected(false);
            mForwardImg.setImageResource(R.drawable.iv_multi_forward_unselected);
            ((MessageAdapter)mAdapter).removeFromMultiForwardList(mMessage);
        }
        else
        {
            // Selection is capped at 100. Once the list holds 100 messages, a toast is shown and
            // nothing changes: the 101st tap is refused, but deselecting still works.
            if(((MessageAdapter)mAdapter).getMultiForwardList().size() >= 100)
            {
                ToastUtils.showToast(mContext,mContext.getString(R.string.most_support_for_selection_d,100));//selected forward message up to 100
            }
            else
            {
                mMessage.setForwardSelected(true);
                mForwardImg.setImageResource(R.drawable.iv_multi_forward_selected);
                ((MessageAdapter)mAdapter).addToMultiForwardList(mMessage);
            }
        }
    }

    protected boolean isMyself(String uid) {
        // A sender id of "0" counts as the current user, as does the uid from IMLibManager.
        return TextUtils.equals(uid, String.valueOf(0)) || TextUtils.equals(IMLibManager.getInstance().getUid(),uid);
    }

    protected boolean isGifImage(String fileName) {
        // Matches only the all-lowercase or all-uppercase extension, so a name ending in ".Gif" is
        // not treated as a GIF.
        return !TextUtils.isEmpty(fileName) && (fileName.endsWith(".gif") || fileName.endsWith(".GIF"));
    }

    /**
     * An empty path falls back to the message URL. A local path (one not starting with "http")
     * whose file is missing also falls back, but only when the URL is non-empty. For example, a
     * deleted local file with a URL returns the URL, while an http path is returned unchanged.
     */
    protected String checkFilePath(String filePath,FileMsgEntity message) {
        String messagePath = filePath;
        if (CommonUtils.getInstance().isNull(messagePath)) {
            messagePath = message.getUrl();
        } else if (!CommonUtils.getInstance().isNull(messagePath)
                    && !messagePath.startsWith("http") && !new File(messagePath).exists()) {
            if (!CommonUtils.getInstance().isNull(message.getUrl())) {
                messagePath = message.getUrl();
            }
        }
        return messagePath;
    }


    /**
     * Re-runs only the subclass's onSetUpView with the current message; the shared header parts
     * and listeners are not refreshed.
     */
    public void updateView()
    {
        onSetUpView();
    }

    public String getExtraData()
    {
        // The cast requires the adapter to be a MessageAdapter.
        return ((MessageAdapter)mAdapter).getExtraData();
    }

    protected void updateState() {
        // Send state is shown only for the current user's messages that are not msgType 108. State
        // -1 shows the error icon, 1 shows the progress bar, 0 hides both, and any other value
        // leaves them unchanged.
        if (isMyself(mMessage.getFrom()) && mMessage.getMsgType() != 108) {
            switch (mMessage.getSendState()) {
                case -1:
                    if (mStatusView != null) {
                        mStatusView.setVisibility(View.VISIBLE);
                        mStatusView.setImageResource(R.drawable.msg_error);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    break;
                case 0:
                    if (mStatusView != null) {
                        mStatusView.setVisibility(View.GONE);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (mStatusView != null) {
                        mStatusView.setVisibility(View.GONE);
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
