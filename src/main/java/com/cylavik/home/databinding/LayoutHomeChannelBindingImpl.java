/*
 * Binds the home channel layout: a root LinearLayout holding a ViewFlipper, a pager, an indicator,
 * an image view and seven included sub-layouts, each with its own child binding. Setters store a
 * variable, set its dirty bit and request a rebind. The five ObservableBoolean flags are also
 * registered, so later changes to them set the same bits through onFieldChange. executeBindings
 * takes and clears the dirty mask, derives a visibility for six of the included containers from
 * the flags and loadingState, passes the fragment and models down to two children, then runs every
 * child's bindings. A click on the flipper goes through one fixed callback to whatever listener is
 * set at that moment.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.view.MyViewPager;
import com.cylavik.home.BR;
import com.cylavik.home.HomeChannelFragment;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

/**
 * Implements the callback listener so the flipper's click wrapper can hand clicks back to this
 * binding.
 */
public class LayoutHomeChannelBindingImpl extends LayoutHomeChannelBinding implements OnClickListener.Listener {

    /**
     * These two tables tell mapBindings which slots of the 12-entry bindings array hold included
     * layouts and which hold views found by id; being static, they are shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All seven includes sit under the root at slot 0 and fill slots 2 to 8 in the order of
        // the layout array, so slots 2, 5, 7 and 8 each get their own page-module binding.
        sIncludes.setIncludes(0, new String[]{"layout_home_page_module", "layout_home_car_recommend", "layout_new_home_car_recommend", "layout_home_page_module", "layout_order_schedule", "layout_home_page_module", "layout_home_page_module"}, new int[]{2, 3, 4, 5, 6, 7, 8}, new int[]{R.layout.layout_home_page_module, R.layout.layout_home_car_recommend, R.layout.layout_new_home_car_recommend, R.layout.layout_home_page_module, R.layout.layout_order_schedule, R.layout.layout_home_page_module, R.layout.layout_home_page_module});
        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 9 to 11, the slots the private constructor casts to the
        // pager, the indicator and the image view.
        sViewsWithIds.put(R.id.channel_list, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.img_cylavik, 11);
    }

    /**
     * Root view from slot 0, kept so its tag can be cleared after mapping.
     */
    private final LinearLayout mboundView0;
    /**
     * Single click wrapper, created once in the constructor and attached to the flipper; the
     * listener it reaches is looked up only when a click happens.
     */
    private final View.OnClickListener mCallback9;
    /**
     * Dirty mask. Each of the values 1 to 65536 marks one changed input: 1 scheduleFlag, 8
     * moduleFlag, 128 carFlag, 256 footerFlag, 512 recommendFlag, 4096 orderSchedule, 8192
     * channelFragment, 16384 loadingState, 32768 searchRecommend, 65536 clickListener; 2, 4, 16,
     * 32, 64, 1024 and 2048 mark the order-schedule, top, middle, bottom, footer, car-recommend
     * and new-car-recommend child bindings. Bit 131072 means rebind everything. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into its 12 slots using the static tables, then hands the array to
     * the private constructor.
     */
    public LayoutHomeChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the typed views and child bindings to the parent by slot index, so each cast must
     * match the type the tables above put in that slot.
     */
    private LayoutHomeChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (MyViewPager) bindings[9], (SimpleDraweeView) bindings[11], (LinearLayout) bindings[10], (LayoutHomePageModuleBinding) bindings[5], (LayoutNewHomeCarRecommendBinding) bindings[4], (LayoutHomePageModuleBinding) bindings[7], (LayoutOrderScheduleBinding) bindings[6], (LayoutHomePageModuleBinding) bindings[8], (LayoutHomeCarRecommendBinding) bindings[3], (LayoutHomePageModuleBinding) bindings[2], (ViewFlipper) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tags on the root and the flipper now that mapping is done.
        this.mboundView0.setTag(null);
        this.vfContainer.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Source id 1 is the only one created; _internalCallbackOnClick does not look at it.
        this.mCallback9 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings applies every binding, including the
        // flipper's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.mContainerFooter.invalidateAll();
        this.mContainerCarRecommend.invalidateAll();
        this.mContainerNewCarRecommend.invalidateAll();
        this.mContainerTop.invalidateAll();
        this.mContainerOrderSchedule.invalidateAll();
        this.mContainerMiddle.invalidateAll();
        this.mContainerBottom.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mContainerFooter.hasPendingBindings() ||
               this.mContainerCarRecommend.hasPendingBindings() ||
               this.mContainerNewCarRecommend.hasPendingBindings() ||
               this.mContainerTop.hasPendingBindings() ||
               this.mContainerOrderSchedule.hasPendingBindings() ||
               this.mContainerMiddle.hasPendingBindings() ||
               this.mContainerBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.orderSchedule == variableId) {
            this.setOrderSchedule((OrderScheduleModel) variable);
        } else if (BR.scheduleFlag == variableId) {
            this.setScheduleFlag((ObservableBoolean) variable);
        } else if (BR.channelFragment == variableId) {
            this.setChannelFragment((HomeChannelFragment) variable);
        } else if (BR.loadingState == variableId) {
            // Unboxes directly, so a null or non-Boolean value throws instead of defaulting to
            // false.
            this.setLoadingState(((Boolean) variable).booleanValue());
        } else if (BR.searchRecommend == variableId) {
            this.setSearchRecommend((SearchRecommendModel) variable);
        } else if (BR.moduleFlag == variableId) {
            this.setModuleFlag((ObservableBoolean) variable);
        } else if (BR.carFlag == variableId) {
            this.setCarFlag((ObservableBoolean) variable);
        } else if (BR.footerFlag == variableId) {
            this.setFooterFlag((ObservableBoolean) variable);
        } else if (BR.clickListener == variableId) {
            this.setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.recommendFlag == variableId) {
            this.setRecommendFlag((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter here follows the same steps: store the value, OR in its dirty bit under the
     * lock, notify observers of this binding, then request a rebind. Bit 4096 only feeds the
     * order-schedule child.
     */
    public void setOrderSchedule(OrderScheduleModel orderSchedule) {
        this.mOrderSchedule = orderSchedule;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(BR.orderSchedule);
        super.requestRebind();
    }

    @Override
    public void setScheduleFlag(ObservableBoolean scheduleFlag) {
        // Registers scheduleFlag as local field 0 and drops any earlier registration on that id,
        // so later set() calls reach onFieldChange case 0; a null flag leaves nothing observed and
        // is read as false.
        this.updateRegistration(0, scheduleFlag);
        this.mScheduleFlag = scheduleFlag;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.scheduleFlag);
        super.requestRebind();
    }

    @Override
    public void setChannelFragment(HomeChannelFragment channelFragment) {
        this.mChannelFragment = channelFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(BR.channelFragment);
        super.requestRebind();
    }

    @Override
    public void setLoadingState(boolean loadingState) {
        this.mLoadingState = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }

    public void setSearchRecommend(SearchRecommendModel searchRecommend) {
        this.mSearchRecommend = searchRecommend;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        this.notifyPropertyChanged(BR.searchRecommend);
        super.requestRebind();
    }

    @Override
    public void setModuleFlag(ObservableBoolean moduleFlag) {
        // Local field 3. A true moduleFlag hides the car-recommend, order-schedule,
        // new-car-recommend and middle containers and shows the bottom one.
        this.updateRegistration(3, moduleFlag);
        this.mModuleFlag = moduleFlag;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.moduleFlag);
        super.requestRebind();
    }

    @Override
    public void setCarFlag(ObservableBoolean carFlag) {
        // Local field 7. carFlag chooses between the order-schedule container (true) and the two
        // recommend containers (false).
        this.updateRegistration(7, carFlag);
        this.mCarFlag = carFlag;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(BR.carFlag);
        super.requestRebind();
    }

    @Override
    public void setFooterFlag(ObservableBoolean footerFlag) {
        // Local field 8. footerFlag alone drives the footer's visibility.
        this.updateRegistration(8, footerFlag);
        this.mFooterFlag = footerFlag;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(BR.footerFlag);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Bit 65536 appears in no mask in executeBindings: the listener is read at click time, so
        // a new one needs no view update.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setRecommendFlag(ObservableBoolean recommendFlag) {
        // Local field 9. recommendFlag gates only the new-car-recommend container.
        this.updateRegistration(9, recommendFlag);
        this.mRecommendFlag = recommendFlag;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(BR.recommendFlag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mContainerFooter.setLifecycleOwner(lifecycleOwner);
        this.mContainerCarRecommend.setLifecycleOwner(lifecycleOwner);
        this.mContainerNewCarRecommend.setLifecycleOwner(lifecycleOwner);
        this.mContainerTop.setLifecycleOwner(lifecycleOwner);
        this.mContainerOrderSchedule.setLifecycleOwner(lifecycleOwner);
        this.mContainerMiddle.setLifecycleOwner(lifecycleOwner);
        this.mContainerBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeScheduleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeContainerOrderSchedule((LayoutOrderScheduleBinding) object, fieldId);
            case 2:
                return onChangeContainerTop((LayoutHomePageModuleBinding) object, fieldId);
            case 3:
                return onChangeModuleFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeContainerMiddle((LayoutHomePageModuleBinding) object, fieldId);
            case 5:
                return onChangeContainerBottom((LayoutHomePageModuleBinding) object, fieldId);
            case 6:
                return onChangeContainerFooter((LayoutHomePageModuleBinding) object, fieldId);
            case 7:
                return onChangeCarFlag((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeFooterFlag((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeRecommendFlag((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeContainerCarRecommend((LayoutHomeCarRecommendBinding) object, fieldId);
            case 11:
                return onChangeContainerNewCarRecommend((LayoutNewHomeCarRecommendBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeScheduleFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Only a whole-object change (BR._all), which is what an ObservableBoolean reports when
        // set, marks the flag dirty; any other property id is ignored and returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * The container bits (2, 4, 16, 32, 64, 1024, 2048) guard no view write in executeBindings;
     * their effect is that the next pass runs, and that pass executes every child's bindings at
     * its end.
     */
    private boolean onChangeContainerOrderSchedule(LayoutOrderScheduleBinding layoutOrderScheduleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeContainerTop(LayoutHomePageModuleBinding layoutHomePageModuleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeModuleFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeContainerMiddle(LayoutHomePageModuleBinding layoutHomePageModuleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeContainerBottom(LayoutHomePageModuleBinding layoutHomePageModuleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeContainerFooter(LayoutHomePageModuleBinding layoutHomePageModuleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeCarFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeFooterFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeRecommendFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeContainerCarRecommend(LayoutHomeCarRecommendBinding layoutHomeCarRecommendBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeContainerNewCarRecommend(LayoutNewHomeCarRecommendBinding layoutNewHomeCarRecommendBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the mask and clears it in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copies every variable to a local so the whole pass works from one set of values.
        OrderScheduleModel orderSchedule = this.mOrderSchedule;
        ObservableBoolean scheduleFlag = this.mScheduleFlag;
        HomeChannelFragment channelFragment = this.mChannelFragment;
        boolean loadingState = this.mLoadingState;
        SearchRecommendModel searchRecommend = this.mSearchRecommend;
        ObservableBoolean moduleFlag = this.mModuleFlag;
        ObservableBoolean carFlag = this.mCarFlag;
        ObservableBoolean footerFlag = this.mFooterFlag;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        ObservableBoolean recommendFlag = this.mRecommendFlag;

        // The high dirty bits record which branch each condition took; later
        // conditions are only evaluated when one of those bits asks for them.
        boolean scheduleFlagGet;
        // 0x24089 covers every input car-recommend depends on (full rebind, loadingState, carFlag,
        // moduleFlag, scheduleFlag), so scheduleFlag is read only when one of them changed.
        if ((dirtyFlags & 0x24089L) != 0L) {
            if (scheduleFlag != null) {
                scheduleFlagGet = scheduleFlag.get();
            } else {
                scheduleFlagGet = false;
            }
            if ((dirtyFlags & 0x24089L) != 0L) {
                // Records scheduleFlag true in bit 2^31 and false in 2^30; the true bit is one of
                // the two that let carFlagNot be computed below.
                dirtyFlags |= scheduleFlagGet ? 2147483648L : 1073741824L;
            }
        } else {
            scheduleFlagGet = false;
        }

        // Records loadingState's branch in bit 2^45 (true) or 2^44 (false); the true bit later
        // lets moduleFlagNot be computed for the middle container.
        if ((dirtyFlags & 0x24008L) != 0L) {
            if (loadingState) {
                dirtyFlags |= 0x200000000000L;
            } else {
                dirtyFlags |= 0x100000000000L;
            }
        }

        boolean moduleFlagGet;
        int bottomVisibility;
        if ((dirtyFlags & 0x20008L) != 0L) {
            if (moduleFlag != null) {
                moduleFlagGet = moduleFlag.get();
            } else {
                moduleFlagGet = false;
            }
            if ((dirtyFlags & 0x20008L) != 0L) {
                if (moduleFlagGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Bottom is the only container that a true moduleFlag shows rather than hides.
            bottomVisibility = moduleFlagGet ? 0 : 8;
        } else {
            moduleFlagGet = false;
            bottomVisibility = 0;
        }

        boolean carFlagGet;
        // carFlag is read whenever any container that depends on it is dirty; its true bit, 2^41,
        // later lets loadingStateNot be computed for order-schedule.
        if ((dirtyFlags & 0x24088L) != 0L) {
            if (carFlag != null) {
                carFlagGet = carFlag.get();
            } else {
                carFlagGet = false;
            }
            if ((dirtyFlags & 0x24088L) != 0L) {
                if (carFlagGet) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            carFlagGet = false;
        }

        int footerVisibility;
        if ((dirtyFlags & 0x20100L) != 0L) {
            boolean footerFlagGet;
            if (footerFlag != null) {
                footerFlagGet = footerFlag.get();
            } else {
                footerFlagGet = false;
            }
            if ((dirtyFlags & 0x20100L) != 0L) {
                // Records footerFlag's branch in bit 2^47 or 2^46; a null flag reads as false and
                // hides the footer.
                dirtyFlags |= footerFlagGet ? 140737488355328L : 70368744177664L;
            }
            if (!footerFlagGet) {
                footerVisibility = 8;
            } else {
                footerVisibility = 0;
            }
        } else {
            footerVisibility = 0;
        }

        boolean recommendFlagGet;
        // 0x24288 is the new-car-recommend mask: the car-recommend inputs with recommendFlag (512)
        // in place of scheduleFlag.
        if ((dirtyFlags & 0x24288L) != 0L) {
            if (recommendFlag != null) {
                recommendFlagGet = recommendFlag.get();
            } else {
                recommendFlagGet = false;
            }
            if ((dirtyFlags & 0x24288L) != 0L) {
                dirtyFlags |= recommendFlagGet ? 134217728L : 67108864L;
            }
        } else {
            recommendFlagGet = false;
        }

        boolean carFlagNot;
        // 0x88000000 holds the true bits of recommendFlag (2^27) and scheduleFlag (2^31).
        // carFlagNot is computed only when one of them is set; otherwise it stays false, and it is
        // only read behind one of those true branches.
        if ((dirtyFlags & 0x88000000L) != 0L) {
            if (carFlag != null) {
                carFlagGet = carFlag.get();
            }
            if ((dirtyFlags & 0x24088L) != 0L) {
                dirtyFlags |= carFlagGet ? 2199023255552L : 1099511627776L;
            }
            carFlagNot = !carFlagGet;
        } else {
            carFlagNot = false;
        }

        boolean recommendAndCarFlagNot;
        if ((dirtyFlags & 0x24288L) != 0L) {
            if (recommendFlagGet) {
                // Computes recommendFlag && !carFlag, short-circuited by hand: carFlagNot is read
                // only when recommendFlag is true.
                recommendAndCarFlagNot = carFlagNot;
            } else {
                recommendAndCarFlagNot = false;
            }
            if ((dirtyFlags & 0x24288L) != 0L) {
                dirtyFlags |= recommendAndCarFlagNot ? 137438953472L : 68719476736L;
            }
        } else {
            recommendAndCarFlagNot = false;
        }

        boolean scheduleAndCarFlagNot;
        if ((dirtyFlags & 0x24089L) != 0L) {
            if (scheduleFlagGet) {
                scheduleAndCarFlagNot = carFlagNot;
            } else {
                scheduleAndCarFlagNot = false;
            }
            if ((dirtyFlags & 0x24089L) != 0L) {
                dirtyFlags |= scheduleAndCarFlagNot ? 524288L : 262144L;
            }
        } else {
            scheduleAndCarFlagNot = false;
        }

        boolean loadingStateNot;
        // 0x22000080000 holds the true bits of the three conjunctions that still need
        // !loadingState: carFlag (2^41), recommend && !car (2^37) and schedule && !car (2^19).
        if ((dirtyFlags & 0x22000080000L) != 0L) {
            if ((dirtyFlags & 0x24008L) != 0L) {
                if (loadingState) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            loadingStateNot = !loadingState;
        } else {
            loadingStateNot = false;
        }

        boolean scheduleCarAndLoadingStateNot;
        if ((dirtyFlags & 0x24089L) != 0L) {
            if (scheduleAndCarFlagNot) {
                scheduleCarAndLoadingStateNot = loadingStateNot;
            } else {
                scheduleCarAndLoadingStateNot = false;
            }
            if ((dirtyFlags & 0x24089L) != 0L) {
                dirtyFlags |= scheduleCarAndLoadingStateNot ? 2097152L : 1048576L;
            }
        } else {
            scheduleCarAndLoadingStateNot = false;
        }

        boolean recommendCarAndLoadingStateNot;
        if ((dirtyFlags & 0x24288L) != 0L) {
            if (recommendAndCarFlagNot) {
                recommendCarAndLoadingStateNot = loadingStateNot;
            } else {
                recommendCarAndLoadingStateNot = false;
            }
            if ((dirtyFlags & 0x24288L) != 0L) {
                dirtyFlags |= recommendCarAndLoadingStateNot ? 34359738368L : 17179869184L;
            }
        } else {
            recommendCarAndLoadingStateNot = false;
        }

        boolean carAndLoadingStateNot;
        if ((dirtyFlags & 0x24088L) != 0L) {
            if (carFlagGet) {
                carAndLoadingStateNot = loadingStateNot;
            } else {
                carAndLoadingStateNot = false;
            }
            if ((dirtyFlags & 0x24088L) != 0L) {
                dirtyFlags |= carAndLoadingStateNot ? 8388608L : 4194304L;
            }
        } else {
            carAndLoadingStateNot = false;
        }

        boolean moduleFlagNot;
        // 0x200800a00000 holds the true bits of every conjunction that still needs !moduleFlag:
        // loadingState (2^45), recommend && !car && !loading (2^35), car && !loading (2^23) and
        // schedule && !car && !loading (2^21).
        if ((dirtyFlags & 0x200800a00000L) != 0L) {
            if (moduleFlag != null) {
                moduleFlagGet = moduleFlag.get();
            }
            if ((dirtyFlags & 0x20008L) != 0L) {
                if (moduleFlagGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            moduleFlagNot = !moduleFlagGet;
        } else {
            moduleFlagNot = false;
        }

        int carRecommendVisibility;
        // Example: with scheduleFlag true and carFlag, loadingState and moduleFlag false, schedule
        // && !car is true, && !loading is true and && !module is true, so visibility is 0. Setting
        // loadingState to true makes the second step false and the container GONE (8).
        if ((dirtyFlags & 0x24089L) != 0L) {
            boolean carRecommendShown;
            if (scheduleCarAndLoadingStateNot) {
                carRecommendShown = moduleFlagNot;
            } else {
                carRecommendShown = false;
            }
            if ((dirtyFlags & 0x24089L) != 0L) {
                dirtyFlags |= carRecommendShown ? 549755813888L : 274877906944L;
            }
            if (!carRecommendShown) {
                carRecommendVisibility = 8;
            } else {
                carRecommendVisibility = 0;
            }
        } else {
            carRecommendVisibility = 0;
        }

        int orderScheduleVisibility;
        // Order-schedule needs carFlag true, while both recommend containers need it false, so it
        // never shows together with either of them.
        if ((dirtyFlags & 0x24088L) != 0L) {
            boolean orderScheduleShown;
            if (carAndLoadingStateNot) {
                orderScheduleShown = moduleFlagNot;
            } else {
                orderScheduleShown = false;
            }
            if ((dirtyFlags & 0x24088L) != 0L) {
                dirtyFlags |= orderScheduleShown ? 33554432L : 16777216L;
            }
            if (!orderScheduleShown) {
                orderScheduleVisibility = 8;
            } else {
                orderScheduleVisibility = 0;
            }
        } else {
            orderScheduleVisibility = 0;
        }

        int newCarRecommendVisibility;
        // New-car-recommend can show alongside car-recommend when scheduleFlag and recommendFlag
        // are both true, since both exclude only carFlag, loadingState and moduleFlag.
        if ((dirtyFlags & 0x24288L) != 0L) {
            boolean newCarRecommendShown;
            if (recommendCarAndLoadingStateNot) {
                newCarRecommendShown = moduleFlagNot;
            } else {
                newCarRecommendShown = false;
            }
            if ((dirtyFlags & 0x24288L) != 0L) {
                dirtyFlags |= newCarRecommendShown ? 8796093022208L : 4398046511104L;
            }
            if (!newCarRecommendShown) {
                newCarRecommendVisibility = 8;
            } else {
                newCarRecommendVisibility = 0;
            }
        } else {
            newCarRecommendVisibility = 0;
        }

        int middleVisibility;
        // Middle shows only while loadingState is true and moduleFlag is false, so it never shows
        // together with car-recommend, order-schedule or new-car-recommend, which all need
        // loadingState false.
        if ((dirtyFlags & 0x24008L) != 0L) {
            boolean middleShown;
            if (loadingState) {
                middleShown = moduleFlagNot;
            } else {
                middleShown = false;
            }
            if ((dirtyFlags & 0x24008L) != 0L) {
                dirtyFlags |= middleShown ? 8589934592L : 4294967296L;
            }
            middleVisibility = !middleShown ? 8 : 0;
        } else {
            middleVisibility = 0;
        }

        // Each write below runs only when its mask meets a dirty bit, so a pass caused by one
        // setter touches only the views that depend on it; for example, a footerFlag change (256)
        // writes only the footer's visibility here.
        if ((dirtyFlags & 0x24288L) != 0L) {
            this.mContainerNewCarRecommend.getRoot().setVisibility(newCarRecommendVisibility);
        }
        if ((dirtyFlags & 0x24008L) != 0L) {
            this.mContainerMiddle.getRoot().setVisibility(middleVisibility);
        }
        if ((dirtyFlags & 0x24088L) != 0L) {
            this.mContainerOrderSchedule.getRoot().setVisibility(orderScheduleVisibility);
        }
        // channelFragment goes only to the order-schedule and car-recommend children; when bit
        // 8192 is dirty both receive the current value, null included.
        if ((dirtyFlags & 0x22000L) != 0L) {
            this.mContainerOrderSchedule.setChannelFragment(channelFragment);
            this.mContainerCarRecommend.setChannelFragment(channelFragment);
        }
        if ((0x21000L & dirtyFlags) != 0L) {
            this.mContainerOrderSchedule.setOrderSchedule(orderSchedule);
        }
        if ((dirtyFlags & 0x20008L) != 0L) {
            this.mContainerBottom.getRoot().setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x24089L) != 0L) {
            this.mContainerCarRecommend.getRoot().setVisibility(carRecommendVisibility);
        }
        // searchRecommend feeds the car-recommend child, not the new-car one.
        if ((0x28000L & dirtyFlags) != 0L) {
            this.mContainerCarRecommend.setRecommendModel(searchRecommend);
        }
        if ((dirtyFlags & 0x20100L) != 0L) {
            this.mContainerFooter.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // The flipper's listener is set only on a full rebind because mCallback9 never
            // changes.
            this.vfContainer.setOnClickListener(this.mCallback9);
        }

        // Runs each child's pending bindings now, so the values just passed down and the
        // visibilities above take effect in the same pass.
        executeBindingsOn(this.mContainerFooter);
        executeBindingsOn(this.mContainerCarRecommend);
        executeBindingsOn(this.mContainerNewCarRecommend);
        executeBindingsOn(this.mContainerTop);
        executeBindingsOn(this.mContainerOrderSchedule);
        executeBindingsOn(this.mContainerMiddle);
        executeBindingsOn(this.mContainerBottom);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener mClickListener = this.mClickListener;
        boolean mClickListenerJavaLangObjectNull = mClickListener != null;
        if (mClickListenerJavaLangObjectNull) {
            mClickListener.onClick(callbackArg_0);
        }
    }
}
