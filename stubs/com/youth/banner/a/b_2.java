// Stand-in for youth's Banner 1.4 under its shortened names (com.youth.banner.a.b_2): the banner click
// listener, written from com.oblalor ArticleListWithBannerFragment, which implements OnBannerClick(int)
// and hands itself to the banner as its click listener.
package com.youth.banner.a;

import com.youth.banner.listener.OnBannerListener;

public interface b_2 extends OnBannerListener {
}
