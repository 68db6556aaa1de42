/*
 * Binds a voice-to-text message row that shows the clip length, a playback animation and the
 * recognized text in one bubble. Layout, sizing and playback work the same way as in the plain
 * voice row. The width scales with clip length, the animation drawable sits beside the avatar, and
 * the MessageAdapter holds the shared player, the last played position and the id used to restart
 * an animation after a refresh. This row has no unread dot and never marks the message read, and
 * its recognized text is set directly without any in-progress state.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 语音转文字
 */
public class ChatRowVoiceText extends BaseChatRow {
    private static final String TAG = "ChatRowVoice";

    private TextView mVoiceTv;
    private TextView mRecognizeTv;

    public ChatRowVoiceText(Context context, ChatMsgEntity message, int position, BaseAdapter adapter,
                            int unReadCount, long groupId) {
        super(context, message, position, adapter, unReadCount, groupId);
    }

    /**
     * Only the user's own messages of a type other than 108 show send state. A value of -1 shows
     * the warning icon, 1 shows the spinner and 0 hides both. Other values leave both views
     * unchanged.
     */
    private void updateSendState() {
        if (isMyself(mMessage.getFrom()) && mMessage.getMsgType() != 108) {
            switch (mMessage.getSendState()) {
                case -1: // 发送失败
                    mStatusView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mStatusView.setImageResource(R.drawable.msg_warning);
                    break;
                case 0: // 发送成功
                    mStatusView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case 1: // 发送中
                    mStatusView.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onFindViewById() {
        mVoiceTv = (TextView) findViewById(R.id.tv_voice);
        mRecognizeTv = (TextView) findViewById(R.id.recognize_tv);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_row_sent_voice_text : R.layout.item_row_received_voice_text
                , this);
    }

    @Override
    public void onSetUpView() {

        int ico_margin = (int) getResources().getDimension(R.dimen.dimen_6dp);
        if (isMyself(mMessage.getFrom())) {
            // The sent drawable sits on the right, shifted right by the margin, and the received
            // one sits on the left, shifted left by it. The click and rebind code reads index 2 or
            // 0 of getCompoundDrawables to match these sides.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.record_progress);
            drawable.setBounds(ico_margin, 0, drawable.getMinimumWidth() + ico_margin, drawable.getMinimumHeight());
            mVoiceTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.record_receiver_progress);
            drawable.setBounds(-ico_margin, 0, drawable.getMinimumWidth() - ico_margin, drawable.getMinimumHeight());
            mVoiceTv.setCompoundDrawables(drawable, null, null, null);
        }
        LinearLayout.LayoutParams params = null;
        // Existing LinearLayout params are reused or wrap-content ones are created, then the 2dp
        // top margin is applied. The avatar falls back to a 57dp square with no top margin.
        if (mVoiceTv.getLayoutParams() != null && mVoiceTv.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) mVoiceTv.getLayoutParams();
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        RelativeLayout.LayoutParams imgAvatarParam = null;
        if (mAvatarImg.getLayoutParams() != null && mAvatarImg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            imgAvatarParam = (RelativeLayout.LayoutParams) mAvatarImg.getLayoutParams();
        } else {
            imgAvatarParam = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_57dp), (int) getResources().getDimension(R.dimen.dimen_57dp));
        }
        params.topMargin = (int) getResources().getDimension(R.dimen.dimen_2dp);
        imgAvatarParam.topMargin = 0;
        mVoiceTv.setLayoutParams(params);
        mAvatarImg.setLayoutParams(imgAvatarParam);

