// Stand-in for AndroidPdfViewer: told which page is now at the top of the view.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
