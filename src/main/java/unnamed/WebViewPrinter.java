/*
 * Renders an HTML template into a Bitmap. It loads the template in a WebView, waits for the page,
 * captures it as a Picture, draws that on a background AsyncTask and hands the result to an
 * OnBitmapListener. print must be called first to supply the WebView, and loadBitmap then drives
 * the rest through callbacks. The listener, measured sizes, picture and last bitmap are instance
 * fields shared by the callbacks and the task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chinaums.xgdswipe.printapi.OnBitmapListener;
import com.chinaums.xgdswipe.printapi.PrinterAPI;

public class WebViewPrinter implements PrinterAPI {
    private WebView webView = null;
    /** 需要打印的内容宽度 **/
    private int contentWidth;
    /** 需要打印的内容高度 **/
    private int contentHeight;
    private Picture picture;
    private int minWidth;
    private int minHeight;
    /**
     * Shared through create; the first call's minimum sizes stay in effect for every later call.
     */
    private static PrinterAPI instance;
    private OnBitmapListener listener;
    private Bitmap bitmap;


    public WebViewPrinter(int minWidth,int minHeight) {
        this.minWidth=minWidth;
        this.minHeight=minHeight;
        Log.i("PrinterTemplateImpl", "minWidth= " + minWidth + ",minHeight= " + minHeight);
    }

    @Override
    public void print(WebView webView){
        this.webView=webView;
    }

    @Override
    public void loadBitmap(String htmlTemplate, OnBitmapListener listener) {
        // With no listener nothing happens; with an empty template the listener gets null at once.
        if (listener == null || TextUtils.isEmpty(htmlTemplate)) {
            if (listener != null) {
                listener.onBitmap(null);
            }
            return;
        }
        this.listener = listener;
        // 加载html模版字符串
        webView.loadDataWithBaseURL("file:///android_asset/", htmlTemplate, "text/html", "utf-8",null);
        webView.setDrawingCacheEnabled(true);
        // 页面加载完成后，执行操作
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // The Handler binds to the thread running onPageFinished, so the capture runs
                // there 500 ms after the page reports finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPrinter.this.webView=view;
                        // The width is the view's pixel width. The height is WebView's content
                        // height, converted from content units to view pixels.
                        contentWidth = webView.getWidth();
                        // Content units are scaled to pixels, e.g. a content height of 1000 at
                        // scale 1.5 gives 1500.
                        contentHeight = (int) (webView.getContentHeight() * webView.getScale());
                        picture = webView.capturePicture();
                        new PrintRenderTask().execute();
                    }
                },500);
            }
        });
    }



    public void recycle() {
        // Skips a missing or already recycled bitmap, so repeated calls do no harm.
        if (bitmap != null&& !bitmap.isRecycled()) {
            bitmap.recycle();
            Logger2.log("PrinterTemplateImpl", "回收图片");
        }
    }


    public static synchronized PrinterAPI create(int minWidth,int minHeight) {
        if (instance == null) {
            instance=new WebViewPrinter(minWidth,minHeight);
        }
        return instance;
    }


    class PrintRenderTask extends AsyncTask<Void,Void,Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voids) {
            return renderBitmap(voids);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
           deliverBitmap(bitmap);
        }

        protected Bitmap renderBitmap(Void... voids) {
            try {
                Bitmap bitmap;
                int width = contentWidth;
                int height = contentHeight;
                Log.d("PrinterTemplateImpl", "picture.getWidth=" + picture.getWidth());
                Log.d("PrinterTemplateImpl", "picture.getWidth=" + picture.getHeight());

                Log.d("PrinterTemplateImpl", "doInBackground(), after computer width=" + width);
                Log.d("PrinterTemplateImpl", "doInBackground(), after computer height=" + height);
                // If either measured size is 0, a bitmap of the minWidth by minHeight fallback
                // size is used instead.
                if (width != 0 && height != 0) {
                    Log.d("PrinterTemplateImpl", "width= " + width + ",height= " + height);
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(bitmap);
                picture.draw(canvas);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void deliverBitmap(Bitmap result) {
            Log.d("PrinterTemplateImpl", "onPostExecute(), result = " + result);
            // A null result is dropped without telling the listener.
            if (result == null) {
                return;
            }
                // The previous bitmap is recycled before the new one is kept, and the new one is
                // recycled right after onBitmap returns, so the listener must finish with it
                // inside the callback.
                recycle();
                bitmap=result;
                if (bitmap!=null){
                listener.onBitmap(bitmap);
                    recycle();
                }
        }
    }

}