        // When a rebind happens while this row's clip is playing, the stored position and message
        // id match and the animation is restarted. The id is then set to -1 so it runs once, and
        // only for received messages.
        if (mPosition == ((MessageAdapter) mAdapter).getAudioPosition()
                && ((MessageAdapter) mAdapter).getCurrentAudioMsgId() == mMessage.getMsgSvrId()) {//解决语音播放时，刷新当前位置的消息
            if (!isMyself(mMessage.getFrom())) {
                // Posted so the animation starts after layout. The cast requires the progress
                // drawables to be AnimationDrawables.
                mVoiceTv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isMyself(mMessage.getFrom())) {
                            AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[2];
                            drawable.start();
                        } else {
                            AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[0];
                            drawable.start();
                        }
                    }
                });
                ((MessageAdapter) mAdapter).setCurrentAudioMsgId(-1);
            }
        }
        // These are the params just assigned above, so the width change applies to the same
        // object.
        final ViewGroup.LayoutParams layoutParams = mVoiceTv.getLayoutParams();
        // Width scales with length below 60 seconds: a 45 second clip gives (int) 262.5 = 262,
        // plus 200 = 462. At 60 seconds or more the width is fixed at 500.
        if (mMessage.getFileMsg().getSize() < 60) {
            layoutParams.width = (int) (mMessage.getFileMsg().getSize() * 350.0 / 60.0) + 200;
        } else {
            layoutParams.width = 500;
        }
        mVoiceTv.setLayoutParams(layoutParams);
        mVoiceTv.setText(mMessage.getFileMsg().getSize() + "″");

        String voiceRecognizeText = mMessage.getVoiceRecognize();
        // Set as-is whether or not any text was recognized; the view's visibility is not changed
        // here.
        mRecognizeTv.setText(voiceRecognizeText);

        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        // Asks the adapter to refresh every row so the rows bind again after playback changes.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When the window is hidden, a sent row gets a fresh copy of the sent progress drawable,
        // which resets its animation. Received rows keep their current drawable.
        if (visibility == View.GONE) {
            if (mVoiceTv != null && mMessage != null) {
                if (isMyself(mMessage.getFrom())) {
                    mVoiceTv.clearAnimation();
                    int ico_margin = (int) getResources().getDimension(R.dimen.dimen_6dp);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.record_progress);
                    drawable.setBounds(ico_margin, 0, drawable.getMinimumWidth() + ico_margin, drawable.getMinimumHeight());
                    mVoiceTv.setCompoundDrawables(null, null, drawable, null);
                }
            }
        }
    }

    @Override
    protected void setClickListener() {

        super.setClickListener();
        mVoiceTv.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                return true;
            }
        });

        mVoiceTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // In multi-select mode a tap only forwards the message.
                if (mIsMultiSelected) {
                    handleMultiForward();
                    return;
                }

                // 143: 语音转文字消息
                if (mMessage.getMsgType() == 143) {
                    // Taps on other message types do nothing. If a clip is playing, it is stopped
                    // and the list refreshed, and this clip starts only when its row differs from
                    // the stored position, so tapping the playing row stops it. Either way this
                    // row is then recorded as the last played position.
                    if (((MessageAdapter) mAdapter).getAudioRecorderUtils().mediaPlayer.isPlaying()) {
                        ((MessageAdapter) mAdapter).getAudioRecorderUtils().mediaPlayer.stop();
                        onUpdateView();
                        if (mPosition != ((MessageAdapter) mAdapter).getAudioPosition()) {
                            mVoiceTv.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isMyself(mMessage.getFrom())) {
                                        AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[2];
                                        drawable.start();
                                    } else {
                                        AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[0];
                                        drawable.start();
                                    }
                                }
                            });
                            ((MessageAdapter) mAdapter).getAudioRecorderUtils().startPlay(mMessage.getFileMsg());
                        }
                    } else {
                        // When nothing is playing, the animation and this clip are started
                        // together.
                        mVoiceTv.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isMyself(mMessage.getFrom())) {
                                    AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[2];
                                    drawable.start();
                                } else {
                                    AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[0];
                                    drawable.start();
                                }
                            }
                        });
                        ((MessageAdapter) mAdapter).getAudioRecorderUtils().startPlay(mMessage.getFileMsg());
                    }
                    ((MessageAdapter) mAdapter).setAudioPosition(mPosition);
                }
            }
        });

    }
}
