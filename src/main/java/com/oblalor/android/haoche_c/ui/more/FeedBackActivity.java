/*
 * Runs the feedback form: it shows a loading layout, asks FeedBackViewModel for feedback
 * categories, and the observed result either fills the category grid or shows an error layout
 * whose retry reloads. Picking a category arrives as an EventBus event, which stores the category
 * id and sets the bound submit-enabled flag. Submit reads the content and phone fields, validates
 * them and passes them to the view model; a result with status 2 toasts and closes the screen. A
 * text watcher caps the content at MAX_NUM characters and keeps the bound remaining-count text
 * current. A keyboard listener scrolls the form to its bottom when the keyboard shows, and the
 * EventBus registration made in initViews is undone in onDestroy.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ActivityFeedBackLayoutBinding;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.adapter.FeedBackTypeAdapter;
import com.oblalor.android.haoche_c.ui.more.event.FeedBackTypeClickEvent;
import com.oblalor.android.haoche_c.ui.more.viewmodel.FeedBackViewModel;
import com.oblalor.android.network.model.FeedbackPostModel;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.ImService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.my_center_page.FeedbackChatClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackEditClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackPhoneEditClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackSubmitClickTrack;
import com.oblalor.android.statistic.track.sell_tab.FeedBackSubmitTrack;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;

import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *意见反馈
 */
