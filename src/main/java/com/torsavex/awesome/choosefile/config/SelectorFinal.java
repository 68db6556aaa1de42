/*
 * Opens the system content picker for images or videos and turns the chosen URIs into readable
 * local paths for a callback. A single eagerly built instance holds the current SelectorConfig,
 * which setConfig replaces and the setters change in place. openGallery builds the picker intent
 * from that config, and the ActivityLauncher result callback collects the URIs up to the limit.
 * Each URI is then converted by toPath, which uses a file URI's path, a readable media store path,
 * or a copy in the cache folder.
 */
package com.torsavex.awesome.choosefile.config;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torsavex.awesome.hybrid.nativeapi.impl.media.launcher.ActivityLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the picker configuration and opens the system gallery, handing the chosen files back as
 * local paths.
 */
public class SelectorFinal {

    /** The user left the gallery without choosing. */
    public static final int ERROR_CANCEL = 1;
    /** The gallery could not be opened or its result could not be read. */
    public static final int ERROR_FAIL = 2;

    private static final SelectorFinal INSTANCE = new SelectorFinal();

    /**
     * Until setConfig is called, the defaults apply: images only, one file at a time.
     */
    private SelectorConfig config = new SelectorConfig.Builder().build();

    private SelectorFinal() {
    }

    public static SelectorFinal getInstance() {
        return INSTANCE;
    }

    public static void setConfig(SelectorConfig config) {
        // A null config is ignored and the previous one stays. The given object itself is stored,
        // so later setter calls also change the caller's instance.
        if (config != null) {
            INSTANCE.config = config;
        }
    }

    public SelectorConfig getConfig() {
        return config;
    }

    public void setMaxSelectable(int count) {
        config.maxSelectable = count;
    }

    public void setCountable(boolean countable) {
        config.countable = countable;
    }

    public void setSpanCount(int spanCount) {
        config.spanCount = spanCount;
    }

    public void setVideoConfig(int maxDuration, boolean backCamera) {
        config.videoMaxDuration = maxDuration;
        config.videoBackCamera = backCamera;
    }

    public void openGallery(Context context, OnHandleResultCallback callback) {
        openGallery(context, callback, false);
    }

    /**
     * Opens the system picker for images, or for videos when {@code video} is true.
     */
    public void openGallery(Context context, final OnHandleResultCallback callback, boolean video) {
        // ActivityLauncher.of needs an Activity to deliver the result, so any other context fails
        // at once with ERROR_FAIL.
        if (!(context instanceof Activity)) {
            if (callback != null) {
                callback.onHandleFailure(ERROR_FAIL, "context is not an activity");
            }
            return;
        }
        final Activity activity = (Activity) context;
        // Example: maxSelectable 0 gives max 1, so EXTRA_ALLOW_MULTIPLE is false and at most one
        // URI is kept.
        final int max = config.maxSelectable <= 0 ? 1 : config.maxSelectable;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The broad type is narrowed by EXTRA_MIME_TYPES below when at least one configured type
        // matches.
        intent.setType(video ? "video/*" : "image/*");
        List<String> types = new ArrayList<>();
        if (config.mimeTypes != null) {
            for (MimeType type : config.mimeTypes) {
                // Keeps only the types of the requested kind and drops GIF unless showGif is set.
                // With the default config in image mode this leaves jpeg, png, bmp and webp.
                if (type.isVideo() == video && (config.showGif || type != MimeType.GIF)) {
                    types.add(type.getMimeTypeName());
                }
            }
        }
        if (!types.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        // Multiple selection is only a request to the picker, which may still return more items;
        // the loop below enforces the limit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        try {
            ActivityLauncher.of(activity).startForResult(intent, new ActivityLauncher.ResultCallback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    // Without a callback the picker still opens, but its result is discarded.
                    if (callback == null) {
                        return;
                    }
                    // Any result other than OK, including a picker that returns no intent, is
                    // reported as ERROR_CANCEL.
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        callback.onHandleFailure(ERROR_CANCEL, "cancel");
                        return;
                    }
                    List<Uri> uris = new ArrayList<>();
                    // Multiple picks arrive in ClipData and a single pick in getData(); ClipData
                    // is checked first.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        // Example: with max 3 and five items picked, only the first three are
                        // converted.
                        for (int i = 0; i < clipData.getItemCount() && uris.size() < max; i++) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    List<String> paths = new ArrayList<>();
                    for (Uri uri : uris) {
                        String path = toPath(activity, uri);
                        // URIs that cannot be turned into a path are dropped, so fewer paths than
                        // picks may be reported.
                        if (!TextUtils.isEmpty(path)) {
                            paths.add(path);
                        }
                    }
                    if (paths.isEmpty()) {
                        // Reported as ERROR_FAIL when nothing could be converted, even though the
                        // user did choose something.
                        callback.onHandleFailure(ERROR_FAIL, "no file selected");
                    } else {
                        callback.onHandleSuccess(false, paths);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                // A failure while starting the picker is reported with the exception's message.
                callback.onHandleFailure(ERROR_FAIL, e.getMessage());
            }
        }
    }

    /**
     * A file uri gives its path; a content uri gives the media store path when it still exists,
     * else a copy in the app's cache folder.
     */
    private static String toPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already names a local path and needs no lookup.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Queries the legacy DATA column; providers that lack it throw or return nothing and
            // fall through to the copy.
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // The path is used only when it can be read, because the DATA value may point at a
                // file the app cannot open.
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // Providers without a DATA column fall through to the copy below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Copies go into a "choosefile" folder inside the app's cache directory; if it cannot be
        // created, the URI yields no path.
        File dir = new File(context.getCacheDir(), "choosefile");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is the current time in milliseconds plus the URI's hash, which keeps copies
        // made in the same millisecond apart.
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                // A provider that returns no stream yields null, and the caller drops that URI.
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
                // Nothing to do when closing fails.
            }
        }
    }

    public interface OnHandleResultCallback {

        /**
         * openGallery always passes false for isOriginal.
         */
        void onHandleSuccess(boolean isOriginal, List<String> selectedPathList);

        void onHandleFailure(int errorLevel, String msg);
    }
}
