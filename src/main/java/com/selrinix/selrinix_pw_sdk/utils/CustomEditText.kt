/*
 * Lets the owner of an edit box step into its text context menu. A listener set through
 * setOnCutCopyPasteListener takes over paste completely. It is told about cut and copy after the
 * normal handling has run.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * An AppCompatEditText that reports cut, copy and paste from its text menu to a listener. While a
 * listener is set, a paste is left to the listener instead of being inserted here.
 */
class CustomEditText : AppCompatEditText {

    interface OnCutCopyPasteListener {
        fun onCut()
        fun onCopy()
        fun onPaste()
    }

    private var onCutCopyPasteListener: OnCutCopyPasteListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    fun setOnCutCopyPasteListener(listener: OnCutCopyPasteListener?) {
        onCutCopyPasteListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val listener = onCutCopyPasteListener
        // Both paste and paste as plain text are caught. Returning true reports the item as
        // handled, so the clipboard text is not inserted into this box.
        if (listener != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            listener.onPaste()
            return true
        }
        // Cut and copy run first, so the listener is called after the normal handling. It is
        // notified even when super returns false.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> listener?.onCut()
            android.R.id.copy -> listener?.onCopy()
        }
        return consumed
    }
}
