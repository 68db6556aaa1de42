/*
 * Returns the context cast to IScrollable when it implements it; a null context or any other type
 * yields null.
 */
package com.cylavik.im.ui.base.iscroll;

import android.content.Context;

public class IScrollableHelper {

    public static IScrollable asScrollable(Context context){
        if(context == null){
            return null;
        }

        if(context instanceof IScrollable){
            return (IScrollable) context;
        }

        return null;
    }
}
