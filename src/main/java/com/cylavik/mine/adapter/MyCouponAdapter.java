/*
 * Lists a user's coupons in a ListView, with at most one coupon expanded at a time. getView reuses
 * rows through the binding kept in the view's tag. It derives each coupon's observable isValid and
 * isShowCopyView flags from the coupon's status and cdkey, then wires up the clicks.
 * expandedPosition holds the one expanded row. A tap on a row header toggles it and redraws the
 * list, and any row that loses its expansion turns its arrow back. Each row's binding gets this
 * adapter, so the layout can reach copyCode and trackCouponClick.
 */
package com.cylavik.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.oblalor.android.network.model.MyCouponInfoModel;
import com.oblalor.android.statistic.track.my_center_page.CouponItemClickTrack;
import com.oblalor.android.utils.AnimationUtil;
import com.cylavik.mine.MyCouponActivity;
import com.cylavik.mine.databinding.MyCouponItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券页adapter
 */
public class MyCouponAdapter extends BaseAdapter {
    private final List<MyCouponInfoModel> coupons = new ArrayList<>();
    private Context context;

    /**
     * -1 means no coupon is expanded; any other value is the position of the one expanded row.
     */
    private int expandedPosition = -1;

    public MyCouponAdapter(Context context) {
        this.context = context;
    }

    public void setCoupons(List<MyCouponInfoModel> coupons) {
        this.coupons.clear();
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyCouponItemLayoutBinding itemBinding;
        View retView;
        if (convertView == null) {
            itemBinding = MyCouponItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            retView = itemBinding.getRoot();
            retView.setTag(itemBinding);
        } else {
            itemBinding = (MyCouponItemLayoutBinding) convertView.getTag();
            retView = convertView;
        }

        final MyCouponInfoModel coupon = coupons.get(position);
        if (coupon != null) {
            itemBinding.setCouponInfo(coupon);
            itemBinding.setAdapter(this);
            // Only the status "1" counts as valid; any other value, including null, marks the
            // coupon invalid.
            if ("1".equals(coupon.mStatus)) {
                coupon.isValid.set(true);
            } else {
                coupon.isValid.set(false);
            }

            // The copy view is hidden when the cdkey is null, empty or the literal text "null".
            if (TextUtils.isEmpty(coupon.mCdkey) || "null".equals(coupon.mCdkey)) {
                coupon.isShowCopyView.set(false);
            } else {
                coupon.isShowCopyView.set(true);
            }

            // A long press copies the description text, not the cdkey, to the clipboard and shows
            // a toast.
            itemBinding.descriptionText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(coupon.mDescription);
                    Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                    return false;
                }
            });

            itemBinding.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the expanded row collapses it and turns the arrow from 180 to 360
                    // degrees. Tapping any other row makes it the expanded one and turns its arrow
                    // from 0 to 180. notifyDataSetChanged then rebinds all rows, so the row that
                    // was expanded before collapses.
                    if (expandedPosition == position) {
                        expandedPosition = -1;

                        AnimationUtil.animateRotation(itemBinding.ivJiantou, 200L, 180f, 360f);
                        coupon.mIsSpread = false;
                    } else {
                        expandedPosition = position;

                        AnimationUtil.animateRotation(itemBinding.ivJiantou, 200L, 0f, 180f);
                        coupon.mIsSpread = true;
                    }
                    notifyDataSetChanged();
                }
            });

            if (expandedPosition == position) {
                coupon.isExpend.set(true);
            } else {
                coupon.isExpend.set(false);
                // mIsSpread marks an arrow that was last turned open, so a row that lost its
                // expansion turns its arrow back once and clears the flag. For example, expanding
                // row 2 while row 0 is open sets expandedPosition to 2, and row 0's rebind turns
                // its arrow from 180 to 360.
                if (coupon.mIsSpread) {
                    AnimationUtil.animateRotation(itemBinding.ivJiantou, 200L, 180f, 360f);
                    coupon.mIsSpread = false;
                }
            }
        }

        return retView;
    }

    /**
     * Copies the coupon's cdkey, not its description; the layout can reach this method through the
     * adapter set on each row's binding.
     */
    public void copyCode(MyCouponInfoModel coupon) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(coupon.mCdkey);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    public void trackCouponClick() {
        // The context must be a MyCouponActivity because the click track is built from it.
        new CouponItemClickTrack((MyCouponActivity) context).asyncCommit();
    }

}
