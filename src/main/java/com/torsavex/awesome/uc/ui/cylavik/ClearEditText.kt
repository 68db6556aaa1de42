/*
 * An AppCompatEditText that shows a clear icon at its right edge while focused and non-empty, and
 * empties itself when that area is tapped. It listens to its own text changes and wraps any focus
 * listener set on it. Both paths call setClearIconVisible, which swaps only the right compound
 * drawable. The icon is held in clearIcon, and setCompoundDrawables refreshes it whenever a
 * non-null right drawable is set.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class ClearEditText : AppCompatEditText, TextWatcher {

    private var clearIcon: Drawable? = null
    /**
     * Mirrors focus as seen by the focus wrapper. Text changes toggle the icon only while this is
     * true.
     */
    private var hasFocus = false
    private var focusListener: OnFocusChangeListener? = null
    private var clearListener: TextClearListener? = null
    /**
     * Set on the first text change seen while focused, so the cursor jumps to the end only once
     * for the life of the view.
     */
    private var selectionMoved = false

    constructor(context: Context?) : super(context!!) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        clearIcon = compoundDrawables[2]
        clearIcon = resources.getDrawable(R.drawable.uc_ic_clear_small)
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the bounds as given.
        clearIcon?.setBounds(0, 0, clearIcon?.intrinsicWidth ?: 0, clearIcon?.intrinsicHeight ?: 0)
        setClearIconVisible(false)
        // Even null goes through the override below, which installs the focus wrapper with no
        // outer listener.
        onFocusChangeListener = null
        addTextChangedListener(this)
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusListener = l
        // The icon state is updated first, and then the caller's listener, if any, is told.
        super.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                this@ClearEditText.hasFocus = hasFocus
                if (hasFocus) {
                    setClearIconVisible(this@ClearEditText.text!!.isNotEmpty())
                } else {
                    setClearIconVisible(false)
                }
                if (focusListener != null) {
                    focusListener!!.onFocusChange(v, hasFocus)
                }
            }
        })
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        // Only a non-null right drawable replaces the stored icon. Hiding the icon by passing null
        // keeps it for the next show.
        if (right != null) {
            clearIcon = right
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The right drawable is null while the icon is hidden, so taps there do nothing then.
            if (compoundDrawables[2] != null) {
                // The hit area runs from the start of the right padding, which includes the
                // drawable, to the right edge. For example, width 600 and totalPaddingRight 80
                // accept x from 520 to 600, both ends excluded.
                val touchable = event.x > width - totalPaddingRight && event.x < width
                if (touchable) {
                    setText("")
                    if (clearListener != null) {
                        clearListener!!.onClear()
                    }
                    setError(null, null)
                }
            }
        }

        // The event is still passed on, so normal cursor and focus handling also run.
        return super.onTouchEvent(event)
    }

    protected fun setClearIconVisible(visible: Boolean) {
        val drawableRight = if (visible) clearIcon else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawableRight, compoundDrawables[3])
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            if (!selectionMoved) {
                selectionMoved = true
                setSelection(text!!.length)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    interface TextClearListener {
        fun onClear()
    }

}
