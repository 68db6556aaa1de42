/*
 * Shows a read-only bottom sheet with an appraisal that has already been submitted: a row of
 * stars, the score description, the comment text and any chosen tags, all read from the
 * AppraiseCardData given to the constructor. onCreate inflates the binding, wires the close click
 * and sets up the window, then populateView fills the stars and text and ends by calling
 * setupTagOptions for the tag list. Both fill methods need the binding from onCreate and a live
 * activity, and they return quietly without them. The overridden show and dismiss only pass
 * through while the activity is alive, not finishing, and the dialog is in the matching shown
 * state.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImAppraiseResultBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAppraiseStarAdapter;
import com.torsavex.cylavik.bl.customer.communicate.im.ImAppraiseTagAdapter;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AppraiseCardContent;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseLevelModel;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class ImAppraiseResultDialog extends Dialog implements View.OnClickListener {

    /**
     * Held weakly so the dialog does not keep the activity reachable; the methods that need the
     * activity stop quietly when get() returns null.
     */
    private WeakReference<Activity> activityRef;
    private DialogImAppraiseResultBinding binding;

    /**
     * The submitted appraisal to display; when null, populateView and setupTagOptions change
     * nothing.
     */
    private AppraiseCardContent.AppraiseCardData cardData;

    public ImAppraiseResultDialog(@NonNull Activity activity, AppraiseCardContent.AppraiseCardData data) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        cardData = data;
    }

    /**
     * Fills the tag list from cardData.selectTags, picking a layout manager by how many tags there
     * are, and gives it a fresh tag adapter.
     */
    private void setupTagOptions() {
        if (cardData == null || binding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        RecyclerView.LayoutManager lm;
        List<AppraiseCardContent.ImAppraiseTagModel> models = new ArrayList<>();
        // With no selected tags the options list gets neither a layout manager nor an adapter, so
        // it shows nothing.
        if (EmptyUtil.isEmpty(cardData.selectTags)) {
            return;
        }
        models = cardData.selectTags;
        if (EmptyUtil.isEmpty(models)) {
            return;
        }
        // Fewer than four tags fit on one horizontal row; four or more go into a three-column
        // grid, so five tags give one row of three and one row of two.
        if (models.size() < 4) {
            lm = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            binding.recyclerViewOptions.setLayoutManager(lm);
            // The spacing decoration is added only when none is present, so running this setup
            // again does not stack extra gaps.
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                        ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F));
                binding.recyclerViewOptions.addItemDecoration(itemDecoration);
            }
        } else {
            lm = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
            binding.recyclerViewOptions.setLayoutManager(lm);
            if (binding.recyclerViewOptions.getItemDecorationCount() == 0) {
                RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                        ScreenUtil.dip2px(10.0F), ScreenUtil.dip2px(10.0F));
                binding.recyclerViewOptions.addItemDecoration(itemDecoration);
            }
        }
        MultiTypeAdapter<AppraiseCardContent.ImAppraiseTagModel> adapter = new ImAppraiseTagAdapter(activity, R.layout.item_im_appraise_option);
        adapter.setData(models);
        binding.recyclerViewOptions.setAdapter(adapter);
    }

    private void populateView() {
        if (cardData == null || binding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Builds one star model per level and marks the first score of them selected; with
        // levelCount 5 and score 3, stars 0 to 2 are lit and 3 to 4 are not.
        List<ImAppraiseLevelModel> models = new ArrayList<>();
        for (int i = 0; i < cardData.levelCount; i++) {
            ImAppraiseLevelModel levelModel = new ImAppraiseLevelModel();
            levelModel.selected = (i < cardData.score);
            models.add(levelModel);
        }
        binding.tvTitle.setText("我的评价");
        binding.tvContent.setText(cardData.comment);
        // Lets a comment taller than the text view scroll inside it.
        binding.tvContent.setMovementMethod(new ScrollingMovementMethod());
        binding.tvLevel.setText(cardData.scoreDesc);

        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewStars.setLayoutManager(lm);
        // Gives each star right-side spacing, added once for the same reason as the tag
        // decoration.
        if (binding.recyclerViewStars.getItemDecorationCount() == 0) {
            RecyclerViewDecoration itemDecoration = new RecyclerViewDecoration(0, 0,
                    ScreenUtil.dip2px(8.0F), 0);
            binding.recyclerViewStars.addItemDecoration(itemDecoration);
        }
        MultiTypeAdapter<ImAppraiseLevelModel> adapter = new ImAppraiseStarAdapter(activity, R.layout.item_im_appraise_star);
        adapter.setData(models);
        binding.recyclerViewStars.setAdapter(adapter);

        // Tags are filled after the stars and text, with the same binding and activity checks.
        setupTagOptions();
    }

    /**
     * Anchors the dialog to the bottom at full width with a transparent background, so the
     * layout's own shape shows; the height follows the content.
     */
    private void configureWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // Skips showing when the activity is gone, destroyed or finishing, which avoids attaching
        // a window to a dead activity, and ignores a repeated show.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Same activity checks as show; a dismiss while the activity is finishing is ignored and
        // left to the activity's own teardown.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // The keyboard is hidden before the window goes away.
        KeyboardUtil.hideKeyboard(activity);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView below, so the order of these
        // calls matters.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_im_appraise_result, null, false);
        setContentView(binding.getRoot());
        // Hands this dialog to the layout as its click listener, so view clicks arrive in onClick,
        // which only acts on the close icon.
        binding.setOnClickListener(this);

        configureWindow();

        // Runs after the binding exists, since populateView returns early while binding is null.
        populateView();
    }
}
