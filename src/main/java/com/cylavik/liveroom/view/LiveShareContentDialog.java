/*
 * Builds a share card from the given texts, image URLs and QR content and shows it in a dialog.
 * When the save button is tapped, it turns the card into a bitmap for sharing. The constructor
 * inflates the layout and fills every view at once, so showDialog can follow right away. onClick
 * sends save and close taps through dismissDialog, which reports to the track listener. Save then
 * goes through shareView: captureView snapshots the card on the caller's thread, and a
 * ThreadManager task writes it with saveBitmap before calling the share listener.
 */
package com.cylavik.liveroom.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.SocializeService.ShareData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cylavik.liveroom.LiveVideoActivity;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.LayoutLiveShareBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Share card shown in a centred, non-cancelable DialogPlus; "save" captures the card view on the
 * UI thread, writes a PNG off it and hands the bitmap to the share listener.
 */
public class LiveShareContentDialog implements View.OnClickListener {

    private static final String TAG = LiveShareContentDialog.class.getSimpleName();

    public LiveVideoActivity activity;

    private LayoutLiveShareBinding binding;
    private DialogPlus dialog;
    private String title;
    private String subtitle;
    private String coverUrl;
    private String hint;
    private String author;
    private String extraInfo;
    private String qrContent;
    private String logoUrl;

    /**
     * True only after the save button is tapped; dismissDialog reads it to decide whether to
     * report a dismiss without save.
     */
    private boolean shareSaved = false;
    /**
     * Called without a null check in dismissDialog and onClick, so setTrackListener must run
     * before the dialog is dismissed or saved.
     */
    private OnTrackListener trackListener;
    /**
     * Optional: both calls in shareCapturedView are guarded, so with no listener the capture and
     * file write still happen without any callback.
     */
    private ShareDialogListener shareListener;

    public void dismissDialog() {
        if (dialog != null) {
            if (!shareSaved) {
                trackListener.onDismissWithoutSave();
            }
            dialog.dismiss();
        }
    }

    public void setShareListener(ShareDialogListener shareListener) {
        this.shareListener = shareListener;
    }

    private static void onDialogDismiss(DialogPlus dialog) {
    }

    private static void onDialogCancel(DialogPlus dialog) {

    }

    public LiveShareContentDialog(LiveVideoActivity activity, String title, String subtitle, String coverUrl,
                                  String hint, String author, String extraInfo, String qrContent, String logoUrl) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.hint = hint;
        this.author = author;
        this.extraInfo = extraInfo;
        this.qrContent = qrContent;
        this.logoUrl = logoUrl;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rootView = inflater.inflate(R.layout.layout_live_share, null);
        binding = LayoutLiveShareBinding.bind(rootView);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // Not cancelable, so closing goes through the click handlers in onClick.
        dialog = DialogPlus.newDialog(activity)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnCancelListener(dialog -> LiveShareContentDialog.onDialogCancel(dialog))
                .setOnDismissListener(dialog -> LiveShareContentDialog.onDialogDismiss(dialog))
                .setContentBackgroundResource(R.color.transparent)
                .create();

        binding.coverImage.setImageURI(coverUrl);
        binding.titleText.setText(title);
        binding.subtitleText.setText(subtitle);
        String authorName;
        String extra;
        // Builds the info line. With author "A B" and extra "live" it becomes "AB | live"; with no
        // author it is just "live"; with no extra it is just "AB". The separator appears only when
        // both parts exist, and spaces are stripped from the author part alone.
        if (TextUtils.isEmpty(extraInfo)) {
            extra = "";
        } else {
            extra = extraInfo;
        }

