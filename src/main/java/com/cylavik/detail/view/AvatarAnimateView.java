/*
 * Shows a row of overlapping round avatar images built in code from a url list. setAvatars first
 * resets the stored url lists and removes all child views. It then adds one SimpleDraweeView per
 * url, up to visibleCount, each a fixed square with a left margin that steps across the row. The
 * context is held only through a weak reference, so views are built only while it is still
 * reachable.
 */
package com.cylavik.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AvatarAnimateView extends RelativeLayout {

    /**
     * Avatar side length in pixels, converted once from 20dp when the class loads.
     */
    static final int avatarSize = ScreenUtil.dpToPx(20f);

    /**
     * Upper limit on the avatars drawn; further urls are stored in the lists but not shown.
     */
    private int visibleCount = 4;

    private List<String> avatarList = new ArrayList<>();

    private ArrayList<Object> items = new ArrayList<>();

    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<String> imgUrls = new ArrayList<>();

    private WeakReference<Context> contextRef;

    public AvatarAnimateView(Context context) {
        super(context, null);
        // Each constructor stores the context weakly so that setAvatars can build child views from
        // it.
        contextRef = new WeakReference<>(context);
    }

    public AvatarAnimateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        contextRef = new WeakReference<>(context);
    }

    public AvatarAnimateView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Shows up to visibleCount of the given avatar urls as round images, each one overlapping the
     * one before it by a quarter of its width. An empty list clears the view.
     */
    public void setAvatars(List<String> avatars) {
        avatarList.clear();
        imgUrls.clear();
        removeAllViews();
        if (EmptyUtil.isEmpty(avatars)) {
            return;
        }
        avatarList.addAll(avatars);
        imgUrls.addAll(avatars);
        // If the context has been collected, the urls stay stored but no views are made.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // For example, 6 urls show 4 avatars, and 2 urls show 2.
        int count = Math.min(visibleCount, avatars.size());
        for (int i = 0; i < count; i++) {
            SimpleDraweeView avatarView = new SimpleDraweeView(context);
            avatarView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
            LayoutParams params = new LayoutParams(avatarSize, avatarSize);
            // Multiplying before dividing keeps integer precision: with avatarSize 60px, avatar 2
            // sits at 2*60*3/4 = 90px from the left.
            params.leftMargin = i * avatarSize * 3 / 4;
            addView(avatarView, params);
            avatarView.setImageURI(avatars.get(i));
        }
    }

    private int randomInRange(int min, int max) {
        // A max of 0 or less returns 0 without drawing a random number.
        if (max <= 0) {
            return 0;
        }
        Random random = new Random();
        int randomValue = random.nextInt(max);
        int offset = randomValue % ((max - min) + 1);
        return min + offset;
    }

    private String getRandomImgUrl() {
        // Returns null when no urls are stored.
        if (EmptyUtil.isEmpty(avatarList) || EmptyUtil.isEmpty(imgUrls)) {
            return null;
        }
        int randomIndex = randomInRange(0, imgUrls.size() - 1);
        return imgUrls.get(randomIndex);
    }
}
