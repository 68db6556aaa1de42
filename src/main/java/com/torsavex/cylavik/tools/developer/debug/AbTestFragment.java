/*
 * Lists the settings and biz A/B switches from ABService and lets the user flip them. safeCreate
 * builds keys once, in this order: a header row, one row per settings entry, a second header, then
 * the biz entries sorted by key. settingsKeySize records where the settings section ends.
 * safeViewCreated hands the list to the adapter and wires the letter side bar. Each row's Switch
 * carries its AbItem as its tag, and onCheckedChanged uses the item's position to pick which map
 * to update.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.torsavex.cylavik.bls.common.ui.SideBar;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.FragmentAbTestBinding;
import com.torsavex.cylavik.tools.developer.databinding.ItemAbLayoutBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AbTestFragment extends BaseListFragment<AbTestFragment.AbItem> implements
        CompoundButton.OnCheckedChangeListener {

    private final List<AbItem> keys = new LinkedList<>();
    private int settingsKeySize;

    /**
     * isKnownAbKey matches against these keys, and a matching row shows its third text.
     */
    public String[] UNKNOWN_AB_KEYS = {
            "detail_notify_permission",
            "v740_detail",
            "wechat_page_ab",
            "index_login",
            "vr3",
            "curtain",
            "detail_highlight_popup",
            "loginAB",
            "user_behavior_recommend_ab",
            "app_finance_staging_clue",
            "app_checkdeal",
            "min_program_sale",
            "im_card",
    };


    /**
     * Scans linearly with TextUtils.equals, so a null key matches no entry instead of throwing;
     * for example, "curtain" returns true.
     */
    private boolean isKnownAbKey(String abKey) {
        boolean known = false;
        for (int i = 0, len = UNKNOWN_AB_KEYS.length; i < len; i++) {
            if (TextUtils.equals(abKey, UNKNOWN_AB_KEYS[i])) {
                known = true;
                break;
            }
        }
        return known;
    }

    FragmentAbTestBinding binding;

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentAbTestBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        setFlags(256);
        setFlags(2048);

        // Header rows have an empty key, so a side-bar letter never matches them and isKnownAbKey
        // returns false for them.
        keys.add(new AbItem("", "技术AB", true));
        Map<String, Integer> settingsKeys = getService(ABService.class).getSettingsAbs();
        for (Map.Entry<String, Integer> entry : settingsKeys.entrySet()) {
            keys.add(new AbItem(entry.getKey(),
                    "",
                    getService(ABService.class).isSettingsAbOn(entry.getKey())));
        }
        // Counts the first header plus the settings rows, so with three settings entries it is 4
        // and positions 0 to 3 form the settings section.
        settingsKeySize = keys.size();

        keys.add(new AbItem("", "业务AB", true));

        Map<String, Integer> bizKeys = getService(ABService.class).getBizAbs();
        if (bizKeys != null) {
            List<AbItem> bizItems = new LinkedList<>();
            for (Map.Entry<String, Integer> entry : bizKeys.entrySet()) {
                bizItems.add(new AbItem(entry.getKey(),
                        "",
                        getService(ABService.class).isBizAbOn(entry.getKey())));
            }
            // Sorts biz rows by key with an English Collator, so they follow collation rules
            // rather than raw character codes; settings rows keep the map's iteration order.
            Collections.sort(bizItems, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareItems((AbItem) lhs, (AbItem) rhs);
                }

                public int compareItems(AbItem v1, AbItem v2) {
                    return Collator.getInstance(Locale.ENGLISH)
                            .compare(v1.key, v2.key);
                }
            });

            keys.addAll(bizItems);
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("AB Test");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> {
            onBackClicked(v);
        });
        // The adapter gets this same list, so adapter positions equal indexes in keys, which the
        // side bar lookup and settingsKeySize rely on.
        updateData(keys);
        setupIndexBar();
    }


    private void onBackClicked(View v) {
        getSafeActivity().finish();
    }

    String[] mSections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private void setupIndexBar() {
        List<String> data = Arrays.asList(mSections);
        ArrayList<String> sections = new ArrayList<>();
        sections.addAll(data);
        if (data != null && data.size() > 0) {
            binding.sideBar.setData(sections);
            binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // The # letter scrolls to the top; the loop below still runs and looks for a
                    // key beginning with #.
                    if (s.equals("#")) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                    int itemPosition = -1;
                    for (int i = 0; i < keys.size(); i++) {
                        AbItem item = keys.get(i);
                        // Touching C lowercases it to c and scrolls to the first row, in list
                        // order, whose key begins with c; keys are compared case-sensitively
                        // against the lowercase letter.
                        if (item.key.startsWith(s.toLowerCase())) {
                            itemPosition = i;
                            break;
                        }
                    }

                    if (itemPosition != -1) {
                        binding.recyclerView.scrollToPosition(itemPosition);
                    }
                }
            });
        }
    }

    @Override
    protected MultiTypeAdapter<AbItem> createAdapter() {
        return new SingleTypeAdapter<AbItem>(getContext(), R.layout.item_ab_layout) {
            @Override
            protected void convert(ViewHolder holder, AbItem item, int position) {
                // position and known are filled in here at bind time, so onCheckedChanged depends
                // on the row having been bound.
                item.position = position;
                item.known = isKnownAbKey(item.key);
                // The toggle's listener is detached while the row's tag and item are replaced and
                // reattached at the end, so the tag holds the item the listener will read.
                holder.setItem(item);
                ((ItemAbLayoutBinding) holder.getBinding()).toggle.setOnCheckedChangeListener(null);
                ((ItemAbLayoutBinding) holder.getBinding()).toggle.setTag(item);
                ((ItemAbLayoutBinding) holder.getBinding()).setItem(item);
                ((ItemAbLayoutBinding) holder.getBinding()).toggle.setOnCheckedChangeListener(AbTestFragment.this);
            }
        };
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Map<String, Integer> settings;
        // Chooses the map by section: positions below settingsKeySize are settings rows, and the
        // rest, including the second header, are biz rows.
        if (((AbItem) buttonView.getTag()).position < settingsKeySize) {
            settings = getService(ABService.class).getSettingsAbs();
        } else {
            settings = getService(ABService.class).getBizAbs();
        }
        if (settings != null && buttonView.getTag() != null) {
            settings.put(((AbItem) buttonView.getTag()).key, isChecked ? 1 : 0);
            ((AbItem) buttonView.getTag()).enabled = isChecked;
            // isPressed is true only while the user is touching the switch, so setAbValue runs for
            // user taps, while checks applied by binding only update the map and the item.
            if (buttonView.isPressed()) {
                Common.getService(ABService.class).setAbValue(((AbItem) buttonView.getTag()).key, isChecked ? "1" : "0");
            }
        }
    }

    public static class AbItem {

        public AbItem(String key, String label, Boolean enabled) {
            this.key = key;
            this.label = label;
            this.enabled = enabled;
        }

        public String key;
        public String label;
        /**
         * Set in convert from isKnownAbKey; it controls whether the row's third text is visible.
         */
        public boolean enabled;
        public int position;
        public boolean known;
    }
}
