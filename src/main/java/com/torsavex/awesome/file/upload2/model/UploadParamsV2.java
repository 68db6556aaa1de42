/*
 * Holds the settings for one upload request and turns them into the string forms that signing and
 * upload steps read. A Builder collects the values and build() copies them into a new instance.
 * After that most fields are final, but signature, expire, operation, the file list, the
 * persistent settings, appKey and endPoint can still be replaced through setters. Getters turn
 * booleans into "1"/"0", pick a cookie form from the token and login type, and reduce the file
 * paths to a comma-joined list of bare names.
 */
package com.torsavex.awesome.file.upload2.model;

import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：用户上传配置bean
 *
 */
public class UploadParamsV2 {

    /**
     * 未知
     */
    public static final int FILE_TYPE_UNKNOWN = 0;

    /**
     * 图片
     */
    public static final int FILE_TYPE_IMAGE = 1;

    /**
     * 视频
     */
    public static final int FILE_TYPE_VIDEO = 2;

    /**
     * 员工
     */
    public static final int LOGIN_TYPE_STAFF = 1;

    /**
     * 用户
     */
    public static final int LOGIN_TYPE_USER = 2;

    private final boolean isPrivate;    // 该类型是否私有
    private final int loginType;        // 登陆类型
    private final String bizId;         // 在哪个业务下用，如帖子ID、留言ID、评论ID
    private final boolean compressed;   // 是否是需要压缩的类型
    private final boolean redirect;     // 上传成功文件是否重定向

    /**
     * Kept as a string and passed through unchanged; the Builder defaults it to "1".
     */
    private final String https;

    private final String token;         // cookie获取
    /**
     * Left mutable so build() can leave it null and setSignature() can fill it in later.
     */
    private String signature;           // 签名
    private int expire;                 // 签名过期时间
    /**
     * The initializer is always overwritten by the constructor with builder.cover, so the
     * Builder's value is the one that counts.
     */
    private boolean cover = false;      // 是否取视频第一帧
    private String operation;           // 业务名称
    private final long uploadTimeout;   // 上传超时时间
    /**
     * Holds the caller's list by reference, not a copy, so later changes to that list show up here
     * and in getSignFileString().
     */
    private List<String> fileNames;     // 上传文件path列表
    private String persistentNotifyUrl; // exf持久化回调url
    private String persistentOps;       // exf持久化工作流
    private final int fileType;         // 上传文件类型
    private final String channel;       // 业务方渠道，eg：auto/hotcar
    private String appKey;              // 上传签名所需要的appkey

    /**
     * Stays 0 unless Builder.endPoint() or setEndPoint() sets it.
     */
    private int endPoint;
    /**
     * Like cover, this is always replaced in the constructor by the Builder's value.
     */
    private boolean useSignV2Post = false;      //是否使用V2签名
    private final boolean needVideoProgress;

    /**
     * 获取客户端所有上传的本地文件的文件名.
     *
     * @param fileNames 文件路径名称列表
     * @return 参数的文件名称,参数为空返回空列表.
     */
    private List<String> getFileName(List<String> fileNames) {
        // A null or empty input returns an immutable empty list, so callers must not add to the
        // result.
        if (CollectionUtil.isEmpty(fileNames)) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        for (String string : fileNames) {
            // Keeps the text after the last slash, e.g. "/sdcard/dcim/a.jpg" splits to ["",
            // "sdcard", "dcim", "a.jpg"] and yields "a.jpg"; a path with no slash is returned
            // whole.
            String[] split = string.split("/");
            list.add(split[split.length - 1]);
        }
        return list;
    }

