// Stand-in for AndroidPdfViewer: a draggable handle beside the pages. This PDFView scrolls without
// one, so a handle given to it is kept but not shown.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
