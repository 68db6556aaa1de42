/*
 * Runs a question-and-answer page built from the first entry of the global config's intention
 * collection list: a two-column grid of questions, and a second grid holding the answers of the
 * selected question, whose items toggle in single- or multi-select mode. The view model holds the
 * current answer list and publishes a selection flag and a call-service result; bindData observes
 * both to recolor the hint view and to decide whether the call-authorization checkbox applies.
 * Submitting needs a selected question id and a true selection flag; it posts the id, runs
 * "action_default", may request contact authorization and sends a click track. Skip and back both
 * open a retain dialog whose negative button closes the page.
 */
package com.cylavik.startup.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.oblalor.android.data.event.user.UserContactAuthEvent;
import com.oblalor.android.haoche_c.ui.dialog.SimpleDialog;
import com.oblalor.android.network.model.ConfigureModel;
import com.oblalor.android.network.model.IntentionCollectionModel;
import com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.PrivanceSenseService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.Model;
import com.cylavik.bra.Bra;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.startup.R;
import com.cylavik.startup.adapter.SingleAnswerAdapter;
import com.cylavik.startup.adapter.SingleUserAdapter;
import com.cylavik.startup.databinding.FragmentIntentionCollectionBinding;
import com.cylavik.startup.view.SpaceItemDecoration;
import com.cylavik.startup.viewmodel.IntentionCollectionViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.ThreadManager;
import common.mvvm.model.Resource;
import common.mvvm.view.ExpandFragment;
import common.mvvm.viewmodel.BaseObserver;

import java.util.List;

/**
 * 购车意向收集页
 */
public class IntentionCollectionFragment extends ExpandFragment {

  private IntentionCollectionViewModel mViewModel;
  //数据
  private IntentionCollectionModel mData = new IntentionCollectionModel();
  //是否同意通话授权
  private boolean mIsAgreeNotice = false;
  private FragmentIntentionCollectionBinding mBinding;
  private SingleUserAdapter singleUserAdapter;
  private SingleAnswerAdapter singleAnswerAdapter;
  /**
   * True only after the call-service result succeeded with isShow 1; it gates the contact-auth
   * request on submit.
   */
  private boolean isShowCallPhoneAuth;
  /**
   * Id of the currently selected question, passed to submitUserName and tracked as identify.
   */
  private String selectUserId;
  /**
   * Mirrors the last value from observeSelection; submit is refused while it is false.
   */
  private boolean hasSelected = false;
  /**
   * Taken from the selected question; decides whether answer taps toggle independently or clear
   * the other answers.
   */
  private boolean isMultiSelect;


