/*
 * Window operations that callers get from FloatWindow.get; dismiss is package-private, so removal
 * goes through FloatWindow.destroy, which also frees the tag.
 */
package com.torsavex.awesome.growing.partner.view;

import android.view.View;

/**
 * One floating window kept by FloatWindow under its tag.
 */
public abstract class IFloatWindow {

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    public abstract void updateY(int y);

    public abstract View getView();

    abstract void dismiss();
}
