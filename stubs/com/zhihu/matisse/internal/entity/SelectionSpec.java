// Stand-in for the Matisse fork's shared picker settings under their shortened names
// (com.zhihu.matisse.internal.entity.SelectionSpec), which no registry serves. Written from its callers
// in the app: com.zhihu.matisse.SelectorConfig, which takes the spec with e() and then writes every
// field below from its Builder (the comments name the Builder field each one is copied from), and
// com.zhihu.matisse.internal.ui.preview.PhotoPreviewActivity and PhotoPreviewAdapter, which take it
// with f() and only read it (a() with e, and the image engine n).
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.torsavex.awesome.choosefile.config.MimeType;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> a;                                 // mimeTypes
    public boolean b;                                       // showCamera
    public boolean c;                                       // allowCapture
    public int d;                                           // themeId
    /**
     * An int holder: SelectorConfig writes -1 and then gridExpectedSize into it; the preview screen
     * hands it to setRequestedOrientation when a() is true.
     */
    public int e = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public boolean f;                                       // countable
    public int g;                                           // maxSelectable
    public boolean i;                                       // singleSelectionMode
    public CaptureStrategy j;                               // captureStrategy
    public int k;                                           // spanCountHint
    public int l;                                           // requestedOrientation
    public float m;                                         // thumbnailScale
    public ImageEngine n;                                   // imageEngine, loads the preview pages

    private SelectionSpec() {
    }

    /**
     * e(): the shared spec, cleared for a new configuration (SelectorConfig writes every field
     * after this call). e goes back to -1, the value SelectorConfig writes into it first.
     */
    public static SelectionSpec e() {
        INSTANCE.a = null;
        INSTANCE.b = false;
        INSTANCE.c = false;
        INSTANCE.d = 0;
        INSTANCE.e = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        INSTANCE.f = false;
        INSTANCE.g = 0;
        INSTANCE.i = false;
        INSTANCE.j = null;
        INSTANCE.k = 0;
        INSTANCE.l = 0;
        INSTANCE.m = 0f;
        INSTANCE.n = null;
        return INSTANCE;
    }

    /** f(): the shared spec as last configured; the preview screen only reads it. */
    public static SelectionSpec f() {
        return INSTANCE;
    }

    /**
     * a(): whether e holds an orientation for the preview screen to request, i.e. anything but
     * -1 (SCREEN_ORIENTATION_UNSPECIFIED, the value a fresh or cleared spec holds).
     */
    public boolean a() {
        return e != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
}
