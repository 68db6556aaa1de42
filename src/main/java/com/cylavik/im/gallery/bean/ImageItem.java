package com.cylavik.im.gallery.bean;

import java.io.Serializable;

/**
 * One image of an ImageFolder (its cover, or one entry of its image list).
 */
public class ImageItem implements Serializable {
}
