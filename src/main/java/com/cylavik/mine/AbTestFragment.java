/*
 * Builds a screen listing A/B test switches in two sections, each led by a header row: first the
 * entries of AbTestService.getAbTestItems() in map order, then the entries of getManualAbTests()
 * sorted by key. safeCreate fills abItems before safeViewCreated hands it to the adapter, so list
 * indexes and adapter positions match. Each row's switch calls onCheckedChanged, which uses the
 * row's stored position and businessStartIndex to pick the map to update, and forwards the value
 * to AbTestServiceImpl only for user taps. A side bar of letters scrolls the list to the first key
 * starting with the touched letter.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.BaseListFragment;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.view.SideBar;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.mine.databinding.FragmentAbTestBinding;
import com.cylavik.mine.databinding.ItemAbBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ab test 页面
 */
public class AbTestFragment
        extends BaseListFragment<AbTestFragment.AbItem>
        implements CompoundButton.OnCheckedChangeListener {

    FragmentAbTestBinding binding;

    /**
     * Flat list of both sections; header rows have an empty key, a non-empty label and checked set
     * to true.
     */
    private final List<AbItem> abItems = new LinkedList<>();

    /**
     * Keys whose rows get the special flag; isSpecialAb checks membership on every bind.
     */
    public String[] specialAbKeys = new String[] {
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
     * A linear scan with the null-safe TextUtils.equals; header rows never match because their key
     * is empty and no listed key is empty.
     */
    private boolean isSpecialAb(String key) {
        for (int i = 0; i < specialAbKeys.length; i++) {
            if (TextUtils.equals(key, specialAbKeys[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index of the business header row, so any position below it is a technical row. Example:
     * three technical entries give header 0, rows 1 to 3, businessStartIndex 4, business header 4,
     * business rows from 5.
     */
    private int businessStartIndex;

    @Override
    protected ViewGroup createContainerView() {
        binding = FragmentAbTestBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(256);
        clearFlags(2048);
        abItems.add(new AbItem("", "技术AB", true));
        // This map is iterated without a null check, so the service must return a non-null map
        // here.
        Map<String, Integer> map = getService(AbTestService.class).getAbTestItems();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            abItems.add(new AbItem(entry.getKey(), "",
                    getService(AbTestService.class).isManualAbTestOn(entry.getKey())));
        }
        businessStartIndex = abItems.size();
        abItems.add(new AbItem("", "业务AB", true));
        map = getService(AbTestService.class).getManualAbTests();
        if (map != null) {
            // 排序
            List<AbItem> sortedItems = new LinkedList<>();
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                sortedItems.add(new AbItem(entry.getKey(), "",
                        getService(AbTestService.class).isAbTestOn(entry.getKey())));
            }
            // English collation sorts keys alphabetically rather than by raw character codes, so
            // "apple" comes before "Banner". A new Collator is fetched for every comparison.
            Collections.sort(sortedItems, new Comparator<AbItem>() {
                @Override
                public int compare(AbItem o1, AbItem o2) {
                    Collator myCollator = Collator.getInstance(Locale.ENGLISH);
                    return myCollator.compare(o1.key, o2.key);
                }
            });
            abItems.addAll(sortedItems);
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("AB Test");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClicked);
        // abItems must already be filled by safeCreate, because rows are only added here.
        addItems(abItems);
        setupSideBar();
    }

    private void onBackClicked(View view) {
        popSelf();
    }

    /**
     * ab list side bar
     */
    String[] indexLetters = new String[] {
            "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"
    };

    private void setupSideBar() {
        List<String> letters = Arrays.asList(indexLetters);
        ArrayList<String> list = new ArrayList<>();
        list.addAll(letters);
        if (letters != null && letters.size() > 0) {
            binding.sideBar.setData(list);
            binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // The loop below still runs for "#" and scrolls again if some key starts with
                    // "#".
                    if (s.equals("#")) {
                        binding.recyclerView.scrollToPosition(0);
                    }
                    int index = -1;
                    for (int i = 0; i < abItems.size(); i++) {
                        // The letter is lowercased, so keys starting with an uppercase letter are
                        // never matched. The search covers both sections, so an unsorted technical
                        // key can be found before a business one. Header rows never match because
                        // their key is empty.
                        if (abItems.get(i).key.startsWith(s.toLowerCase())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        binding.recyclerView.scrollToPosition(index);
                    }
                }
            });
        }
    }

    @Override
    protected MultiTypeAdapter<AbItem> createAdapter() {
        return new SingleTypeAdapter<AbItem>(getContext(), R.layout.item_ab) {
            @Override
            protected void bindItem(ViewHolder holder, AbItem item, int position) {
                // The position is saved so onCheckedChanged can tell which section the tapped row
                // belongs to.
                item.position = position;
                item.special = isSpecialAb(item.key);
                holder.bind(item);
                ((ItemAbBinding) holder.getBinding()).switchButton.setOnCheckedChangeListener(null);
                ((ItemAbBinding) holder.getBinding()).switchButton.setTag(item);
                ((ItemAbBinding) holder.getBinding()).setItem(item);
                ((ItemAbBinding) holder.getBinding()).switchButton.setOnCheckedChangeListener(AbTestFragment.this);
            }
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
        Map<String, Integer> map;
        // Example: with businessStartIndex 4, a row at position 2 updates the technical map and
        // one at position 6 updates the business map.
        if (((AbItem) compoundButton.getTag()).position < businessStartIndex) {
            map = getService(AbTestService.class).getAbTestItems();
        } else {
            map = getService(AbTestService.class).getManualAbTests();
        }

        if (map != null && compoundButton.getTag() != null) {
            map.put(((AbItem) compoundButton.getTag()).key, isOpen ? 1 : 0);
            // isPressed is true only while the user touches the switch, so changes made in code
            // update the map but are not sent to setAbValue.
            if (compoundButton.isPressed()) {
                AbTestServiceImpl.getInstance().setAbValue(
                        ((AbItem) compoundButton.getTag()).key,
                        isOpen ? "1" : "0"
                );
            }
        }
    }

    /**
     * One list row, used both for section headers and for switch entries; position and special are
     * rewritten on every bind.
     */
    public static class AbItem {

        public String key;
        public String label;
        public boolean checked;
        public int position;

        // show special ab if true
        public boolean special;

        /**
         * checked is a boxed Boolean unboxed into the field, so passing null would throw.
         */
        public AbItem(String key, String label, Boolean checked) {
            this.key = key;
            this.label = label;
            this.checked = checked;
        }

    }



}
