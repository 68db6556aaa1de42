// Stand-in for AndroidPdfViewer's PDFView (not served by Maven Central): shows the pages of a PDF
// file, rendered with Android's PdfRenderer, one under the other (or side by side when swiping
// horizontally) in a scrolling view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;

public class PDFView extends FrameLayout {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void show(final Configurator c) {
        removeAllViews();
        final LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(c.swipeHorizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        final ViewGroup scroller;
        if (c.swipeHorizontal) {
            scroller = new HorizontalScrollView(getContext());
        } else {
            scroller = new ScrollView(getContext());
        }
        scroller.addView(pages);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Renders every page at once on the UI thread into a full-width bitmap that is kept in
        // memory, whereas AndroidPdfViewer decodes in a background task and renders only the
        // visible parts as tiles.
        post(() -> {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int pageCount;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        image.setImageBitmap(bitmap);
                    } catch (RuntimeException e) {
                        if (c.pageErrorListener != null) {
                            c.pageErrorListener.onPageError(i, e);
                        }
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            c.swipeHorizontal ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        if (c.swipeHorizontal) {
                            lp.leftMargin = c.spacing;
                        } else {
                            lp.topMargin = c.spacing;
                        }
                    }
                    pages.addView(image, lp);
                }
            } catch (Exception e) {
                if (c.pageErrorListener != null) {
                    c.pageErrorListener.onPageError(0, e);
                }
                return;
            }
            if (c.loadCompleteListener != null) {
                c.loadCompleteListener.loadComplete(pageCount);
            }
            final int count = pageCount;
            if (c.defaultPage > 0 && c.defaultPage < count) {
                final View target = pages.getChildAt(c.defaultPage);
                scroller.post(() -> scroller.scrollTo(target.getLeft(), target.getTop()));
            }
            if (c.pageChangeListener != null) {
                c.pageChangeListener.onPageChanged(Math.max(0, Math.min(c.defaultPage, count - 1)), count);
                scroller.getViewTreeObserver().addOnScrollChangedListener(() -> {
                    int pos = c.swipeHorizontal ? scroller.getScrollX() : scroller.getScrollY();
                    for (int i = pages.getChildCount() - 1; i >= 0; i--) {
                        View child = pages.getChildAt(i);
                        if ((c.swipeHorizontal ? child.getLeft() : child.getTop()) <= pos) {
                            if (i != c.currentPage) {
                                c.currentPage = i;
                                c.pageChangeListener.onPageChanged(i, count);
                            }
                            break;
                        }
                    }
                });
            }
        });
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private int spacing;
        private OnPageChangeListener pageChangeListener;
        private OnPageErrorListener pageErrorListener;
        private OnLoadCompleteListener loadCompleteListener;
        private int currentPage = -1;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * The flag is ignored in this stub, so the pages always scroll, unlike AndroidPdfViewer,
         * where false turns swiping off.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = (int) (spacing * getResources().getDisplayMetrics().density);
            return this;
        }

        /**
         * The handle is dropped and never shown here, unlike AndroidPdfViewer, which attaches it
         * beside the pages.
         */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.pageErrorListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadCompleteListener = listener;
            return this;
        }

        public void load() {
            show(this);
        }
    }
}
