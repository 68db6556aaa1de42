/*
 * Feeds a ViewPager with preview pages for a list of media files, building either a video page
 * through a VideoHelper or an image page that shows one of two views: a tiled long-image view or a
 * zoomable photo view. Each image page picks how to load from the file's flags. Own sends and
 * small or non-original images load directly, and originals already in the origin directory load
 * from disk. Larger remote originals get a button that starts a download, whose progress returns
 * through a ProgressManager listener keyed by the path. Long presses open a bottom popup menu
 * whose save and forward actions end in ImageManager or the forward listener.
 */
package com.cylavik.im.image.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cylavik.im.image.ImageCallbackManager;
import com.cylavik.im.image.ImageManager;
import com.cylavik.im.image.R;
import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.download.FileManager;
import com.cylavik.im.image.download.FileUtils;
import com.cylavik.im.image.download.ProgressListener;
import com.cylavik.im.image.download.ProgressManager;
import com.cylavik.im.image.download.body.ProgressInfo;
import com.cylavik.im.image.listener.OnLoadImageListener;
import com.cylavik.im.image.listener.OnLongImageLoadListener;
import com.cylavik.im.image.util.FormatSizeUtils;
import com.cylavik.im.image.util.Utils;
import com.cylavik.im.image.widget.ProgressButton;
import com.cylavik.im.player.ui.VideoHelper;
import com.cylavik.im.ui.base.util.RxPermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览 gallery adapter
 */

public class ViewPageAdapter extends PagerAdapter {

    /**
     * Context for inflating layouts, reading strings, showing toasts and sending the media-scan
     * broadcast; a tap on a video page finishes it.
     */
    private Activity activity;
    /**
     * Page data source, kept by reference and replaced whole by setImageFiles; getCount treats
     * null as zero pages.
     */
    private List<IImageFile> imageFiles;
    /**
     * Display size read once in the constructor; used as the target size for image loads and as
     * the height threshold for the long-image test.
     */
    private int screenWidth, screenHeight;
    /**
     * Bound to the main looper, so the toast in a download listener's onError runs on the UI
     * thread whichever thread reports the error.
     */
    private Handler handler;
    /**
     * Page tap listener; may be null. Long-image pages copy it into the view when built, while
     * photo pages read this field at tap time.
     */
    private View.OnClickListener clickListener;
    /**
     * Shared by both menus: each showVideoMenu or showImageMenu call replaces it, and the menu's
     * click handlers read the field when clicked, so they dismiss the most recently created
     * window.
     */
    private PopupWindow popupWindow;

    private QRResultRunnable qrResultRunnable;
    /**
     * Receives the message id from forward(); while null, forward actions do nothing.
     */
    private OnForwardListener forwardListener;
    /**
     * Page index that should auto-play once, compared against the index instantiateItem is
     * building; starts at 0.
     */
    private int position;
    /**
     * One-shot flag: cleared right after the matching video page starts, so rebuilding that page
     * later does not start it again.
     */
    private boolean autoPlayPending;
    /**
     * When false, each long-press handler in this adapter returns before any menu is built.
     */
    private boolean longPressEnabled;
    /**
     * Every VideoHelper created for a video page; pauseVideos and releaseVideos iterate this list.
     */
    private List<VideoHelper> videoHelpers;

    /**
     * Reads the screen metrics once; longPressEnabled first gets a default and is then
     * overwritten, so the argument value is what the pages use.
     */
    public ViewPageAdapter(Activity activity, boolean longPressEnabled) {
        super();
        imageFiles = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        position = 0;
        this.autoPlayPending = false;
        this.longPressEnabled = true;
        videoHelpers = new ArrayList<>();

        this.activity = activity;
        DisplayMetrics metrics = Utils.getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.longPressEnabled = longPressEnabled;
    }

    /**
     * Must be called before the pager builds the page to take effect. For example,
     * setPendingPlay(3, true) makes page 3 start playing when instantiated, after which the flag
     * resets and other pages stay paused.
     */
    public void setPendingPlay(int position, boolean auto) {
        this.position = position;
        this.autoPlayPending = auto;
    }

