// Stand-in for youth's Banner 1.4 (not served by Maven Central): a pager of images. Once it has
// both a list of image paths and an image loader it shows one page per image, each made and
// filled by the loader.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<String> titles = new ArrayList<>();
    private final BannerViewPager viewPager;
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int indicatorGravity;
    private OnBannerListener bannerListener;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (autoPlay && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        showPages();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        showPages();
        return this;
    }

    /** The indicator style; this stand-in draws no indicator of its own. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** Milliseconds each page stays while playing by itself. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Where the indicator sits; this stand-in draws no indicator of its own. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /** How many pages on each side of the current one the pager keeps built. */
    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** Told the position of a page when the page is clicked. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Shows the pages and, when auto play is on, starts turning them. */
    public Banner start() {
        showPages();
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.clearOnPageChangeListeners();
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    private void showPages() {
        if (imageLoader == null) {
            return;
        }
        final List<Object> urls = new ArrayList<>(imageUrls);
        final ImageLoader loader = imageLoader;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = loader.createImageView(container.getContext());
                if (imageView == null) {
                    imageView = new ImageView(container.getContext());
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView);
                loader.displayImage(container.getContext(), urls.get(position), imageView);
                final int clicked = position;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.OnBannerClick(clicked);
                        }
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    // ---- Shortened names used by the discovery article banners and the home top banner (com.cylavik
    // and com.oblalor): b(images), a(titles), a(click listener), a(image loader), then a() to start.
    // The int settings those screens pass under a(int) / b(int) differ between the app's versions,
    // so they are not taken here.

    /** b(List): the image paths, as setImages. */
    public Banner b(List<?> imageUrls) {
        return setImages(imageUrls);
    }

    /** a(List): the page titles, one per image; this stand-in keeps them but draws no title bar. */
    public Banner a(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        return this;
    }

    /** a(OnBannerListener): told the position of a clicked page, as setOnBannerListener. */
    public Banner a(OnBannerListener listener) {
        return setOnBannerListener(listener);
    }

    /** a(ImageLoader): makes and fills the pages, as setImageLoader. */
    public Banner a(ImageLoader imageLoader) {
        return setImageLoader(imageLoader);
    }

    /** a(): shows the pages, as start(). */
    public Banner a() {
        return start();
    }
}