  @Override
  public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_intention_collection, container, false);
    mBinding.setClickListener(this);
    mViewModel = ViewModelProviders.of(this).get(IntentionCollectionViewModel.class);
    mViewModel.ensureInjected();

    // initData must run before initView, which reads mData's title and questions.
    initData();
    bindData();
    initView();
    return mBinding.getRoot();
  }

  @Override
  public void onCreateImpl(Bundle savedInstanceState) {
    super.onCreateImpl(savedInstanceState);
  }

  private void bindData() {
    mViewModel.observeSelection(this, new BaseObserver<Boolean>() {
      @Override
      protected void onValue(@NonNull Boolean aBoolean) {
        hasSelected = aBoolean;
        // Gray background while the selection flag is false, green once it is true.
        if (!hasSelected) {
          mBinding.hintView.setBackground(getResource().getDrawable(R.drawable.shape_permission_gray_rounded_button));
        } else {
          mBinding.hintView.setBackground(getResource().getDrawable(R.drawable.shape_permission_green_rounded_button));
        }
      }
    });
    mViewModel.observeCallService(this, new BaseObserver<Resource<Model<IntentionCollectionCalServiceModel>>>() {
      @Override
      protected void onValue(@NonNull Resource<Model<IntentionCollectionCalServiceModel>> modelResource) {
        // Only status 2 with non-null data is handled as a result; any other status, or missing
        // data, leaves isShowCallPhoneAuth false.
        if (modelResource.status == 2 && modelResource.data != null && modelResource.data.data != null) {
          if (modelResource.data.data.isShow == 1) {
            // A server mIsSelect of 1 pre-checks the notice box; any other value unchecks it.
            mIsAgreeNotice = modelResource.data.data.mIsSelect == 1 ? true : false;
            checkSubscribeBox(mIsAgreeNotice);
            mBinding.actionButton.getPaint().setFakeBoldText(true);//设置字体为粗体
            mBinding.setCalServiceModel(modelResource.data.data);
            isShowCallPhoneAuth = true;
            new CommonShowTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).setEventId("901577074778").asyncCommit();
          } else {
            isShowCallPhoneAuth = false;
          }
        } else {
          isShowCallPhoneAuth = false;
        }
      }
    });
  }

  /**
   * Only swaps the checkbox image; the state itself lives in mIsAgreeNotice, so callers update
   * that flag first.
   */
  private void checkSubscribeBox(boolean isCheck) {
    if (isCheck) {
      mBinding.iconView.setImageDrawable(getSafeActivity().getResources().getDrawable(R.drawable.intention_check_box_select));
    } else {
      mBinding.iconView.setImageDrawable(getSafeActivity().getResources().getDrawable(R.drawable.intention_check_box_no_select));
    }
  }

  @Override
  public boolean onClickImpl(View v) {
    int id = v.getId();
    if (id == R.id.jump_tv) {
      new CommonClickTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).setEventId("901577072001").asyncCommit();
      showCallBackDialog();
    } else if (id == R.id.sub_tv) {
      // Both a chosen question and a true selection flag from the view model are required;
      // otherwise an action toast asks the user to finish.
      if (TextUtils.isEmpty(selectUserId) || !hasSelected) {
        ToastUtil.showActionToast("您还有问题没回答哦");
      } else {
        mViewModel.submitUserName(selectUserId);
        // goon runs before the authorization request, toast and tracking, so those still fire
        // after the host's close action has run.
        goon();
        // 用户同意后请求联系人授权
        if (isShowCallPhoneAuth) {
          postContactAuthRequest();
        }
        // The success toast is delayed 200 ms and falls back to a fixed message when the config's
        // mRetainYesNextContent is empty.
        ThreadManager.postDelayed(new Runnable() {
          @Override
          public void run() {
            ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
            String yesNextContent = configureModel.mRetainYesNextContent;
            String msg = TextUtils.isEmpty(yesNextContent) ? "当有合适车源时，顾问会一对一为您服务" : yesNextContent;
            ToastUtil.showSuccessToast(msg);
          }
        }, 200);

        // phone is "1" when the notice box is checked and "0" otherwise; question carries the view
        // model's selected answer ids.
        new CommonClickTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).putParams("phone", mIsAgreeNotice ? "1" : "0")
                .putParams("identify", selectUserId)
                .putParams("question", mViewModel.getSelectedIds())
                .setEventId("901577071935").asyncCommit();
      }
    } else if (id == R.id.call_service_ll) {
      // Tapping the call-service row flips the agreement flag and redraws the box.
      mIsAgreeNotice = !mIsAgreeNotice;
      checkSubscribeBox(mIsAgreeNotice);
    }
    return true;
  }

  private void goon() {
    if (getAction("action_default") != null) {
      getAction("action_default").run();
    }
  }

  /**
   * 用户同意通知后，请求联系人授权
   *
   */
  private void postContactAuthRequest() {

    // Even when the authorization row was shown, nothing is requested unless the box is checked.
    if ( !mIsAgreeNotice) {
      return;
    }
    // Success is broadcast as a UserContactAuthEvent(true); failure posts nothing.
    PrivanceSenseService.getInstance().requestContactAuth(new PrivanceSenseService.ContactAuthCallback() {
      @Override
      public void onSuccess() {
        EventBusService.getInstance().post(new UserContactAuthEvent(true));
      }

      @Override
      public void onFail() {

      }
    }, true);

  }

  private void initData() {
    ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
    List<IntentionCollectionModel> intentionCollectionModels = configureModel.mIntentionCollectionModels;
    if (!Utils.isListEmpty(intentionCollectionModels)) {
      // Only the first configured collection is used.
      mData = intentionCollectionModels.get(0);
      new CommonShowTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).setEventId("901577071931").asyncCommit();
    } else {
      // With no configured collection the page closes at once and mData keeps its default model.
      goon();
    }
  }

  private void initView() {
    int screenWidth = ScreenUtil.getScreenWidth(getSafeActivity());
    int screenHeight = ScreenUtil.getScreenHeight(getSafeActivity());
    // The footer keeps a 360:750 ratio to screen width; on a 1080 px wide screen that is 360 *
    // 1080 / 750 = 518 px after integer division.
    int imageHeight = 360 * screenWidth / 750;
    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            imageHeight);
    mBinding.footerContainer.setLayoutParams(layoutParams);

    // The scroll area gets the height left below the footer minus a fixed 220 px; on a 1920 px
    // tall screen with that footer, 1920 - 518 - 220 = 1182.
    int listHeight = screenHeight - imageHeight - 220;
    mBinding.scrollContainer.setMaxHeight(listHeight);

    mBinding.footerText.setText(mData.mTitle);

    // initAdapter must run first because the loop and setData calls below use both adapters.
    initAdapter();

    // If several questions arrive pre-selected, each match overwrites the last, so the last one
    // decides selectUserId, isMultiSelect, the answers and the subtitle.
    for (int i = 0; i < mData.intentionCollectionQuestions.size(); i++) {
      if (mData.intentionCollectionQuestions.get(i).isSelect()) {
        selectUserId = mData.intentionCollectionQuestions.get(i).mId;
        isMultiSelect = mData.intentionCollectionQuestions.get(i).isMultiSelect();
        mViewModel.setCollections(mData.intentionCollectionQuestions.get(i).mList);
        mBinding.subtitleView.setText(mData.intentionCollectionQuestions.get(i).mQuestionTitle);
      }
    }
    singleUserAdapter.setData(mData.intentionCollectionQuestions);
    singleUserAdapter.notifyDataSetChanged();

    singleAnswerAdapter.setData(mViewModel.getCollections());
    singleAnswerAdapter.notifyDataSetChanged();
    // Records in the intention_collection_cache store that this page was shown; it is written on
    // every view creation.
    Bra bra = Bra.getInstance("intention_collection_cache");
    bra.putBoolean("key_intention_collection", true);
  }

  private void initAdapter() {
    singleUserAdapter = new SingleUserAdapter(getSafeActivity(), R.layout.item_intention_collection);
    singleUserAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, ViewHolder viewHolder, int position) {
        // Ignores out-of-range positions and taps on the question already selected, so its answers
        // are not reloaded.
        if (position < 0 || position >= mData.intentionCollectionQuestions.size()) return;
        if (mData.intentionCollectionQuestions.get(position).isSelect()) return;
        isMultiSelect = mData.intentionCollectionQuestions.get(position).isMultiSelect();
        // Exactly the tapped question ends up selected and every other is cleared.
        for (int i = 0; i < mData.intentionCollectionQuestions.size(); i++) {
          if (position == i) {
            selectUserId = mData.intentionCollectionQuestions.get(i).mId;
            mData.intentionCollectionQuestions.get(i).setSelect(true);
          } else {
            mData.intentionCollectionQuestions.get(i).setSelect(false);
          }
        }

        singleUserAdapter.setData(mData.intentionCollectionQuestions);
        singleUserAdapter.notifyDataSetChanged();

        mBinding.subtitleView.setText(mData.intentionCollectionQuestions.get(position).mQuestionTitle);
        // The answer grid is refreshed from the view model after it takes the new question's
        // answer list.
        mViewModel.setCollections(mData.intentionCollectionQuestions.get(position).mList);
        singleAnswerAdapter.setData(mViewModel.getCollections());
        singleAnswerAdapter.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        return false;
      }
    });

    singleAnswerAdapter = new SingleAnswerAdapter(getSafeActivity(), R.layout.item_intention_collection);
    singleAnswerAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(View view, ViewHolder viewHolder, int position) {

        List<IntentionCollectionModel.IntentionCollection> collections = mViewModel.getCollections();
        if (position >= collections.size() || position < 0) return;
        // In multi-select mode only the tapped answer flips; in single-select mode the tapped
        // answer flips and every other is cleared, so tapping the chosen answer again leaves none
        // selected.
        if (isMultiSelect) {
          //多选
          boolean curSelected = collections.get(position).isSelect();
          collections.get(position).setSelect(!curSelected);
        } else {
          //单选
          for (int i = 0; i < collections.size(); i++) {
            if (position == i) {
              boolean curSelected = collections.get(position).isSelect();
              collections.get(position).setSelect(!curSelected);
            } else {
              collections.get(i).setSelect(false);
            }
          }
        }
        // The updated list goes back to the view model before the adapter redraws.
        mViewModel.setCollections(collections);
        singleAnswerAdapter.setData(collections);
        singleAnswerAdapter.notifyDataSetChanged();
      }

      @Override
      public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        return false;
      }
    });
    // Both grids use two columns and refuse vertical scrolling, leaving scrolling to the enclosing
    // scrollContainer whose height initView caps.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getSafeActivity(), 2){
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    mBinding.questionList.setLayoutManager(gridLayoutManager);
    SpaceItemDecoration decoration = new SpaceItemDecoration();
    mBinding.questionList.addItemDecoration(decoration);
    mBinding.questionList.setHasFixedSize(true);
    mBinding.questionList.setNestedScrollingEnabled(false);
    mBinding.questionList.setAdapter(singleUserAdapter);

    GridLayoutManager answerGridLayoutManager = new GridLayoutManager(getSafeActivity(), 2){
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    mBinding.optionList.setLayoutManager(answerGridLayoutManager);
    SpaceItemDecoration answerDecoration = new SpaceItemDecoration();
    mBinding.optionList.addItemDecoration(answerDecoration);
    mBinding.optionList.setHasFixedSize(true);
    mBinding.optionList.setNestedScrollingEnabled(false);
    mBinding.optionList.setAdapter(singleAnswerAdapter);
  }

  /**
   * The dialog cannot be cancelled by back or outside touch, so the user has to pick a button; the
   * positive button only tracks, while the negative one tracks and then closes the page via goon.
   * The show and both buttons share one event id, and select "1" or "0" tells the buttons apart.
   */
  private void showCallBackDialog() {
    ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigModel();
    SimpleDialog.Builder builder = new SimpleDialog.Builder(getSafeActivity());
    builder.setType(2);
    builder.setCancelable(false);
    builder.setCanceledOnTouchOutside(false);
    builder.setMessage(configureModel.mRetainContent);
    builder.setPositiveButton(configureModel.mRetainYes, (view) -> {
      new CommonClickTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).putParams("select", "1").setEventId("901577071936").asyncCommit();

    });
    builder.setNegativeButton(configureModel.mRetainNo, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new CommonClickTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).putParams("select", "0").setEventId("901577071936").asyncCommit();
        goon();
      }
    });

    SimpleDialog dialog = builder.build();
    dialog.show();
    new CommonShowTrack(PageType.BEGINNER_INTENTION_PAGE, IntentionCollectionFragment.class).setEventId("901577071936").asyncCommit();
  }

  /**
   * Back always opens the retain dialog instead of leaving and reports the event as consumed.
   */
  @Override
  public boolean onBackPressed() {
    showCallBackDialog();
    return true;
  }

  @Override
  public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
    super.onViewCreatedImpl(view, savedInstanceState);
  }
}
