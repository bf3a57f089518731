/*
 * Chains the Yape phone field and six code boxes. Each field gets a watcher that, after every
 * edit, re-checks both buttons through functionYapeView and, once the field is full, passes the
 * focus on. The subclasses only set the length and the next field: the phone needs 9 characters
 * and leads to box 1, and each code box needs 1 and leads to the next box. The sixth box has no
 * next field.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.selrinix.selrinix_pw_sdk.databinding.FragmentContainerIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentYapePayIziBinding

/**
 * After each change to a Yape field, re-checks the open-Yape and pay buttons, and once the field
 * holds fullLength characters moves the focus to next (if any).
 */
open class YapeFieldTextWatcher(
    private val viewYapePayment: FragmentYapePayIziBinding,
    private val binding: FragmentContainerIziBinding,
    private val fullLength: Int,
    private val next: EditText?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Both checks run on every change, deletions included, so the button checks follow text being
     * removed too. A paste of 9 digits into the phone reaches fullLength at once and jumps
     * straight to the first code box.
     */
    override fun afterTextChanged(s: Editable?) {
        functionYapeView.validateFieldPhoneOpenYape(viewYapePayment)
        functionYapeView.validateFieldCompleteYape(viewYapePayment, binding)
        // Focus moves only forward. A length below fullLength, as after a deletion, leaves the
        // focus where it is.
        if ((s?.length ?: 0) >= fullLength) next?.requestFocus()
    }
}

/** The phone: nine digits move the focus to the first code box. */
class PhoneTextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 9, viewYapePayment.tvYapeCode1)

/**
 * Each code box holds one character, so a single typed digit moves the focus on to the next box.
 */
class Code1TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, viewYapePayment.tvYapeCode2)

class Code2TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, viewYapePayment.tvYapeCode3)

class Code3TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, viewYapePayment.tvYapeCode4)

class Code4TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, viewYapePayment.tvYapeCode5)

class Code5TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, viewYapePayment.tvYapeCode6)

/** The last code box: nowhere further to go, it only re-checks the buttons. */
class Code6TextWatcher(viewYapePayment: FragmentYapePayIziBinding, binding: FragmentContainerIziBinding) :
    YapeFieldTextWatcher(viewYapePayment, binding, 1, null)
