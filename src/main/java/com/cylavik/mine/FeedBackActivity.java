/*
 * Screen where a user picks a feedback category, types up to 500 characters of feedback and a
 * phone number, and submits them, with a shortcut into an in-app chat. initViews wires the data
 * binding, registers with the event bus and the keyboard listener, attaches the observers through
 * bindData, and then starts loading the categories, which LayoutLoadingHelper shows as loading,
 * empty or content. Category taps arrive as FeedBackTypeClickEvent and set mCategoryId and the
 * submit button state. onClick routes the submit button to submitFeedback, which checks the inputs
 * and hands them to FeedBackViewModel, and a successful result closes the screen. Most user
 * actions also commit a click track.
 */
package com.cylavik.mine;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.my_center_page.FeedbackChatClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackEditClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackPhoneEditClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackSubmitClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackSubmitTrack;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.adapter.FeedBackTypeAdapter;
import com.cylavik.mine.databinding.ActivityFeedBackLayoutBinding;
import com.cylavik.mine.event.FeedBackTypeClickEvent;
import com.cylavik.mine.viewmodel.FeedBackViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 反馈界面
 *
 */
@Route(path = "/mine/feedback")
public class FeedBackActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Upper limit for the feedback text; it drives both the remaining-count label (the initial
     * "500" in mNumberText matches it) and the trimming in the text watcher.
     */
    private static final int MAX_NUM = 500;

    /**
     * Required exact length of the phone entry; checkInfoIntegrity compares only the length, not
     * which characters are present.
     */
    private static final int PHONE_NUMBER_LENGTH = 11;

    /**
     * 当前phoneNum
     */
    private String mPhoneNum = "";
    /**
     * 反馈内容
     */
    private String mFeedbackContent = "";

    /**
     * 当前选择Id
     */
    private String mCategoryId;
    /**
     * 当前分类列表
     */
    private List<FeedbackTypeModel> mModels = new ArrayList<>();
    // ui
    private final ObservableBoolean mIsCanSubmit = new ObservableBoolean(false);
    /**
     * 状态切换视图相关
     */
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * dataBinding obj
     */
    private ActivityFeedBackLayoutBinding mActivityFeedBackLayoutBinding;
    /**
     * Created directly in initViews; it both loads categories and submits feedback, and its
     * results reach this screen only through the two observers set up in bindData.
     */
    private FeedBackViewModel mFeedBackViewModel;
    /**
     * 意见反馈类型适配器
     */
    private FeedBackTypeAdapter mAdapter;

    /**
     * 是否显示意见分类视图
     */
    private final ObservableBoolean mIsShowFeedBackTypeView = new ObservableBoolean(false);

    /**
     * 当前输入字符
     */
    private final ObservableField<String> mNumberText = new ObservableField<>("500");

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceData) {
        super.initViews(savedInstanceData);
        // The binding becomes the content view here, and every later step reads views through it,
        // so this must come first.
        mActivityFeedBackLayoutBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_feed_back_layout);
        // Paired with the unregister in onDestroy; without it, category clicks posted as
        // FeedBackTypeClickEvent would never reach onEventMainThread.
        EventBusService.getInstance().register(this);
        setSoftInputMode(1);
        // The same listener instance is removed in onDestroy, which is why it is kept in a field
        // rather than created inline.
        addKeyboardListener(mKeyboardListener);


        mFeedBackViewModel = new FeedBackViewModel();
        mActivityFeedBackLayoutBinding.setClickListener(this);
        // The button's enabled state, the grid visibility and the remaining-count text are
        // observable values, so setting them later updates the layout without touching the views.
        mActivityFeedBackLayoutBinding.setButtonEnabled(this.mIsCanSubmit);
        mActivityFeedBackLayoutBinding.setGridVisible(this.mIsShowFeedBackTypeView);
        mActivityFeedBackLayoutBinding.setContentText(this.mNumberText);
        mActivityFeedBackLayoutBinding.titlebarLayout.rightIcon.setVisibility(View.VISIBLE);
        initView();
        // Observers are attached here, before the first load at the end of this method, so both
        // the category result and later submit results have a receiver.
        bindData();

        // 数据状态切换操作
        this.mLayoutLoadingHelper = new LayoutLoadingHelper(mActivityFeedBackLayoutBinding.getRoot()
                , R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // The retry command repeats the initial sequence: it shows the loading view, then requests
        // the categories again, and the observer from bindFeedBackTypeData then switches to empty
        // or content.
        mLayoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                mLayoutLoadingHelper.showLoading();
                getFeedbackTypes();

            }
        });
        mLayoutLoadingHelper.showLoading();
        getFeedbackTypes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.MY, this).commit();
    }

    /**
     * 数据依赖数据更新
     */
    private void bindData() {
        this.bindFeedBackTypeData();
        this.bindSubmitFeedbackDate();
    }

    private void initView() {
        this.mActivityFeedBackLayoutBinding.setTitleText("意见反馈");
        this.mAdapter = new FeedBackTypeAdapter(this);
        this.mActivityFeedBackLayoutBinding.gridView.setAdapter(this.mAdapter);
        // Only a logged-in user gets the phone field prefilled with the account's phone; otherwise
        // it stays empty, and checkInfoIntegrity asks for a number.
        if(Common.getInstance().getService(UserService.class).getUserInfo().isLogin()){
            this.mActivityFeedBackLayoutBinding.etPhoneNum.setText(Common.getInstance().getService(UserService.class).getUserInfo().phone);
        }

        this.initListeners();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
       this.mActivityFeedBackLayoutBinding.etFeedbackContent.addTextChangedListener(new TextWatcher() {
           private CharSequence previousText;
           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               previousText = s;
           }

           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // The label shows the remaining count, e.g. 37 characters give 463; after a trim,
               // setText below fires this watcher again, which recomputes the count from the
               // shortened text.
               int change = MAX_NUM - s.length();
               mNumberText.set(Integer.toString(change));

               int selectionStart = mActivityFeedBackLayoutBinding.etFeedbackContent.getSelectionStart();
               int selectionEnd = mActivityFeedBackLayoutBinding.etFeedbackContent.getSelectionEnd();
               // Only trims when the text reported by onTextChanged exceeds 500 characters, so a
               // paste that crosses the limit in one edit loses just the excess characters before
               // the cursor. previousText is the same Editable as s, so its
               // length is the current length.
               if(previousText.length() > MAX_NUM){
                   // Worked example: 520 characters with the cursor at 300 give excess 20 and
                   // delete 280..300, the characters just before the cursor; with the cursor at
                   // 10, which is less than the excess, end falls back to the text length and
                   // 500..520 is removed from the tail.
                   int excess = s.length() - MAX_NUM;
                   int end = selectionEnd >= excess ? selectionEnd : s.length();
                   s.delete(end - excess, end);
                   mActivityFeedBackLayoutBinding.etFeedbackContent.setText(s);
                   // setText moves the cursor, so it is placed at the end of the trimmed text
                   // rather than restored to its old position.
                   mActivityFeedBackLayoutBinding.etFeedbackContent.setSelection(s.length());
               }
           }
       });
    }

    /**
     * 更新视图
     */
    private void bindFeedBackTypeData() {
        this.mFeedBackViewModel.observeFeedbackTypes(this,
                new BaseObserver<Resource<Model<List<FeedbackTypeModel>>>>() {
                    /**
                     * @param value 当前返回数据
                     */
                    @Override
                    protected void onValue(Resource<Model<List<FeedbackTypeModel>>> value) {
                        // Only status 2 is treated as success here; any other status switches to
                        // the empty view, and value.data.data is read only on success.
                        if (value.status != 2) {
                            // 失败回调
                            mLayoutLoadingHelper.showEmpty();
                        } else {
                            //true 执行成功
                            mLayoutLoadingHelper.showContent();
                            showData(value.data.data);
                        }
                    }
                });
    }

    private void getFeedbackTypes() {
        this.mFeedBackViewModel.loadFeedbackTypes();
    }

    /**
     * 更新数据到界面，同时改变反馈视图显示状态
     */
    private void showData(List<FeedbackTypeModel> list) {
        // An empty or missing list hides the category grid; mIsCanSubmit then stays false, because
        // only a category click changes it.
        if(EmptyUtil.isEmpty(list)){
            this.mIsShowFeedBackTypeView.set(false);
            return;
        }
        this.mModels.addAll(list);
        this.mIsShowFeedBackTypeView.set(true);
        // Only this list goes to the adapter, while mIsShowFeedBackTypeView makes the grid visible
        // through the binding.
        this.mAdapter.setItems(list);
    }

    /**
     * 提交回调
     */
    private void bindSubmitFeedbackDate() {
        this.mFeedBackViewModel.observeSubmitResult(this,
                new BaseObserver<Resource<Model<FeedbackPostModel>>>() {
                    @Override
                    protected void onValue(Resource<Model<FeedbackPostModel>> value) {
                        // On failure, a server message, when present, is shown as an action toast,
                        // otherwise a generic failure toast; the screen stays open, so the user
                        // can submit again.
                        if (value.status != 2) {
                            if (value.data != null && !TextUtils.isEmpty(value.data.message)) {
                                ToastUtil.showAction(value.data.message);
                            } else {
                                ToastUtil.showFail("提交失败");
                            }

                        } else {
                            // 成功则提示返回的信息
                            if (!TextUtils.isEmpty(value.data.message)) {
                                ToastUtil.showSuccess(value.data.message);
                            }
                            Utils.hideKeyboard(FeedBackActivity.this);
                            FeedBackActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        // Both fields are read fresh on every submit, so edits made after a rejected attempt are
        // picked up.
        this.mFeedbackContent = this.mActivityFeedBackLayoutBinding.etFeedbackContent.getText().toString();
        this.mPhoneNum = this.mActivityFeedBackLayoutBinding.etPhoneNum.getText().toString();

        if (!checkInfoIntegrity()) {
            return;
        }
        // The submit track and the request happen only after the checks pass; mCategoryId is
        // whatever the last category event set.
        new FeedBackSubmitTrack(this, mPhoneNum).commit();
        this.mFeedBackViewModel.submitFeedback(mPhoneNum, mFeedbackContent, mCategoryId);
    }

    /**
     * 检查信息完整性
     */
    private boolean checkInfoIntegrity() {
        // Checks run in order and stop at the first failure, so only one toast appears: empty
        // content first, then an empty phone, then a phone whose length is not 11, e.g. a
        // 10-character entry.
        if (TextUtils.isEmpty(this.mFeedbackContent)) {
            ToastUtil.showAction(getString(R.string.feedback_msg));
            return false;
        }

        if (!TextUtils.isEmpty(this.mPhoneNum)) {
            if (mPhoneNum.length() != PHONE_NUMBER_LENGTH) {
                ToastUtil.showAction(getString(R.string.right_phone_num));
                return false;
            }
        } else {
            ToastUtil.showAction(getString(R.string.write_you_phone_num));
            return false;
        }

        return true;
    }

    /**
     * 订阅点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedBackTypeClickEvent event) {
        // Events without a feedbackType are ignored, which leaves the previous category and button
        // state unchanged.
        if (event.feedbackType != null) {
            this.mCategoryId = event.feedbackType.mId;
            this.updateSubmitViewStatus(event.feedbackType);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Any returning activity with result code -1 opens the chat; requestCode is not checked.
        if(-1 ==resultCode){
            gotoIm();
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitViewStatus(FeedbackTypeModel feedbackType) {
        // The button's enabled state mirrors mIsClick of the tapped category, so it is false
        // whenever that flag is false.
        this.mIsCanSubmit.set(feedbackType.mIsClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
        removeKeyboardListener(mKeyboardListener);
    }

    @Override
    public void onClick(View view) {
        // The phone and content field ids only commit click tracks; their text is handled by the
        // watcher and by submitFeedback.
        int i = view.getId();
        if (i == R.id.iv_back) {
            Utils.hideKeyboard(this, view);
            finish();
        } else if (i == R.id.iv_im) {
            new FeedbackChatClickTrack(this).commit();
            gotoIm();
        } else if (i == R.id.btn_submit) {
            Utils.hideKeyboard(this, view);
            new FeedBackSubmitClickTrack(this).commit();
            submitFeedback();
        } else if (i == R.id.et_phone_num) {
            new FeedBackPhoneEditClickTrack(this).commit();
        } else if (i == R.id.et_feedback_content) {
            new FeedBackEditClickTrack(this).commit();
        }
    }

    /**
     * 键盘弹起时，页面scrollview滑动到底部
     */
    private KeyboardUtil.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtil.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChanged(int keyboardTop, Rect windowContentRect) {
            // Scrolls only when keyboardTop lies below the bottom edge of the window content; the
            // scroll is posted 10 ms later through ThreadManager rather than run inside this
            // callback.
            if (keyboardTop > windowContentRect.bottom) {
                ThreadManager.postDelayed(() -> scrollToBottomAfterKeyboard(), 10);
            }
        }

        private void scrollToBottomAfterKeyboard() {
            scrollToBottom(mActivityFeedBackLayoutBinding.scrollView, mActivityFeedBackLayoutBinding.contentLayout);
        }
    };

    /**
     * 滚动至底部
     *
     * @param scrollView    scrollView
     * @param innerView     inner view
     */
    private void scrollToBottom(final ScrollView scrollView, final View innerView) {
        if (scrollView == null || innerView == null) {
            return;
        }

        // The offset is how much taller the content is than the visible ScrollView, e.g. 1800
        // inner and 1200 visible scroll to 600, while shorter content clamps to 0.
        int offset = innerView.getMeasuredHeight() - scrollView.getHeight();
        if (offset < 0) {
            offset = 0;
        }

        scrollView.smoothScrollTo(0, offset);
    }

    /**
     * 跳转im
     */
    private void gotoIm() {
        // Opens the chat with the "app_feedback" tag and empty or null values for the other
        // arguments.
        ImService.getInstance().openIm(this, "", "app_feedback", null, "");
    }

    @Override
    public PageType getTrackingPageType() {
        // Matches the PageType.MY used by the page-load track committed in onStart.
        return PageType.MY;
    }

}
