/*
 * Binds one question row. setQuestion and setClickListener store their value, set a dirty bit and
 * request a rebind; executeBindings then copies the question title into the row's text view and,
 * on a full pass, attaches a relay click callback to rootLayout. Clicks go through
 * _internalCallbackOnClick, which reads the current listener, so swapping the listener never
 * requires re-setting the view's listener.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class RtcFinishQuestionItemBindingImpl extends RtcFinishQuestionItemBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three slots are found through binding tags.
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback2;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public RtcFinishQuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RtcFinishQuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, held as mboundView0, while the rootLayout field is the nested
        // layout in slot 1 that receives clicks; slot 2 is the title text view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant bit 0x4, which falls inside both executeBindings masks,
                // so the next pass re-attaches the click relay and rewrites the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((com.torsavex.cylavik.bl.content.rtc.config.RtcExitConfigModel.QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setQuestion(com.torsavex.cylavik.bl.content.rtc.config.RtcExitConfigModel.QuestionModel Question) {
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String questionTitle = null;
        com.torsavex.cylavik.bl.content.rtc.config.RtcExitConfigModel.QuestionModel question = this.question;

        // Mask 0x6 covers a question change or a full pass. A null question leaves questionTitle
        // null, so the text view is cleared rather than keeping the previous title.
        if ((dirtyFlags & 0x6L) != 0) {


                if (question != null) {
                    // read question.title
                    questionTitle = question.title;
                }
        }
        // Example: after only setQuestion, dirtyFlags is 0x2, so this block is skipped while the
        // title block still runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, questionTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Read at click time, so a listener set after binding applies to the next click; when it
        // is null the click is ignored.
        android.view.View.OnClickListener clickListener = this.clickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): question
        flag 2 (0x4L): null
    flag mapping end*/
}
