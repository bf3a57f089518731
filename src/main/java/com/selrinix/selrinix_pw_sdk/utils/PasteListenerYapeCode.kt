/*
 * Serves as the OnCutCopyPasteListener of the Yape code boxes and fills them from the clipboard
 * when a paste is requested. Cut and copy do nothing.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Spreads the first six digits of the clipboard over the Yape code boxes, one digit per box in
 * order, and leaves the focus on the last box it filled. A clipboard without digits changes nothing.
 */
class PasteListenerYapeCode(
    private val context: Context,
    private val editTexts: List<CustomEditText>
) : CustomEditText.OnCutCopyPasteListener {

    override fun onCut() {}

    override fun onCopy() {}

    override fun onPaste() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)?.coerceToText(context) ?: return
        // Non-digits are dropped before the first editTexts.size digits are taken. For example,
        // "12-34 56 7" with six boxes fills 1, 2, 3, 4, 5, 6. With only three digits, only the
        // first three boxes change.
        val digits = text.filter { it.isDigit() }.take(editTexts.size)
        if (digits.isEmpty()) return
        digits.forEachIndexed { index, digit -> editTexts[index].setText(digit.toString()) }
        val last = editTexts[digits.length - 1]
        last.requestFocus()
        // The cursor goes to the end of the last filled box, so further typing follows the pasted
        // digit.
        last.setSelection(last.length())
    }
}
