/*
 * Hosts the render view of a live connector's player, sized to fill the layout. Construction and
 * bindConnector both move the player's render view into this layout, detaching it from any earlier
 * parent first. clear and reset remove every child.
 */
package com.torsavex.beetle.mp.brl.flutter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.beetle.mp.brl.flutter.liveplayer.SingleLiveConnector;

public class AutoFitTextureFrameLayout extends FrameLayout {
    private SingleLiveConnector connector;
    private final Context context;

    /**
     * Construct layout.
     */
    public AutoFitTextureFrameLayout(Context context, SingleLiveConnector connector) {
        super(context);


        this.connector = connector;
        this.context = context;

        attachRenderView(context);
    }

    private void attachRenderView(Context context) {
        View view = connector.getPlayer().getRenderView();
        // An Android view can have only one parent, and addView throws if the child is still
        // attached elsewhere, so the render view is removed from its current parent first.
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void clear(){
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void bindConnector(SingleLiveConnector connector) {
        // Existing children are kept here; calling clear or reset first leaves only the new
        // connector's render view.
        this.connector = connector;

        View view = connector.getPlayer().getRenderView();
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void reset() {
        removeAllViews();
    }
}
