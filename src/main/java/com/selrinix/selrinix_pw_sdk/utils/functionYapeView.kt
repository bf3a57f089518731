/*
 * Helpers for the Yape payment screen, which has a phone field and six one-character code fields.
 * They attach paste, backspace and text-change handlers to these fields. They switch the open and
 * pay buttons between enabled and disabled, and show or hide the phone and code error messages.
 * They also build the payment request body from the field contents and a ConfigRequest. The
 * functions keep no state of their own: all state lives in the bindings passed in.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.FragmentActivity
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AntifraudPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.BillingPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.CustomFieldsPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.OrderPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPaymentYape
import com.selrinix.selrinix_pw_sdk.databinding.FragmentContainerIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentYapePayIziBinding

/**
 * Stateless holder of the Yape view helpers. Every function works only on the bindings and
 * arguments it receives.
 */
object functionYapeView {
    /**
     * Gives each of the six code fields its own PasteListenerYapeCode. Every listener gets the
     * same list of all six fields, ordered from first to sixth.
     */
    internal fun setPasteListenersYapeCode(
        viewYapePayment: FragmentYapePayIziBinding,
        context: Context
    ){
        val editTexts = listOf(
            viewYapePayment.tvYapeCode1,
            viewYapePayment.tvYapeCode2,
            viewYapePayment.tvYapeCode3,
            viewYapePayment.tvYapeCode4,
            viewYapePayment.tvYapeCode5,
            viewYapePayment.tvYapeCode6
        )
        // The list is built once, so all six listeners share the same field order.
        for(editText in editTexts){
            editText.setOnCutCopyPasteListener(PasteListenerYapeCode(context, editTexts))
        }
    }
    /**
     * Wires backspace for the six code fields. Each listener uses the index of its own field in
     * the ordered list to find the previous field.
     */
    internal fun setCustomBackspaceListenerYapeCode(viewYapePayment: FragmentYapePayIziBinding){
        val editTexts = listOf(
            viewYapePayment.tvYapeCode1,
            viewYapePayment.tvYapeCode2,
            viewYapePayment.tvYapeCode3,
            viewYapePayment.tvYapeCode4,
            viewYapePayment.tvYapeCode5,
            viewYapePayment.tvYapeCode6)
        // withIndex gives every lambda a fixed index. Field 0 therefore knows it has no previous
        // field, and field 3 knows its previous field is 2.
        for ((index, editText) in editTexts.withIndex()) {
            // Backspace clears the current digit and moves focus to the end of the previous one
            editText.setOnKeyListener{ _: View, keyCode: Int, event: KeyEvent ->
                var result = false
                // Only the key-down event is handled. Without this check, one press would also run
                // the logic again on key-up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    val currentEditText = editTexts[index]

                    // The current field is cleared even when it is already empty. Example:
                    // backspace in an empty field 3 leaves it empty and moves focus to field 2,
                    // but does not clear field 2.
                    currentEditText.setText("")
                    // In the first field, backspace only clears it and focus does not move.
                    if (index > 0) {
                        editTexts[index - 1].requestFocus()
                        // This assumes the previous field's text is non-null. The cursor is placed
                        // after its existing character.
                        editTexts[index - 1].setSelection(editTexts[index - 1].text!!.length)
                    }
                    // Returning true consumes the key event, so the default delete handling does
                    // not also run.
                    result = true
                }
                result
            }
        }
    }
    /**
     * Creates one watcher per field and attaches it, seven in all. Every watcher gets both the
     * Yape binding and the container binding. addTextChangedListener adds a watcher rather than
     * replacing one, so calling this twice on the same views attaches duplicate watchers.
     */
    internal fun focusCodeYape(
        viewYapePayment: FragmentYapePayIziBinding,
        binding: FragmentContainerIziBinding){
        val textWatcherPhone = PhoneTextWatcher(viewYapePayment, binding)
        val textWatcherCode1 = Code1TextWatcher(viewYapePayment, binding)
        val textWatcherCode2 = Code2TextWatcher(viewYapePayment, binding)
        val textWatcherCode3 = Code3TextWatcher(viewYapePayment, binding)
        val textWatcherCode4 = Code4TextWatcher(viewYapePayment, binding)
        val textWatcherCode5 = Code5TextWatcher(viewYapePayment, binding)
        val textWatcherCode6 = Code6TextWatcher(viewYapePayment, binding)
        viewYapePayment.etPhone.addTextChangedListener(textWatcherPhone)
        viewYapePayment.tvYapeCode1.addTextChangedListener(textWatcherCode1)
        viewYapePayment.tvYapeCode2.addTextChangedListener(textWatcherCode2)
        viewYapePayment.tvYapeCode3.addTextChangedListener(textWatcherCode3)
        viewYapePayment.tvYapeCode4.addTextChangedListener(textWatcherCode4)
        viewYapePayment.tvYapeCode5.addTextChangedListener(textWatcherCode5)
        viewYapePayment.tvYapeCode6.addTextChangedListener(textWatcherCode6)
    }
    /**
     * Clears the six code fields and then the phone field. setText fires any text watchers already
     * attached, such as those added by focusCodeYape.
     */
    internal fun clearFieldsYape(viewYapePayment: FragmentYapePayIziBinding){
        viewYapePayment.tvYapeCode1.setText("")
        viewYapePayment.tvYapeCode2.setText("")
        viewYapePayment.tvYapeCode3.setText("")
        viewYapePayment.tvYapeCode4.setText("")
        viewYapePayment.tvYapeCode5.setText("")
        viewYapePayment.tvYapeCode6.setText("")
        viewYapePayment.etPhone.setText("")
    }
    /**
     * Builds the Yape payment request from the current field contents, the ConfigRequest and the
     * session values passed in. orderNumber becomes formToken and merchantCode becomes publicKey.
     */
    internal fun getBodyPaymentYape(merchantCode: String,
                                    orderNumber: String,
                                    amount: String,
                                    request: ConfigRequest,
                                    activity: FragmentActivity,
                                    viewYapePayment: FragmentYapePayIziBinding,
                                    stamp: String,
                                    userOrg: String,
                                    userScoring: String,
                                    guid: String): PaymentYapeBodyModel{
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Joins the six fields in order. Empty fields add nothing: "1","2","","4","5","6" gives
        // "12456". The check that every field holds exactly one character is done by
        // validateFieldCompleteYape.
        val code = "${viewYapePayment.tvYapeCode1.text}"+
                "${viewYapePayment.tvYapeCode2.text}"+
                "${viewYapePayment.tvYapeCode3.text}"+
                "${viewYapePayment.tvYapeCode4.text}"+
                "${viewYapePayment.tvYapeCode5.text}"+
                "${viewYapePayment.tvYapeCode6.text}"
        val celPhone = viewYapePayment.etPhone.text.toString()
        // request.order, currency, processType and merchantBuyerId must all be non-null, or a
        // NullPointerException is thrown. instCode, payMethod and paymentType are fixed values.
        val order = OrderPaymentYape(
            payCode = code,
            amount = amount,
            payPhone = celPhone,
            currency = request.order!!.currency!!,
            instCode = "00",
            payMethod = "YAPE_CODE",
            paymentType = "mobile",
            processType = getTipProc(request.order!!.processType!!),
            stamp = stamp,
            merchantBuyerId = request.order!!.merchantBuyerId!!)
        // request.billing itself must be non-null. Each missing billing field falls back to an
        // empty string, and millis is always empty.
        val billing = BillingPaymentYape(
            firstName = request.billing!!.firstName ?: "",
            lastName = request.billing!!.lastName ?: "",
            email = request.billing!!.email ?: "",
            phoneNumber = request.billing!!.phoneNumber ?: "",
            street = request.billing!!.street ?: "",
            city = request.billing!!.city ?: "",
            state = request.billing!!.state ?: "",
            country = request.billing!!.country ?: "",
            postalCode = request.billing!!.postalCode ?: "",
            document = request.billing!!.document ?: "",
            documentType = request.billing!!.documentType ?: "",
            millis = ""
        )
        // Shipping is optional. A null shipping section yields a ShippingPaymentYape whose fields
        // are all empty strings.
        val shipping = ShippingPaymentYape(
            shipFirstName = request.shipping?.firstName ?: "",
            shipLastName = request.shipping?.lastName ?: "",
            shipEmail = request.shipping?.email ?: "",
            shipPhoneNumber = request.shipping?.phoneNumber ?: "",
            shipStreet = request.shipping?.street ?: "",
            shipCity = request.shipping?.city ?: "",
            shipState = request.shipping?.state ?: "",
            shipCountry = request.shipping?.country ?: "",
            shipPostalCode = request.shipping?.postalCode ?:  "",
            shipDocumentType = request.shipping?.documentType ?: "",
            shipDocument = request.shipping?.document ?: ""
        )
        // The IP comes from getIpDevice. userOrg, userScoring and guid are passed through
        // unchanged as merchCode, merchUsername and deviceId.
        val antifraud = AntifraudPaymentYape(
            clientIp = getIpDevice(),
            merchCode = userOrg,
            merchUsername = userScoring,
            deviceId = guid
        )
        // Each custom field is copied as a code and value pair in the same order. A null
        // customFields list gives an empty list.
        val listaFields = ArrayList<CustomFieldsPaymentYape>()
        request.customFields?.forEach {
            listaFields.add(
                CustomFieldsPaymentYape(code = it.code, value= it.value)
            )
        }
        // The language falls back to "ESP" when appearance or its language is null. urlIPN must be
        // non-null.
        return PaymentYapeBodyModel(
            formToken = orderNumber,
            publicKey = merchantCode,
            languageIZ = request.appearance?.language?: "ESP",
            orderBody = order,
            buyerBody = billing,
            shipBody = shipping,
            antifraud = antifraud,
            urlIPN = request.urlIPN!!,
            customFields = listaFields,
        )
    }
    /**
     * Shows (value true) or hides the phone error. It switches the phone field's bottom margin, in
     * pixels, between 15 and 90 and sets the error text's visibility to match.
     */
    internal fun errorPhone(value: Boolean,
                            viewYapePayment: FragmentYapePayIziBinding,
                            language: Int,context: Context) {
        // The cast throws ClassCastException if the phone field's layout params are not
        // MarginLayoutParams.
        val layoutParamsEditText = viewYapePayment.etPhone.layoutParams as
                MarginLayoutParams
        if(value){
            layoutParamsEditText.setMargins(
                layoutParamsEditText.leftMargin,
                layoutParamsEditText.topMargin,
                layoutParamsEditText.rightMargin,
                15)
            // Assigning layoutParams back asks the view to lay itself out again. Changing the
            // margins on the object alone does not request that.
            viewYapePayment.etPhone.layoutParams = layoutParamsEditText
            // Language 1 selects the eng string resource. Any other value selects the esp one.
            if (language == 1){
                viewYapePayment.tvYapePayPhoneError.setText(context.getString(R.string.yape_eng_pay_phone_error))
            } else{
                viewYapePayment.tvYapePayPhoneError.setText(context.getString(R.string.yape_esp_pay_phone_error))
            }
            // The message is set before the error text is made visible.
            viewYapePayment.tvYapePayPhoneError.visibility = View.VISIBLE
        }else{
            layoutParamsEditText.setMargins(
                layoutParamsEditText.leftMargin,
                layoutParamsEditText.topMargin,
                layoutParamsEditText.rightMargin,
                90)
            viewYapePayment.etPhone.layoutParams = layoutParamsEditText
            // When hidden, the error text is GONE, so it takes no layout space.
            viewYapePayment.tvYapePayPhoneError.visibility = View.GONE
        }
    }
    /**
     * Does for the code row what errorPhone does for the phone field. It switches etCode's bottom
     * margin between 15 and 75 px, shows or hides two error lines, and colours all six code digits
     * red or black.
     */
    internal fun errorCode(value: Boolean,
                           viewYapePayment: FragmentYapePayIziBinding,
                           language: Int, context: Context) {
        val layoutParamsEditText = viewYapePayment.etCode.layoutParams as MarginLayoutParams
        if(value){
            layoutParamsEditText.setMargins(
                layoutParamsEditText.leftMargin,
                layoutParamsEditText.topMargin,
                layoutParamsEditText.rightMargin,
                15)
            viewYapePayment.etCode.layoutParams = layoutParamsEditText
            // As in errorPhone, 1 selects the eng strings and any other value selects the esp
            // strings.
            if(language == 1){
                viewYapePayment.tvYapePayCodeError1.setText(context.getString(R.string.yape_eng_pay_code_error1))
                viewYapePayment.tvYapePayCodeError2.setText(context.getString(R.string.yape_eng_pay_code_error2))
            } else{
                viewYapePayment.tvYapePayCodeError1.setText(context.getString(R.string.yape_esp_pay_code_error1))
                viewYapePayment.tvYapePayCodeError2.setText(context.getString(R.string.yape_esp_pay_code_error2))
            }
            viewYapePayment.tvYapePayCodeError1.visibility = View.VISIBLE
            viewYapePayment.tvYapePayCodeError2.visibility = View.VISIBLE
            // Turning all six digits red marks the whole code as wrong, not any one digit.
            viewYapePayment.tvYapeCode1.setTextColor(Color.RED)
            viewYapePayment.tvYapeCode2.setTextColor(Color.RED)
            viewYapePayment.tvYapeCode3.setTextColor(Color.RED)
            viewYapePayment.tvYapeCode4.setTextColor(Color.RED)
            viewYapePayment.tvYapeCode5.setTextColor(Color.RED)
            viewYapePayment.tvYapeCode6.setTextColor(Color.RED)
        }else{
            // The false branch sets the margin to 75, hides both error lines and makes the digits
            // black again.
            layoutParamsEditText.setMargins(
                layoutParamsEditText.leftMargin,
                layoutParamsEditText.topMargin,
                layoutParamsEditText.rightMargin,
                75)
            viewYapePayment.tvYapePayCodeError1.visibility = View.GONE
            viewYapePayment.tvYapePayCodeError2.visibility = View.GONE
            viewYapePayment.tvYapeCode1.setTextColor(Color.BLACK)
            viewYapePayment.tvYapeCode2.setTextColor(Color.BLACK)
            viewYapePayment.tvYapeCode3.setTextColor(Color.BLACK)
            viewYapePayment.tvYapeCode4.setTextColor(Color.BLACK)
            viewYapePayment.tvYapeCode5.setTextColor(Color.BLACK)
            viewYapePayment.tvYapeCode6.setTextColor(Color.BLACK)
        }
    }
    /**
     * The open button is enabled only when the phone text has exactly 9 characters. For example, 8
     * or 10 characters disable it. The phone text must be non-null.
     */
    internal fun validateFieldPhoneOpenYape(viewYapePayment: FragmentYapePayIziBinding){
        if(viewYapePayment.etPhone.text!!.length == 9){
            viewYapePayment.btnOpenYape.setBackgroundResource(R.drawable.background_button_open_yape)
            viewYapePayment.btnOpenYape.isEnabled = true
        }else{
            viewYapePayment.btnOpenYape.setBackgroundResource(R.drawable.background_button_open_yape_disabled)
            viewYapePayment.btnOpenYape.isEnabled = false
        }
    }
    /**
     * The pay button is enabled only when the phone has exactly 9 characters and each code field
     * has exactly one character. A null code text makes the comparison false, which counts as
     * incomplete.
     */
    internal fun validateFieldCompleteYape(viewYapePayment: FragmentYapePayIziBinding,
            bindingGeneral: FragmentContainerIziBinding){
        if(viewYapePayment.etPhone.text!!.length == 9
            && viewYapePayment.tvYapeCode1.text?.length == 1
            && viewYapePayment.tvYapeCode2.text?.length == 1
            && viewYapePayment.tvYapeCode3.text?.length == 1
            && viewYapePayment.tvYapeCode4.text?.length == 1
            && viewYapePayment.tvYapeCode5.text?.length == 1
            && viewYapePayment.tvYapeCode6.text?.length == 1
        ){
            // The background drawable and the enabled flag always change together, so how the
            // button looks matches whether it can be pressed.
            bindingGeneral.btnPayGeneral.setBackgroundResource(R.drawable.background_button_yape)
            bindingGeneral.btnPayGeneral.isEnabled = true
        }else{
            bindingGeneral.btnPayGeneral.setBackgroundResource(R.drawable.background_button_disbled_yape)
            bindingGeneral.btnPayGeneral.isEnabled = false
        }
    }
}
