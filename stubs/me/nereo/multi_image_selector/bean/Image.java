// Stand-in for the multi-image-selector library, which Maven Central doesn't serve, written from its callers in the app.
package me.nereo.multi_image_selector.bean;

/**
 * One picked image, known by its local file path.
 */
public class Image {

    public String path;                                     // 图片路径

    /**
     * The same local path under the shortened name that com.oblalor MyUploadImageAction reads
     * (it adds image.a to the list of paths it uploads).
     */
    public String a;

    public Image(String path) {
        this.path = path;
        this.a = path;
    }

    /** The custom camera's form: the name, time and two numbers it passes along are not read. */
    public Image(String path, String name, long time, double first, double second) {
        this(path);
    }
}
