/*
 * Receives camera and selector outcomes: failures arrive as message text, and successes as a list
 * of Image plus a flag for camera capture.
 */
package tech.cylavik.com.custom_camera.listener;

import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public interface CameraImageCallback {
    /**
     * @describe 失败返回
     */
    void onHandlerFailure(String errStr);

    /**
     * 相册点击
     */
    void onPhotoClick();

    /**
     * @describe 返回图片成功
     */
    void onHandlerSuccess(List<Image> paths, boolean isCamera);
}
