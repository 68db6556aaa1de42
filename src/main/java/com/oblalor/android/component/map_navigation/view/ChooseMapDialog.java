/*
 * Shows a DialogPlus bottom sheet with one tappable row for each map name and a cancel row. The
 * constructor inflates the bound layout, adds the rows and then creates the dialog. Tapping a row
 * dismisses the sheet and then passes that row's name to the listener. Cancel only dismisses.
 * show() and dismiss() do nothing while the dialog is null.
 */
package com.oblalor.android.component.map_navigation.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogChooseMapNavigationBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.List;

public class ChooseMapDialog implements View.OnClickListener {
    private Context context;
    private DialogPlus dialog;
    private ChooseMapListener listener;
    private DialogChooseMapNavigationBinding binding;
    /**
     * mapList must be non-null. An empty list gives a sheet that holds only the cancel row.
     */
    public ChooseMapDialog(Context context, List<String> mapList, ChooseMapListener listener) {
        this.context = context;
        this.listener = listener;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dialog_choose_map_navigation, null, false);
        addMapOptions(mapList);
        initDialog();
    }
    private void addMapOptions(List<String> mapList) {
        for (int i = 0; i < mapList.size(); i++) {
            TextView textView = new TextView(context);
            final String mapName = mapList.get(i);
            // Concatenating with an empty string turns a null entry into the text "null" instead
            // of throwing.
            textView.setText("" + mapName);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.d_50));
            // The one-pixel top margin leaves a gap above each row, so stacked rows stay visibly
            // separate.
            layoutParams.setMargins(0,1,0,0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setTextSize(16);
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setLayoutParams(layoutParams);
            // mapName is a fresh final local in each iteration, so each row reports its own name.
            textView.setOnClickListener((View.OnClickListener) v -> onOptionClicked(mapName, v));
            binding.mapNameLayout.addView(textView);
        }
        binding.tvCancel.setOnClickListener(this);
    }
    private void onOptionClicked(String option, View v) {
        // The sheet is dismissed first, so the listener is notified after the close has been
        // requested.
        dismiss();
        listener.onClick(option);
    }
    private void initDialog() {
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();
        // Sets this same handler on the cancel view, found through the holder view. In either case
        // a tap on cancel only dismisses.
        dialog.getHolderView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        dismiss();
    }
    public void show() {
        if (dialog != null)
            dialog.show();
    }
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
    public interface ChooseMapListener {
        void onClick(String mapName);
    }
}
