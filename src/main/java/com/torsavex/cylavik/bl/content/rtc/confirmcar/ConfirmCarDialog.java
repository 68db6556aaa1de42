/*
 * Shows a full-screen confirm popup built from a pop model: a list of questions, each with its own
 * answer list, plus confirm and cancel buttons. Choosing a question through onChecked resets all
 * selections, relabels the buttons and stores that question's next action in the confirm button's
 * tag. Confirming reads that tag and the chosen question, answers and content from the pop model,
 * and passes them to the room view model. The close and cancel buttons report exit actions and
 * record click tracking. The activity is held weakly, and show, dismiss and onCreate each do
 * nothing once it is gone or finishing.
 */
package com.torsavex.cylavik.bl.content.rtc.confirmcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RepositoryPostLiveMicStatus;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcConfirmCarDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;
import com.torsavex.cylavik.bl.content.rtc.room.viewmodel.RtcRoomViewModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 确认看车弹窗
 */
public class ConfirmCarDialog extends Dialog implements View.OnClickListener, ConfirmQuestionAdapter.OnCheckedListener {

    /**
     * Action name sent to the room view model when the close button is tapped.
     */
    public static final String CONFIRM_CAR_ACTION_CLOSE = "checkCar_close";
    /**
     * Held weakly so the dialog does not keep a finished activity alive; every use must handle a
     * cleared reference.
     */
    private WeakReference<Activity> activityRef;
    private RtcConfirmPopModel popModel;
    private String sceneId;
    private RtcRoomViewModel roomViewModel;
    private RtcConfirmCarDialogBinding binding;
    private ConfirmQuestionAdapter questionAdapter;

    /**
     * Tracking data of the most recently chosen question, sent when confirm is tapped.
     */
    private Object submitTrackingInfo;
    private String carId;
    private String dealerId;
    private String extraInfo;

    private RepositoryPostLiveMicStatus repository;
    private MutableLiveData<Resource<ModelNoData>> liveData = new MutableLiveData<>();

    public ConfirmCarDialog(@NonNull Activity ctx, RtcRoomViewModel viewModel,
                            RtcConfirmPopModel popModel,
                            String sceneId, String dealerId, String carId, String extraInfo) {
        super(ctx, R.style.NormalDialogStyle);
        this.popModel = popModel;
        this.sceneId = sceneId;
        this.dealerId = dealerId;
        this.carId = carId;
        this.extraInfo = extraInfo;
        this.roomViewModel = viewModel;
        activityRef = new WeakReference<>(ctx);
        repository = new RepositoryPostLiveMicStatus();
    }

