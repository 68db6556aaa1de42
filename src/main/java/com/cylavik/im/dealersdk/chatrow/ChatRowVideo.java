/*
 * Draws one chat row for a video message, choosing the sent or received layout by who sent it.
 * onFindViewById fills the view fields, which onSetUpView and the click listeners then read, so it
 * has to run before both. Setup sizes the thumbnail within fixed bounds and loads it, shows upload
 * progress, and then applies the send state. A tap either opens a preview over all media messages
 * of the conversation or asks for the message data to be fetched from the server again.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavik.im.dealersdk.PreviewImageActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.helper.FileMsgHelper;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.dealersdk.utils.ScreenUtil;
import com.cylavik.im.dealersdk.widget.CircleProgressBar;
import com.cylavik.im.dealersdk.widget.ProgressLayout;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.listener.OnLoadImageListener;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatRowVideo extends BaseChatRow {
    private static final String TAG = ChatRowVideo.class.getSimpleName();

    /**
     * Fallback size used by resize for a thumbnail width or height reported as 0, so the aspect
     * ratio never divides by zero.
     */
    private static final int IMAGE_DEFAULT_WIDTH_HEIGHT = 500;

    /**
     * Both bounds are turned into pixels once, when the class loads, using the screen density at
     * that moment.
     */
    private static final int MAX_WIDTH = ScreenUtil.getInstance().dip2px(200);
    private static final int MIN_WIDTH = ScreenUtil.getInstance().dip2px(50);

    private RoundedImageView mFileImg;
    private ProgressBar mProgress;
    private ImageView mLoadFailed;
    private ProgressLayout mProgressLayout;
    private CircleProgressBar mUploadProgress;

    private TextView mVideoLengthTv;

    private View mVideoShadow;

    private TextView mPos;

    private ImageView mVideoFlagImg;

    public ChatRowVideo(Context cxt, ChatMsgEntity chatMessage, int position,
                        BaseAdapter adapter, int currentUserID, long conversationId) {
        super(cxt, chatMessage, position, adapter, currentUserID, conversationId);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom())
                        ? R.layout.item_dealer_row_send_video
                        : R.layout.item_dealer_row_received_video,
                this);
    }

    @Override
    protected void onFindViewById() {
        mFileImg = (RoundedImageView) findViewById(R.id.iv_file_msg);
        mProgress = (ProgressBar) findViewById(R.id.file_img_progress);
        mLoadFailed = (ImageView) findViewById(R.id.file_img_load_failed);
        mProgressLayout = (ProgressLayout) findViewById(R.id.file_img_sending);
        mUploadProgress = (CircleProgressBar) findViewById(R.id.file_upload_progress);
        mVideoLengthTv = (TextView) findViewById(R.id.video_length_tv);
        mVideoShadow = findViewById(R.id.video_shadow);
        mPos = (TextView) findViewById(R.id.tv_video_position);
        mVideoFlagImg = (ImageView) findViewById(R.id.video_flag_img);
    }

    @Override
    public void onSetUpView() {
        // If the stored file path is exactly "4", the thumbnail is never loaded and only the image
        // and the failed icon are shown. A null path would throw here before any view is touched.
        if (mMessage.getFileMsg().getFilePath().equals("4")) {
            mFileImg.setVisibility(View.VISIBLE);
            mLoadFailed.setVisibility(View.VISIBLE);
            mUploadProgress.setVisibility(View.GONE);
        } else {
            showImage();
            if (mMessage.getUploadProgress() > 0) {
                mUploadProgress.setVisibility(View.VISIBLE);
                mUploadProgress.update(mMessage.getUploadProgress(), "");
            } else {
                mUploadProgress.setVisibility(View.GONE);
            }
            // The length is shown as the raw stored number plus "s", for example 15 becomes "15s".
            mVideoLengthTv.setText(mMessage.getFileMsg().getVideoLenght() + "s");
        }
        // This block runs after the branch above and can override it. For example, with upload
        // progress 30 and send state 1, the progress ring shows 30 even on the "4" path. With send
        // state 0, the ring is always hidden.
        if (mMessage.getSendState() == 0) {
            mVideoFlagImg.setVisibility(View.VISIBLE);
            mUploadProgress.setVisibility(View.GONE);
        } else {
            mVideoFlagImg.setVisibility(View.GONE);
            if (mMessage.getUploadProgress() > 0) {
                mUploadProgress.setVisibility(View.VISIBLE);
                mUploadProgress.update(mMessage.getUploadProgress(), "");

            } else {
                mUploadProgress.setVisibility(View.GONE);
            }
        }
        // Runs last, so for the user's own messages the play flag's visibility depends on the send
        // state switch and not on the block above.
        updateSendState();
    }

    /**
     * 设置item内容的点击
     */
    @Override
    protected void setClickListener() {
        super.setClickListener();
        mFileImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // In multi-select mode a tap marks the row for forwarding instead of opening the
                // preview.
                if (mIsMultiSelected) {
                    handleMultiForward();
                } else {
                    LogUtils.i(TAG, "视频点击item=" + GsonUtil.getInstance().toJson(mMessage.getContent()));
                    // The checked path is written back into the message before isRightPath is
                    // tested, so the preview and any later bind see the corrected path.
                    mMessage.getFileMsg().setFilePath(checkFilePath(
                            mMessage.getFileMsg().getFilePath(),
                            mMessage.getFileMsg()));

                    if (mMessage.getFileMsg().isRightPath()) {
                        ArrayList<IImageFile> imageFiles = new ArrayList<>();
                        // Fills imageFiles as a side effect and returns where this message sits in
                        // that list.
                        int currentIndex = getCurrentImageFolder(mMessage.getConvId(),
                                mMessage.getMsgLocalId(), imageFiles);

                        PreviewImageActivity.start(mContext, currentIndex, imageFiles);
                    } else {
                        // Without a usable local path, the tap asks the server for the message
                        // data again instead of opening the preview.
                        ImChatMsgHelper.getInstance().retryExtractDataFromServer(mMessage);
                    }
                }
            }
        });
        mFileImg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            }
        });
    }





    private void showImage() {

        float imageResizeWidth = mMessage.getFileMsg().getVideoThumbnailWidth();
        float imageResizeHeight = mMessage.getFileMsg().getVideoThumbnailHeight();

        // The resize result is truncated to whole pixels, and the same size is applied to the
        // image, progress overlay and shadow below.
        final float[] newCCWithAndHeight = resize(imageResizeWidth, imageResizeHeight);

        final int newWidth = (int) newCCWithAndHeight[0];
        final int newHeight = (int) newCCWithAndHeight[1];
        String thumbnailPath = mMessage.getFileMsg().getVideoThumbnailFilePath();
        String originPath = mMessage.getFileMsg().getUrl();

        mProgress.setVisibility(View.GONE);
        mLoadFailed.setVisibility(View.GONE);
        // One shared LayoutParams object is set on three views, so the overlay and shadow stay
        // exactly the size of the image.
        ViewGroup.LayoutParams imgLayoutParams = mFileImg.getLayoutParams();
        imgLayoutParams.width = newWidth;
        imgLayoutParams.height = newHeight;
        mFileImg.setLayoutParams(imgLayoutParams);
        mProgressLayout.setLayoutParams(imgLayoutParams);
        mVideoShadow.setLayoutParams(imgLayoutParams);
        mFileImg.setVisibility(View.VISIBLE);
        mProgressLayout.setBackgroundResource(R.drawable.progress_bg_shape);
        // 判断本地地址是否存在
        thumbnailPath = checkThumbnailFilePath(thumbnailPath, mMessage.getFileMsg());
        // thumbnailPath may now be a remote URL if the local thumbnail file was missing.
        ImageManager
                .loadImageWithThumbnail(mContext,
                        thumbnailPath,
                        mFileImg, newWidth, newHeight,
                        new OnLoadImageListener() {
                            @Override
                            public void showProgress() {
                                // UI updates are skipped once the host activity is finishing or
                                // destroyed. A null activity does not block them.
                                if (mActivity == null || !(mActivity.isDestroyed() || mActivity.isFinishing())) {
                                    mLoadFailed.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void hideProgress(boolean success) {
                                if (mActivity == null || !(mActivity.isDestroyed() || mActivity.isFinishing())) {
                                    mProgress.setVisibility(View.GONE);
                                    // The failed icon is only toggled when isGifImage returns
                                    // false for the thumbnail path. Otherwise only the spinner is
                                    // hidden.
                                    if (!isGifImage(mMessage.getFileMsg().getVideoThumbnailFilePath())) {
                                        if (success) {
                                            mLoadFailed.setVisibility(View.GONE);
                                        } else {
                                            mLoadFailed.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            }
                        });
    }


    @Override
    protected void onUpdateView() {
        // Refreshes every row of the adapter, not only this one.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 根据消息状态处理消息发送状态
     */
    private void updateSendState() {
        // Only the user's own messages with a type other than 108 are changed here. A send state
        // other than -1, 0 or 1 leaves all three views as they were.
        if (isMyself(mMessage.getFrom())) {
            if (mMessage.getMsgType() != 108) {
                switch (mMessage.getSendState()) {
                    // State -1 shows the error icon. States -1 and 0 show the play flag, and state
                    // 1 hides both.
                    case -1:
                        mStatusView.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        mVideoFlagImg.setVisibility(View.VISIBLE);

                        mStatusView.setImageResource(R.drawable.msg_error);
                        break;
                    case 0:
                        mStatusView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                        mVideoFlagImg.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mStatusView.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                        mVideoFlagImg.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Walks the conversation's messages in list order and collects types 101 and 111 that have a
     * file message. The index returned is the number of such entries before the one whose local id
     * matches. For example, with [A(101), B(111, match), C(101)] the list gets all three and the
     * index is 1. If nothing matches, or the lookup throws, the index stays 0 and imageFiles keeps
     * whatever was added before the failure.
     */
    private int getCurrentImageFolder(long convId, long msgLocalId, List<IImageFile> imageFiles) {
        IImageFile imageFile;
        int imageCount = 0;
        int currentIndex = 0;
        try {
            List<ChatMsgEntity> entityList = DataManager.getInstance().getConversation(convId).getChatMsgEntityList();
            for (ChatMsgEntity chatMsg : entityList) {
                if ((chatMsg.getMsgType() == 101
                        || chatMsg.getMsgType() == 111)
                        && chatMsg.getFileMsg() != null) {
                    imageFile = FileMsgHelper.getInstance().toImageBean(chatMsg.getFileMsg());
                    imageFile.setMySend(isMyself(chatMsg.getFrom()));
                    imageFile.setMessageId(chatMsg.getMsgSvrId());
                    // A null read-receipt flag is stored as false.
                    if (chatMsg.getIsReadReceipt() == null) {
                        imageFile.setIsReadReceipt(false);
                    } else {
                        imageFile.setIsReadReceipt(chatMsg.getIsReadReceipt());
                    }

                    imageFiles.add(imageFile);
                    // imageCount is not advanced on the matching entry. Since currentIndex is set
                    // only at the match, the counts after it have no effect.
                    if (chatMsg.getMsgLocalId() == msgLocalId) {
                        currentIndex = imageCount;
                    } else {
                        imageCount++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return currentIndex;
    }

    /**
     * Scales the thumbnail size so that it stays between MIN_WIDTH and MAX_WIDTH.
     */
    private static float[] resize(float imageWidth, float imageHeight) {
        // The worked values below assume a density of 2, which gives max 400 px and min 100 px.
        float max_width = MAX_WIDTH;
        float min_width = MIN_WIDTH;

        float newImageHeight;
        float newImageWidth;

        if (imageWidth == 0) {
            imageWidth = IMAGE_DEFAULT_WIDTH_HEIGHT;
        }

        if (imageHeight == 0) {
            imageHeight = IMAGE_DEFAULT_WIDTH_HEIGHT;
        }
        float ratio = imageWidth / imageHeight;
        // 首先判断长宽比例
        if (ratio > 4) {
            newImageWidth = max_width;
            newImageHeight = min_width;
        } else if (ratio < 0.25) {
            newImageWidth = min_width;
            newImageHeight = max_width;
        } else {
            // Landscape case: a short side below min is raised to min, and the width follows the
            // ratio. For example, 150x60 (ratio 2.5) gives 250x100. Otherwise a width above max is
            // capped, so 1280x720 (ratio about 1.78) gives about 400x225.
            if (imageWidth > imageHeight) {
                if (imageHeight < min_width) {
                    newImageHeight = min_width;
                    newImageWidth = ratio * newImageHeight;
                } else if (imageWidth > max_width) {
                    newImageWidth = max_width;
                    newImageHeight = newImageWidth / ratio;
                } else {
                    newImageWidth = imageWidth;
                    newImageHeight = imageHeight;
                }
            } else {
                // Portrait and square case, mirrored on the other axis. A 0x0 input becomes
                // 500x500 and is capped to 400x400.
                if (imageWidth < min_width) {
                    newImageWidth = min_width;
                    newImageHeight = newImageWidth / ratio;
                } else if (imageHeight > max_width) {
                    newImageHeight = max_width;
                    newImageWidth = newImageHeight * ratio;
                } else {
                    newImageWidth = imageWidth;
                    newImageHeight = imageHeight;
                }
            }
        }

        return new float[]{newImageWidth, newImageHeight};
    }

    private void showSendProgressLayout() {
        if (mMessage.getSendState() == 1) {
            mProgressLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 校验视频缩略图地址
     */
    private String checkThumbnailFilePath(String videoThumbnailFilePath, FileMsgEntity fileMsg) {
        // Only a non-empty local path (one not starting with "http") whose file no longer exists
        // is swapped for the thumbnail URL, and only if that URL is non-empty. Every other input
        // comes back unchanged.
        if (!CommonUtils.getInstance().isNull(videoThumbnailFilePath) && !videoThumbnailFilePath.startsWith("http")) {
            File videoThumbnailFile = new File(videoThumbnailFilePath);
            if (!videoThumbnailFile.exists() && !CommonUtils.getInstance().isNull(fileMsg.getVideoThumbnailUrl())) {
                videoThumbnailFilePath = fileMsg.getVideoThumbnailUrl();
            }
        }

        return videoThumbnailFilePath;
    }
}
