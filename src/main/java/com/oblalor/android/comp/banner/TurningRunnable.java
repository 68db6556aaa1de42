package com.oblalor.android.comp.banner;

import java.lang.ref.WeakReference;

/**
 * Auto page turn of ConvenientBanner: moves to the next page and posts itself again after the
 * turning interval while turning is on. Holds the banner weakly so a pending post does not keep it.
 */
public class TurningRunnable implements Runnable {

    private final WeakReference<ConvenientBanner> bannerRef;

    public TurningRunnable(ConvenientBanner banner) {
        this.bannerRef = new WeakReference<>(banner);
    }

    @Override
    public void run() {
        ConvenientBanner banner = bannerRef.get();
        if (banner == null || banner.viewPager == null || !banner.turning) {
            return;
        }
        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1);
        banner.handler.postDelayed(this, banner.turningInterval);
    }
}
