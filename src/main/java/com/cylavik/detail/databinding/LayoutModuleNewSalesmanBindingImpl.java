/*
 * Binds a salesman card layout from three variables: a salesman model, a WeiXin info model and a
 * title string. Each setter stores its value, sets its own bit in mDirtyFlags and schedules
 * executeBindings through requestRebind. That pass takes a snapshot of the flags and clears them,
 * then reads only the variables whose bits are set. From them it derives text and visibility
 * values and writes them into the views. WeiXin fields feed the tag list, avatar, city, name,
 * score and description views; the salesman feeds the shop text and decides whether infoLayout
 * shows; the title string is loaded as the qrCode image.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

public class LayoutModuleNewSalesmanBindingImpl extends LayoutModuleNewSalesmanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to binding slots 9 to 11, so mapBindings can place these id-only views
     * after slots 0 to 8, which the constructor also reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_saleman_ll, 9);
        sViewsWithIds.put(R.id.iv_loading, 10);
        sViewsWithIds.put(R.id.iv_placeholder, 11);
    }

    /**
     * City name view, kept here rather than in the parent binding; it comes from slot 5 and
     * receives weiXinInfo.cityName.
     */
    @NonNull
    private final TextView mCityNameView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass. The bits are 0x1 salesman, 0x2 weiXinInfo, 0x4 title and 0x10 full
     * refresh, and they are read and written only under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public LayoutModuleNewSalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers slot indices 0 through 11; the highest slots are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutModuleNewSalesmanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // never reports a change. Each slot is cast to the view type the parent expects.
        super(bindingComponent, root, 0
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags frees the view tags that mapBindings used to find these views.
        this.tagLayout.setTag(null);
        this.avatar.setTag(null);
        this.infoLayout.setTag(null);
        this.mCityNameView = (android.widget.TextView) bindings[5];
        this.mCityNameView.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.shopText.setTag(null);
        this.qrCode.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so every view gets a value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void setSalesman(@Nullable SalesmanInfoModel salesman) {
        // The field is written first, and the dirty bit set under the lock makes the next
        // executeBindings read it. notifyPropertyChanged then lets observers of BR.salesman react,
        // and requestRebind schedules the pass.
        this.salesman = salesman;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.salesman);
        super.requestRebind();
    }

    @Override
    public void setWeiXinInfo(@Nullable SalesmanInfoModel.SalemanWeiXinModel weiXinInfo) {
        // Same sequence as setSalesman, but it marks bit 0x2, so only the views fed by weiXinInfo
        // are rewritten.
        this.weiXinInfo = weiXinInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.weiXinInfo);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Marks bit 0x4; the only view this refreshes is qrCode.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the 0x10 refresh bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 is in every mask the binding pass tests (0x11, 0x12
            // and 0x14), so this bit alone makes all views update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and zeroing the flags under the lock means a setter that runs
        // afterwards leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SalesmanInfoModel salesman = this.salesman;
        SalesmanInfoModel.SalemanWeiXinModel weiXinInfo = this.weiXinInfo;
        String title = this.title;
        // salesman == null
        boolean salesmanIsNull = false;
        // salesman.title
        String salesmanTitle = null;
        // weiXinInfo fields
        List<String> weiXinInfoFreeTags = null;
        String weiXinInfoAvatar = null;
        String weiXinInfoName = null;
        String weiXinInfoSaveText = null;
        String weiXinInfoCityName = null;
        String weiXinInfoScore = null;
        // TextUtils.isEmpty(weiXinInfo.score) ? View.GONE : View.VISIBLE
        int phoneTextVisibility = 0;
        // salesman.recommandCard
        SalesmanInfoModel.RecommandCard salesmanRecommandCard = null;
        // salesman == null || salesman.recommandCard == null
        boolean recommandCardIsNull = false;
        // Utils.isListEmpty(salesman.recommandCard.salemanWeiXinModels)
        boolean recommandCardSalemanWeiXinModelsEmpty = false;
        // infoLayout
        int infoLayoutVisibility = 0;

        // Runs when bit 0x1 or 0x10 is set. Local bit 0x200 (salesman present) or 0x400 (null)
        // records the branch, so recommandCard is read only when a salesman exists. These derived
        // bits live only in the local copy.
        if ((dirtyFlags & 0x11L) != 0) {
            // read salesman == null
            salesmanIsNull = (salesman) == (null);
            if (salesmanIsNull) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }

            // read salesman != null ? salesman.title : null
            salesmanTitle = ((salesman != null) ? (salesman.title) : (null));
        }
        // Runs when bit 0x2 or 0x10 is set. If weiXinInfo is null, every field stays null and the
        // empty score hides phoneText. For example, a score of "" gives GONE, while a score of
        // "4.9" gives VISIBLE and phoneText shows it.
        if ((dirtyFlags & 0x12L) != 0) {
            if (weiXinInfo != null) {
                // read weiXinInfo.score
                weiXinInfoScore = weiXinInfo.score;
                // read weiXinInfo.cityName
                weiXinInfoCityName = weiXinInfo.cityName;
                // read weiXinInfo.freeTags
                weiXinInfoFreeTags = weiXinInfo.freeTags;
                // read weiXinInfo.saveText
                weiXinInfoSaveText = weiXinInfo.saveText;
                // read weiXinInfo.avatar
                weiXinInfoAvatar = weiXinInfo.avatar;
                // read weiXinInfo.name
                weiXinInfoName = weiXinInfo.name;
            }
            // read TextUtils.isEmpty(weiXinInfo.score)
            boolean weiXinInfoScoreEmpty = TextUtils.isEmpty(weiXinInfoScore);
            if (weiXinInfoScoreEmpty) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }

            phoneTextVisibility = (weiXinInfoScoreEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // Only with a salesman present (0x200) is its recommandCard read and checked for null.
        if ((dirtyFlags & 0x200L) != 0) {
            if (salesman != null) {
                // read salesman.recommandCard
                salesmanRecommandCard = salesman.recommandCard;
            }
            // read salesman.recommandCard == null
            recommandCardIsNull = (salesmanRecommandCard) == (null);
        }
        // Treats a null salesman as a null card. Bit 0x80 marks a present card, whose list is
        // checked next, and 0x100 marks a missing one. When salesman was not dirty, the flag is
        // reset, and no view that uses it is written in that pass.
        if ((dirtyFlags & 0x11L) != 0) {
            if (salesmanIsNull) {
                recommandCardIsNull = true;
            }
            if (recommandCardIsNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        else {
            recommandCardIsNull = false;
        }
        // Only for a present card (0x80) is Utils.isListEmpty asked about its salemanWeiXinModels
        // list.
        if ((dirtyFlags & 0x80L) != 0) {
            if (salesman != null) {
                salesmanRecommandCard = salesman.recommandCard;
            }
            // read Utils.isListEmpty(salesman.recommandCard.salemanWeiXinModels)
            recommandCardSalemanWeiXinModelsEmpty = Utils.isListEmpty((salesmanRecommandCard != null) ? (salesmanRecommandCard.salemanWeiXinModels) : (null));
        }
        // A missing salesman or card counts as an empty list. For example, a null salesman sets
        // salesmanIsNull true, so recommandCardIsNull becomes true, the list counts as empty, and
        // infoLayout is GONE. If a present card's list makes Utils.isListEmpty return false,
        // infoLayout is VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            if (recommandCardIsNull) {
                recommandCardSalemanWeiXinModelsEmpty = true;
            }
            if (recommandCardSalemanWeiXinModelsEmpty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }

            infoLayoutVisibility = (recommandCardSalemanWeiXinModelsEmpty) ? (View.GONE) : (View.VISIBLE);
        }

        // Writes every WeiXin-derived value together. The avatar call passes a fixed string as its
        // extra argument, while qrCode below passes null there.
        if ((dirtyFlags & 0x12L) != 0) {
            OrderLabelBindingAdapter.bindFreeTags(this.tagLayout, weiXinInfoFreeTags);
            DraweeViewBindingAdapter.bindImageUrl(this.avatar, weiXinInfoAvatar, 0, "icon_salesman@cardetail", null);
            TextViewBindingAdapter.setText(this.mCityNameView, weiXinInfoCityName);
            TextViewBindingAdapter.setText(this.nameText, weiXinInfoName);
            TextViewBindingAdapter.setText(this.phoneText, weiXinInfoScore);
            this.phoneText.setVisibility(phoneTextVisibility);
            TextViewBindingAdapter.setText(this.descText, weiXinInfoSaveText);
        }
        // salesman.title goes into shopText, and infoLayout takes the visibility derived above.
        if ((dirtyFlags & 0x11L) != 0) {
            this.infoLayout.setVisibility(infoLayoutVisibility);
            TextViewBindingAdapter.setText(this.shopText, salesmanTitle);
        }
        // Runs when bit 0x4 or 0x10 is set; the title string itself is passed as the qrCode image
        // URL.
        if ((dirtyFlags & 0x14L) != 0) {
            DraweeViewBindingAdapter.bindImageUrl(this.qrCode, title, 0, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, every id falls to default and returns false, so no
        // rebind is triggered.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.salesman == variableId) {
            setSalesman((SalesmanInfoModel) variable);
        }
        else if (BR.weiXinInfo == variableId) {
            setWeiXinInfo((SalesmanInfoModel.SalemanWeiXinModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
