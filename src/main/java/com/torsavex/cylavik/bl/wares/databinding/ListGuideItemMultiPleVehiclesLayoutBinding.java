/*
 * Declares the binding for a list item whose only bound view is a grade info card. The card is
 * kept as a public field and the content model as a bindable field, and the concrete subclass
 * fills both and decides how the model affects the card.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.common.ui.UserGradeInfoCardView;

public abstract class ListGuideItemMultiPleVehiclesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UserGradeInfoCardView userGradeInfoCard;
    @Bindable
    protected ListGuideModel.ContentModel mModel;

    protected ListGuideItemMultiPleVehiclesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         UserGradeInfoCardView userGradeInfoCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userGradeInfoCard = userGradeInfoCard;
    }

    /**
     * Implementations store the model and schedule a rebind; a null model is accepted and leads to
     * the card being hidden.
     */
    public abstract void setModel(@Nullable ListGuideModel.ContentModel model);
}
