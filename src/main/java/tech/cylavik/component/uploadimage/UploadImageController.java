/*
 * Uploads a batch of local files to object storage and returns their download URLs, blocking the
 * calling thread until the batch is done. uploadImages first runs each path through preHandle,
 * which re-encodes .jpg, .jpeg and .png files into downscaled JPEG copies in an uploadImages
 * folder on external storage. It then asks UploadImageRequest for one upload token per file,
 * uploads the files one by one with those tokens, and deletes the temporary copies. A failing step
 * stops the batch and sets an error code in the returned UploadImageResult. init must supply a
 * Context before an upload whose pre-handling can fail, because the storage and permission checks
 * read it.
 */
package tech.cylavik.component.uploadimage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.torsavex.awesome.network.MonitorRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 多图上传统一管理
 */
public class UploadImageController {

    private static final String LTAG = UploadImageController.class.getSimpleName();
    public static final String UPLOAD_FILE_TYPE_IMG = "img";

    /**
     * Result code for a finished batch; it is negative, so it cannot collide with the positive
     * ERROR_CODE_ values below.
     */
    public static final int SUCCESS = -1;

    /**
     * 上传的文件不存在
     */
    public static final int ERROR_CODE_FILE_NOT_EXIST = 0x1;

    /**
     * 文件压缩失败
     */
    public static final int ERROR_CODE_COMPRESS_FILE_FAILED = 0x2;

    /**
     * 获取token失败
     */
    public static final int ERROR_CODE_GET_TOKEN_FAILED = 0x3;

    /**
     * 图片上传图片服务器失败
     */
    public static final int ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED = 0x4;

    /**
     * sd卡空间不够
     */
    public static final int ERROR_CODE_SDCARD_FULL = 0x5;

    /**
     * Single shared instance created on the first getInstance call; dirPath, uploadLog and
     * mContext live here and are shared by all callers.
     */
    private static UploadImageController sInstance;
    private File dirPath;
    /**
     * When true, compression and decoding failures are reported to MonitorRequest with the memory
     * and storage details from getLogInfo.
     */
    private boolean uploadLog = false;
    /**
     * Set only by init; isSDCardFull and getSDCardInfo pass it to the permission check and the
     * size formatter, so it must be set before they run.
     */
    private Context mContext;

    /**
     * resultCode is SUCCESS or one ERROR_CODE_ value; succeedUrlList holds URLs in input order
     * and, on failure, only those of files uploaded before the failing one.
     */
    public class UploadImageResult {
        public int resultCode;
        public List<String> succeedUrlList;
    }

    public interface UploadImageCallback {
        /**
         * Called after each file finishes uploading, with the batch size and the count finished so
         * far, e.g. (3, 1), (3, 2), (3, 3) for three files.
         */
        void onProgress(int total,int position);
    }


    private UploadImageController() {

        checkIfUploadImageDirCreated();
    }

    /**
     * The path is rebuilt from the current external storage root on every call; mkdir creates only
     * the last folder level.
     */
    private void checkIfUploadImageDirCreated() {
        String newPath = "/uploadImages";
        String dirPathTmp = Environment.getExternalStorageDirectory().getAbsoluteFile().getPath() + newPath;
        dirPath = new File(dirPathTmp);
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
    }

    public static UploadImageController getInstance() {
        if (sInstance == null) {
            sInstance = new UploadImageController();
        }
        return sInstance;
    }

    public void init(Context context){
        init(context, false);
    }

    public void init(Context context,boolean uploadLog){
        this.mContext = context;
        this.uploadLog = uploadLog;
    }