    /**
     * The list is stored, not copied. After changing it, the caller notifies the pager, and
     * getItemPosition then makes every page rebuild.
     */
    public void setImageFiles(List<IImageFile> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public void setQrResultRunnable(QRResultRunnable qrResultRunnable) {
        this.qrResultRunnable = qrResultRunnable;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager builds nothing until a list is set.
        return imageFiles == null ? 0 : imageFiles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own root view, as returned from instantiateItem, so
        // identity comparison is enough.
        return view == o;
    }

    /**
     * Builds the page for one index, attaches it to the container and returns its root view as the
     * page key. Video files return early; every other path goes through the long-image, GIF or
     * photo branch below.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final IImageFile imageFile = imageFiles.get(position);

        int height = imageFile.getHeight();
        int width = imageFile.getWidth();
        final String path = imageFile.getPath();
        String thumbnailUrl = imageFile.getThumbUrl();
        final long videoLength = imageFile.getVideoLenght().intValue();

        // Only the exact lowercase ".mp4" suffix selects the video page; a path ending in ".MP4"
        // goes to the image branches.
        if (path.endsWith(".mp4")) {
            VideoHelper videoHelper = new VideoHelper(activity);
            videoHelper.setVideoLength(videoLength);
            videoHelper.setVideoPath(path);
            // The thumbnail is handed over only when it is non-null and non-empty; otherwise
            // setThumbUrl is not called.
            if (thumbnailUrl != null && !TextUtils.isEmpty(thumbnailUrl)) {
                videoHelper.setThumbUrl(thumbnailUrl);
            }
            // Releases each helper already tracked before the new one is added. Since the pager
            // builds neighbouring pages ahead of time, building a video page releases the players
            // of video pages built earlier.
            if (videoHelpers.size() > 0) {
                releaseVideos();
            }
            if (!videoHelpers.contains(videoHelper)) {
                videoHelpers.add(videoHelper);
            }
            final View videoView = videoHelper.getView();
            // A long press on a video page opens the video menu anchored to that page's view,
            // unless long press is disabled.
            videoHelper.setVideoLongClickListener(new VideoHelper.VideoLongClickListener() {
                @Override
                public void onVideoLongClick() {
                    if (!longPressEnabled) {
                        return;
                    }
                    showVideoMenu(imageFile, videoView, path);
                }
            });

            // A single tap closes the hosting screen. The field is typed Activity, so the
            // instanceof test fails only when the field is null.
            videoHelper.setVideoClickListener(new VideoHelper.VideoClickListener() {
                @Override
                public void onVideoClick() {
                    if (activity instanceof Activity) {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            });

            // Notifies the callback manager each time playback starts while getReadReceipt is
            // false. The second argument therefore is false, and nothing in this class changes the
            // flag, so a repeated start notifies again.
            videoHelper.setVideoStartListener(new VideoHelper.VideoStartListener() {
                @Override
                public void onVideoStart() {
                    if (!imageFile.getReadReceipt()) {
                        ImageCallbackManager.getInstance().notifyVideoPlayed(imageFile.getMessageId(), imageFile.getReadReceipt());
                    }
                }
            });

            // The view is attached before any auto-play call below, so play runs on a view that is
            // already in the pager.
            container.addView(videoView);

            // The field position (the pending index) is compared with the parameter position (the
            // page being built). For example, with the pending index 2, only building page 2
            // starts playback.
            if (this.position == position && autoPlayPending) {
                videoHelper.play();
                autoPlayPending = false;
            }

            return videoView;
        }
        // Inflated without a parent; container.addView at the end of this method attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_preview_image, null);
        final SubsamplingScaleImageView longImageView = view.findViewById(R.id.sub_image_preview);
        final PhotoView photoImageview = view.findViewById(R.id.photo_image_preview);
        final ImageView iv_viewFindImage = view.findViewById(R.id.iv_viewFindImage);
        final ProgressBar progressBar = view.findViewById(R.id.progress_preview);
        final ProgressButton btnOrigin = view.findViewById(R.id.progress_btn_origin_preview);
        final ImageView cancelOrigin = view.findViewById(R.id.iv_cancel);

        // The spinner stays hidden until a loader calls showProgress.
        progressBar.setVisibility(View.GONE);

        // Long-image test with integer math: height must reach the screen height and height /
        // width must be at least 3. For example, 1080x4000 on a 2340-pixel screen gives 4000 /
        // 1080 = 3, so it shows as a long image. 1200x3500 gives 2 and goes to the photo view even
        // though it is taller than the screen.
        if (height >= screenHeight && height / width >= 3) {
            // longImageView显示长图
            longImageView.setVisibility(View.VISIBLE);
            photoImageview.setVisibility(View.GONE);
            btnOrigin.setVisibility(View.GONE);
            cancelOrigin.setVisibility(View.GONE);

            // Originals sent by this user load straight from their path with the original flag
            // off; received originals go through the cache check below.
            if (imageFile.isIs_original()) {
                if (imageFile.isMySend()) {
                    btnOrigin.setVisibility(View.GONE);
                    cancelOrigin.setVisibility(View.GONE);
                    loadLongImage(imageFile, path, false, longImageView, progressBar);
                } else {
                    // Cached-original location: the origin directory plus the file name taken from
                    // the path, the same path the origin button later downloads into.
                    String filePath = FileUtils.getInstance().getOriginDir() + "/" + FileUtils.getInstance().getFileName(imageFile.getPath());
                    if (!FileUtils.getInstance().exists2(filePath)) {
                        // 500 * 1024 = 512000 bytes. Larger originals get the download button; at
                        // or below this size, the original loads directly with the original flag
                        // on.
                        if (imageFile.getOriginal_size() > 500 * 1024) {
                            // Registers this page's button as the progress listener for the path
                            // before loading, so download progress reported later for this path
                            // drives this page's button and cancel icon.
                            ProgressManager.getInstance().addListener(path, createDownloadListener(btnOrigin, cancelOrigin));
                            // Same shape as the listener in loadLongImage: only after the file has
                            // loaded does the long-image view get its long-press menu.
                            OnLongImageLoadListener<File> longImageLoadListener = new OnLongImageLoadListener<File>() {
                                @Override
                                public void onLoadComplete(final File file) {
                                    longImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            if (!longPressEnabled) {
                                                return false;
                                            }
                                            // Decodes the whole loaded file into a Bitmap when the
                                            // long press happens, before the menu shows; the save
                                            // action writes this bitmap.
                                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                            showImageMenu(longImageView, imageFile, new OnOperationListener() {
                                                @Override
                                                public void save() {
                                                    ImageManager.saveBitmap(activity, bitmap);
                                                }

                                                @Override
                                                public void forward(IImageFile imageFile) {
                                                    ViewPageAdapter.this.forward(imageFile);
                                                }
                                            });
                                            // Returning false leaves the long press unconsumed, so
                                            // the view's own handling still runs after the menu is
                                            // posted.
                                            return false;
                                        }
                                    });
                                }
                            };
                            // Loads with the original flag set. When the loader hides its
                            // progress, the origin button is set up with the size text and its
                            // download and finish handlers.
                            ImageManager.loadLongImage(activity, path, screenWidth, screenHeight, true, longImageView,
                                    longImageLoadListener, new OnLoadImageListener() {
                                        @Override
                                        public void showProgress() {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void hideProgress(boolean refresh) {
                                            progressBar.setVisibility(View.GONE);
                                            setupOriginButtonForLongImage(btnOrigin, imageFile,
                                                    longImageView, progressBar, cancelOrigin);
                                        }
                                    });
                        } else {
                            btnOrigin.setVisibility(View.GONE);
                            loadLongImage(imageFile, path, true, longImageView, progressBar);
                        }
                    } else {
                        btnOrigin.setVisibility(View.GONE);
                        cancelOrigin.setVisibility(View.GONE);
                        loadLongImageLocal(imageFile, filePath, longImageView, progressBar);
                    }
                }
            } else {
                btnOrigin.setVisibility(View.GONE);
                loadLongImage(imageFile, path, true, longImageView, progressBar);
            }

            // The current clickListener value is copied in here, so setting a listener after this
            // page exists does not reach it.
            longImageView.setOnClickListener(clickListener);

            //origin
            setupCancelOrigin(cancelOrigin, btnOrigin, imageFile);

        } else {
            // GIFs skip the original-image flow entirely: no origin button and no cancel icon.
            if (isGif(path)) {
                longImageView.setVisibility(View.GONE);
                photoImageview.setVisibility(View.VISIBLE);
                btnOrigin.setVisibility(View.GONE);
                cancelOrigin.setVisibility(View.GONE);

                // Zoom is switched off for GIFs, while still photos below turn it on.
                photoImageview.setZoomable(false);
                ImageManager.loadGifImage(activity, path, photoImageview, screenWidth, screenHeight, new OnLoadImageListener() {
                    @Override
                    public void showProgress() {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void hideProgress(boolean refresh) {
                        progressBar.setVisibility(View.GONE);
                    }
                });

                photoImageview.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!longPressEnabled) {
                            return false;
                        }
                        showImageMenu(photoImageview, imageFile, new OnOperationListener() {
                            @Override
                            public void save() {
                                // Saves from the path rather than from a decoded bitmap, unlike
                                // the still-photo menu.
                                ImageManager.saveUrlToGallery(activity, path);
                            }

                            @Override
                            public void forward(IImageFile imageFile) {
                                ViewPageAdapter.this.forward(imageFile);
                            }
                        });
                        return false;
                    }
                });
            } else {
                longImageView.setVisibility(View.GONE);
                photoImageview.setVisibility(View.VISIBLE);
                cancelOrigin.setVisibility(View.GONE);

                photoImageview.setZoomable(true);

                // Same routing as the long-image branch: own sends, small originals and
                // non-originals load directly, cached originals load from disk, and larger remote
                // originals show the download button.
                if (imageFile.isIs_original()) {
                    if (imageFile.isMySend()) {
                        btnOrigin.setVisibility(View.GONE);
                        loadImage(imageFile, false, photoImageview, progressBar);
                    } else {
                        String filePath = FileUtils.getInstance().getOriginDir() + "/" + FileUtils.getInstance().getFileName(imageFile.getPath());
                        if (!FileUtils.getInstance().exists2(filePath)) {
                            if (imageFile.getOriginal_size() > 500 * 1024) {
                                ProgressManager.getInstance().addListener(path, createDownloadListener(btnOrigin, cancelOrigin));
                                // Loads with the original flag set; when progress hides, the
                                // origin button is configured for this photo view.
                                ImageManager.loadImageWithProgress(activity, path, photoImageview, screenWidth, screenHeight, true, new OnLoadImageListener() {
                                    @Override
                                    public void showProgress() {
                                        if (null != progressBar) {
                                            progressBar.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void hideProgress(boolean refresh) {
                                        progressBar.setVisibility(View.GONE);
                                        setupOriginButton(btnOrigin, imageFile, photoImageview,
                                                progressBar, cancelOrigin);
                                    }
                                });
                            } else {
                                btnOrigin.setVisibility(View.GONE);
                                loadImage(imageFile, true, photoImageview, progressBar);
                            }
                        } else {
                            btnOrigin.setVisibility(View.GONE);
                            loadLocalImage(filePath, photoImageview, progressBar);
                        }
                    }
                } else {
                    btnOrigin.setVisibility(View.GONE);
                    loadImage(imageFile, true, photoImageview, progressBar);
                }

                // Asks for write-storage permission, then saves whatever bitmap the photo view
                // currently shows, which may still be the preview if the original has not loaded.
                iv_viewFindImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity == null) {
                            return;
                        }
                        RxPermissionUtils.getInstance().requestPermissions(activity, new RxPermissionUtils.PermissionCallBack() {
                            @Override
                            public void accept() throws SecurityException {
                                // A null drawable means nothing is displayed yet, so nothing is
                                // saved.
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) photoImageview.getDrawable();
                                if (bitmapDrawable == null) {
                                    return;
                                }
                                Bitmap bitmap = bitmapDrawable.getBitmap();
                                ImageManager.saveBitmap(activity, bitmap);
                            }
                        }, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                    }
                });

                photoImageview.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!longPressEnabled) {
                            return false;
                        }
                        // The bitmap is taken when the menu opens, so Save writes what was on
                        // screen at the moment of the long press.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) photoImageview.getDrawable();
                        if (bitmapDrawable == null) {
                            return false;
                        }
                        final Bitmap bitmap = bitmapDrawable.getBitmap();

                        showImageMenu(photoImageview, imageFile, new OnOperationListener() {
                            @Override
                            public void save() {
                                ImageManager.saveBitmap(activity, bitmap);
                            }

                            @Override
                            public void forward(IImageFile imageFile) {
                                ViewPageAdapter.this.forward(imageFile);
                            }
                        });
                        return false;
                    }
                });

                //origin size set
                setupCancelOrigin(cancelOrigin, btnOrigin, imageFile);
            }

            // Reads clickListener at tap time, so a listener set after this page was built still
            // receives the taps.
            photoImageview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
        }

        // Every non-video branch ends here, attaching the inflated root and returning it as the
        // page key.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; VideoHelpers stay in videoHelpers until releaseVideos runs.
        container.removeView((View) object);
    }

    /**
     * Pauses only the helpers that report they are playing; an empty list does nothing.
     */
    public void pauseVideos() {
        if (videoHelpers.size() > 0) {
            for (VideoHelper videoHelper : videoHelpers) {
                if (videoHelper.isPlaying()) {
                    videoHelper.pause();
                }
            }
        }
    }

    /**
     * Releases every tracked helper but leaves them in the list.
     */
    public void releaseVideos() {
        if (videoHelpers.size() > 0) {
            for (VideoHelper videoHelper : videoHelpers) {
                videoHelper.release();
            }
        }
    }

    /**
     * Reuses the image menu layout with the save label changed. Local paths are copied into the
     * video directory on a background thread, while remote ones are downloaded there by
     * FileManager. Either way, a toast shows the target directory.
     */
    private View showVideoMenu(final IImageFile imageFile, final View anchor, final String path) {
        View menuView = LayoutInflater.from(activity).inflate(R.layout.popu_save_image, null);
        TextView saveImage = menuView.findViewById(R.id.save);
        View forwardImage = menuView.findViewById(R.id.forward_tv);
        saveImage.setText("保存视频");

        View cancel = menuView.findViewById(R.id.cancel);
        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forward(imageFile);
                popupWindow.dismiss();
            }
        });
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startsWith("http") also matches "https", so both count as remote and skip the
                // local copy.
                if (!path.startsWith("http")) {
                    try {
                        // The copy runs on the io scheduler, and the toast runs on the main
                        // thread. A directory is emitted only if the copied file exists, and an
                        // exception during the copy reaches the error consumer and is printed.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                String newDirectory = FileUtils.getInstance().getVideoDir() + "/" + FileUtils.getInstance().getFileName(path);
                                Utils.copyFile(path, newDirectory);
                                File of = new File(newDirectory);
                                if (of.exists()) {
                                    emitter.onNext(FileUtils.getInstance().getVideoDir());
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String dir) throws Exception {
                                        if (activity != null) {
                                            Toast.makeText(activity, "视频保存至:" + dir + " 文件夹", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
                        // Dismisses and returns right after subscribing, before the copy finishes.
                        // Only an exception while building the chain reaches the catch, which lets
                        // control fall through to the download branch.
                        popupWindow.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The completion toast is posted to the main looper, so it shows on the UI thread
                // whichever thread calls onComplete.
                FileManager.getInstance().downloadFile(activity, path, FileUtils.getInstance().getVideoDir(), new FileManager.onCompleteListener() {
                    @Override
                    public void onComplete(final String dir) {
                        if (activity != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, "视频保存至:" + dir + " 文件夹", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
                popupWindow.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Full-width, content-height and focusable, so the popup takes key input such as back
        // while it is open.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Showing is posted through the anchor, so it runs after the current click callback
        // returns; the popup opens at the bottom of the anchor's window.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        });
        return menuView;
    }

    /**
     * Receives a decoded QR text; this class only stores the instance given to
     * setQrResultRunnable.
     */
    public interface QRResultRunnable {
        void onResult(String qrCode);
    }

    /**
     * 长按显示菜单
     */
    private View showImageMenu(final View anchor, final IImageFile imageFile, final OnOperationListener operationListener) {
        // The menu only routes clicks: forward and save go to operationListener, and every option
        // dismisses the popup. A null listener makes forward and save just close it.
        View menuView = LayoutInflater.from(activity).inflate(R.layout.popu_save_image, null);
        View forwardImage = menuView.findViewById(R.id.forward_tv);
        View saveImage = menuView.findViewById(R.id.save);
        View cancel = menuView.findViewById(R.id.cancel);
        View llSave = menuView.findViewById(R.id.ll_image_save);
        forwardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.forward(imageFile);
                }
                popupWindow.dismiss();
            }
        });
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationListener != null) {
                    operationListener.save();
                }
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A tap on the ll_image_save view only dismisses the menu.
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        anchor.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        });

        return menuView;
    }

    /**
     * 是否gif
     */
    private boolean isGif(String urlPath) {
        // Null or empty paths are not GIFs, and only the all-lowercase or all-uppercase suffix
        // matches, so ".Gif" does not.
        return !TextUtils.isEmpty(urlPath) && (urlPath.endsWith(".gif") || urlPath.endsWith(".GIF"));
    }

    /**
     * 设置单击事件
     *
     * @param clickListener 单击事件监听
     */
    public void setOnPhotoClickListener(View.OnClickListener clickListener) {
        // Reaches photo pages built earlier, because they read the field at tap time, but
        // long-image pages keep the value they had when built.
        this.clickListener = clickListener;
    }


    /**
     * The original flag goes straight to ImageManager. The long-press menu is attached only after
     * the loader reports completion, so a long press before then shows no menu.
     */
    private void loadLongImage(final IImageFile imageFile, String path, boolean original, final SubsamplingScaleImageView longImageView, final ProgressBar progressBar) {

        OnLongImageLoadListener<File> longImageLoadListener = new OnLongImageLoadListener<File>() {
            @Override
            public void onLoadComplete(final File file) {
                longImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!longPressEnabled) {
                            return false;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        showImageMenu(longImageView, imageFile, new OnOperationListener() {
                            @Override
                            public void save() {
                                ImageManager.saveBitmap(activity, bitmap);
                            }

                            @Override
                            public void forward(IImageFile imageFile) {
                                ViewPageAdapter.this.forward(imageFile);
                            }
                        });
                        return false;
                    }
                });
            }
        };
        ImageManager.loadLongImage(activity, path, screenWidth, screenHeight, original, longImageView, longImageLoadListener,
                new OnLoadImageListener() {
                    @Override
                    public void showProgress() {
                        if (null != progressBar) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void hideProgress(boolean refresh) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows an image file from disk, used for cached originals and right after a download
     * finishes; the long-press menu is attached once the file has loaded, as in loadLongImage.
     */
    private void loadLongImageLocal(IImageFile imageFile, String path, final SubsamplingScaleImageView longImageView, final ProgressBar progressBar) {
        OnLongImageLoadListener longImageLoadListener = new OnLongImageLoadListener<File>() {
            @Override
            public void onLoadComplete(final File file) {
                longImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!longPressEnabled) {
                            return false;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        showImageMenu(longImageView, imageFile, new OnOperationListener() {
                            @Override
                            public void save() {
                                ImageManager.saveBitmap(activity, bitmap);
                            }

                            @Override
                            public void forward(IImageFile imageFile) {
                                ViewPageAdapter.this.forward(imageFile);
                            }
                        });
                        return false;
                    }
                });
            }
        };

        ImageManager.showLongImageFile(activity, path, longImageView, longImageLoadListener,
                new OnLoadImageListener() {
                    @Override
                    public void showProgress() {
                        if (null != progressBar) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void hideProgress(boolean refresh) {
                        if (null != progressBar) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 加载图片
     * 加载原图片
     */
    private void loadImage(final IImageFile imageFile, boolean original, final ImageView imageView, final ProgressBar progressBar) {
        // Loads the file's own path, sized to the screen, with the original flag passed through;
        // the spinner follows the loader's show and hide calls.
        ImageManager.loadImageWithProgress(activity, imageFile.getPath(), imageView, screenWidth, screenHeight, original, new OnLoadImageListener() {
            @Override
            public void showProgress() {
                if (null != progressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void hideProgress(boolean refresh) {
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载本地文件
     */
    private void loadLocalImage(String path, ImageView imageView, final ProgressBar progressBar) {
        // Local-file load without a target size or original flag; used for cached originals and
        // completed downloads.
        ImageManager.loadImageWithListener(activity, path, imageView, new OnLoadImageListener() {
            @Override
            public void showProgress() {
                if (null != progressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void hideProgress(boolean refresh) {
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Maps download reports onto the origin button. For example, 40% sets the button to 40 and
     * shows the cancel icon if the button is in progress mode. Progress 100 is applied only
     * through the isFinish branch, which also hides the cancel icon.
     */
    private ProgressListener createDownloadListener(final ProgressButton button, final ImageView cancelOrigin) {
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                int progress = progressInfo.getPercent();
                if (progress != 100) {
                    button.setProgress(progress);
                    if (button.isShowProgress()) {
                        cancelOrigin.setVisibility(View.VISIBLE);
                    }
                }

                if (progressInfo.isFinish()) {
                    Log.i("PriviewPagerAdapter", "下载完成");
                    button.setProgress(100);
                    cancelOrigin.setVisibility(View.GONE);
                }
                // Logs every report, including the final one.
                Log.d("PriviewPagerAdapter", "--Download-- " + progress + " %  "); //打印进度
            }

            @Override
            public void onError(long id, Exception e) {
                // Errors are reported to the user through the main-thread handler; the button is
                // left as it is.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, activity.getResources().getString(R.string.download_error), Toast.LENGTH_LONG).show();
                    }
                });
            }
        };
    }

    /**
     * 设置原图
     */
    private void setupOriginButton(final ProgressButton button,
                                   final IImageFile imageFile,
                                   final ImageView imageView,
                                   final ProgressBar progressBar,
                                   final ImageView cancelOrigin) {
        // Shows the button with the formatted original size. When the button reports finish, it
        // switches the photo view to the downloaded file, hides both controls and asks the media
        // scanner to index the file.
        button.setVisibility(View.VISIBLE);
        cancelOrigin.setVisibility(View.GONE);
        String size = FormatSizeUtils.getInstance().formatSize(imageFile.getOriginal_size());
        button.setText(activity.getString(R.string.check_origin_size, size));
        // Same location that instantiateItem checks, so once the download completes, later builds
        // of this page load from disk and skip the button.
        final String localImage = FileUtils.getInstance().getOriginDir() + "/" + FileUtils.getInstance().getFileName(imageFile.getPath());
        button.setOnFinishListener(new ProgressButton.OnFinishListener() {
            @Override
            public void onFinish() {
                Log.i("PriviewPagerAdapter", "showLookOrigin finish");
                button.setText(activity.getResources().getString(R.string.has_download_finish));
                loadLocalImage(localImage, imageView, progressBar);
                button.setVisibility(View.GONE);
                cancelOrigin.setVisibility(View.GONE);
                scanMediaFile(localImage);
            }
        });

        // Clicks toggle per listener instance: the first click starts the download, and the second
        // cancels it and deletes the file. So click, click, click means download, cancel, download
        // again.
        button.setOnClickListener(new View.OnClickListener() {

            boolean isSelected = false;

            @Override
            public void onClick(View v) {
                isSelected = !isSelected;

                if (isSelected) {
                    button.setShowProgress(true);
                    // Downloads into the origin directory; progress comes back through the
                    // ProgressManager listener registered in instantiateItem for this path.
                    FileManager.getInstance().downloadFile(activity, imageFile.getPath(), FileUtils.getInstance().getOriginDir());
                } else {
                    button.setShowProgress(false);
                    button.setText(activity.getString(R.string.check_origin_size, size));
                    cancelOrigin.setVisibility(View.GONE);

                    // Cancels first and then deletes the file for the path, and the button text is
                    // reset to the size prompt.
                    FileManager.getInstance().cancel(imageFile.getPath());
                    FileManager.getInstance().deleteFile(imageFile.getPath());
                }
            }
        });
    }

    /**
     * 设置原图
     */
    private void setupOriginButtonForLongImage(final ProgressButton button,
                                               final IImageFile imageFile,
                                               final SubsamplingScaleImageView longImageView,
                                               final ProgressBar progressBar,
                                               final ImageView cancelOrigin) {

        // Mirrors setupOriginButton, but on finish it reloads the long-image view from the
        // downloaded file instead of the photo view.
        button.setVisibility(View.VISIBLE);
        cancelOrigin.setVisibility(View.GONE);
        String size = FormatSizeUtils.getInstance().formatSize(imageFile.getOriginal_size());
        button.setText(activity.getString(R.string.check_origin_size, size));
        final String localImage = FileUtils.getInstance().getOriginDir() + "/" + FileUtils.getInstance().getFileName(imageFile.getPath());
        button.setOnFinishListener(new ProgressButton.OnFinishListener() {
            @Override
            public void onFinish() {
                button.setText(activity.getResources().getString(R.string.has_download_finish));
                loadLongImageLocal(imageFile, localImage, longImageView, progressBar);
                button.setVisibility(View.GONE);
                cancelOrigin.setVisibility(View.GONE);
                scanMediaFile(localImage);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            boolean isSelected = false;

            @Override
            public void onClick(View v) {
                isSelected = !isSelected;

                if (isSelected) {
                    button.setShowProgress(true);
                    FileManager.getInstance().downloadFile(activity, imageFile.getPath(), FileUtils.getInstance().getOriginDir());
                } else {
                    button.setShowProgress(false);
                    cancelOrigin.setVisibility(View.GONE);
                    button.setText(activity.getString(R.string.check_origin_size, size));

                    FileManager.getInstance().cancel(imageFile.getPath());
                    FileManager.getInstance().deleteFile(imageFile.getPath());
                }
            }
        });
    }

    /**
     * Sends the media-scanner broadcast only when the file exists, so a missing download sends
     * nothing.
     */
    private void scanMediaFile(String file) {
        File mFile = new File(file);
        // 把文件插入到系统图库
        if (mFile.exists()) {
            activity.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile
                    (mFile)));
        }
    }


    /**
     * 取消原图
     */
    private void setupCancelOrigin(final ImageView cancelImageView,
                                   final ProgressButton button,
                                   final IImageFile imageFile) {
        // The cancel icon stops the download for this path, deletes its file and returns the
        // button to its size prompt without progress.
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setShowProgress(false);
                cancelImageView.setVisibility(View.GONE);
                String size = FormatSizeUtils.getInstance().formatSize(imageFile.getOriginal_size());
                button.setText(activity.getString(R.string.check_origin_size, size));

                FileManager.getInstance().cancel(imageFile.getPath());
                FileManager.getInstance().deleteFile(imageFile.getPath());
            }
        });
    }

    /**
     * Applies at once to all pages, because forward() reads the field when a menu action runs.
     */
    public void setOnForwardListener(OnForwardListener forwardListener) {
        this.forwardListener = forwardListener;
    }

    /**
     * Passes only the message id on; a null file or a missing listener makes this do nothing.
     */
    public void forward(IImageFile imageFile) {
        if (imageFile == null) {
            return;
        }

        if (forwardListener != null) {
            forwardListener.onForward(imageFile.getMessageId());
        }
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and rebuild all
     * pages. Each rebuild repeats the load routing and creates new VideoHelpers, which releases
     * the ones built earlier.
     */
    @Override
    public int getItemPosition(Object object) {
        //刷新时重建所有页面
        return POSITION_NONE;
    }

    /**
     * Actions the image menu calls; each long-press site supplies its own save, either from a
     * bitmap or from a path.
     */
    public interface OnOperationListener {
        void save();

        void forward(IImageFile imageFile);
    }

    /**
     * Receives only the message id of the file chosen for forwarding.
     */
    public interface OnForwardListener {
        void onForward(long messageId);

    }
}
