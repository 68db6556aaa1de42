package me.nereo.multi_image_selector.bean;

/**
 * One picked image, known by its local file path.
 */
public class Image {

    public String path;                                     // 图片路径

    public Image(String path) {
        this.path = path;
    }
}
