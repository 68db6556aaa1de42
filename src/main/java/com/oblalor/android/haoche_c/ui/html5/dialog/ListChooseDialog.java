/*
 * Shows a list of Menu entries in a dialog placed below the top of the screen and reports the
 * user's choice through ListChooseCallBack. The constructor copies the entries, and onCreate
 * inflates the layout, wires the adapter and click handler, and sizes the window from the item
 * count. A tap reports the item's key and dismisses the dialog. Every dismissal also reports null,
 * so the callback sees the key followed by null, or only null when the dialog closes without a
 * choice.
 */
package com.oblalor.android.haoche_c.ui.html5.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListBinding;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListItemBinding;
import com.oblalor.android.haoche_c.ui.html5.action.TitleBarInfo;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ListChooseDialog extends Dialog {
    private final Activity activity;
    /**
     * The dialog's own copy of the entries, so adding to or removing from the caller's list later
     * does not affect the adapter; it stays empty when Utils.isEmpty reports the given list empty.
     */
    private final List<TitleBarInfo.DropDownMenu.Menu> menus = new ArrayList<>();
    /**
     * Replaced on each item tap; the adapter highlights the row whose key equals it.
     */
    private String selectedKey;
    private final ListChooseCallBack callBack;

    public  ListChooseDialog(Activity activity, List<TitleBarInfo.DropDownMenu.Menu> menus, String
            selectedKey, ListChooseCallBack callBack) {

        super(activity, R.style.dialog_with_no_bg);
        this.activity = activity;
        this.selectedKey = selectedKey;
        this.callBack = callBack;
        if (!Utils.isEmpty(menus)) {
            this.menus.clear();
            this.menus.addAll(menus);
        }

    }

    private DialogSpinnerListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_spinner_list, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(binding.getRoot(), layoutParams);
        // Tapping outside cancels the dialog, which also runs the dismiss listener and so reports
        // null.
        setCanceledOnTouchOutside(true);

        setOnDismissListener(this::onDismissed);

        CustomeAdpater adpater = new CustomeAdpater();
        binding.listView.setAdapter(adpater);
        binding.listView.setOnItemClickListener(this::onMenuItemClick);



        Window window = getWindow();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Places the window 48dp from the top at full screen width. The height is 44dp per item
        // plus 40dp, so 3 items give dip2px(172). The item count is fixed once the constructor has
        // run.
        lParams.y = DisplayUtil.dip2px(48);
        lParams.gravity = Gravity.TOP;
        lParams.width = DisplayUtil.getScreenWidth();
        lParams.height = DisplayUtil.dip2px(menus.size() * 44 + 40);
        window.setAttributes(lParams);


    }

    private void onDismissed(DialogInterface dialog) {
        this.callBack.onClick(null);
    }

    private void onMenuItemClick(AdapterView<?> parent, View view, int position,
                                                 long id) {
        TitleBarInfo.DropDownMenu.Menu item = (TitleBarInfo.DropDownMenu.Menu) parent.getItemAtPosition(position);
        if (item != null) {
            this.selectedKey = item.key;
            if (this.callBack != null) {
                this.callBack.onClick(item.key);
            }
        }
        // Dismissing runs onDismissed, so after a tap the callback receives the key and then null.
        dismiss();
    }

    @Override
    public void show() {
        // Skips showing while the owning activity is finishing, so no dialog window is attached to
        // an activity that is closing.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }

    /**
     * Receives the tapped item's key, or null whenever the dialog is dismissed.
     */
    public interface ListChooseCallBack {
        void onClick(String key);
    }

    class CustomeAdpater extends BaseAdapter {


        public TitleBarInfo.DropDownMenu.Menu getMenuItem(int index) {
            return menus.get(index);
        }

        @Override
        public int getCount() {
            return Utils.isEmpty(menus) ? 0 : menus.size();
        }

        @Override
        public Object getItem(int position) {
            return getMenuItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row binding on every call and does not reuse convertView.
            DialogSpinnerListItemBinding itemBinding = DataBindingUtil.inflate(activity
                    .getLayoutInflater(), R.layout
                    .dialog_spinner_list_item, null, false);
            itemBinding.setText(getMenuItem(position).value);
            // TextUtils.equals treats two nulls as equal, so with a null selectedKey any item
            // whose key is null is highlighted.
            itemBinding.setHighlighted(TextUtils.equals(selectedKey, getMenuItem(position).key));

            return itemBinding.getRoot();
        }
    }
}
