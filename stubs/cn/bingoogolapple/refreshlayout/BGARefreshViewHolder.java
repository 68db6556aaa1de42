// Stand-in for BGARefreshLayout-Android (cn.bingoogolapple, not served by Maven Central): supplies
// the pull-down header and the load-more footer of a BGARefreshLayout and is told how the pull
// goes. Subclasses make the header; the footer here is a spinner with a line of text.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;
    protected View mRefreshHeaderView;
    protected View mLoadMoreFooterView;
    protected TextView mFooterStatusTv;
    protected ImageView mFooterChrysanthemumIv;
    protected AnimationDrawable mFooterChrysanthemumAd;
    protected String mLodingMoreText = "Loading...";
    protected int mLoadMoreBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundDrawableRes = -1;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setLoadingMoreText(String loadingMoreText) {
        mLodingMoreText = loadingMoreText;
        if (mFooterStatusTv != null) {
            mFooterStatusTv.setText(loadingMoreText);
        }
    }

    public void setLoadMoreBackgroundColorRes(int loadMoreBackgroundColorRes) {
        mLoadMoreBackgroundColorRes = loadMoreBackgroundColorRes;
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setBackgroundColor(mContext.getResources().getColor(loadMoreBackgroundColorRes));
        }
    }

    public View getLoadMoreFooterView() {
        if (!mIsLoadingMoreEnabled) {
            return null;
        }
        if (mLoadMoreFooterView == null) {
            LinearLayout footer = new LinearLayout(mContext);
            footer.setOrientation(LinearLayout.HORIZONTAL);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            // The spinner gets no image and mFooterChrysanthemumAd is never set, so this footer
            // shows only its text; the library's footer spins a loading image beside it.
            mFooterChrysanthemumIv = new ImageView(mContext);
            footer.addView(mFooterChrysanthemumIv);
            mFooterStatusTv = new TextView(mContext);
            mFooterStatusTv.setText(mLodingMoreText);
            footer.addView(mFooterStatusTv);
            if (mLoadMoreBackgroundColorRes != -1) {
                footer.setBackgroundColor(mContext.getResources().getColor(mLoadMoreBackgroundColorRes));
            }
            mLoadMoreFooterView = footer;
        }
        return mLoadMoreFooterView;
    }

    public abstract View getRefreshHeaderView();

    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
