/*
 * Builds a bottom-sheet dialog that lists map app names as tappable rows and reports the tapped
 * name to a listener. The constructor inflates the layout, fills its row container, then wraps the
 * root view in a DialogPlus shown at the bottom of the screen; rows must exist before the dialog
 * is built because the root view is handed over as-is. Tapping a row dismisses the dialog and then
 * calls onMapChosen, while cancel only dismisses.
 */
package com.cylavik.lbs.map.view;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.lbs.R;
import com.cylavik.lbs.databinding.DialogChooseMapNavigationBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class ChooseMapDialog  implements View.OnClickListener {

    private Context context;
    private DialogPlus dialog;
    private ChooseMapListener listener;
    private DialogChooseMapNavigationBinding binding;

    public interface ChooseMapListener {
        void onMapChosen(String appName);
    }

    public ChooseMapDialog(Context context, List<String> mapApps, ChooseMapListener listener) {
        this.context = context;
        this.listener = listener;
        // Inflated with no parent and not attached, so the root view can be given to the
        // DialogPlus view holder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.dialog_choose_map_navigation, null, false);
        addMapItems(mapApps);
        initDialog();
    }

    private void addMapItems(List<String> mapApps) {
        // An empty list adds no rows, leaving only the cancel view.
        for (int i = 0; i < mapApps.size(); i++) {
            TextView appItemView = new TextView(context);
            String appName = mapApps.get(i);
            // String concatenation turns a null name into the text "null" instead of throwing.
            appItemView.setText("" + appName);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.d_50));
            // A 1-pixel top margin leaves a thin gap above each row.
            layoutParams.setMargins(0, 1, 0, 0);
            appItemView.setGravity(Gravity.CENTER);
            appItemView.setTextColor(context.getResources().getColor(R.color.black));
            // A single-argument setTextSize is read in scaled pixels, so this is 16sp.
            appItemView.setTextSize(16);
            appItemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            appItemView.setLayoutParams(layoutParams);
            // Each lambda captures its own appName; the dialog is dismissed before the listener
            // runs, so the listener must be non-null.
            appItemView.setOnClickListener(v -> {
                hide();
                listener.onMapChosen(appName);
            });
            binding.mapNameLayout.addView(appItemView);
        }
        binding.cancelView.setOnClickListener(this);
    }

    private void initDialog() {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        com.orhanobut.dialogplus.ViewHolder viewHolder = new com.orhanobut.dialogplus.ViewHolder(binding.getRoot());
        builder.setContentHolder(viewHolder);
        builder.setGravity(Gravity.BOTTOM);
        builder.setExpanded(false);
        dialog = builder.create();
        //取消
        View cancelView = dialog.getHolderView().findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shared by cancelView and tv_cancel. Any click only calls hide().
     */
    @Override
    public void onClick(View v) {
        hide();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
