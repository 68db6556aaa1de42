/*
 * Read-only bottom dialog that shows a past appraisal from an AppraiseCardData: a fixed title, the
 * comment, the score text, a row of stars and the chosen tags. onCreate inflates the layout,
 * styles the window and calls populateContent, which builds star models from levelCount and score
 * and then calls populateSelectTags. Neither adapter gets a click listener, so only the close
 * button reacts, through onClick. As in the rating dialog, show and dismiss first check the
 * Activity held through a weak reference.
 */
package com.oblalor.android.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImAppraiseResultBinding;
import com.oblalor.android.im.adapter.ImAppraiseStarAdapter;
import com.oblalor.android.im.adapter.ImAppraiseTagAdapter;
import com.oblalor.android.network.model.im.AppraiseCardContent;
import com.oblalor.android.network.model.im.AppraiseCardContent.ImAppraiseTagModel;
import com.oblalor.android.network.model.im.ImAppraiseLevelModel;
import com.oblalor.android.view.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImAppraiseResultDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate; populateContent and populateSelectTags return early while it is.
     */
    private DialogImAppraiseResultBinding binding;

    /**
     * Weak Activity reference; once cleared, the dialog stays unpopulated, and show and dismiss
     * become no-ops.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Given once in the constructor and never replaced here, so showing another appraisal needs a
     * new dialog.
     */
    private AppraiseCardContent.AppraiseCardData cardData;


    public ImAppraiseResultDialog(Activity activity, AppraiseCardContent.AppraiseCardData data) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        cardData = data;
    }

    /**
     * Sets up the dialog in order: no title, close on outside touch, layout, window style, then
     * content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);

        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }

        // With no Activity the layout is never inflated, and populateContent would return at its
        // binding check.
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise_result, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);

        //设置弹窗样式
        setupWindow();

        populateContent();
    }

    private void populateContent() {
        if (cardData == null
                || binding == null) {
            return;
        }
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }

        //set star
        List<ImAppraiseLevelModel> levelModels = new ArrayList<>();
        // Builds levelCount plain star models with the first score of them selected; levelCount 5
        // and score 3 give three lit and two empty stars, a score above levelCount lights them
        // all, and a levelCount of 0 gives no stars.
        for (int i = 0; i < cardData.levelCount; i++) {
            ImAppraiseLevelModel levelModel = new ImAppraiseLevelModel();
            levelModel.selected = i < cardData.score;
            levelModels.add(levelModel);
        }
        binding.tvTitle.setText("我的评价");
        binding.tvComment.setText(cardData.comment);
        // Lets a long comment scroll inside its text view.
        binding.tvComment.setMovementMethod(new ScrollingMovementMethod());
        binding.tvScoreDesc.setText(cardData.scoreDesc);
        binding.rvStar.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // The guard keeps the 8dp star spacing to a single decoration.
        if (binding.rvStar.getItemDecorationCount() == 0) {
            binding.rvStar.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(8.0F), 0));
        }
        // No click listener is set, so the stars cannot be changed here.
        ImAppraiseStarAdapter starAdapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
        starAdapter.setData(levelModels);
        binding.rvStar.setAdapter(starAdapter);
        //set tag
        populateSelectTags();
    }

    private void populateSelectTags() {
        if (cardData == null
                || binding == null) {
            return;
        }
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }

        //set tag
        List<ImAppraiseTagModel> selectTags = new ArrayList<>();
        // With no tags, the tag list gets neither a layout manager nor an adapter.
        if (EmptyUtil.isEmpty(cardData.selectTags)) {
            return;
        }
        selectTags = cardData.selectTags;
        // Same rule as the rating dialog: under four tags they sit in one horizontal row, four or
        // more go in a three-column grid, so 5 tags make a row of three and a row of two.
        if (EmptyUtil.isEmpty(selectTags) || selectTags.size() < 4) {
            binding.rvTag.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            if (binding.rvTag.getItemDecorationCount() == 0) {
                binding.rvTag.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(10.0F)));
            }
        } else {
            binding.rvTag.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));
            if (binding.rvTag.getItemDecorationCount() == 0) {
                binding.rvTag.addItemDecoration(new RecyclerViewDecoration(0, 0, ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(10.0F)));
            }
        }
        // The adapter receives cardData's own tag list and has no click listener, so the tags
        // display as stored.
        ImAppraiseTagAdapter tagAdapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
        tagAdapter.setData(selectTags);
        binding.rvTag.setAdapter(tagAdapter);
    }

    /**
     * Same window style as the rating dialog: full width, wrap height, pinned to the bottom,
     * transparent background and custom animation.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.myWindowAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Shows only while the Activity is alive, not destroyed (checked from API 17) and not
     * finishing, and only when the dialog is not already up.
     */
    @Override
    public void show() {
        final WeakReference<Activity> activityWeakRef = activityRef;
        if (activityWeakRef == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * Keeps the dialog when the Activity is gone, destroyed or finishing, or when it is not
     * showing; otherwise it hides the keyboard and then dismisses.
     */
    @Override
    public void dismiss() {
        final WeakReference<Activity> activityWeakRef = this.activityRef;
        if (activityWeakRef == null) {
            return;
        }
        if (activityWeakRef.get() == null) {
            return;
        }
        Activity activity = activityWeakRef.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }

        //hide keyboard
        KeyboardUtil.hideKeyboard(activity);

        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        final int id = v.getId();
        // Only the close button is handled; other clicks do nothing.
        if (id == R.id.iv_close) {
            dismiss();
        }
    }
}