        if (TextUtils.isEmpty(author)) {
            authorName = "";
        } else if (TextUtils.isEmpty(extra)) {
            authorName = author;
        } else {
            authorName = author;
            extra = " | " + extra;
        }
        authorName = authorName.replaceAll(" ", "");
        String finalStr = authorName + extra;
        binding.infoText.setText(finalStr);
        binding.logoImage.setImageURI(logoUrl);
        // The QR size is read from the image view, which has no size until laid out, so generation
        // waits for layout. The listener stays registered and retries on each layout pass until
        // createQrCode returns a bitmap, which never happens while qrContent is null or empty.
        binding.qrCodeImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Bitmap bitmap = createQrCode(qrContent);
                if (bitmap != null) {
                    binding.qrCodeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    binding.qrCodeImage.setImageBitmap(bitmap);
                }
            }
        });
        binding.logoImage.setImageURI(logoUrl);
        binding.setClickListener(this);
    }

    public void showDialog() {
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        // shareSaved is set before dismissDialog so no dismiss-without-save event is reported; the
        // card is captured after the dialog is dismissed.
        if (view.getId() == R.id.btn_save_share) {
            shareSaved = true;
            trackListener.onSaveClick();
            dismissDialog();
            shareView(binding.shareContent);
        } else if (view.getId() == R.id.close ||
                view.getId() == R.id.share_outer ||
                view.getId() == R.id.close_container) {
            shareSaved = false;
            dismissDialog();
        } else if (view.getId() == R.id.share_title_container) {
            return;
        }
    }


    public void shareView(final View view) {
        // Captures the view on the calling (UI) thread, then writes the file on a ThreadManager
        // thread, so shareListener callbacks arrive off the main thread.
        final Bitmap bitmap = captureView(view);
        ThreadManager.execute(() -> shareCapturedView(bitmap));
    }

    /**
     * Runs on the ThreadManager thread. A null bitmap or an empty path from saveBitmap is reported
     * as an error; otherwise the listener gets the bitmap itself in ShareData, and the path only
     * decides success.
     */
    private void shareCapturedView(Bitmap bitmap) {
        if (bitmap == null) {
            if (shareListener != null) {
                shareListener.onShareError("图像转化失败");
            }
            return;
        }
        // Files go to a GZ folder in external storage, named gzshare plus the current millisecond
        // time, so each save gets a new name.
        String url = saveBitmap(bitmap, Environment.getExternalStorageDirectory()
                .getPath() + "/GZ/", "gzshare" + System.currentTimeMillis());

        if (shareListener != null) {
            if (TextUtils.isEmpty(url)) {
                shareListener.onShareError("URL获取失败");
            } else {
                ShareData data = new ShareData();
                data.setBitmap(bitmap);
                data.setType(4);
                shareListener.onShareData(data);
            }
        }
    }

    /**
     * Snapshots the view through its drawing cache, briefly allowing caching with a transparent
     * background and restoring both settings afterwards.
     */
    private Bitmap captureView(View view) {
        view.clearFocus();
        view.setPressed(false);
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // An existing cache built with another background colour is dropped to force a rebuild
        // with the transparent one.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        // Copied because destroyDrawingCache on the next line releases the cache bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Returns an empty string when external storage isn't mounted; otherwise it creates the folder
     * if needed, writes a full-quality PNG and asks the media scanner to index the file.
     */
    public String saveBitmap(Bitmap bm, String picPath, String picName) {
        String path = "";
        if (!isExternalStorageMounted()) {
            return path;
        }
        File folder = new File(picPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File f = new File(picPath, picName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            if (bm != null && bm.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
            }
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            localIntent.setData(Uri.fromFile(f));
            if (activity != null) {
                activity.sendBroadcast(localIntent);
            }
        } catch (FileNotFoundException e) {
            f.delete();
            e.printStackTrace();
        } catch (IOException e) {
            f.delete();
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        path = f.getAbsolutePath();
        return path;
    }


    /**
     * 外部存储是否已挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public interface OnTrackListener {
        void onSaveClick();

        void onDismissWithoutSave();
    }

    public void setTrackListener(OnTrackListener listener) {
        this.trackListener = listener;
    }

    public interface ShareDialogListener {
        void onShareError(String msg);

        void onShareData(ShareData data);
    }

    /**
     * Encodes QR_URL at the QR image view's current size with UTF-8 and a margin hint of 1;
     * returns null for empty input or on a WriterException.
     */
    public Bitmap createQrCode(String QR_URL) {
        int blackColor = -16777216;
        int whiteColor = -1;

        int width = binding.qrCodeImage.getWidth(), height = binding.qrCodeImage.getHeight();
        try {

            if (QR_URL == null || "".equals(QR_URL) || QR_URL.length() < 1) {
                return null;
            }
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, "1");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix m = writer.encode(QR_URL, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];

            // Row-major fill: in a 200-pixel-wide view, module (x=3, y=2) lands at index 2*200+3 =
            // 403. It gets blackColor when the matrix bit is set and whiteColor otherwise.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (m.get(x, y)) {
                        pixels[y * width + x] = blackColor;
                    } else {
                        pixels[y * width + x] = whiteColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
