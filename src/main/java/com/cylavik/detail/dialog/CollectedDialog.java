/*
 * Shows a bottom-anchored dialog with a transparent, undimmed window, filled from a
 * collect-success model with an icon, HTML-formatted text and a button. Android calls onCreate
 * when the dialog is first shown; it inflates the layout, finds the views, sets up the window and
 * then calls bindData to fill and wire the views. The show and dismiss overrides both return early
 * when the activity is null, destroyed or finishing. show also returns early when the dialog is
 * already visible, and records a show event before displaying. The filter button records a click,
 * dismisses and then notifies the listener; the close view records a different click and
 * dismisses.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.CollectSuccessModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.fragment.DetailBottomFragment;

/**
 * 收藏Dialog
 */
public class CollectedDialog extends Dialog {

    private SimpleDraweeView iconView;
    private TextView filterText;
    private TextView filterButton;
    private ImageView closeView;

    private final CollectSuccessModel collectModel;
    private final Activity activity;
    private final CollectedDialogClickListener clickListener;

    public CollectedDialog(Activity activity, CollectSuccessModel model,CollectedDialogClickListener clickListener) {
        super(activity);
        this.activity = activity;
        this.collectModel = model;
        this.clickListener = clickListener;
    }

    private void bindData() {
        // A null model makes bindData request a dismiss and leave the views unfilled and without
        // click handlers.
        if (collectModel == null) {
            dismiss();
            return;
        }
        iconView.setImageURI(collectModel.filterIcon);
        // The text is parsed as HTML, so markup in filterText becomes styled text rather than
        // literal tags.
        filterText.setText(Html.fromHtml(collectModel.filterText));
        filterButton.setText(collectModel.filterButton);
        filterButton.setOnClickListener(v -> {
            new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class).setEventId("901545644899").asyncCommit();
            // The dismiss is requested before the listener runs, so the callback fires with the
            // dialog already asked to close.
            dismiss();
            if (clickListener != null) clickListener.onFilterClick();
        });
        closeView.setOnClickListener(v -> {
            new CommonClickTrack(PageType.DETAIL, DetailBottomFragment.class).setEventId("901545644900").asyncCommit();
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        if (activity == null) {
            return;
        }
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
        // the isFinishing check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        // A dialog that is not showing is left alone, so repeated dismiss calls do nothing.
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collected_layout);
        iconView = (SimpleDraweeView) findViewById(R.id.icon_view);
        filterText = (TextView) findViewById(R.id.filter_text);
        filterButton = (TextView) findViewById(R.id.filter_button);
        closeView = (ImageView) findViewById(R.id.imageView);
        // Touching outside cancels the dialog, which closes it without committing either click
        // event.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // A zero dimAmount leaves the content behind the dialog undimmed, and WRAP_CONTENT sizes
        // the window to the layout.
        wl.dimAmount = 0f;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // bindData reads the view fields, so it must run after the findViewById calls above.
        bindData();
    }

    @Override
    public void show() {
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
        // An already visible dialog returns here, so the show event is recorded once per display.
        if (isShowing()) {
            return;
        }
        new CommonShowTrack(PageType.DETAIL, DetailBottomFragment.class).setEventId("901545644898").asyncCommit();
        super.show();
    }

    public interface CollectedDialogClickListener {
        void onFilterClick();
    }
}