public class FeedBackActivity extends GZBaseActivity implements View.OnClickListener {
    private ActivityFeedBackLayoutBinding mActivityFeedBackLayoutBinding;
    private static final int MAX_NUM = 500;
    private static final int PHONE_NUMBER_LENGTH = 11;
    private FeedBackViewModel mFeedBackViewModel;
    private FeedBackTypeAdapter mAdapter;
    private String mPhoneNum = "";
    private String mFeedbackContent = "";
    private String mCategoryId;
    private List<FeedbackTypeModel> mModels = new ArrayList<>();
    private final ObservableBoolean mIsCanSubmit = new ObservableBoolean(false);
    private final ObservableBoolean mIsShowFeedBackTypeView = new ObservableBoolean(false);
    private final ObservableField<String> mNumberText = new ObservableField<>(String.valueOf(MAX_NUM));
    private LayoutLoadingHelper mLayoutLoadingHelper;
    /**
     * Kept in a field so the same instance can be passed to both addKeyboardListener and
     * removeKeyboardListener.
     */
    private KeyboardUtils.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtils.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardVisibilityChanged(int keyboardHeight, Rect rect) {
            // Scrolls only when the reported keyboard height exceeds rect.bottom; the scroll is
            // posted 10 ms later rather than run inside this callback.
            if (keyboardHeight > rect.bottom) {
                ThreadManager.postDelayed(
                        () -> scrollToBottom(mActivityFeedBackLayoutBinding.scrollView, mActivityFeedBackLayoutBinding.contentLayout)
                        , 10);
            }
        }
    };

    private void scrollToBottom(ScrollView view, View inner) {
        if (view == null || inner == null) {
            return;
        }
        // Scroll target is the content height minus the visible height, clamped at 0, e.g. 1200 -
        // 800 scrolls to 400, while 600 - 800 stays at 0.
        final int offset = inner.getMeasuredHeight() - view.getHeight();
        view.smoothScrollTo(0, offset < 0 ? 0 : offset);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The binding must exist before the setters, initView and bindData below, since they all
        // read its fields.
        mActivityFeedBackLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back_layout);
        // Needed for onEventMainThread to receive FeedBackTypeClickEvent; paired with unregister
        // in onDestroy.
        EventBusService.getInstance().register(this);
        setSoftInputMode(1);
        addKeyboardListener(mKeyboardListener);
        mFeedBackViewModel = new FeedBackViewModel();
        mActivityFeedBackLayoutBinding.setClickListener(this);
        mActivityFeedBackLayoutBinding.setEnabledFlag(mIsCanSubmit);
        mActivityFeedBackLayoutBinding.setGridVisibleFlag(mIsShowFeedBackTypeView);
        mActivityFeedBackLayoutBinding.setContent(mNumberText);
        mActivityFeedBackLayoutBinding.titleBarBinding.actionView.setVisibility(View.VISIBLE);
        initView();
        bindData();
        // Created before the first getFeedbackTypes call because the type observer calls
        // showContent or showError on it; retry shows the loading layout again and repeats the
        // request.
        mLayoutLoadingHelper = new LayoutLoadingHelper(mActivityFeedBackLayoutBinding.getRoot(), R.id.content_layout,
                R.id.error_layout, R.id.loading_layout);
        mLayoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void execute() {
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
        new DefaultPageLoadTrack(PageType.MY, this).submit();
    }

    private void bindData() {
        bindFeedBackTypeData();
        bindSubmitFeedbackDate();
    }

    private void initView() {
        mActivityFeedBackLayoutBinding.setTitle("意见反馈");
        mAdapter = new FeedBackTypeAdapter(this);
        mActivityFeedBackLayoutBinding.typeGrid.setAdapter(mAdapter);
        // The phone field is pre-filled only for a logged-in user; otherwise it starts empty and
        // must be typed before submitting.
        if (UserHelper.getInstance().isLoggedIn()) {
            mActivityFeedBackLayoutBinding.phoneNumEdit.setText(UserHelper.getInstance().getPhone());
        }
        initListeners();
    }

    private void initListeners() {
        mActivityFeedBackLayoutBinding.feedbackContent.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            // Last sequence seen by onTextChanged; afterTextChanged checks its length to decide
            // whether to trim.
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count can go negative for one pass, e.g. 503 characters sets "-3", then the
                // trimmed text re-enters this watcher and sets "0".
                int number = MAX_NUM - s.length();
                mNumberText.set(number + "");
                selectionStart = mActivityFeedBackLayoutBinding.feedbackContent.getSelectionStart();
                selectionEnd = mActivityFeedBackLayoutBinding.feedbackContent.getSelectionEnd();
                // Over MAX_NUM, the excess characters before the caret are deleted, e.g. 501 chars
                // with the caret at 501 drops char 501. setText re-enters this watcher with the
                // trimmed text, and the caret is moved to the end.
                if (text.length() > MAX_NUM) {
                    int excess = s.length() - MAX_NUM;
                    // If the caret sits before the excess, the range would start below 0, so the
                    // excess is cut from the end instead, e.g. 505 characters with the caret at 3
                    // deletes 500 to 505, while the caret at 10 deletes 5 to 10.
                    int end = selectionEnd >= excess ? selectionEnd : s.length();
                    s.delete(end - excess, end);
                    mActivityFeedBackLayoutBinding.feedbackContent.setText(s);
                    mActivityFeedBackLayoutBinding.feedbackContent.setSelection(s.length());
                }
            }
        });
    }

    private void bindFeedBackTypeData() {
        // Observes with this activity as lifecycle owner; the raw Observer receives Object, so the
        // value is cast to the resource type.
        mFeedBackViewModel.observeFeedbackTypes(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleFeedbackTypes((Resource<Model<List<FeedbackTypeModel>>>) o);
            }

            public void handleFeedbackTypes(@Nullable Resource<Model<List<FeedbackTypeModel>>> resource) {
                if (resource == null) {
                    return;
                }
                // Status 2 shows the content layout and passes the list inside resource.data; any
                // other status shows the error layout, whose retry command reloads.
                if (resource.status == 2) {
                    mLayoutLoadingHelper.showContent();
                    showData(resource.data.data);
                } else {
                    mLayoutLoadingHelper.showError();
                }
            }
        });
    }

    private void getFeedbackTypes() {
        mFeedBackViewModel.loadFeedbackTypes();
    }

    private void showData(List<FeedbackTypeModel> data) {
        // A null or empty list hides the category grid and leaves the adapter untouched.
        if (data == null || data.size() <= 0) {
            mIsShowFeedBackTypeView.set(false);
            return;
        }
        // The same list is appended to mModels and handed to the adapter.
        mModels.addAll(data);
        mIsShowFeedBackTypeView.set(true);
        mAdapter.setData(data);
    }

    private void bindSubmitFeedbackDate() {
        mFeedBackViewModel.observeSubmitResult(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleSubmitResult((Resource<Model<FeedbackPostModel>>) o);
            }

            public void handleSubmitResult(@Nullable Resource<Model<FeedbackPostModel>> resource) {
                if (resource == null) {
                    return;
                }
                // Status 2 shows the server message only if it is non-empty, then closes the
                // keyboard and finishes the screen.
                if (resource.status == 2) {
                    if (!TextUtils.isEmpty(resource.data.message)) {
                        ToastUtil.showSuccessToast(resource.data.message);
                    }
                    Utils.closeKeyboard(FeedBackActivity.this);
                    finish();
                } else {
                    // Other statuses fall back to a fixed failure toast when there is no data or
                    // no message.
                    if (resource.data == null || TextUtils.isEmpty(resource.data.message)) {
                        ToastUtil.showFailToast("提交失败");
                    } else {
                        ToastUtil.showToast(resource.data.message);
                    }
                }
            }
        });
    }

    /**
     * Field values are read at submit time, so the tracking event and the request carry what is on
     * screen; mCategoryId is set only by the category click event.
     */
    private void submitFeedback() {
        mFeedbackContent = mActivityFeedBackLayoutBinding.feedbackContent.getText().toString();
        mPhoneNum = mActivityFeedBackLayoutBinding.phoneNumEdit.getText().toString();
        if (!checkInfoIntegrity()) {
            return;
        }
        new FeedBackSubmitTrack(this, mPhoneNum).submit();
        mFeedBackViewModel.submitFeedback(mPhoneNum, mFeedbackContent, mCategoryId);
    }

    /**
     * Content is checked first, so with both fields empty only the content prompt appears; the
     * phone must be non-empty and exactly PHONE_NUMBER_LENGTH characters, so a 10-character entry
     * is rejected.
     */
    private boolean checkInfoIntegrity() {
        if (TextUtils.isEmpty(mFeedbackContent)) {
            ToastUtil.showToast(getString(R.string.feedback_msg));
            return false;
        } else if (!TextUtils.isEmpty(mPhoneNum)) {
            if (mPhoneNum.length() != PHONE_NUMBER_LENGTH) {
                ToastUtil.showToast(getString(R.string.right_phone_num));
                return false;
            }
            return true;
        } else {
            ToastUtil.showToast(getString(R.string.write_you_phone_num));
            return false;
        }
    }

    /**
     * Delivered on the main thread by EventBus; the submit flag follows the model's mIsClick, so a
     * category whose flag is false disables submit again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedBackTypeClickEvent event) {
        if (event.model != null) {
            mCategoryId = event.model.mId;
            updateSubmitViewStatus(event.model);
        }
    }

    /**
     * Any result with RESULT_OK opens the chat, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            gotoIm();
        }
    }

    private void updateSubmitViewStatus(FeedbackTypeModel model) {
        mIsCanSubmit.set(model.mIsClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
        // Removes the same listener instance added in initViews.
        removeKeyboardListener(mKeyboardListener);
    }

    /**
     * Dispatches on view id; the back and submit cases hide the keyboard first, and the phone and
     * content field clicks only send tracking events.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                Utils.hideKeyboard(this, v);
                finish();
                break;
            case R.id.iv_im:
                new FeedbackChatClickTrack(this).submit();
                gotoIm();
                break;
            case R.id.btn_submit:
                Utils.hideKeyboard(this, v);
                new FeedBackSubmitClickTrack(this).submit();
                submitFeedback();
                break;
            case R.id.et_phone_num:
                new FeedBackPhoneEditClickTrack(this).submit();
                break;
            case R.id.et_feedback_content:
                new FeedBackEditClickTrack(this).submit();
                break;
            default:
                break;
        }
    }

    private void gotoIm() {
        // Opens the chat through ImService with an empty first string, "app_feedback" and a null
        // keyboard helper.
        ImService.getInstance().startChat(this, "", "app_feedback", (KeyboardUtils.KeyboardHelper) null);
    }
}
