/*
 * Base for the app's activities: onCreate styles the status bar, registers the activity with
 * ActivityCollector, then installs the content view that the subclass supplies through
 * getLayoutResource, and onDestroy unregisters it. A boolean scroll flag is exposed through
 * IScrollable so that list views in this activity can mark a fling and hold back item refreshes
 * until it ends.
 */
package com.cylavik.im.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cylavik.im.ui.base.iscroll.IScrollable;
import com.cylavik.im.ui.base.systembar.SystemBarStyleCompat;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IScrollable {

    /**
     * Read and written through isScroll and setIsScroll; BaseListView sets it true when a fling
     * starts and back to false when the fling ends.
     */
    private boolean mIsScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while styling the system bar is logged and ignored, so the activity is still
        // registered and still gets its content.
        try {
            SystemBarStyleCompat.applyStatusBarStyle(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getClass().getName(), "set systemBar style error");
        }
        ActivityCollector.addActivity(this);
        setContentView();
    }

    protected abstract void renderViewTree();

    private void setContentView() {
        // Accepts either a ready-made View or an Integer layout id; anything else, including null,
        // throws IllegalArgumentException.
        Object resourceObj = getLayoutResource();
        if (resourceObj instanceof View) {
            setContentView((View) resourceObj);
        } else if (resourceObj instanceof Integer) {
            setContentView(LayoutInflater.from(this).inflate((Integer) resourceObj, null));
        } else {
            throw new IllegalArgumentException("Layout resource type is illegal!");
        }
    }

    protected abstract Object getLayoutResource();

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        System.gc();
    }

    public void showLoading(boolean cancelable, boolean outsideCancelable) {

    }

    public void finishLoading() {

    }

    public void showError(String msg, boolean cancelable) {

    }

    public void retryLoading() {

    }

    protected String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean isScroll() {
        return mIsScroll;
    }

    @Override
    public void setIsScroll(boolean scroll) {
        mIsScroll = scroll;
    }
}
