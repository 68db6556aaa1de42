/*
 * A developer-tool form that creates or edits one bundle entry. initViews2 reads an optional
 * serialized GRNBundleInfo under "package_info". Without one, the form starts a blank entry; with
 * one, it edits the result of copy(). A MultiTypeAdapter shows five rows: four text fields and one
 * spinner. Each row type is chosen by which field of BundleModel is set. The row callbacks write
 * every change into bundleInfo, matched by row key. submit checks the entry, stores it in
 * GRNBundleManager under its bundle name and closes the host activity.
 */
package com.torsavex.awesome.grn.tools;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnBundleEtBinding;
import com.torsavex.awesome.grn.databinding.GrnDeveloperToolItemRnBundleSpinnerBinding;
import com.torsavex.awesome.grn.model.BundleLoaderType;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.widget.base.GRNBaseUiFragment;
import com.torsavex.awesome.utils.log.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class GRnBundleEditFragment extends GRNBaseUiFragment {

    @Nullable
    @Override
    public View createContentView(
            @Nullable LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grn_developer_tool_frag_rn_bundle_edit, container, false);
    }

    /**
     * True only when the arguments held a non-null "package_info". It decides whether the initial
     * row values come from that entry or from the defaults.
     */
    private boolean editMode = false;
    /**
     * The working entry. The row callbacks change it and submit saves it. It is never the object
     * passed in the arguments.
     */
    private GRNBundleInfo bundleInfo;

    @Override
    public void initViews2(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        Bundle args = getArguments();
        GRNBundleInfo packageInfo = null;
        if (args != null) {
            if (args.containsKey("package_info")) {
                packageInfo = (GRNBundleInfo) args.getSerializable("package_info");
            }
        }
        if (packageInfo == null) {
            bundleInfo = new GRNBundleInfo();
            editMode = false;
        } else {
            // Edits go to the copy, so the entry shown in the list is not touched by this form.
            bundleInfo = packageInfo.copy();
            editMode = true;
        }

        TextView submit = findView(R.id.sumbit);
        if (submit != null) {
            submit.setOnClickListener(v -> {
                submit(v);
            });
        }

        final RecyclerView rnBundleRV = findView(R.id.developerToolRNBundleEditRV);
        final MultiTypeAdapter<BundleModel> adapter =
                new MultiTypeAdapter<>(getActivity());
        adapter.addItemViewType(new RNBundleEditTextViewType(this::onEditTextChanged));
        adapter.addItemViewType(new RNBundleSpinnerViewType(this::onSpinnerItemSelected));
        if (rnBundleRV != null) {
            rnBundleRV.setAdapter(adapter);
            rnBundleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // Defaults for a new entry are empty strings for the name, bundle and loader fields, and
        // "8081" for both the IP and the port fields.
        String initialName = "", initBundleName = "", initLoaderMode = "", initIp = "8081", initPort = "8081";
        if (editMode) {
            initialName = packageInfo.getLunaPackageName();
        }
        if (editMode) {
            initBundleName = packageInfo.getBundleName();
        }
        if (editMode) {
            initLoaderMode = packageInfo.getLoaderType().getCode();
        }
        if (editMode) {
            initIp = packageInfo.getDevIP();
        }
        if (editMode) {
            initPort = String.valueOf(packageInfo.getDevPort());
        }
        // Seeds bundleInfo in a fixed order, with the loader type last. For a new entry
        // initLoaderMode is "", so valueOf throws and the catch swallows it. By then the four
        // earlier setters have already run, and the loader type stays at whatever the new
        // GRNBundleInfo held.
        try {
            bundleInfo.setBundleName(initBundleName);
            bundleInfo.setDevIP(initIp);
            bundleInfo.setDevPort(Integer.parseInt(initPort));
            bundleInfo.setLunaPackageName(initialName);
            bundleInfo.setLoaderType(BundleLoaderType.valueOf(initLoaderMode));
        } catch (Exception ignored) {
        }

        // The row keys here must match the cases in onEditTextChanged and the "loaderType" check
        // in onSpinnerItemSelected. A row whose key is not matched there would show but never
        // update bundleInfo.
        List<BundleModel> bundleModels = new ArrayList<>();
        bundleModels.add(new BundleModel(new EditTextPair("lunaPackageName", initialName,
                InputType.TYPE_CLASS_TEXT)));
        bundleModels.add(new BundleModel(new EditTextPair("bundleName", initBundleName,
                InputType.TYPE_CLASS_TEXT)));
        bundleModels.add(new BundleModel(
                new SpinnerTriple("loaderType", initLoaderMode, BundleLoaderType.codeList())));
        bundleModels.add(new BundleModel(new EditTextPair("devIP", initIp,
                InputType.TYPE_CLASS_TEXT)));
        // The number input type limits the port field to digits. An empty field still reaches
        // onEditTextChanged, where parseInt fails and gets logged.
        bundleModels.add(new BundleModel(new EditTextPair("devPort", initPort,
                InputType.TYPE_CLASS_NUMBER)));

        adapter.setData(bundleModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns, so the form stays
     * open. bundleName must not be blank. In IP loader mode, devIP must also not be blank and
     * devPort must be greater than 0.
     */
    private void submit(View view) {
        if (bundleInfo.getBundleName() == null || bundleInfo.getBundleName().trim().isEmpty()) {
            Toast.makeText(getActivity(), "[提交失败] bundleName不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        if (bundleInfo.getLoaderType() == BundleLoaderType.IP) {
            if ((bundleInfo.getDevIP() == null || bundleInfo.getDevIP().trim().isEmpty()) || bundleInfo.getDevPort() <= 0) {
                Toast.makeText(getActivity(), "[提交失败] IP模式下，devIP不能为空且devPort不能小于等于0",
                        Toast.LENGTH_LONG).show();
                return;
            }
        }

        Toast.makeText(getActivity(), "[提交成功] curPackageInfo => " + bundleInfo, Toast.LENGTH_LONG).show();
        // The entry is stored under its current bundleName, which may have been edited in the
        // form, not under the name it had on opening.
        GRNBundleManager.getInstance().putBundleInfo(bundleInfo.getBundleName(), bundleInfo);
        // getActivity() is null once the fragment is detached, so finish runs only while it is
        // attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * ET编辑定义
     */
    public static class EditTextPair {
        /**
         * key names the bundleInfo field this row edits, value is the initial text, and type holds
         * the InputType flags for the field.
         */
        private String key;
        private String value;
        private int type;

        public EditTextPair(String key, String value, int type) {
            this.key = key;
            this.value = value;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * SP编辑定义
     */
    public static class SpinnerTriple {
        /**
         * value is the option to show as selected at first. It is matched against options with
         * equals, and the first option is used if no option matches.
         */
        private String key;
        private String value;
        private List<String> options;

        public SpinnerTriple(String key, String value, List<String> options) {
            this.key = key;
            this.value = value;
            this.options = options;
        }

        public String getKey() {
            return key;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 编辑模块模型
     */
    public static class BundleModel {
        /**
         * Each constructor sets just one of pair and triple, and the other stays null. The two
         * item types use this to choose how to draw a row.
         */
        private EditTextPair pair;
        private SpinnerTriple triple;

        public BundleModel(EditTextPair pair) {
            this.pair = pair;
        }

        public EditTextPair getPair() {
            return pair;
        }

        public SpinnerTriple getTriple() {
            return triple;
        }

        public BundleModel(SpinnerTriple triple) {
            this.triple = triple;
        }
    }

    /**
     * ET接口
     */
    public interface RNBundleETCallback {

        /**
         * Called with the row key and the full current text of the field after each edit.
         */
        void onTextChanged2(String key, String value);

    }

    /**
     * Spinner接口
     */
    public interface RNBundleSpinnerCallback {

        /**
         * Gets the row key, the chosen position and the options list it was drawn from, so the
         * receiver can turn the position into an option string.
         */
        void onItemSelected2(String key, int pos, List<String> options);
    }

    /**
     * ET类型
     */
    public static class RNBundleEditTextViewType implements ItemViewType<BundleModel> {

        private final RNBundleETCallback callback;

        public RNBundleEditTextViewType(RNBundleETCallback callback) {
            this.callback = callback;
        }

        @Override
        public int getLayoutId() {
            return R.layout.grn_developer_tool_item_rn_bundle_et;
        }

        @Override
        public void convert(ViewHolder viewHolder, BundleModel bundleModel, int position) {
            final GrnDeveloperToolItemRnBundleEtBinding binding =
                    (GrnDeveloperToolItemRnBundleEtBinding) viewHolder.getBinding();
            EditTextPair editTextPair = bundleModel.getPair();
            final String key = editTextPair.getKey();
            // No TextWatcher is added while binding. One is added in the focus listener, so the
            // value set through the binding below is not reported by a watcher added at this
            // point.
            binding.developerToolRNBundleEditItemET.setOnFocusChangeListener((v, hasFocus) -> addTextWatcher(binding, key, v, hasFocus));
            binding.setKey(key);
            binding.setValue(editTextPair.getValue());
            binding.setInputType(editTextPair.getType());
            // Applies key, value and input type to the views at once rather than on the next
            // frame.
            binding.executePendingBindings();
        }

        /**
         * Acts only when the field gains focus. Losing focus changes nothing. The watcher reports
         * the whole text through afterTextChanged, and the other two methods do nothing.
         */
        private void addTextWatcher(GrnDeveloperToolItemRnBundleEtBinding binding, String key, View v, boolean hasFocus) {
            if (hasFocus) {

                binding.developerToolRNBundleEditItemET.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        callback.onTextChanged2(key, s.toString());
                    }
                });
            }
        }

        @Override
        public boolean isForViewType(BundleModel bundleModel, int position) {
            // Rows built with an EditTextPair use this type.
            return bundleModel.getPair() != null;
        }

    }

    /**
     * Spinner类型
     */
    public static class RNBundleSpinnerViewType implements ItemViewType<BundleModel> {

        private final RNBundleSpinnerCallback callback;

        public RNBundleSpinnerViewType(RNBundleSpinnerCallback callback) {
            this.callback = callback;
        }

        @Override
        public int getLayoutId() {
            return R.layout.grn_developer_tool_item_rn_bundle_spinner;
        }

        @Override
        public void convert(ViewHolder viewHolder, BundleModel bundleModel, int position) {
            final GrnDeveloperToolItemRnBundleSpinnerBinding binding =
                    (GrnDeveloperToolItemRnBundleSpinnerBinding) viewHolder.getBinding();
            final SpinnerTriple spinnerTriple = bundleModel.getTriple();
            final String key = spinnerTriple.getKey();
            final String value = spinnerTriple.getValue();
            final List<String> options = spinnerTriple.getOptions();
            // Finds where the saved value sits in options. With no match, such as the "" a new
            // entry starts with, index stays 0 and the first option is shown.
            int index = 0;
            for (int i = 0; i < options.size(); i++) {
                String option = options.get(i);
                if (option.equals(value)) {
                    index = i;
                    break;
                }
            }
            binding.setKey(key);
            binding.setIndex(index);
            binding.setEntries(options.toArray(new String[]{}));
            binding.developerToolRNBundleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same options list given to the spinner as entries,
                    // so options.get(position) is the chosen code.
                    callback.onItemSelected2(key, position, options);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            binding.executePendingBindings();
        }

        @Override
        public boolean isForViewType(BundleModel bundleModel, int position) {
            // Rows built with a SpinnerTriple use this type.
            return bundleModel.getTriple() != null;
        }

    }

    /**
     * Copies the text into bundleInfo by row key, and ignores keys not listed. devIP is trimmed.
     * For devPort, text that parseInt rejects, such as "" or "80a", is logged and the old port is
     * kept.
     */
    private void onEditTextChanged(String key, String value) {
        switch (key) {
            case "lunaPackageName":
                bundleInfo.setLunaPackageName(value);
                break;
            case "bundleName":
                bundleInfo.setBundleName(value);
                break;
            case "devIP":
                bundleInfo.setDevIP(value.trim());
                break;
            case "devPort":
                try {
                    bundleInfo.setDevPort(Integer.parseInt(value));
                } catch (Exception e) {
                    LogHelper.withTag("GRN").error("RNBundleEditFragment onEditTextChanged key:" + key + ", value:" + value + ", e:" + Log.getStackTraceString(e));
                }
                break;
        }
    }

    /**
     * Only the "loaderType" row is handled. The chosen code string is turned into a
     * BundleLoaderType with fromCode.
     */
    private void onSpinnerItemSelected(String key, int pos, List<String> options) {
        if (key.equals("loaderType")) {
            bundleInfo.setLoaderType(BundleLoaderType.fromCode(options.get(pos)));
        }
    }

}
