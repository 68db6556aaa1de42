/*
 * Renders one image message in a chat list as a bubble, using either a static rounded image view
 * or an animated GIF view. On setup, showImage sizes the view from the stored image dimensions
 * through resize. It then loads either a bundled resource or a file path, and the loader callbacks
 * switch a spinner, a failed marker and a sending overlay on or off. Tapping either view opens a
 * full-screen preview of every image in the conversation, built by getCurrentImageFolder, or
 * forwards the message in multi-select mode. Long-pressing passes the message to the row's item
 * click listener.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.felipecsl.gifimageview.library.GifImageView;
import com.cylavik.im.dealersdk.PreviewImageActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.helper.FileMsgHelper;
import com.cylavik.im.dealersdk.utils.LogUtils;
import com.cylavik.im.dealersdk.utils.ScreenUtil;
import com.cylavik.im.dealersdk.utils.ThumbImageUtils;
import com.cylavik.im.dealersdk.widget.ProgressLayout;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.listener.OnLoadImageListener;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.utils.GsonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatRowImage extends BaseChatRow {
    private static final String TAG = ChatRowImage.class.getSimpleName();
    /**
     * Bubble size bounds in pixels, converted from 200dp and 50dp once when the class loads.
     * resize caps the long side at MAX_WIDTH and raises the short side to at least MIN_WIDTH.
     */
    private static final int MAX_WIDTH = ScreenUtil.getInstance().dip2px(200);
    private static final int MIN_WIDTH = ScreenUtil.getInstance().dip2px(50);
    /**
     * resize uses this in place of a zero width or height, so an image with no stored size is
     * treated as a 500 by 500 square before clamping.
     */
    private static final int IMAGE_DEFAULT_WIDTH_HEIGHT = 500; //default width and height if not found
    private RoundedImageView mFileImg;
    private GifImageView mGifImg;
    private ProgressBar mProgress;
    private ImageView mLoadFailed;
    private ProgressLayout mProgressLayout;

    public ChatRowImage(Context context, ChatMsgEntity message, int position, BaseAdapter adapter,int bubbleColor,long mySendIdWithReadStatus) {
        super(context, message, position, adapter,bubbleColor,mySendIdWithReadStatus);
    }

    @Override
    protected void onInflatView() {
        // Sent and received messages use different layouts, and both must contain every view id
        // looked up in onFindViewById.
        mInflater.inflate(isMyself(mMessage.getFrom()) ? R.layout.item_dealer_row_send_image : R.layout.item_dealer_row_received_image, this);
    }

    @Override
    protected void onFindViewById() {
        mFileImg = (RoundedImageView) findViewById(R.id.iv_file_msg);
        mGifImg = (GifImageView) findViewById(R.id.file_img_gif);
        mProgress = (ProgressBar) findViewById(R.id.file_img_progress);
        mLoadFailed = (ImageView) findViewById(R.id.file_img_load_failed);
        mProgressLayout = (ProgressLayout)findViewById(R.id.file_img_sending);
    }

    @Override
    public void onSetUpView() {
        // A file path equal to the literal "4" skips loading and shows the failed marker over
        // whichever view the GIF check picks. Any other path goes through showImage, and
        // updateState runs afterwards in both cases.
        if (mMessage.getFileMsg().getFilePath().equals("4")) {
            if (isGifImage(mMessage.getFileMsg().getFilePath())) {
                mFileImg.setVisibility(GONE);
                mGifImg.setVisibility(VISIBLE);
                mLoadFailed.setVisibility(VISIBLE);
            } else {
                mFileImg.setVisibility(VISIBLE);
                mGifImg.setVisibility(GONE);
                mLoadFailed.setVisibility(VISIBLE);
            }
        } else {
            showImage();
        }
        updateState();
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        // Tapping the static image logs the whole message as JSON and then opens the preview.
        mFileImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i(TAG,"图片点击item="+ GsonUtil.getInstance().toJson(mMessage));
                gotoPreviewImage();
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire for the
        // same touch.
        mFileImg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mItemClickListener != null){
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                return true;
            }
        });
        mGifImg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtils.i(TAG,"图片点击item="+ GsonUtil.getInstance().toJson(mMessage));
                if(mItemClickListener != null){
                    mItemClickListener.onBubbleLongClick(mMessage);
                }
                return true;
            }
        });
        mGifImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPreviewImage();
            }
        });
    }

    /**
     * In multi-select mode a tap forwards the message instead of previewing it. Otherwise
     * checkFilePath normalises the path, and the result is written back into the message before
     * isRightPath is asked. A usable path opens the preview at this message's index among the
     * conversation's images; an unusable one asks ImChatMsgHelper to fetch the data from the
     * server again.
     */
    private void gotoPreviewImage() {
        if (mIsMultiSelected) {
            handleMultiForward();
            return;
        }
        mMessage.getFileMsg().setFilePath(checkFilePath(mMessage.getFileMsg().getFilePath(), mMessage.getFileMsg()));
        if (mMessage.getFileMsg().isRightPath()) {
            ArrayList<IImageFile> imgList = new ArrayList<IImageFile>();
            int imgPosition = getCurrentImageFolder(mMessage.getConvId(), mMessage.getMsgLocalId(), imgList);
            PreviewImageActivity.start(mContext, imgPosition, imgList, false, mMessage.getConvType(),mMessage.getConvId(), true);
        } else {
            ImChatMsgHelper.getInstance().retryExtractDataFromServer(mMessage);
        }
    }

    /**
     * Both branches below share the size from resize and start from a hidden spinner and failed
     * marker; the loader callbacks turn these back on.
     */
    protected void showImage() {
        int scaleType = mMessage.getFileMsg().getContentMode();
        // resize receives half the stored width and height, each passed through DensityUtil.a, and
        // returns the final bubble size in pixels.
        float[] wh = resize(mContext,scaleType,DensityUtil.a((float) (mMessage.getFileMsg().getWidth() / 2)), DensityUtil.a((float) (mMessage.getFileMsg().getHeight() / 2)));
        int width = (int) wh[0];
        int height = (int) wh[1];
        String returnPath = mMessage.getFileMsg().getFilePath();
        mProgress.setVisibility(GONE);
        mLoadFailed.setVisibility(GONE);
        int localRes = mMessage.getFileMsg().getLocalRes();//是否为本地资源图片
        // A positive local resource id means the image is bundled with the app, so it loads with
        // no progress callbacks, no sending overlay and no thumbnail check. This branch decides
        // GIF from the URL rather than the file path.
        if (localRes > 0) {
            if (isGifImage(mMessage.getFileMsg().getUrl())) {
                ViewGroup.LayoutParams lp = mGifImg.getLayoutParams();
                lp.width = width;
                lp.height = height;
                mGifImg.setLayoutParams(lp);
                mFileImg.setVisibility(GONE);
                mGifImg.setVisibility(VISIBLE);
                mGifImg.startAnimation();
                ImageManager.loadResourceImage(mContext, localRes, mGifImg, width, height);
            } else {
                ViewGroup.LayoutParams lp = mFileImg.getLayoutParams();
                lp.width = width;
                lp.height = height;
                mFileImg.setLayoutParams(lp);
                mGifImg.setVisibility(GONE);
                mFileImg.setVisibility(VISIBLE);
                ImageManager.loadResourceAvatar(mContext, localRes, mFileImg, width, height);
            }
            return;
        }
        if (isGifImage(returnPath)) {
            ViewGroup.LayoutParams lp = mGifImg.getLayoutParams();
            lp.width = width;
            lp.height = height;
            mGifImg.setLayoutParams(lp);
            // The overlay gets the same LayoutParams object as the GIF view, so it covers exactly
            // the image area.
            mProgressLayout.setLayoutParams(lp);
            mFileImg.setVisibility(GONE);
            mGifImg.setVisibility(VISIBLE);
            mProgressLayout.setBackgroundResource(R.color.bg_loading_color);
            // The overlay shows only while the message's send state is 1.
            showSendProgressLayout();

            ImageManager.loadGifWithProgress(mContext, returnPath, mGifImg, width, height, new OnLoadImageListener() {
                @Override
                public void showProgress() {
                    // Callbacks can arrive after the screen closes; touching views of a finishing
                    // or destroyed activity is skipped. A null mActivity does not stop the update.
                    if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                        return;
                    }
                    mLoadFailed.setVisibility(GONE);
                    mProgress.setVisibility(VISIBLE);
                }

                @Override
                public void hideProgress(boolean isSuccess) {
                    if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
                        return;
                    }
                    mProgress.setVisibility(GONE);
                    // The failed marker is changed only if the message path is still a GIF.
                    // Animation restarts only after a successful load.
                    if (isGifImage(mMessage.getFileMsg().getFilePath())) {
                        if (isSuccess) {
                            mLoadFailed.setVisibility(GONE);
                            mGifImg.startAnimation();
                        } else {
                            mLoadFailed.setVisibility(VISIBLE);
                        }
                    }
                }
            });

        } else {
            ViewGroup.LayoutParams lp = mFileImg.getLayoutParams();
            lp.width = width;
            lp.height = height;
            mFileImg.setLayoutParams(lp);

            mProgressLayout.setLayoutParams(lp);

            mGifImg.setVisibility(GONE);
            mFileImg.setVisibility(VISIBLE);
            mProgressLayout.setBackgroundResource(R.drawable.progress_bg_shape);
            showSendProgressLayout();
            // The static image loads from the normalised path, with the thumbnail path passed as
            // the fallback source.
            String finalPath = checkFilePath(returnPath, mMessage.getFileMsg());
            // Content mode 0 goes through loadImageWithFallback, and any other mode goes through
            // loadAvatarWithFallback.
            if(scaleType == 0){
                ImageManager.loadImageWithFallback(mContext, finalPath, mMessage.getFileMsg().getThumbPath(), mFileImg, width, height, new OnLoadImageListener() {
                    @Override
                    public void showProgress() {
                        if (mActivity != null && (mActivity.isDestroyed() || mActivity.isFinishing())) {
                            return;
                        }
                        mLoadFailed.setVisibility(GONE);
                        mProgress.setVisibility(VISIBLE);
                    }

                    @Override
                    public void hideProgress(boolean isSuccess) {
                        if (mActivity != null && (mActivity.isDestroyed() || mActivity.isFinishing())) {
                            return;
                        }
                        mProgress.setVisibility(GONE);
                        if (!isGifImage(mMessage.getFileMsg().getFilePath())) { //如果不是Gif
                            if (isSuccess) {
                                mLoadFailed.setVisibility(GONE);
                            } else {
                                mLoadFailed.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            } else {
                ImageManager.loadAvatarWithFallback(mContext, finalPath, mMessage.getFileMsg().getThumbPath(), mFileImg, width, height, new OnLoadImageListener() {
                    @Override
                    public void showProgress() {
                        if (mActivity != null && (mActivity.isDestroyed() || mActivity.isFinishing())) {
                            return;
                        }
                        mLoadFailed.setVisibility(GONE);
                        mProgress.setVisibility(VISIBLE);
                    }

                    @Override
                    public void hideProgress(boolean isSuccess) {
                        if (mActivity != null && (mActivity.isDestroyed() || mActivity.isFinishing())) {
                            return;
                        }
                        mProgress.setVisibility(GONE);
                        if (!isGifImage(mMessage.getFileMsg().getFilePath())) { //如果不是Gif
                            if (isSuccess) {
                                mLoadFailed.setVisibility(GONE);
                            } else {
                                mLoadFailed.setVisibility(VISIBLE);
                            }
                        }
                    }
                });
            }
            // After the load starts, a thumbnail path that is empty or points to a missing file is
            // handed to ThumbImageUtils.handleNoThumb.
            if (CommonUtils.getInstance().isNull(mMessage.getFileMsg().getThumbPath())) {
                ThumbImageUtils.getInstance().handleNoThumb(mMessage);
            } else if (!new File(mMessage.getFileMsg().getThumbPath()).exists()) {
                ThumbImageUtils.getInstance().handleNoThumb(mMessage);
            }
        }
    }

    /**
     * Fills imgList with one bean per image message in the conversation, in list order, and
     * returns the index of the message whose local id equals messageId. Any exception is printed
     * and swallowed, which returns 0 with whatever entries were added so far.
     */
    public int getCurrentImageFolder(long convId, long messageId, List<IImageFile> imgList) {
        int position = 0;
        try {
            Iterator<ChatMsgEntity> iterator = DataManager.getInstance().getConversation(convId).getChatMsgEntityList().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                ChatMsgEntity chatMsgEntity = iterator.next();
                // Only message types 101 and 111 with a file part count as images; everything else
                // is skipped without advancing the index.
                if (chatMsgEntity.getMsgType() != 101 && chatMsgEntity.getMsgType() != 111)
                    continue;
                if (chatMsgEntity.getFileMsg() == null) continue;
                IImageFile bean = FileMsgHelper.getInstance().toImageBean(chatMsgEntity.getFileMsg());
                bean.setMySend(isMyself(chatMsgEntity.getFrom()));
                bean.setMessageId(chatMsgEntity.getMsgSvrId());
                // A missing read-receipt flag is stored as false.
                if (chatMsgEntity.getIsReadReceipt() == null) {
                    bean.setIsReadReceipt(false);
                } else {
                    bean.setIsReadReceipt(chatMsgEntity.getIsReadReceipt());
                }
                imgList.add(bean);
                // index counts the images before the match. Example: with images A, B, C and
                // target B, A raises index to 1, and B sets position to 1.
                if (chatMsgEntity.getMsgLocalId() == messageId) {
                    position = index;
                } else {
                    index++;
                }
            }

        } catch (Exception e) {
            // Failures from the data lookup end here; the preview still opens with the partial
            // list.
            e.printStackTrace();
        }
        return position;
    }

    @Override
    protected void onUpdateView() {
        // Rebinds every row through the adapter, not just this one.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Returns {width, height} in pixels. Content mode 1 fits only to the screen width; every other
     * mode clamps both sides.
     */
    private static float[] resize(Context context,int contentMode, float x, float y) {
        Log.d(TAG, "chatRowImage contentMode : " + contentMode);
        // For example, with a screen width of 1080, widthMax is 910. An image 1000 by 500 (ratio
        // 2) becomes 910 by 455, and anything narrower than 910 keeps its size.
        if(contentMode == 1){
            int widthMax = ScreenUtil.getScreenWidth(context) - 170;
            float bili = x / y;
            if (x >= widthMax) {
                return new float[]{widthMax,widthMax / bili};
            } else {
                return new float[]{x, y};
            }
        } else {
            float reX = (x == 0) ? IMAGE_DEFAULT_WIDTH_HEIGHT : x;
            float reY = (y == 0) ? IMAGE_DEFAULT_WIDTH_HEIGHT : y;
            float bl = reX / reY;
            // Images more than 4:1 wide, or more than 1:4 tall, get a fixed MAX by MIN or MIN by
            // MAX box, which drops their real ratio.
            if (bl > 4) {//图长很宽 4 ：1
                reX = MAX_WIDTH;
                reY = MIN_WIDTH;
            } else if (bl < 0.25) { //图长很窄 1 : 4
                reX = MIN_WIDTH;
                reY = MAX_WIDTH;
            } else {
                // The ratio is kept while clamping. Example: on a screen where 200dp is 400px and
                // 50dp is 100px, a 600 by 300 image (ratio 2) has height 300, which is not under
                // 100. Its width 600 is over 400, so it becomes 400 by 200.
                if (reX > reY) {//图片宽大于长
                    if (reY < MIN_WIDTH) {
                        reY = MIN_WIDTH;
                        reX = reY * bl;
                    } else if (reX > MAX_WIDTH) {
                        reX = MAX_WIDTH;
                        reY = reX / bl;
                    }
                } else {
                    if (reX < MIN_WIDTH) {
                        reX = MIN_WIDTH;
                        reY = reX / bl;
                    } else if (reY > MAX_WIDTH) {
                        reY = MAX_WIDTH;
                        reX = reY * bl;
                    }
                }
            }
            return new float[]{reX,reY};
        }
    }

    /**
     * The sending overlay is visible only when the send state is 1 and hidden for every other
     * state.
     */
    private void showSendProgressLayout() {
        if (mMessage.getSendState() == 1) {
            mProgressLayout.setVisibility(VISIBLE);
        } else {
            mProgressLayout.setVisibility(GONE);
        }
    }
}
