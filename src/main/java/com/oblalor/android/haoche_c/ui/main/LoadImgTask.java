/*
 * Loads a tab's selected and unselected icons from their URLs on a background thread and joins
 * them into one StateListDrawable. On the main thread it sizes the result to 32×26 dp and sets it
 * as the radio button's top drawable and/or the image view's content. If either icon fails to
 * load, the views are left unchanged.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.utils.DLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class LoadImgTask extends AsyncTask<Void, Void, Drawable> {
    private final Resources resources;
    private final RadioButton radioButton;

    private final ConfigureModel.TabItem tabItem;
    private final ImageView imageView;

    LoadImgTask(Resources resources, RadioButton radioButton, ImageView imageView, ConfigureModel.TabItem tabItem) {
        this.resources = resources;
        this.radioButton = radioButton;
        this.imageView = imageView;
        this.tabItem = tabItem;
    }

    @Override
    protected Drawable doInBackground(Void... voids) {
        return buildStateDrawable(voids);
    }

    protected Drawable buildStateDrawable(Void... voids) {
        Drawable selectedDrawable = loadDrawable(tabItem.mSelectedImgUrl);
        Drawable unselectedDrawable = loadDrawable(tabItem.mUnSelectedImgUrl);
        // Both loads have run by this point; a missing image on either side yields null, which
        // applyDrawable ignores.
        if (selectedDrawable == null | unselectedDrawable == null) {
            return null;
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable uses the first entry that matches, so pressed, checked and
            // selected all show the selected icon, and the empty state set must come last as the
            // fallback.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            stateListDrawable.addState(new int[]{}, unselectedDrawable);
            return stateListDrawable;
        }
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        applyDrawable(drawable);
    }

    protected void applyDrawable(Drawable drawable) {
        super.onPostExecute(drawable);
        if (drawable != null) {
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set here
            // or the icon would not show at the intended size.
            drawable.setBounds(0, 0, ScreenUtil.dip2px(32f), ScreenUtil.dip2px(26f));
            // Either view may be null; each non-null one receives the same drawable instance.
            if (radioButton != null) {
                radioButton.setCompoundDrawables(null, drawable, null, null);
            }
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Opens the URL stream and decodes it with the given resources; an IOException, including a
     * malformed URL, is logged and gives null.
     */
    private Drawable loadDrawable(String url) {
        InputStream stream;
        Drawable d = null;
        try {
            stream = new URL(url).openStream();
            d = Drawable.createFromResourceStream(resources, null, stream, "src", null);
        } catch (IOException ex) {
            DLog.error(ex.getMessage());
        }
        return d;
    }

}
