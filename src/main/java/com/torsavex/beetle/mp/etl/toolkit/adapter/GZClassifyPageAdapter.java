/*
 * Two-page ViewPager2 adapter. Each page is a GZToolkitClassifyFragment whose "product_id"
 * argument comes from a fixed pair of product id and label. Item ids are the pairs' hash codes,
 * and containsItem checks against the same values so that FragmentStateAdapter can match saved
 * fragments to pages.
 */
package com.torsavex.beetle.mp.etl.toolkit.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsavex.beetle.mp.etl.toolkit.GZToolKit;
import com.torsavex.beetle.mp.etl.toolkit.fragment.GZToolkitClassifyFragment;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import kotlin.Pair;

public class GZClassifyPageAdapter extends FragmentStateAdapter {

    /**
     * Each pair holds a product id and a tab label; the array order is the page order.
     */
    private final Pair<String, String>[] pairs = new Pair[2];
    /**
     * Created fragments are kept by position as soft references, so the cache does not stop them
     * from being garbage-collected.
     */
    private final HashMap<Integer, SoftReference<Fragment>> fragmentCache = new HashMap<>();

    public GZClassifyPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pairs[0] = new Pair<>("12", "通用");
        pairs[1] = new Pair<>(GZToolKit.PRODUCT_ID_BUSINESS, "业务");
    }

    /**
     * Must agree with getItemId; an id that matches no pair tells FragmentStateAdapter that the
     * saved fragment is no longer present.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (Pair<String, String> p : pairs) {
            if (p.hashCode() == itemId) return true;
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String productId = getProductId(position);
        Fragment fragment = new GZToolkitClassifyFragment();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        fragment.setArguments(args);
        fragmentCache.put(position, new SoftReference<>(fragment));
        return fragment;
    }


    public Pair<String, String> getPair(int position) {
        return pairs[position];
    }

    /**
     * Any exception, including an out-of-range position, gives null instead of throwing.
     */
    public String getProductId(int position) {
        try {
            return getPair(position).getFirst();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return pairs.length;
    }

    @Override
    public long getItemId(int position) {
        // The int hash code widens to long, so equal pairs always get the same id.
        return pairs[position].hashCode();
    }

}