    /**
     * 提交请求
     */
    private void submitConfirm() {
        if (popModel == null) {
            return;
        }
        // A pop type of "-1" makes confirm only close the dialog, with no submission.
        if ("-1".equals(popModel.popType)) {
            // 关闭逻辑
            dismiss();
            return;
        }
        if (roomViewModel == null) {
            return;
        }
        //点击确认
        try {
            // The tag holds the chosen question's next action, which updateButtons stores when a
            // question is chosen.
            String confirmAction = (String) binding.tvConfirm.getTag();
            String questionId = popModel.getChoosedQuestion();
            String answerIds = popModel.getChoosedAnswers();
            String content = popModel.getChoosedAnswerContent();
            // Without a chosen question, the user gets a prompt and the dialog stays open for
            // another try.
            if (TextUtils.isEmpty(questionId)) {
                ToastUtil.show("请选择是否完成讲解");
                return;
            }

            // The dismiss comes after the submit, so a submit that throws leaves the dialog open.
            roomViewModel.submitRoomActionDetail(dealerId, sceneId, confirmAction, questionId, answerIds, content);
            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成问题列表
     */
    private void setupQuestionList() {
        // Returns without building the list when the binding, the activity or the questions are
        // missing, which leaves the list empty.
        if (binding == null || activityRef == null) {
            return;
        }
        if (popModel == null) {
            return;
        }
        List<ConfirmQuestionModel> models = popModel.questionList;
        if (EmptyUtil.isEmpty(models)) {
            return;
        }
        Context ctx = activityRef.get();
        if (ctx == null) {
            return;
        }
        // Caps the list height at 350 dp, converted to pixels for this screen.
        binding.recyclerContent.setMaxHeight(ScreenUtil.dp2px(350.0F));
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerContent.setLayoutManager(manager);
        // The spacing decoration is added only once, so building the list again does not stack
        // extra gaps.
        if (binding.recyclerContent.getItemDecorationCount() == 0) {
            binding.recyclerContent.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(20.0F), 0));
        }
        ((SimpleItemAnimator) binding.recyclerContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is turned off, and change animations are disabled just above, so the
        // full refresh after a selection redraws rows in place without cross-fading.
        binding.recyclerContent.setNestedScrollingEnabled(false);
        // The description is handed to the adapter, which shows it only above the first question.
        questionAdapter = new ConfirmQuestionAdapter(ctx, popModel.desc, this);
        binding.recyclerContent.setAdapter(questionAdapter);
        questionAdapter.setData(models);
        questionAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after onCreate inflates the binding, because the model is set on the binding
     * without a null check.
     */
    private void bindData() {
        if (popModel == null) {
            return;
        }
        binding.setModel(popModel);
        setupQuestionList();
    }

    /**
     * Stretches the window to the full screen with its own background color instead of the system
     * dim, and keeps the dialog open when the user taps outside it.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.setupStatusBar(window);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(com.torsavex.cylavik.bls.common.ui.R.color.bg_dialog_guide_color);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 更新按钮
     *
     * @param nextButton   确定按钮文案
     * @param triggerId    id
     * @param cancelButton 取消按钮文案
     */
    private void updateButtons(String nextButton, String triggerId, String cancelButton) {
        // The button row is shown when either label is present but is never hidden here, so it
        // stays visible from an earlier call.
        if (!TextUtils.isEmpty(nextButton) || !TextUtils.isEmpty(cancelButton)) {
            binding.llButtons.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(nextButton)) {
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText(nextButton);
            // The trigger id stays on the confirm button's tag until submitConfirm reads it.
            binding.tvConfirm.setTag(triggerId);
        } else {
            binding.tvConfirm.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelButton)) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvCancel.setText(cancelButton);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        // The divider appears only between two visible buttons. With a next label and an empty
        // cancel label, only confirm shows and the divider is gone.
        if (TextUtils.isEmpty(nextButton) || TextUtils.isEmpty(cancelButton)) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击问题 选项
     */
    @Override
    public void onChecked(int position) {
        // Marks only the tapped question as chosen and clears the answer choices of every
        // question, so switching questions discards answers picked earlier.
        try {
            //刷新数据源
            for (int i = 0; i < questionAdapter.getItemCount(); i++) {
                if (i == position) {
                    questionAdapter.getItem(i).isQuestionChoosed = true;
                } else {
                    questionAdapter.getItem(i).isQuestionChoosed = false;
                }
                questionAdapter.getItem(i).clearAnswerChoosed();
            }
            questionAdapter.notifyDataSetChanged();
            //更新按钮文案
            ConfirmQuestionModel min = questionAdapter.getItem(position);
            // During an exit request, the question's cancel label is overwritten in the model with
            // the pop model's quit label, so the cancel button appears and leads to the exit path
            // in onClick.
            if (roomViewModel != null && roomViewModel.isExitRequest) {
                //如果为退出干预 添加cancel文案
                min.cancelButton = popModel.quitButton;
            }
            updateButtons(min.nextButton, min.nextAction, min.cancelButton);
            // Kept for the tracking event sent when confirm is tapped.
            submitTrackingInfo = min.submitTrackingInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Skips dismissing when the activity is gone, destroyed or finishing, or when the dialog
        // is not showing, because the dialog's window belongs to that activity.
        if (activityRef == null) {
            return;
        }
        Activity act = activityRef.get();
        if (act == null || act.isDestroyed() || act.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Close dismisses the dialog, reports the close action to the room view model with a false
        // flag, then records a click event carrying the scene, car and dealer ids.
        if (view.getId() == R.id.close) {
            dismiss();
            if (roomViewModel != null) {
                roomViewModel.submitExitAction(dealerId, sceneId, CONFIRM_CAR_ACTION_CLOSE,
                        false
                );
            }
            PageType pageType = PageType.LIVE_ROOM;
            String mtiTrack = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "button_pop", "pop_one_close", "");
            TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), pageType.getName(), ConfirmCarDialog.class.getName())
                    .setMti(mtiTrack)
                    .put("sceneid", sceneId)
                    .put("carid", carId)
                    .put("dealer_id", dealerId)
                    .getParams());

        } else if (view.getId() == R.id.tv_cancel) {
            // Cancel always dismisses the dialog. Only during an exit request does it also ask the
            // room view model to leave the room, passing 2 as the last argument, and record the
            // exit click.
            dismiss();
            //退出取消
            if (roomViewModel != null && roomViewModel.isExitRequest) {
                roomViewModel.requestExitRoom(sceneId, null, 2);

                PageType pageType = PageType.LIVE_ROOM;
                String mtiTrack = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "button_pop", "pop_one_out", "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType.getName(), pageType.getName(), ConfirmCarDialog.class.getName())
                        .setMti(mtiTrack)
                        .put("sceneid", sceneId)
                        .put("carid", carId)
                        .put("dealer_id", dealerId)
                        .getParams());

            }

        } else if (view.getId() == R.id.tv_confirm) {
            //点击确认
            submitConfirm();
            // The tracking event is sent whenever a question has been chosen, even if
            // submitConfirm stopped early.
            if (submitTrackingInfo != null) {
                LiveTrackUtils.trackObjectEvent(submitTrackingInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //生成界面
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // If the activity is already gone or finishing, no content is inflated and the binding
        // stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Inflates the layout with the activity's inflater and routes the layout's click handlers
        // to onClick.
        binding = RtcConfirmCarDialogBinding.inflate(LayoutInflater.from(activity));
        binding.setOnClickListener(this);
        setContentView(binding.getRoot());
        // The window is set up after the content view is attached, and then the data is bound into
        // the fresh binding.
        setupWindow();
        bindData();
    }


    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // A show while the dialog is already showing, or for a dead activity, is ignored.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }

}