    /**
     * Defaults: compress images and request public URLs.
     */
    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback){
        return uploadImages(pathList, callback, true, false);
    }

    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback, boolean isNeedCompress){
        return uploadImages(pathList, callback, isNeedCompress,false);
    }

    /*
     * @pathList:本地图片list
     * @callback 上传图片的进度回调
     * **/
    public UploadImageResult uploadImages(List<String> pathList, UploadImageCallback callback, boolean isNeedCompress,boolean isPrivate) {
        // Recreates the temp folder in case it was removed after construction, since preHandle
        // writes into it.
        checkIfUploadImageDirCreated();
        final UploadImageResult result = new UploadImageResult();
        result.resultCode = SUCCESS;
        result.succeedUrlList = new ArrayList<>();

        // A null or empty list counts as success, with an empty URL list and no network request.
        if (pathList == null || pathList.size() == 0) {
            return result;
        }
        List<String> newPathList = new ArrayList<>();
        for (String pathTmp : pathList) {
            File file = new File(pathTmp);
            // Each source is checked before it is handled; temp copies already in newPathList are
            // deleted before returning.
            if (!file.exists() || !file.isFile()) {
                result.resultCode = ERROR_CODE_FILE_NOT_EXIST;
                Log.e(LTAG, "upload image file not exist failed");
                deleteTempFiles(newPathList);
                return result;
            }
            String newPath = preHandle(pathTmp,isNeedCompress);
            // preHandle returns null when decoding or writing the JPEG fails. If the source file
            // is larger than the free external space, the failure is reported as a full card;
            // otherwise it is reported as a compression failure.
            if(TextUtils.isEmpty(newPath)){
                if(isSDCardFull(file)){
                    result.resultCode = ERROR_CODE_SDCARD_FULL;
                }else{
                    result.resultCode = ERROR_CODE_COMPRESS_FILE_FAILED;
                }
                deleteTempFiles(newPathList);
                return result;
            }
            newPathList.add(newPath);
        }

        // A single request fetches tokens for all files. The handled paths, including temp copies,
        // are sent as the file list, and the type argument is the literal "img".
        final GetTokensProtocol tokens = UploadImageRequest.getInstance().getKSBucketKeyToken
                ("img", isPrivate, newPathList);

        // A null reply, which means a network or parse error, or a non-zero server code aborts the
        // batch before any upload.
        if ((tokens == null || tokens.code != 0)) {
            result.resultCode = ERROR_CODE_GET_TOKEN_FAILED;
            deleteTempFiles(newPathList);
            return result;
        }
        final int total = newPathList.size();
        // tokens.tokens is read by the same index as newPathList, so the server is expected to
        // return one token per path, in the same order.
        for (int i = 0; i < newPathList.size(); i++) {
            if (!uploadImageToKSOrQN(newPathList.get(i), tokens, tokens.tokens.get(i), callback)) {
                result.resultCode = ERROR_CODE_UPLOAD_TO_KS_SERVER_FAILED;
                deleteTempFiles(newPathList);
                return result;
            }
            // Private uploads use the per-token download URL; public ones append the object key to
            // the shared download base.
            String imageResultUrl = isPrivate ? tokens.tokens.get(i).downUrl
                    : (tokens.downLoadUrl + tokens.tokens.get(i).key);
            result.succeedUrlList.add(imageResultUrl);

            if (null != callback) {
                callback.onProgress(total, i + 1);
            }
        }
        Log.e(LTAG, "upload image all success");
        // Temp copies are removed on success too. Originals passed through unchanged survive,
        // because deleteTempFiles only touches files inside dirPath.
        deleteTempFiles(newPathList);
        result.resultCode = SUCCESS;
        return result;
    }

    /*
     * 多图上传任务，单个upload活动，返回是否成功
     * @imgPath 本地图片的路径
     * @getTokens 获取到的上传授权
     * @token 当前图片对应的Token
     * @callback 上传图片的进度回调
     */
    private boolean uploadImageToKSOrQN(final String imgPath, GetTokensProtocol getTokens,
                                        Token token, UploadImageCallback callback){
        // An IOException leaves response null, and so does a null return from uploadImage for an
        // unknown channel; both count as failure.
        Response<String> response = null;
        try {
            response = UploadImageRequest.getInstance()
                    .uploadImage(new File(imgPath), getTokens, token, callback);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null == response) {
            return false;
        }
        // Success is judged only by the HTTP status; the body is just logged.
        if (response.isSuccessful()) {
            String result = response.body() != null ? response.body() : "";
            Log.e(LTAG, "upload image to ks server success: " + result + ", url: " +
                    getTokens.downLoadUrl + token.key);

            return true;
        } else {
            Log.e(LTAG, "upload image to ks server failed");
            return false;
        }
    }

    /**
     * 图片上传前压缩，最大支持 960*1280 或者 1280*960
     * @param filePath 需要进行上传的图片的文件路径
     * @return 压缩后的临时文件 路径
     */
    private String preHandle(String filePath,boolean isNeedCompress){
        // The temp file is named <hashCode>_<millis>.jpg inside dirPath; the name is built even
        // when the original path is returned.
        final String FILE_SUFFIX = ".jpg";

        Object hashCode = new Object().hashCode();
        long time = System.currentTimeMillis();
        String targetPath = hashCode + "_" + time + FILE_SUFFIX;
        targetPath = dirPath + "/" + targetPath;

        //非图片类型的文件不做压缩，直接上传
        if(!isNeedCompress(filePath)){
            return filePath;
        }

        // Portrait images (height at least width) are bounded by 960 wide and 1280 high, landscape
        // ones by 1280 wide and 960 high.
        Bitmap photo = null;
        if(isNeedCompress){
            if(isPortrait(filePath)){
                photo = compressPhotoFromFile(filePath, 960, 1280);
            }else{
                photo = compressPhotoFromFile(filePath, 1280, 960);
            }
            if(photo == null){
                return null;
            }
            FileOutputStream fos = null;
            File file = new File(targetPath);
            try {
                fos = new FileOutputStream(file);
                // Re-encodes as JPEG at quality 80 whatever the source type, so a .png source also
                // becomes a .jpg temp file.
                if(photo.compress(Bitmap.CompressFormat.JPEG, 80, fos)){
                    return targetPath;
                }else{
                    if(uploadLog){
                        MonitorRequest.getInstance().report("upload_image", "Bitmap_compress", getLogInfo(targetPath, null));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if(uploadLog){
                    MonitorRequest.getInstance().report("upload_image", "preHandle", getLogInfo(targetPath, e));
                }
            } finally{
                if(fos != null){
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached when compress returns false or the stream throws; the null return makes
            // uploadImages stop with an error code.
            return null;
        }else{
            return filePath;
        }
    }


    /**
     * The suffix match is case-sensitive, so only lower-case .jpg, .jpeg and .png paths are
     * re-encoded; other files are uploaded as they are.
     */
    private boolean isNeedCompress(String filePath){
        if(filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 判断图片是否是竖图
     * @return true 竖图 ，false 否
     */
    public static boolean isPortrait(String photoPath) {
        // A bounds-only decode reads the dimensions without allocating pixels; a square image
        // counts as portrait.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        return options.outHeight >= options.outWidth;
    }

    /**
     * 自动为图片创建thumbnail,如果超出限制则进行压缩然后获取
     *  @param path
     *            原图片路径
     */
    public Bitmap compressPhotoFromFile(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options imageOptions = null;
        // With a non-positive limit imageOptions stays null, and the file is decoded at full size.
        if ((maxWidth > 0) && (maxHeight > 0)) {
            imageOptions = new BitmapFactory.Options();
            imageOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, imageOptions);
            imageOptions.inSampleSize = calculateInSampleSize(imageOptions, maxWidth, maxHeight);

            Log.e(LTAG, "upload image compress photo sample size: " + imageOptions.inSampleSize);

            imageOptions.inJustDecodeBounds = false;
            imageOptions.inInputShareable = true;
            imageOptions.inPurgeable = true;
        }

        // An OutOfMemoryError during the full decode is caught, so the method returns null instead
        // of crashing; decodeFile also returns null for files it cannot decode.
        try{
            bitmap = BitmapFactory.decodeFile(path, imageOptions);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
            if(uploadLog){
                MonitorRequest.getInstance().report("upload_image", "compressPhotoFromFile", getLogInfo(path, e));
            }
        }

        return bitmap;
    }

    /**
     * Doubles the factor while both halved dimensions, divided by it, still exceed the limits.
     * Example: 4000x3000 against 1280x960 gives halves 2000 and 1500. At 1 both exceed, so the
     * factor becomes 2; at 2, 750 is not above 960, so 2 is returned and the bitmap decodes to
     * about 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;

        if (outHeight > reqHeight || outWidth > reqWidth) {
            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Builds the report text: the path, the exception class name if there is one, then memory and
     * storage details.
     */
    private String getLogInfo(String path, Throwable t){
        StringBuilder sb = new StringBuilder();
        sb.append("image_path: ").append(path);
        if(t != null){
            sb.append(", exception: ").append(t.getClass().getSimpleName());
        }
        sb.append(getMemoryInfo()).append(getSDCardInfo());
        return sb.toString();
    }

    private String getMemoryInfo(){
        StringBuilder sb = new StringBuilder();

        Debug.MemoryInfo outInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(outInfo);


        // Runtime values are bytes divided down to whole megabytes. The Debug totals are in
        // kilobytes, so one division by 1024 gives megabytes.
        sb.append(", memory: ").append(Runtime.getRuntime().freeMemory()/(1024 * 1024) + "M")
                .append(" / ").append(Runtime.getRuntime().totalMemory()/(1024 * 1024) + "M")
                .append(" / ").append(Runtime.getRuntime().maxMemory()/(1024 * 1024) + "M")
                .append(", TotalPrivateDirty: ").append(outInfo.getTotalPrivateDirty()/1024 + "M" )
                .append(", TotalPss: ").append(outInfo.getTotalPss()/1024 + "M" );

        return sb.toString();
    }

    private String getSDCardInfo(){
        StringBuilder sb = new StringBuilder();

        // Storage state and sizes are added only when the write permission is granted.
        boolean writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        sb.append(", write_permission: ").append(writePermission);

        if(writePermission){
            String state = Environment.getExternalStorageState();
            sb.append(", sdcard_state: ").append(state);
            if(Environment.MEDIA_MOUNTED.equals(state)){
                File path = Environment.getExternalStorageDirectory();
                sb.append(", sdcard_size: ").append(Formatter.formatFileSize(mContext, path.getUsableSpace()))
                .append(" / ").append(Formatter.formatFileSize(mContext, path.getTotalSpace()));
            }
        }

        return sb.toString();
    }

    /**
     * Treats the card as full only when the source file is larger than the usable external space.
     * Without the permission, a mounted card or an existing file, it returns false.
     */
    private boolean isSDCardFull(File file){
        boolean writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if(writePermission && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && file != null
                && file.exists() && file.isFile()){
            File path = Environment.getExternalStorageDirectory();
            return file.length() > path.getUsableSpace();
        }else{
            return false;
        }
    }

    /**
     * 删除缩图的临时文件
     */
    private void deleteTempFiles(List<String> list) {
        // The comparison is between absolute parent paths; an exception from delete is printed and
        // the loop goes on with the next path.
        String dir = dirPath.getAbsolutePath();
        for (String path : list) {
            File f = new File(path);
            // Only files directly inside the uploadImages temp directory are deleted.
            if (dir.equals(f.getAbsoluteFile().getParent())) {
                try {
                    f.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onProgress stores the finished count, which is also the zero-based index of the next file.
     * FileRequestBody calls setFileProgress while that file is being written, so onFileUpload
     * receives index 0 for the first file, 1 for the second, and so on.
     */
    public abstract static class UploadProgressCallback implements UploadImageCallback {
        private int curFileIndex = 0;
        @Override
        public void onProgress(int total, int position) {
            curFileIndex = position;
        }

        /**
         * @param already 已上传文件大小
         * @param total   文件总大小
         */
        void setFileProgress(long total, long already){
            onFileUpload(curFileIndex, total, already);
        }

        protected abstract void onFileUpload(int index, long total, long already);
    }

}
