/*
 * Converts between the gallery image model and the chat file-message entity. Each direction copies
 * the name, path, size, dimensions, MIME type, add time and original-image fields. The single
 * instance lives in a holder class and is created when getInstance is first called.
 */
package com.cylavik.im.dealersdk.helper;

import com.cylavik.im.image.bean.IImageFile;
import com.cylavik.im.image.bean.ImageBean;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;

public class FileMsgHelper {
    private FileMsgHelper() {
    }

    public static FileMsgHelper getInstance() {
        return FileMsgHelperHolder.sInstance;
    }

    /**
     * 生成FileMsgEntity.
     */
    public FileMsgEntity createFileMsgEntity(IImageFile image) {
        // Only the descriptive fields are copied; the message id, URL and video fields stay unset
        // on the new entity.
        FileMsgEntity fileEntity = new FileMsgEntity();
        fileEntity.setName(image.getName());
        fileEntity.setFilePath(image.getPath());
        fileEntity.setSize(image.getSize());
        fileEntity.setWidth(image.getWidth());
        fileEntity.setHeight(image.getHeight());
        fileEntity.setMimeType(image.getMimeType());
        fileEntity.setAddTime(image.getAddTime());
        fileEntity.setIs_original(image.isIs_original());
        fileEntity.setOriginal_size(image.getOriginal_size());
        return fileEntity;
    }

    /**
     * 将FileMsgEntity转imageBean.
     */
    public IImageFile toImageBean(FileMsgEntity fileMsgEntity) {
        ImageBean imageBean = new ImageBean();
        imageBean.messageId = fileMsgEntity.getMsgId();
        imageBean.name = fileMsgEntity.getName();
        //有本地路径用本地路径, 否则用url
        if (!CommonUtils.getInstance().isNull(fileMsgEntity.getFilePath())) {
            imageBean.path = fileMsgEntity.getFilePath();
        } else {
            // The path field therefore holds either a local file path or a remote URL.
            imageBean.path = fileMsgEntity.getUrl();
        }
        //视频
        imageBean.videoLenght = fileMsgEntity.getVideoLenght();
        imageBean.size = fileMsgEntity.getSize();
        imageBean.width = fileMsgEntity.getWidth();
        imageBean.height = fileMsgEntity.getHeight();
        imageBean.mimeType = fileMsgEntity.getMimeType();
        imageBean.addTime = fileMsgEntity.getAddTime();
        imageBean.is_original = fileMsgEntity.getIs_original();
        imageBean.original_size = fileMsgEntity.getOriginal_size();
        //视频缩略图
        if (!CommonUtils.getInstance().isNull(fileMsgEntity.getVideoThumbnailFilePath())) {
            imageBean.thumbnailUrl = fileMsgEntity.getVideoThumbnailFilePath();
        }
        return imageBean;
    }

    private static class FileMsgHelperHolder {
        private static FileMsgHelper sInstance = new FileMsgHelper();
    }
}
