/*
 * Wraps PhotoPreviewActivity's onCreate body as an AspectJ around-closure: run() casts state back
 * to activity, Bundle and join point, in that order, and calls onCreate_aroundBody0.
 */
package com.zhihu.matisse.internal.ui.preview;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoPreviewActivity$AjcClosure1 extends AroundClosure {
    public PhotoPreviewActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        PhotoPreviewActivity.onCreate_aroundBody0((PhotoPreviewActivity) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
