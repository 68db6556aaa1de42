/*
 * Holds one process-wide PdfViewConfig and starts the PDF screen. CommonPdfActivity reads the
 * config on create, on open and on click, so a change made later affects later screens, and null
 * keeps the defaults. Both open methods pass the title and URL as the intent_title and intent_url
 * extras that CommonPdfActivity reads. They add FLAG_ACTIVITY_NEW_TASK so a non-activity context
 * can start the screen.
 */
package com.torsavex.awesome.pdf.reader;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.utils.Singleton;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public class OpenPdfService {
    private OpenPdfService() {
    }

    private PdfViewConfig config;

    public void setConfig(PdfViewConfig config) {
        this.config = config;
    }

    public PdfViewConfig getConfig() {
        return this.config;
    }

    /**
     * getInstance returns what instance.get() gives, and create() builds it through newInstance().
     */
    private static final Singleton<OpenPdfService> instance = new Singleton<OpenPdfService>() {
        @Override
        protected OpenPdfService create() {
            return newInstance();
        }

        protected OpenPdfService newInstance() {
            return new OpenPdfService();
        }
    };

    public static OpenPdfService getInstance() {
        return instance.get();
    }

    /**
     * @param context 上下文
     * @param title   标题
     * @param url     pdf 链接地址
     */
    public void openPdf(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonPdfActivity.class);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param context       上下文
     * @param title         标题
     * @param url           pdf 链接地址
     * @param activityClass pdf 容器页面
     */
    public void openPdfWithActivity(Context context, String title, String url, Class activityClass) {
        // Sends the same extras and flag as openPdf to a caller-chosen activity, which must read
        // those extras to show the PDF.
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * CommonPdfActivity treats a zero resource id or height, and an empty rightText, as unset,
     * keeping the layout defaults.
     */
    public static class PdfViewConfig {
        // ui
        public int titleBarBackground;
        public int titleBarHeight;
        public int leftIcon;
        public int rightIcon;
        public String rightText;

        // config
        /**
         * 标题栏按钮点击回调
         */
        public OnPdfClickListener clickListener;

        /**
         * 默认展示的页码(索引)
         */
        public int defaultPage = 0;
        /**
         * 设置页面间距
         */
        public int spacing = 0;
        /**
         * 设置页面是否可以滚动
         */
        public boolean enableSwipe = true;
        /**
         * 设置是否横向滚动
         * true --> 横向滚动
         * false --> 竖向滚动
         */
        public boolean swipeHorizontal = false;
        /**
         * 页面滚动UI回调
         */
        public ScrollHandle scrollHandle = null;
        /**
         * 页面滚动回调监听(滚动到某个页面)
         */
        public OnPageChangeListener pageChangeListener;
        /**
         * 页面渲染失败
         */
        public OnPageErrorListener pageErrorListener;
        /**
         * 加载完成回调（渲染完成）
         */
        public OnLoadCompleteListener loadCompleteListener;
    }

    /**
     * Called only when the config and this listener are both non-null; onBackClick comes after
     * finish() has been requested.
     */
    public interface OnPdfClickListener {
        /**
         * 返回按钮
         */
        void onBackClick();

        /**
         * 右侧按钮
         */
        void onRightClick();
    }
}
