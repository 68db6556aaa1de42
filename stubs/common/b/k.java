// Stand-in for the shrunk common.b.k of the older base library (a view/screen util), written from its callers in
// com.oblalor.android.haoche_c.ui.discovery.detail: a() gives a new view id for each container frame that
// ArticleDetailFragment and RelevantRecommendFragment add and then show a child fragment in (their comments: the id must
// be distinct for every frame on the page); a(dp) turns dp into pixels for the current screen (RelevantArticleFragment's
// 20 dp divider insets). Local work: ViewCompat.generateViewId and the build's common.utils.UiUtils.
package common.b;

import android.support.v4.view.ViewCompat;

import common.utils.UiUtils;

public final class k {
    private k() {
    }

    /** A view id not used by any other view generated this way. */
    public static int a() {
        return ViewCompat.generateViewId();
    }

    /** dp in pixels for the current screen. */
    public static int a(float dp) {
        return UiUtils.dpToPx(dp);
    }
}
