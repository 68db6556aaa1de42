/*
 * Base fragment that pairs a view with a presenter of type T and wraps each subclass layout in a
 * shared frame holding a navigation bar, a loading placeholder and an empty-data placeholder.
 * onCreateView creates and attaches the presenter, lets the base class build the root view, then
 * binds it with ButterKnife. onViewCreated calls renderViewTree, and onDestroyView unbinds and
 * detaches. getLayoutResource builds the frame once and caches it in mCurView. Nav bar clicks go
 * to closePage and the overridable left and right hooks, and subclasses share the progress dialog
 * and toast helpers.
 */
package com.cylavik.im.ui.base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavik.im.ui.R;
import com.cylavik.im.ui.base.BaseFragment;
import com.cylavik.im.ui.base.IBasePresenter;
import com.cylavik.im.ui.base.systembar.SystemBarStyleCompat;
import com.cylavik.im.ui.base.util.ToastUtils;
import com.cylavik.im.ui.base.widget.GGDialog;
import com.cylavik.im.ui.base.widget.LoadingLayout;
import com.cylavik.im.ui.base.widget.NavigationBar;
import com.cylavik.im.ui.base.widget.NoDataLayout;

/**
 * Description:
 * <pre>
 *     貌似所有的界面都可以先继承
 * </pre>
 */
public abstract class SuperiorFragment<T extends IBasePresenter> extends BaseFragment{

    /**
     * Result of getLayoutResource, kept so the frame and subclass layout are inflated only once
     * per fragment instance.
     */
    protected View mCurView;

    protected T mPresenter;

    /**
     * Set only in getLayoutResource when isEmptyFragment is false, so it stays null for empty
     * fragments.
     */
    protected NavigationBar mNavBar;
    /**
     * 加载数据使用占位layout
     */
    public LoadingLayout loadingLayout;

    /**
     * 空白数据占位layout
     */
    public NoDataLayout noDataLayout;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The presenter survives view recreation; only attachView is repeated each time a view is
        // created.
        if(null == mPresenter){
            mPresenter = createPresenter();
        }

        if(mPresenter != null){
            mPresenter.attachView(this);
        }

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the returned root, so ButterKnife targets must exist in the subclass
        // layout or the shared frame.
        mUnBinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * 首次调用时构建带导航栏的根布局, 并将子类布局填充进去
     */
    @Override
    protected Object getLayoutResource() {
        // Example: on the first call for a normal fragment, fragment_base is inflated into
        // mRootView. inflate(getFragmentView(), mRootView) then attaches the subclass layout to it
        // and returns mRootView itself, so mCurView equals that frame. Later calls skip straight
        // to the return.
        if(mCurView == null) {
            if (!isEmptyFragment()) {
                mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_base, null);
                mNavBar = (NavigationBar) mRootView.findViewById(R.id.navigation_bar);
                mNavBar.setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePage();
                    }
                });
                mNavBar.setOnLeftBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeBtnLeftEvent();
                    }
                });
                mNavBar.setOnRightBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeBtnRightEvent();
                    }
                });

                loadingLayout = (LoadingLayout) mRootView.findViewById(R.id.loading_layout);

                noDataLayout = (NoDataLayout) mRootView.findViewById(R.id.nodata_layout);

                if (!SystemBarStyleCompat.isSupported()) {
                    mNavBar.setSystemBarVisible(false);
                }
            }
            // When isEmptyFragment is true this inflates into whatever mRootView already holds;
            // with a null root, LayoutInflater returns the subclass layout itself, unattached.
            mCurView = LayoutInflater.from(mContext).inflate(getFragmentView(), (ViewGroup) mRootView);
        }
        return mCurView;
    }

    protected abstract int getFragmentView();

    /**
     * Override to return true to skip the shared frame, leaving mNavBar, loadingLayout and
     * noDataLayout unset.
     */
    protected boolean isEmptyFragment() {
        return false;
    }

    protected void executeBtnLeftEvent() {}

    protected void executeTvLeftEvent() {}

    protected void executeBtnRightEvent() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderViewTree();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();

        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected ProgressDialog mDialog;

    public void showProgressDialog() {
        if (null != getActivity() && !getActivity().isFinishing()) {
            if (null == mDialog) {
                mDialog = GGDialog.showProgressDialog(getActivity(), true);
            }
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void showProgressDialog(boolean cancelable) {
        if (null != getActivity() && !getActivity().isFinishing()) {
            if (null == mDialog) {
                mDialog = GGDialog.showProgressDialog(getActivity(), cancelable);
            }
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void showProgressDialog(boolean cancelable, String message) {
        // A null or empty message makes this a no-op. Because mDialog is reused, a message only
        // takes effect if no dialog has been created yet.
        if (null != getActivity() && !getActivity().isFinishing() && !TextUtils.isEmpty(message)) {
            if (null == mDialog) {
                mDialog = GGDialog.showProgressDialogWithText(getActivity(), cancelable, message);
            }
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void dismissProgressDialog() {

        // Same guard as the show methods: with no host activity, or one that is finishing, the
        // dialog is left as it is.
        if (null != getActivity() && !getActivity().isFinishing()) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 弹出Toast提示
     */
    public void showToast(Context context,int resId) {
        ToastUtils.showToast(context, resId);
    }

    /**
     * 弹出Toast提示
     */
    public void showToast(Context context,String toast) {
        ToastUtils.showToast(context, toast);
    }

    /**
     * 展示默认标题栏, 一般的界面应该没有什么大的变化, 如果要修改该标题,或者使用特别的标题,或者采用自定义的导航栏,则如下
     * <ul>
     *     <li>如果只是标题修改,那么调用 {@link #showTitleBar(String, String, int, int)} 即可 </li>
     *     <li>如果想修改为自定义的导航栏,则需要调用 {@link android.view.View#setVisibility(int)} 的方法,进行修改</li>
     * </ul>
     */
    protected  void showTitleBar() {

        // Goes through the four-argument overload, which passes null as the left text. The result
        // has no texts, the back icon on the left and the user icon on the right.
        showTitleBar("", "", R.drawable.back, R.drawable.ic_single_chat_user);
    }

    /**
     * 展示默认导航栏,不一定要显示全部
     */
    protected  void showTitleBar(String leftText, String title, String rightText, int leftIcon, int rightIcon) {


        if(null != mNavBar) {
            mNavBar.setBarContent(leftText, title, rightText, leftIcon, rightIcon);
        }
    }

    /**
     * 隐藏导航栏
     */
    public void hideNavigationBar(){

        mNavBar.setVisibility(View.GONE);
    }

    protected  void showTitleBar(String centerTxt, String rightTxt, int leftResId, int rightResId) {

        showTitleBar(null, centerTxt, rightTxt, leftResId, rightResId);
    }

    /**
     * 子类重写这个方法, 提供 Presenter
     */
    public abstract T createPresenter();

    /**
     * 关闭当前界面
     */
    protected void closePage() {

        // Finishes the host activity, not just this fragment; the nav bar close button lands here.
        // The exit animation is applied right after finish.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.exit_in, R.anim.exit_out);
    }


    protected String getLogTag(){
        // getClass gives the runtime subclass, so each subclass logs under its own simple name.
        return this.getClass().getSimpleName();
    }
}
