/*
 * Binds a voice message row. The bubble shows the clip length in seconds, its width scales with
 * that length, and a playback animation drawable sits on the side facing the avatar. An unread
 * dot, a speech-recognition area and the send-state indicators are toggled from the message
 * fields. Playback is coordinated through the MessageAdapter, which holds the shared audio player,
 * the position of the last played row and a message id used to restart the animation after a list
 * refresh. Tapping the bubble marks it read, stops any playing clip and starts this one, while
 * multi-select mode forwards instead.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatRowVoice extends BaseChatRow {
    private static final String TAG = "ChatRowVoice";

    private TextView mVoiceTv;
    private ImageView mUnreadImg;
    private LinearLayout mRecognizeLayout;
    private TextView mRecognizeTv;
    private TextView mRecognizeOkTv;
    private ProgressBar mRecognizingBar;

    public ChatRowVoice(Context context, ChatMsgEntity message, int position, BaseAdapter adapter,
                        int unReadCount, long groupId) {
        super(context, message, position, adapter, unReadCount, groupId);
    }

    /**
     * Only the user's own messages of a type other than 108 show send state. A value of -1 shows
     * the warning icon, 1 shows the spinner and 0 hides both. Any other value, such as 2 for read,
     * leaves the views as they were.
     */
    private void updateSendState() {
        if (isMyself(mMessage.getFrom()) && mMessage.getMsgType() != 108) {
            switch (mMessage.getSendState()){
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
        mUnreadImg = (ImageView) findViewById(R.id.iv_unread);
        mRecognizeLayout = (LinearLayout) findViewById(R.id.recognize_layout);
        mRecognizeTv = (TextView) findViewById(R.id.recognize_tv);
        mRecognizeOkTv = (TextView) findViewById(R.id.recognize_ok_tv);
        mRecognizingBar = (ProgressBar) findViewById(R.id.recognizing_bar);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_row_sent_voice : R.layout.item_row_received_voice
                , this);
    }

    @Override
    public void onSetUpView() {

        int ico_margin = (int) getResources().getDimension(R.dimen.dimen_6dp);
        if (isMyself(mMessage.getFrom())) {
            // The sent drawable goes on the right and is shifted right by the margin. For a 30 px
            // wide drawable with a 6 px margin its bounds span 6 to 36, while the received one, on
            // the left, spans -6 to 24. The later reads of getCompoundDrawables index 2 or 0
            // depend on these sides.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.record_progress);
            drawable.setBounds(ico_margin, 0, drawable.getMinimumWidth() + ico_margin, drawable.getMinimumHeight());
            mVoiceTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.record_receiver_progress);
            drawable.setBounds(-ico_margin, 0, drawable.getMinimumWidth() - ico_margin, drawable.getMinimumHeight());
            mVoiceTv.setCompoundDrawables(drawable, null, null, null);
        }
        LinearLayout.LayoutParams params = null;
        // Existing params are reused when they are LinearLayout params; otherwise new wrap-content
        // params are created. Either way they are assigned back below, so the width set later
        // applies to them.
        if (mVoiceTv.getLayoutParams() != null && mVoiceTv.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) mVoiceTv.getLayoutParams();
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        RelativeLayout.LayoutParams imgAvatarParam = null;
        // Avatar params fall back to a 57dp square when no RelativeLayout params exist, and the
        // avatar's top margin is reset to zero.
        if (mAvatarImg.getLayoutParams() != null && mAvatarImg.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            imgAvatarParam = (RelativeLayout.LayoutParams) mAvatarImg.getLayoutParams();
        } else {
            imgAvatarParam = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_57dp), (int) getResources().getDimension(R.dimen.dimen_57dp));
        }
        params.topMargin = (int) getResources().getDimension(R.dimen.dimen_2dp);
        imgAvatarParam.topMargin = 0;
        mVoiceTv.setLayoutParams(params);
        mAvatarImg.setLayoutParams(imgAvatarParam);

        // When the list is rebound while this row's clip is playing, both the adapter's stored
        // position and its message id match, so the animation is restarted. The id is then set to
        // -1 so later rebinds do not restart it again. This happens only for received messages.
        if (mPosition == ((MessageAdapter) mAdapter).getAudioPosition()
                && ((MessageAdapter) mAdapter).getCurrentAudioMsgId() == mMessage.getMsgSvrId()) {//解决语音播放时，刷新当前位置的消息
            if (!isMyself(mMessage.getFrom())) {
                // Posted so the animation starts after the view is attached and laid out. The cast
                // requires the progress drawables set above to be AnimationDrawables, otherwise it
                // throws ClassCastException.
                mVoiceTv.post(new Runnable() {
                    @Override
                    public void run() {
                        if(isMyself(mMessage.getFrom())){
                            AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[2];
                            drawable.start();
                        }else{
                            AnimationDrawable drawable = (AnimationDrawable) mVoiceTv.getCompoundDrawables()[0];
                            drawable.start();
                        }
                    }
                });
                ((MessageAdapter) mAdapter).setCurrentAudioMsgId(-1);
            }
        }
        final ViewGroup.LayoutParams layoutParams = mVoiceTv.getLayoutParams();
        // Width grows with clip length below 60 seconds and is 500 px from 60 seconds up. A 30
        // second clip gives 30*350/60 = 175, plus 200 = 375, and a 0 second clip gives 200.
        if(mMessage.getFileMsg().getSize() < 60){
            layoutParams.width = (int) (mMessage.getFileMsg().getSize() * 350.0 / 60.0) + 200;
        }else{
            layoutParams.width = 500;
        }
        mVoiceTv.setLayoutParams(layoutParams);
        mVoiceTv.setText(mMessage.getFileMsg().getSize() + "″");

        // 2: 已读；102: 单聊语音
        if (mMessage.getSendState() != 2 && ! isMyself(mMessage.getFrom())
                && (mMessage.getMsgType() == 102)) {
            // The dot needs all three conditions: the message is not yet marked read, it was
            // received rather than sent, and it is a single-chat voice message.
            mUnreadImg.setVisibility(View.VISIBLE);
        } else {
            mUnreadImg.setVisibility(View.INVISIBLE);
        }

        String voiceRecognizeText = mMessage.getVoiceRecognize();
        // If recognized text is present, the text and the done marker are shown and the spinner is
        // hidden. Otherwise the area and its spinner are visible only while recognition is in
        // progress, and the old text is cleared.
        if (! CommonUtils.getInstance().isNull(voiceRecognizeText)) {
            mRecognizeLayout.setVisibility(View.VISIBLE);
            mRecognizingBar.setVisibility(View.GONE);
            mRecognizeTv.setText(mMessage.getVoiceRecognize());
            mRecognizeOkTv.setVisibility(View.VISIBLE);
        } else {
            boolean isRecognizingVoice = mMessage.isVoiceRecognizing();
            mRecognizeLayout.setVisibility(isRecognizingVoice ? View.VISIBLE : View.GONE);
            mRecognizingBar.setVisibility(isRecognizingVoice ? View.VISIBLE : View.GONE);
            mRecognizeTv.setText("");
            mRecognizeOkTv.setVisibility(View.GONE);
        }

        updateSendState();
    }

    @Override
    protected void onUpdateView() {
        // Asks the adapter to refresh every row. The click handler calls this after stopping
        // playback so the rows bind again.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // When the window is hidden, a sent row's drawable is replaced with a fresh copy of the
        // sent progress drawable, the same one set at bind time, which resets its playback
        // animation. Received rows are left unchanged.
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
                // In multi-select mode a tap only forwards the message and skips read marking and
                // playback.
                if(mIsMultiSelected){
                    handleMultiForward();
                    return;
                }

                // A visible unread dot means the clip has not been marked read yet. The dot is
                // hidden and the message state is set to 2 through MessageManager.
                if (mUnreadImg.getVisibility() == View.VISIBLE) {
                    mUnreadImg.setVisibility(View.INVISIBLE);
                    // 标记为已读
                    MessageManager.getInstance().updateMsgState(mMessage, 2, false);
                }
                if(mMessage.getMsgType() == 102){
                    // If any clip is playing, it is stopped and the list refreshed. This clip
                    // starts only when its row differs from the stored audio position, so tapping
                    // the row that is playing just stops it.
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
