/*
 * Holds one folder of picked images, with its name, path, cover image and image list, and treats
 * two folders as equal when both path and name match, ignoring case.
 */
package com.cylavik.im.gallery.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable{

    private static final String TAG = ImageFolder.class.getSimpleName();

    public String name;      //当前文件夹的名字
    public String path;      //当前文件夹的路径
    public ImageItem cover;  //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;  //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            // Any argument that is not an ImageFolder makes this cast throw, so the comparison
            // falls back to identity equality below.
            ImageFolder other = (ImageFolder)   o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
