/*
 * Binds one step of an order-progress row: a node circle with a step number or icon, left and
 * right connector lines, a label, a pick-up-time line and two countdown tip views. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and rewrites only the views whose inputs changed.
 * Bit 0x2 is nodeNativeState, 0x10 orderSort, 0x20 stepSize, 0x40 orderNodeModel and 0x80 means
 * everything; bits from 0x100 up are set during a pass to record which branch each condition took.
 * containDay, carInfo and subOrderNodeModel are stored but set no bit, and no view reads them.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel;

public class MineItemCarOrderProcessBindingImpl extends MineItemCarOrderProcessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapBindings puts them at slots 11 to
        // 13, so the superclass receives the countdown layout, the real-count text and the day
        // countdown view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_time_countdown, 11);
        sViewsWithIds.put(R.id.tv_realCount, 12);
        sViewsWithIds.put(R.id.countdown_view_day, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivNodeIcon;
    @NonNull
    private final android.widget.FrameLayout flNodeBackground;
    @NonNull
    private final android.widget.ImageView ivLineStatus;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x80 before the
     * first pass runs.
     */
    private long mDirtyFlags = -1L;

    public MineItemCarOrderProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array, one slot per view, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineItemCarOrderProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.countdown.CountdownView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, which
        // leaves the tag free for other code; the same applies to every setTag(null) below.
        this.rootLayout.setTag(null);
        this.ivNodeIcon = (android.widget.ImageView) bindings[10];
        this.ivNodeIcon.setTag(null);
        this.flNodeBackground = (android.widget.FrameLayout) bindings[2];
        this.flNodeBackground.setTag(null);
        this.ivLineStatus = (android.widget.ImageView) bindings[3];
        this.ivLineStatus.setTag(null);
        this.tvOrderLabel.setTag(null);
        this.tvOrderNodeDesc.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvTimeDesc.setTag(null);
        this.tvTimeDescSingle.setTag(null);
        this.vLeftLine.setTag(null);
        this.vRightLine.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so that every view is set before any variable arrives;
        // Integer variables that were never set unbox to 0 in that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this single bit makes the
                // next pass recompute every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An id this layout does not use returns false, so the caller can
        // tell the variable does not belong here; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.containDay == variableId) {
            setContainDay((java.lang.Boolean) variable);
        }
        else if (BR.nodeNativeState == variableId) {
            setNodeNativeState((java.lang.Integer) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.customer.uc.mine.model.NewCarOrderPageModel.OrderCarInfo) variable);
        }
        else if (BR.subOrderNodeModel == variableId) {
            setSubOrderNodeModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel) variable);
        }
        else if (BR.orderSort == variableId) {
            setOrderSort((java.lang.Integer) variable);
        }
        else if (BR.stepSize == variableId) {
            setStepSize((java.lang.Integer) variable);
        }
        else if (BR.orderNodeModel == variableId) {
            setOrderNodeModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderNodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContainDay(@Nullable java.lang.Boolean ContainDay) {
        this.mContainDay = ContainDay;
    }
    @Override
    public void setNodeNativeState(@Nullable java.lang.Integer NodeNativeState) {
        this.mNodeNativeState = NodeNativeState;
        synchronized(this) {
            // This bit makes the next pass recompute the node circle, icon, line-status image,
            // label style, step-number visibility and pick-up-time visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nodeNativeState);
        // The views are not touched here; requestRebind schedules executeBindings, so several
        // setter calls in a row are applied in one pass.
        super.requestRebind();
    }
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.model.NewCarOrderPageModel.OrderCarInfo CarInfo) {
        this.mCarInfo = CarInfo;
    }
    @Override
    public void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel) {
        this.mSubOrderNodeModel = SubOrderNodeModel;
    }
    @Override
    public void setOrderSort(@Nullable java.lang.Integer OrderSort) {
        this.mOrderSort = OrderSort;
        synchronized(this) {
            // orderSort drives the step-number text and both connector lines.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.orderSort);
        super.requestRebind();
    }
    @Override
    public void setStepSize(@Nullable java.lang.Integer StepSize) {
        this.mStepSize = StepSize;
        synchronized(this) {
            // stepSize only decides whether the right connector line shows.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stepSize);
        super.requestRebind();
    }
    @Override
    public void setOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderNodeModel OrderNodeModel) {
        this.mOrderNodeModel = OrderNodeModel;
        synchronized(this) {
            // The model supplies the label, pick-up time and tip texts, and together with node
            // state it decides the pick-up-time visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.orderNodeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is no
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs at the same time
        // either lands in this pass or marks a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values.
        java.lang.Integer nodeNativeState = mNodeNativeState;
        java.lang.Integer orderSort = mOrderSort;
        java.lang.Integer stepSize = mStepSize;
        OrderCardInfoModel.OrderNodeModel orderNodeModel = mOrderNodeModel;
        java.lang.String predictPickUpCarTime = null;

        boolean nodeNativeStateInt0 = false;
        boolean nodeNativeStateInt1 = false;
        int tvOrderLabelTextColor = 0;
        int ivNodeIconVisibility = 0;
        Drawable flNodeBackgroundDrawable = null;
        float tvOrderNodeDescTextSize = 0;
        float tvOrderLabelTextSize = 0;
        int ivLineStatusVisibility = 0;
        int tvOrderNumVisibility = 0;

        // 0x82 means node state changed or a full refresh is due; a null state unboxes to 0. For
        // example, state 1 shows the node icon, the green gradient background, the sub-text size
        // for the description and the small-button size for the label. State 0 shows ivLineStatus
        // and hides the step number, and state 2 gives the label the lighter black colour.
        if ((dirtyFlags & 0x82L) != 0) {
            int safeUnboxNodeNativeState = safeUnbox(nodeNativeState);
            boolean nodeNativeStateInt2 = safeUnboxNodeNativeState == 2;
            nodeNativeStateInt1 = safeUnboxNodeNativeState == 1;
            nodeNativeStateInt0 = safeUnboxNodeNativeState == 0;
            boolean nodeNativeStateNot0 = safeUnboxNodeNativeState != 0;
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateInt2) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateInt1) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            // 0x10000 marks a non-empty pick-up time and is only set further down, so the block
            // after the model section repeats this choice once that is known.
            if((dirtyFlags & 0x10000L) != 0) {
                if(nodeNativeStateInt1) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateInt0) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateNot0) {
                        dirtyFlags |= 0x8000000000L;
                } else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            tvOrderLabelTextColor = getColorFromResource(tvOrderLabel, nodeNativeStateInt2 ? R.color.common_black_light2 : R.color.common_black);
            ivNodeIconVisibility = nodeNativeStateInt1 ? View.VISIBLE : View.GONE;
            flNodeBackgroundDrawable = AppCompatResources.getDrawable(flNodeBackground.getContext(), nodeNativeStateInt1 ? R.drawable.mine_green_gradient_step_background : R.drawable.mine_order_node_transparent);
            tvOrderNodeDescTextSize = tvOrderNodeDesc.getResources().getDimension(nodeNativeStateInt1 ? R.dimen.font_size_text_sub : R.dimen.font_size_small);
            tvOrderLabelTextSize = nodeNativeStateInt1 ? tvOrderLabel.getResources().getDimension(R.dimen.font_size_small_button) : tvOrderLabel.getResources().getDimension(R.dimen.font_size_text);
            ivLineStatusVisibility = nodeNativeStateInt0 ? View.VISIBLE : View.GONE;
            tvOrderNumVisibility = nodeNativeStateNot0 ? View.VISIBLE : View.GONE;
        }

        int vLeftLineVisibility = 0;
        int vRightLineVisibility = 0;
        java.lang.String orderNumText = null;
        // 0xb0 covers orderSort, stepSize or a full refresh; both values unbox to 0 when null.
        if ((dirtyFlags & 0xb0L) != 0) {
            int safeUnboxOrderSort = safeUnbox(orderSort);
            int safeUnboxStepSize = safeUnbox(stepSize);
            // The step number and the left line depend only on orderSort. The first step
            // (orderSort 0) hides its left line with INVISIBLE, so the line still keeps its space.
            if ((dirtyFlags & 0x90L) != 0) {
                boolean orderSortInt0 = safeUnboxOrderSort == 0;
                if((dirtyFlags & 0x90L) != 0) {
                    if(orderSortInt0) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                vLeftLineVisibility = orderSortInt0 ? View.INVISIBLE : View.VISIBLE;
                // step numbers shown to the user start at 1
                orderNumText = java.lang.String.valueOf(safeUnboxOrderSort + 1);
            }
            // The right line is hidden on the last step. With stepSize 4 and orderSort 3, 3 == 3,
            // so vRightLine is INVISIBLE; with stepSize null, 0 == -1 is false and the line stays
            // visible.
            boolean lastStepLine = safeUnboxOrderSort == safeUnboxStepSize - 1;
            if((dirtyFlags & 0xb0L) != 0) {
                if(lastStepLine) {
                        dirtyFlags |= 0x800000000L;
                } else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            vRightLineVisibility = lastStepLine ? View.INVISIBLE : View.VISIBLE;
        }

        boolean predictPickUpCarTimeIsEmpty = false;
        int tvTimeDescVisibility = 0;
        int tvTimeDescSingleVisibility = 0;
        java.lang.String nodeNameDesc = null;
        int tvOrderLabelVisibility = 0;
        java.lang.String nodeCountDownTip = null;
        // The tip and label values below need only 0xc0. The pick-up-time check also runs on a
        // node-state change, because it feeds the description visibility, which depends on state
        // too.
        if ((dirtyFlags & 0xc2L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean showMultiLineTip = false;
                boolean showSingleLineTip = false;
                // A null model leaves both tip flags false and all strings null, so the label and
                // both tip views end up GONE.
                if (orderNodeModel != null) {
                    showMultiLineTip = orderNodeModel.isShowMultiLineTip();
                    nodeCountDownTip = orderNodeModel.nodeCountDownTip;
                    nodeNameDesc = orderNodeModel.nodeNameDesc;
                    showSingleLineTip = orderNodeModel.isShowSingleLineTip();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(showMultiLineTip) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(showSingleLineTip) {
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                tvTimeDescVisibility = showMultiLineTip ? View.VISIBLE : View.GONE;
                boolean nodeNameDescIsEmpty = TextUtils.isEmpty(nodeNameDesc);
                tvTimeDescSingleVisibility = showSingleLineTip ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0xc0L) != 0) {
                    if(nodeNameDescIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // An empty or null nodeNameDesc removes the label from the layout rather than
                // showing an empty line.
                tvOrderLabelVisibility = nodeNameDescIsEmpty ? View.GONE : View.VISIBLE;
            }
            if (orderNodeModel != null) {
                predictPickUpCarTime = orderNodeModel.predictPickUpCarTime;
            }
            predictPickUpCarTimeIsEmpty = TextUtils.isEmpty(predictPickUpCarTime);
            if((dirtyFlags & 0xc2L) != 0) {
                if(predictPickUpCarTimeIsEmpty) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // The state-1 test is repeated here because the 0x82 block is skipped when only the model
        // changed, and nodeNativeStateInt1 would then still be false.
        if ((dirtyFlags & 0x10000L) != 0) {
            nodeNativeStateInt1 = safeUnbox(nodeNativeState) == 1;
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateInt1) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(nodeNativeStateInt1) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }

        boolean orderNodeIsCountDownVisible = false;
        // 0x800000 is set only for state 1 with a non-empty pick-up time, so the countdown flag is
        // read only in that case.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (orderNodeModel != null) {
                orderNodeIsCountDownVisible = orderNodeModel.isCountDownVisible();
            }
        }
        // the pick-up time is hidden when it is empty or while the countdown is shown
        boolean hideOrderNodeDesc = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            hideOrderNodeDesc = nodeNativeStateInt1 ? orderNodeIsCountDownVisible : false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (predictPickUpCarTimeIsEmpty) {
                hideOrderNodeDesc = true;
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(hideOrderNodeDesc) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            // Without model, state or full-refresh bits, the description visibility is not written
            // in this pass.
            hideOrderNodeDesc = false;
        }

        // When the description is not already hidden, state 0 decides. The test is repeated
        // because the 0x82 block may not have run in this pass.
        if ((dirtyFlags & 0x1000000L) != 0) {
            nodeNativeStateInt0 = safeUnbox(nodeNativeState) == 0;
            if((dirtyFlags & 0x82L) != 0) {
                if(nodeNativeStateInt0) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        int tvOrderNodeDescVisibility = 0;
        // For example, state 1 with time "10:00" and the countdown visible is hidden, so GONE.
        // State 2 with the same time is neither hidden nor state 0, so VISIBLE. State 0 is always
        // GONE.
        if ((dirtyFlags & 0xc2L) != 0) {
            boolean orderNodeDescGone = nodeNativeStateInt0;
            if (hideOrderNodeDesc) {
                orderNodeDescGone = true;
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(orderNodeDescGone) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            tvOrderNodeDescVisibility = orderNodeDescGone ? View.GONE : View.VISIBLE;
        }

        // Each view is written only under the mask of its own inputs, so a setter call that does
        // not affect a view leaves it untouched.
        if ((dirtyFlags & 0x82L) != 0) {
            this.ivNodeIcon.setVisibility(ivNodeIconVisibility);
            ViewBindingAdapter.setBackground(this.flNodeBackground, flNodeBackgroundDrawable);
            this.ivLineStatus.setVisibility(ivLineStatusVisibility);
            this.tvOrderLabel.setTextColor(tvOrderLabelTextColor);
            TextViewBindingAdapter.setTextSize(this.tvOrderLabel, tvOrderLabelTextSize);
            TextViewBindingAdapter.setTextSize(this.tvOrderNodeDesc, tvOrderNodeDescTextSize);
            this.tvOrderNum.setVisibility(tvOrderNumVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderLabel, nodeNameDesc);
            this.tvOrderLabel.setVisibility(tvOrderLabelVisibility);
            // The pick-up text is refreshed only on model changes, while its visibility below also
            // follows node state.
            TextViewBindingAdapter.setText(this.tvOrderNodeDesc, predictPickUpCarTime);
            TextViewBindingAdapter.setText(this.tvTimeDesc, nodeCountDownTip);
            this.tvTimeDesc.setVisibility(tvTimeDescVisibility);
            TextViewBindingAdapter.setText(this.tvTimeDescSingle, nodeCountDownTip);
            this.tvTimeDescSingle.setVisibility(tvTimeDescSingleVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tvOrderNodeDesc.setVisibility(tvOrderNodeDescVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNum, orderNumText);
            // This call runs after the plain setText, so whatever it applies is the last write to
            // tvOrderNum.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvOrderNum, orderNumText);
            this.vLeftLine.setVisibility(vLeftLineVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.vRightLine.setVisibility(vRightLineVisibility);
        }
    }
}
