/*
 * Supplies the scroll offset and viewport height that nested exposure checks read.
 */
package com.oblalor.android.view.exposure;

public interface INestScrollView {
    int getScrollY();
    int getHeight();
}
