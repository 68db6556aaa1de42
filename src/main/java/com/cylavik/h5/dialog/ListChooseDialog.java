/*
 * Shows a full-width drop-down list of menu entries hanging from the top of the screen, highlights
 * the entry whose key matches the current selection, and reports the chosen key to a callback. The
 * constructor copies the menus into an owned list that the inner adapter reads. onCreate binds the
 * layout, wires the item-click and dismiss listeners, and sizes the window from the entry count. A
 * click stores the key, passes it to the callback and dismisses. Every dismissal then calls the
 * callback with null, so a pick yields the key followed by null.
 */
package com.cylavik.h5.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListBinding;
import com.oblalor.android.haoche_c.databinding.DialogSpinnerListItemBinding;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.h5.action.TitleBarInfo;

import java.util.ArrayList;
import java.util.List;

public class ListChooseDialog extends Dialog {
    private final Activity activity;
    private DialogSpinnerListBinding binding;
    private String selectedKey;
    private final ListChooseCallBack callBack;
    /**
     * Owned copy of the entries. It is never null, and it stays empty when the caller passes an
     * empty list, in which case the adapter shows no rows.
     */
    private final List<TitleBarInfo.DropDownMenu.Menu> menus = new ArrayList<>();

    public ListChooseDialog(Activity activity, List<TitleBarInfo.DropDownMenu.Menu> menus, String selectedKey, final ListChooseCallBack callBack) {
        super(activity, R.style.dialog_with_no_bg);
        this.activity = activity;
        this.selectedKey = selectedKey;
        this.callBack = callBack;
        if (!EmptyUtil.isEmpty(menus)) {
            this.menus.clear();
            this.menus.addAll(menus);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_spinner_list, null, false);
        // -1 for both sizes is MATCH_PARENT, so the bound layout fills the dialog window.
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1));
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including outside touches and the dismiss() after a
                // pick, so the callback always receives a final null.
                onDismissed(dialog);
            }
        });
        CustomeAdpater adapter = new CustomeAdpater();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(parent, view, position, id);
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window hangs from the top, 48 dp down, spanning the screen width. Its height is 40
        // dp plus 44 dp per entry, converted to pixels; for example, three entries give 40 + 132 =
        // 172 dp.
        lp.y = DisplayUtil.dpToPx(48f);
        lp.gravity = Gravity.TOP;
        lp.width = DisplayUtil.getScreenWidth();
        lp.height = DisplayUtil.dpToPx(40f + (menus.size() * 44));
        dialogWindow.setAttributes(lp);
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (callBack != null) {
            callBack.onClick(null);
        }
    }

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The entry is read through the adapter's getItem, so the clicked position indexes
        // straight into menus.
        final TitleBarInfo.DropDownMenu.Menu item = ((TitleBarInfo.DropDownMenu.Menu) parent.getItemAtPosition(position));
        if (item != null) {
            // selectedKey is updated before dismissing, so the adapter's highlight follows the
            // latest pick if this dialog instance is shown again.
            selectedKey = item.key;
            if (callBack != null) {
                callBack.onClick(item.key);
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        // Does nothing while the owning activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
    }

    class CustomeAdpater extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getMenu(position);
        }

        @Override
        public int getCount() {
            return EmptyUtil.isEmpty(menus) ? 0 : menus.size();
        }

        public TitleBarInfo.DropDownMenu.Menu getMenu(int position) {
            return menus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogSpinnerListItemBinding itemBinding = DataBindingUtil
                    .inflate(activity.getLayoutInflater(), R.layout.dialog_spinner_list_item, null, false);
            itemBinding.setText(getMenu(position).value);
            // TextUtils.equals treats two nulls as equal, so with a null selectedKey any entry
            // whose key is also null is highlighted.
            itemBinding.setHighlighted(TextUtils.equals(selectedKey, getMenu(position).key));
            return itemBinding.getRoot();
        }
    }

    /**
     * Receives the picked key, or null on every dismissal.
     */
    public interface ListChooseCallBack {
        void onClick(String key);
    }
}
