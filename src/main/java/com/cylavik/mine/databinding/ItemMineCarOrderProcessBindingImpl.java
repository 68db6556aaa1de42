/*
 * Drives one step row of an order progress list. Setters store the finished flag, order status,
 * step index, step count or order node, set a bit in a shared dirty mask and request a rebind.
 * executeBindings then snapshots and clears the mask, works out visibility, color, size and text
 * only for inputs whose bits are set, and applies them to the views. Bits: 0x1 finished, 0x2
 * orderStatus, 0x10 stepIndex, 0x20 stepCount, 0x40 orderNode, 0x80 full refresh. The masks that
 * guard the view updates all include 0x80, and larger bits are set on the local copy to record
 * which branch a value took.
 */
package com.cylavik.mine.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ItemMineCarOrderProcessBindingImpl extends ItemMineCarOrderProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    /**
     * Views reached only by this class; the abstract binding does not expose them.
     */
    private final LinearLayout nodeRoot;
    private final ImageView firstIcon;
    private final android.widget.FrameLayout iconContainer;
    private final ImageView secondIcon;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x80 before any pass.
     */
    private long dirtyFlags = -1L;

    public ItemMineCarOrderProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots with index 0 as the root. Indexes 2, 3 and 12 go to the private fields,
        // and the rest go to the abstract binding in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sparseIntArray));
    }

    private ItemMineCarOrderProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CountdownView) bindings[10]
                , (CountdownView) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (View) bindings[1]
                , (View) bindings[5]
        );
        // Clears the binding index tags from the mapped views; setRootTag then ties this binding
        // to the root.
        this.firstCountdown.setTag(null);
        this.secondCountdown.setTag(null);
        this.nodeContainer.setTag(null);
        this.nodeRoot = (LinearLayout) bindings[0];
        this.nodeRoot.setTag(null);
        this.firstIcon = (ImageView) bindings[12];
        this.firstIcon.setTag(null);
        this.iconContainer = (android.widget.FrameLayout) bindings[2];
        this.iconContainer.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.nodeNameText.setTag(null);
        this.predictTimeText.setTag(null);
        this.pickUpText.setTag(null);
        this.countDownTipText.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        setRootTag(root);
        // Ensures a first pass that fills every view even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by BR id; unknown ids return false. A value of the wrong type fails at its cast
        // with ClassCastException.
        if (BR.finished == variableId) {
            setFinished((Boolean) variable);
        } else if (BR.orderStatus == variableId) {
            setOrderStatus((Integer) variable);
        } else if (BR.carInfo == variableId) {
            setCarInfo((NewCarOrderPageModel.OrderCarInfo) variable);
        } else if (BR.subOrderNode == variableId) {
            setSubOrderNode((NewCarOrderPageModel.SubOrderNodeModel) variable);
        } else if (BR.stepIndex == variableId) {
            setStepIndex((Integer) variable);
        } else if (BR.stepCount == variableId) {
            setStepCount((Integer) variable);
        } else if (BR.orderNode == variableId) {
            setOrderNode((NewCarOrderPageModel.OrderNodeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFinished(@Nullable Boolean finished) {
        this.finished = finished;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to observers; requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.finished);
        super.requestRebind();
    }

    @Override
    public void setOrderStatus(@Nullable Integer orderStatus) {
        this.orderStatus = orderStatus;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderStatus);
        super.requestRebind();
    }

    public void setCarInfo(@Nullable NewCarOrderPageModel.OrderCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    @Override
    public void setSubOrderNode(@Nullable NewCarOrderPageModel.SubOrderNodeModel subOrderNode) {
        this.subOrderNode = subOrderNode;
    }

    @Override
    public void setStepIndex(@Nullable Integer stepIndex) {
        this.stepIndex = stepIndex;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stepIndex);
        super.requestRebind();
    }

    @Override
    public void setStepCount(@Nullable Integer stepCount) {
        this.stepCount = stepCount;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stepCount);
        super.requestRebind();
    }

    @Override
    public void setOrderNode(@Nullable NewCarOrderPageModel.OrderNodeModel orderNode) {
        this.orderNode = orderNode;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.orderNode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked block lets a setter that runs during this pass
            // set its bit again for the next pass.
            this.dirtyFlags = 0;
        }
        // Local copies keep one consistent set of inputs for the whole pass.
        final Boolean finished = this.finished;
        final Integer orderStatus = this.orderStatus;
        final Integer stepIndex = this.stepIndex;
        final Integer stepCount = this.stepCount;
        final NewCarOrderPageModel.OrderNodeModel orderNode = this.orderNode;

        int secondCountdownVisibility;
        int firstCountdownVisibility;
        // A null finished value unboxes to false. Example: true shows secondCountdown and hides
        // firstCountdown, while false or null does the reverse, so a pass under 0x81 leaves
        // exactly one countdown visible.
        if ((dirtyFlags & 0x81L) != 0) {
            boolean finishedValue = ViewDataBinding.safeUnbox(finished);
            if ((dirtyFlags & 0x81L) != 0) {
                if (finishedValue) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            secondCountdownVisibility = finishedValue ? View.VISIBLE : View.GONE;
            firstCountdownVisibility = finishedValue ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the countdown views are only updated under
            // the same 0x81 mask.
            firstCountdownVisibility = 0;
            secondCountdownVisibility = 0;
        }

        String stepNumberText = null;
        int orderStatusValue;
        int secondIconVisibility;
        boolean statusIsOne;
        boolean predictTimeEmpty;
        float predictTimeTextSize;
        String nodeNameDesc;
        int stepNumberVisibility;
        float nodeNameTextSize;
        String predictPickUpCarTime;
        int firstIconVisibility;
        String nodeCountDownTip;
        int nodeNameVisibility;
        Drawable iconContainerBackground;
        int nodeNameTextColor;
        boolean statusIsZero;
        // Mask 0xc2 means the status changed, the node changed or everything is invalid. A null
        // status unboxes to 0 and so behaves like status 0; a null node gives a null predicted
        // time, which counts as empty.
        if ((dirtyFlags & 0xc2L) != 0) {
            orderStatusValue = ViewDataBinding.safeUnbox(orderStatus);
            if (orderNode != null) {
                predictPickUpCarTime = orderNode.predictPickUpCarTime;
            } else {
                predictPickUpCarTime = null;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Status 2 switches the node name to common_black_light2, status 0 shows
                // secondIcon, and any nonzero status shows the step number in pickUpText.
                boolean statusIsTwo = orderStatusValue == 2;
                statusIsZero = orderStatusValue == 0;
                boolean statusIsNotZero = orderStatusValue != 0;
                if ((dirtyFlags & 0x82L) != 0) {
                    if (statusIsTwo) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    if (statusIsZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    if (statusIsNotZero) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                nodeNameTextColor = statusIsTwo ? getColorFromResource(this.nodeNameText, R.color.common_black_light2) : getColorFromResource(this.nodeNameText, R.color.common_black);
                secondIconVisibility = statusIsZero ? View.VISIBLE : View.GONE;
                stepNumberVisibility = statusIsNotZero ? View.VISIBLE : View.GONE;
            } else {
                stepNumberVisibility = 0;
                secondIconVisibility = 0;
                // statusIsZero is reused later to decide whether the predicted time shows, so
                // after a change to the node alone it is computed again at the 0x1000000 step.
                statusIsZero = false;
                nodeNameTextColor = 0;
            }
            // Computed outside the 0x82 block because the countdown decision below also needs it
            // when only the node changed.
            statusIsOne = orderStatusValue == 1;
            predictTimeEmpty = TextUtils.isEmpty(predictPickUpCarTime);
            if ((dirtyFlags & 0x82L) != 0) {
                if (statusIsOne) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x40c2L) != 0) {
                if (statusIsOne) {
                    // 0x200000 marks status 1, the only case in which the node's countdown flag is
                    // read further down.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (predictTimeEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Status 1 shows firstIcon, uses font_size_small_button for the name and
                // font_size_text_sub for the time, and puts the green gradient behind the icons.
                // Other statuses use font_size_text_sub, font_size_small and the transparent
                // shape.
                firstIconVisibility = statusIsOne ? View.VISIBLE : View.GONE;
                nodeNameTextSize = statusIsOne ? this.nodeNameText.getResources().getDimension(R.dimen.font_size_small_button) : this.nodeNameText.getResources().getDimension(R.dimen.font_size_text_sub);
                predictTimeTextSize = this.predictTimeText.getResources().getDimension(statusIsOne ? R.dimen.font_size_text_sub : R.dimen.font_size_small);
                iconContainerBackground = statusIsOne ? getDrawableFromResource(this.iconContainer, R.drawable.shape_green_gradient_trans_background) : getDrawableFromResource(this.iconContainer, R.drawable.shape_order_node_transparent);
            } else {
                iconContainerBackground = null;
                predictTimeTextSize = 0.0F;
                firstIconVisibility = 0;
                nodeNameTextSize = 0.0F;
            }
            // Mask 0xc0 means the node changed or everything is invalid. An empty or null
            // nodeNameDesc hides the name text.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (orderNode != null) {
                    nodeCountDownTip = orderNode.nodeCountDownTip;
                    nodeNameDesc = orderNode.nodeNameDesc;
                } else {
                    nodeNameDesc = null;
                    nodeCountDownTip = null;
                }
                boolean nodeNameDescEmpty = TextUtils.isEmpty(nodeNameDesc);
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (nodeNameDescEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                nodeNameVisibility = nodeNameDescEmpty ? View.GONE : View.VISIBLE;
            } else {
                nodeNameDesc = null;
                nodeNameVisibility = 0;
                nodeCountDownTip = null;
            }
        } else {
            iconContainerBackground = null;
            nodeCountDownTip = null;
            predictPickUpCarTime = null;
            nodeNameDesc = null;
            stepNumberVisibility = 0;
            nodeNameVisibility = 0;
            orderStatusValue = 0;
            nodeNameTextSize = 0.0F;
            secondIconVisibility = 0;
            predictTimeTextSize = 0.0F;
            firstIconVisibility = 0;
            nodeNameTextColor = 0;
            statusIsZero = false;
            statusIsOne = false;
            predictTimeEmpty = false;
        }

        int secondDividerVisibility;
        int firstDividerVisibility;
        // Mask 0xb0 means the index changed, the count changed or everything is invalid; null
        // values unbox to 0.
        if ((dirtyFlags & 0xb0L) != 0) {
            int stepIndexValue = ViewDataBinding.safeUnbox(stepIndex);
            int stepCountValue = ViewDataBinding.safeUnbox(stepCount);
            if ((dirtyFlags & 0x90L) != 0) {
                boolean isFirstStep = stepIndexValue == 0;
                if ((dirtyFlags & 0x90L) != 0) {
                    if (isFirstStep) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // INVISIBLE keeps the divider's space, unlike GONE. Example: index 0 hides the
                // first divider and shows "1", and index 2 shows "3".
                firstDividerVisibility = isFirstStep ? View.INVISIBLE : View.VISIBLE;
                stepNumberText = String.valueOf(stepIndexValue + 1);
            } else {
                firstDividerVisibility = 0;
            }
            // Example: with count 4, index 3 hides the second divider. With a null or zero count,
            // index 0 is compared with -1 and the divider stays visible.
            boolean isLastStep = stepIndexValue == stepCountValue - 1;
            if ((dirtyFlags & 0xb0L) != 0) {
                if (isLastStep) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            secondDividerVisibility = isLastStep ? View.INVISIBLE : View.VISIBLE;
        } else {
            stepNumberText = null;
            firstDividerVisibility = 0;
            secondDividerVisibility = 0;
        }

        boolean countDownVisible;
        // Only a status-1 row asks the node whether to show a countdown; with any other status, or
        // with no node, the value stays false.
        if ((dirtyFlags & 0x200000L) != 0 && orderNode != null) {
            countDownVisible = orderNode.isCountDownVisible();
        } else {
            countDownVisible = false;
        }

        boolean hidePredictTime;
        int nodeContainerVisibility;
        if ((dirtyFlags & 0x40c2L) != 0) {
            if (!statusIsOne) {
                countDownVisible = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (countDownVisible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // Example: a status-1 row whose node shows a countdown hides the predicted time
                // and shows nodeContainer. With the countdown off and a non-empty time, the status
                // check below decides.
                hidePredictTime = predictTimeEmpty || countDownVisible;
                nodeContainerVisibility = countDownVisible ? View.VISIBLE : View.GONE;
                if (hidePredictTime) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            } else {
                nodeContainerVisibility = 0;
                hidePredictTime = false;
            }
        } else {
            nodeContainerVisibility = 0;
            hidePredictTime = false;
        }

        // 0x1000000 means neither an empty time nor a countdown hides the predicted time.
        // statusIsZero is computed again because a change to the node alone skipped the block that
        // set it, and status 0 must still hide the time.
        if ((dirtyFlags & 0x1000000L) != 0) {
            statusIsZero = orderStatusValue == 0;
            if ((dirtyFlags & 0x82L) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        int predictTimeVisibility;
        if ((dirtyFlags & 0xc2L) != 0) {
            // the predicted time is hidden when it is empty, a countdown is shown, or the status is 0
            if (hidePredictTime) {
                statusIsZero = true;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // Example: status 2, time "10:00" and no countdown give VISIBLE; status 0 gives GONE
            // whatever the time.
            predictTimeVisibility = statusIsZero ? View.GONE : View.VISIBLE;
        } else {
            predictTimeVisibility = 0;
        }

        // Each group applies only values computed under its own mask, so views unaffected by a
        // change keep their current state.
        if ((dirtyFlags & 0x81L) != 0) {
            this.firstCountdown.setVisibility(firstCountdownVisibility);
            this.secondCountdown.setVisibility(secondCountdownVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.nodeContainer.setVisibility(nodeContainerVisibility);
            this.predictTimeText.setVisibility(predictTimeVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.firstIcon.setVisibility(firstIconVisibility);
            ViewBindingAdapter.setBackground(this.iconContainer, iconContainerBackground);
            this.secondIcon.setVisibility(secondIconVisibility);
            this.nodeNameText.setTextColor(nodeNameTextColor);
            // The adapter takes the size in pixels, which matches what getDimension returns.
            TextViewBindingAdapter.setTextSize(this.nodeNameText, nodeNameTextSize);
            TextViewBindingAdapter.setTextSize(this.predictTimeText, predictTimeTextSize);
            this.pickUpText.setVisibility(stepNumberVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.nodeNameText, nodeNameDesc);
            this.nodeNameText.setVisibility(nodeNameVisibility);
            // The text is set here under 0xc0, but its visibility is set above under 0xc2, so a
            // change to the status alone can show or hide the text already present.
            TextViewBindingAdapter.setText(this.predictTimeText, predictPickUpCarTime);
            TextViewBindingAdapter.setText(this.countDownTipText, nodeCountDownTip);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // pickUpText gets the 1-based step number only when the index changed or on a full
            // refresh.
            TextViewBindingAdapter.setText(this.pickUpText, stepNumberText);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindTextStyle(this.pickUpText, stepNumberText);
            this.firstDivider.setVisibility(firstDividerVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.secondDivider.setVisibility(secondDividerVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no field change is claimed.
        return false;
    }

}