    /**
     * 把list数组集合转换为string,元素之间用","隔开
     *
     * @param list 文件名称列表
     * @return 文件名称列表转换后的string格式.
     */
    private String listToString(List<String> list) {
        // With no names the result is "", so getSignFileString() is "" when no files are set.
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (String str : list) {
            // A comma goes in only before the second and later items, so ["a.jpg","b.mp4"] becomes
            // "a.jpg,b.mp4" with no trailing comma.
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(str);
        }

        return result.toString();
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBizId() {
        // A null bizId is reported as "", so callers can concatenate it directly.
        return bizId == null ? "" : bizId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCookie() {
        // Reads the raw loginType field, not getLoginType(). A value of 0 therefore falls to the
        // last branch and returns the bare token, even though getLoginType() reports
        // LOGIN_TYPE_USER for it.
        if (loginType == LOGIN_TYPE_STAFF) {
            return "GUAZISSO=" + token;
        } else if (loginType == LOGIN_TYPE_USER) {
            return "CHDSSO=" + token;
        } else {
            return token;
        }
    }

    public String getCover() {
        // Booleans are sent as "1"/"0" strings; getPrivate() and getRedirect() use the same
        // mapping.
        return cover ? "1" : "0";
    }

    public int getEndPoint() {
        return endPoint;
    }

    public int getExpire() {
        return expire;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public int getFileType() {
        return fileType;
    }

    public String getHttps() {
        return https;
    }

    public int getLoginType() {
        // Any value of 0 or below maps to LOGIN_TYPE_USER. For example, a Builder whose
        // loginType() was never called leaves 0 here and reports 2.
        return loginType <= 0 ? LOGIN_TYPE_USER : loginType;
    }

    public String getOperation() {
        // Both null and "" come back as "".
        return (TextUtils.isEmpty(operation) ? "" : operation);
    }

    public String getPersistentNotifyUrl() {
        return persistentNotifyUrl;
    }

    public String getPersistentOps() {
        return persistentOps;
    }

    public String getPrivate() {
        return isPrivate ? "1" : "0";
    }

    /**
     * 是否为私有
     *
     * @return true为私有，false为公开
     */
    public boolean isPrivate() {
        return isPrivate;
    }

    public String getRedirect() {
        return redirect ? "1" : "0";
    }

    public String getSignFileString() {
        // Chains the two private helpers. For example, ["/x/a.jpg", "/y/b.mp4"] becomes
        // "a.jpg,b.mp4".
        return listToString(getFileName(fileNames));
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCover() {
        return cover;
    }

    public boolean isNeedVideoProgress() {
        return needVideoProgress;
    }

    public long getUploadTimeout() {
        return uploadTimeout;
    }


    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }


    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPersistentNotifyUrl(String persistentNotifyUrl) {
        this.persistentNotifyUrl = persistentNotifyUrl;
    }

    public void setPersistentOps(String persistentOps) {
        this.persistentOps = persistentOps;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Lists every field except endPoint, useSignV2Post and needVideoProgress.
        return "UploadParamsV2{" +
                "loginType=" + loginType +
                ", fileNames=" + fileNames +
                ", isPrivate=" + isPrivate +
                ", compressed=" + compressed +
                ", persistentOps='" + persistentOps + '\'' +
                ", persistentNotifyUrl='" + persistentNotifyUrl + '\'' +
                ", channel='" + channel + '\'' +
                ", fileType=" + fileType +
                ", bizId='" + bizId + '\'' +
                ", expire=" + expire +
                ", https='" + https + '\'' +
                ", appKey='" + appKey + '\'' +
                ", signature='" + signature + '\'' +
                ", cover=" + cover +
                ", redirect=" + redirect +
                ", operation='" + operation + '\'' +
                ", uploadTimeout=" + uploadTimeout +
                ", token=" + token +
                '}';
    }

    /**
     * Copies every Builder field, including endPoint, into the new instance.
     */
    private UploadParamsV2(final Builder builder) {
        this.loginType = builder.loginType;
        this.isPrivate = builder.isPrivate;
        this.bizId = builder.bizId;
        this.expire = builder.expire;
        this.cover = builder.cover;
        this.https = builder.https;
        this.fileNames = builder.fileNames;
        this.redirect = builder.redirect;
        this.operation = builder.operation;
        this.uploadTimeout = builder.uploadTimeout;
        this.compressed = builder.compressed;
        this.persistentNotifyUrl = builder.persistentNotifyUrl;
        this.persistentOps = builder.persistentOps;
        this.fileType = builder.fileType;
        this.channel = builder.channel;
        this.appKey = builder.appKey;
        this.signature = builder.signature;
        this.token = builder.token;
        this.useSignV2Post = builder.useSignV2Post;
        this.needVideoProgress = builder.needVideoProgress;
        this.endPoint = builder.endPoint;
    }

    public boolean isUseSignV2Post() {
        return useSignV2Post;
    }

    /**
     * Each setter stores its argument and returns this, so calls can be chained before build().
     * Fields left unset keep Java defaults, except compressed (true), https ("1") and isPrivate
     * (false). Instances built from one Builder share the same fileNames list.
     */
    public static final class Builder {
        private boolean isPrivate = false;    // 该类型是否私有
        /**
         * Left at 0 when unset, which getLoginType() maps to the user type.
         */
        private int loginType;                // 登陆类型
        private String bizId;                 // 在哪个业务下用，如帖子ID、留言ID、评论ID
        private boolean cover;                // 是否取视频第一帧
        private int expire;                   // 签名过期时间
        private List<String> fileNames;       // 上传文件path列表
        private long uploadTimeout;           // 上传超时时间
        private String operation;             // 业务名称
        private boolean compressed = true;    // 是否是需要压缩的类型
        private boolean redirect;             // 上传成功文件是否重定向
        private String persistentNotifyUrl;   // exf持久化回调url
        private String persistentOps;         // exf持久化工作流
        private String channel;               // 业务方渠道，eg：auto/hotcar
        private int fileType;                 // 上传文件类型
        private int endPoint;
        private String https = "1";
        private String appKey;                // 上传签名所需要的appkey
        private String token;                 // cookie获取
        private String signature;             // 签名
        private boolean useSignV2Post;        // 是否使用签名V2
        private boolean needVideoProgress;    // 是否需要视频进度



        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder bizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        /**
         * Does no validation; any field may reach the instance as null or zero.
         */
        public UploadParamsV2 build() {
            return new UploadParamsV2(this);
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder compressed(boolean compressed) {
            this.compressed = compressed;
            return this;
        }

        public Builder cover(boolean cover) {
            this.cover = cover;
            return this;
        }

        public Builder endPoint(int endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder expire(int expire) {
            this.expire = expire;
            return this;
        }


        public Builder fileNames(List<String> fileNames) {
            this.fileNames = fileNames;
            return this;
        }

        public Builder fileType(int fileType) {
            this.fileType = fileType;
            return this;
        }

        public Builder https(String https) {
            this.https = https;
            return this;
        }

        public Builder isPrivate(boolean isPrivate) {
            this.isPrivate = isPrivate;
            return this;
        }

        public Builder loginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder needVideoProgress(boolean needVideoProgress) {
            this.needVideoProgress = needVideoProgress;
            return this;
        }

        public Builder operation(String operation) {
            this.operation = operation;
            return this;
        }

        public Builder persistentNotifyUrl(String persistentNotifyUrl) {
            this.persistentNotifyUrl = persistentNotifyUrl;
            return this;
        }

        public Builder persistentOps(String persistentOps) {
            this.persistentOps = persistentOps;
            return this;
        }

        public Builder redirect(boolean redirect) {
            this.redirect = redirect;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder uploadTimeout(long uploadTimeout) {
            this.uploadTimeout = uploadTimeout;
            return this;
        }

        public Builder useSignV2Post(boolean useSignV2Post) {
            this.useSignV2Post = useSignV2Post;
            return this;
        }
    }

    /**
     * 根据文件路径获取文件名称
     *
     * @param path 文件路径
     * @return 文件名
     */
    public static String getFileName(String path) {
        // A null or empty path is returned as given, so the result can be null.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String[] split = path.split("/");
        // A path made only of slashes, such as "/", splits to an empty array, so the original path
        // is returned instead.
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return path;
    }
}
