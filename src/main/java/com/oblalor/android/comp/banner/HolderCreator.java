package com.oblalor.android.comp.banner;

/**
 * Makes the page holders of ConvenientBanner, one per page view.
 */
public interface HolderCreator<H extends HolderPagerAdapter.Holder> {
    H createHolder();
}
