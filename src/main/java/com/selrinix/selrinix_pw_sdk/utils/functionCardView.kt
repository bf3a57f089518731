/*
 * Holds stateless helpers for the card payment screen. Some drive the form's widgets: the
 * keyboard, the CVV tooltip, the floating labels and the installment and deferral spinners. The
 * rest assemble the payment request. getBodyPaymentCard builds that request by calling the
 * getData* builders. Each builder reads either the saved card chosen in the card selector or the
 * fields typed into the form, depending on fromListCardSelector. In the form case, the order's
 * installments and deferral come from the spinners' selected indices. Many request fields are
 * forced with !!, so a missing one throws NullPointerException while the body is built.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.selrinix.selrinix_pw_sdk.BuildConfig
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AntifraudPayment
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.BillingPayment
import com.selrinix.selrinix_pw_sdk.data.model.CardPayment
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorIndicatorPayment
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorModel
import com.selrinix.selrinix_pw_sdk.data.model.ConfigPayment
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.CustomFieldsPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.DevicePayment
import com.selrinix.selrinix_pw_sdk.data.model.GooglePayment
import com.selrinix.selrinix_pw_sdk.data.model.LanguagePayment
import com.selrinix.selrinix_pw_sdk.data.model.OrderPayment
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.RenderPayment
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPayment
import com.selrinix.selrinix_pw_sdk.data.model.TokenPayment
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardCvvBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardPayIziBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem

internal object functionCardView {
  // Simulates a tap on the card number field so the soft keyboard opens
  internal fun showSoftKeyboard(viewCard: FragmentCardPayIziBinding){
    // Runs 100 ms later on the main thread. The tap lands at the field's right edge (x = width, y
    // = 0), so a field still at zero width would receive it at its left corner.
    Handler(Looper.getMainLooper()).postDelayed ({
        viewCard.etCardNum.dispatchTouchEvent(
          MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            viewCard.etCardNum.width.toFloat(),
            0f,
            0
          )
        );
        // The matching ACTION_UP at the same point and time source completes the tap that the
        // ACTION_DOWN started.
        viewCard.etCardNum.dispatchTouchEvent(
          MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            viewCard.etCardNum.width.toFloat(),
            0f,
            0
          )
        );
      }
      , 100)
  }

  /**
   * Returns a new Balloon on every call, a tooltip 175 wide with the fixed Spanish CVV
   * explanation. Its arrow is aligned to whatever anchor the caller later shows it on.
   */
  internal fun getTextAlertCvv(context: Context): Balloon{
    return Balloon.Builder(context)
      .setText("¿Que es el CVV?\n\nCódigo de 3 o 4 dígitos\nubicado, en su mayoría,\nen el reverso de tu tarjeta.")
      .setWidth(175)
      .setTextColorResource(R.color.white)
      .setTextSize(12f)
      .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
      .setPadding(12)
      .setCornerRadius(8f)
      .setTextGravity(Gravity.START)
      .setBackgroundColorResource(R.color.card_background)
      .setBalloonAnimation(BalloonAnimation.ELASTIC)
      .build()
  }

  /**
   * Hides the installment and deferral rows and disables the deferral spinner. Each selection is
   * reset to index 0 only when its count is positive, the same condition under which
   * setDataSpinnerInstallments and setDataSpinnerDeferreds fill the spinners.
   */
  internal fun hideInstallmentsDeferred(viewCard: FragmentCardPayIziBinding, installments: Int, deferreds: Int){
    viewCard.llCD.visibility = View.GONE
    viewCard.llCuotas.visibility = View.GONE
    viewCard.llDiferido.visibility = View.GONE
    viewCard.spDiferido.isEnabled = false
    if (installments > 0) {
      viewCard.spCuotas.selectItemByIndex(0)
    }
    if (deferreds > 0) {
      viewCard.spDiferido.selectItemByIndex(0)
    }
  }

  /**
   * Closes whichever spinner popup is open and restores both spinner containers to the bg_textview
   * background.
   */
  internal fun dismisInstallmentsDeferred(viewCard: FragmentCardPayIziBinding, context: Context){
    if(viewCard.spDiferido.isShowing){
      viewCard.spDiferido.dismiss()
    }
    if (viewCard.spCuotas.isShowing){
      viewCard.spCuotas.dismiss()
    }
    viewCard.llSpCuotas.background = ContextCompat.getDrawable(context,R.drawable.bg_textview)
    viewCard.llSPDiferido.background = ContextCompat.getDrawable(context,R.drawable.bg_textview)
  }

  /**
   * For each field that already has text, shows its floating label at full alpha in grey_dark.
   * Labels of empty fields are left unchanged. The !! throws if a field's text is null.
   */
  internal fun showDefaultTittles(viewCard: FragmentCardPayIziBinding, context: Context){
    if(viewCard.etCardNum.text!!.isNotEmpty()){
      viewCard.tvNumberCard.visibility = View.VISIBLE
      viewCard.tvNumberCard.animate().alpha(1f)
      viewCard.tvNumberCard.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
    }
    if(viewCard.etExpiryDate.text!!.isNotEmpty()){
      viewCard.tvExpiryDate.visibility = View.VISIBLE
      viewCard.tvExpiryDate.animate().alpha(1f)
      viewCard.tvExpiryDate.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
    }
    if(viewCard.etFirstName.text!!.isNotEmpty()){
      viewCard.tvFirstName.visibility = View.VISIBLE
      viewCard.tvFirstName.animate().alpha(1f)
      viewCard.tvFirstName.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
    }
    if(viewCard.etLastName.text!!.isNotEmpty()){
      viewCard.tvLastName.visibility = View.VISIBLE
      viewCard.tvLastName.animate().alpha(1f)
      viewCard.tvLastName.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
    }
    if(viewCard.etEmail.text!!.isNotEmpty()){
      viewCard.tvEmail.visibility = View.VISIBLE
      viewCard.tvEmail.animate().alpha(1f)
      viewCard.tvEmail.setTextColor(ContextCompat.getColor(context,R.color.grey_dark))
    }
  }

  internal fun getBodyPaymentCard(merchantCode: String,orderNumber: String,amount: String,
                                  authentication: AuthenticationPayment, request: ConfigRequest, fromListCardSelector: Boolean,
                                  isCardSelector: Boolean,
                                  googlePay: GooglePayment?,
                                  cardSelectorSelected: CardSelectorModel?,
                                  activity: FragmentActivity,
                                  stamp: String,
                                  viewCard: FragmentCardPayIziBinding,
                                  viewCardCvv: FragmentCardCvvBinding,
                                  nombreCard: String,
                                  language: Int,
                                  userOrg: String,
                                  userScoring: String,
                                  guid: String,
                                  userAgent: String,securityItemValue: String
                                  ): PaymentCardBodyModel {
    // Order and card data branch on fromListCardSelector. Order data uses the saved card's chosen
    // counts or the form's spinner indices. Card data uses the saved card's brand plus the CVV
    // dialog, or the full typed card.
    val order = functionCardView.getDataOrderPayment(request,fromListCardSelector,orderNumber,amount,cardSelectorSelected,stamp,viewCard)
    val card = functionCardView.getDataCardPayment(fromListCardSelector, nombreCard, viewCard, cardSelectorSelected, viewCardCvv, securityItemValue)
    // A saved card sends its own cardToken, or "" when none is selected. Otherwise the request's
    // token is required and throws if absent.
    val token: TokenPayment = if(fromListCardSelector) TokenPayment(cardSelectorSelected?.cardToken?: "","")
    else TokenPayment(request.token!!.cardToken!!, "")
    val billing = functionCardView.getDataBillingPayment(viewCard,request)
    val shipping = functionCardView.getDataShippingPayment(request)
    // The device IP comes from getIpDevice; the other antifraud values are passed through
    // unchanged.
    val antifraud = AntifraudPayment(getIpDevice(),userOrg,userScoring,guid)
    // language == 1 maps to "ENG" and any other value to "ESP". The same mapping is repeated for
    // renderFormat and lang.
    val languageSend = LanguagePayment(if (language == 1) "ENG" else "ESP",true)
    val render = RenderPayment(if (language == 1) "ENG" else "ESP",if (language == 1) "ENG" else "ESP")
    val device = functionCardView.getDataDevicePayment(userAgent,activity)
    val listaFields = functionCardView.getDataCustomFielsPayment(request)
    // The first flag is 1 whenever the card selector is in use. The second is 1 only when the card
    // selector is in use and the save box is checked.
    val cardSelectorPayment = CardSelectorIndicatorPayment(if (isCardSelector)1 else 0, if (isCardSelector  && viewCard.cbSave.isChecked) 1 else 0)
      val action = functionCardView.getDataActionPayment(request, fromListCardSelector, isCardSelector, viewCard)
    // facilitatorCode and urlIPN are forced with !!, so the request must carry both.
    return PaymentCardBodyModel(
      _data = ConfigPayment(
        action = action,
        commerce = merchantCode,
        facilitatorCode = request.facilitatorCode!!,
        order = order,
        card = card,
        token = token,
        billing = billing,
        shipping = shipping,
        antifraud = antifraud,
        language = languageSend,
        renderFormat = render,
        device = device,
        authentication = authentication,
        requestDate = stamp,
        lang = if (language == 1) "ENG" else "ESP",
        urlIPN = request.urlIPN!!,
        listaCustomFields = listaFields,
        cardSelectorIndicatorPayment = cardSelectorPayment,
        googlePayPayment = googlePay)
    )
  }

  fun setDataSpinnerDeferreds(deferreds: Int, language: Int, viewCard: FragmentCardPayIziBinding, activity: FragmentActivity){
    if (deferreds > 0) {
      val values = ArrayList<IconSpinnerItem>()
      // Here language 0 picks the Spanish words and any other value the English ones.
      val wordSingular = if(language == 0) "Mes" else "Month"
      val wordPlural = if(language == 0) "Meses" else "Months"

      // The range is inclusive, so deferreds = 3 gives four labels, built from getDiferet(0) to
      // getDiferet(3). Only i == 1 uses the singular word.
      for (i in 0..deferreds){
        values.add(
          IconSpinnerItem(
            text = "${getDiferet(i)} ${if (i == 1) wordSingular else wordPlural}"
          )
        )
      }
      viewCard.spDiferido.apply {
        // More than 12 items caps the popup at 550. Otherwise the height is 75 per option, e.g.
        // deferreds = 3 gives 4 items and a height of 300.
        spinnerPopupHeight = if (values.size > 12) 550 else (values.size*75)
        setSpinnerAdapter(IconSpinnerAdapter(this))
        setItems(values)
        getSpinnerRecyclerView().layoutManager = LinearLayoutManager(this.context)
        lifecycleOwner = activity
      }
      viewCard.llDiferido.visibility = View.VISIBLE
      // The deferral spinner is usable only after an installment option past index 0 is selected.
      // This line reads spCuotas, so its result depends on that spinner's state at this moment.
      viewCard.spDiferido.isEnabled = viewCard.spCuotas.selectedIndex > 0
      // Starts on index 0, which getDataOrderPayment passes to getDiferet as the deferral.
      viewCard.spDiferido.selectItemByIndex(0)
    }
  }

  fun setDataSpinnerInstallments(installments: Int, language: Int, viewCard: FragmentCardPayIziBinding, activity: FragmentActivity){
    if (installments > 0) {
      val values = ArrayList<IconSpinnerItem>()
      val wordSingular = if(language == 0) "Cuota" else "Installment"
      val wordPlural = if(language == 0) "Cuotas" else "Installments"

      // Index 0 is labelled with a literal "0" instead of getCuotas(0). Installments = 3 gives "0
      // Cuotas", then getCuotas(1) with "Cuota", then getCuotas(2) and getCuotas(3) with "Cuotas".
      for (i in 0..installments){
        values.add(
          IconSpinnerItem(
            text = "${ if (i > 0) getCuotas(i) else "0" } ${if (i == 1) wordSingular else wordPlural}"
          )
        )
      }
      viewCard.llCuotas.visibility = View.VISIBLE
      viewCard.spCuotas.apply {
        // Same sizing rule as the deferral spinner: installments = 6 gives 7 items and a height of
        // 525.
        spinnerPopupHeight = if (values.size > 12) 550 else (values.size*75)
        setSpinnerAdapter(IconSpinnerAdapter(this))
        setItems(values)
        getSpinnerRecyclerView().layoutManager = LinearLayoutManager(this.context)
        lifecycleOwner = activity
      }
      // Index 0 is selected by default, so getDataOrderPayment sends getCuotas(0) unless the user
      // changes it.
      viewCard.spCuotas.selectItemByIndex(0)
    }
  }

  fun getDataOrderPayment(request: ConfigRequest, fromListCardSelector: Boolean,
                                   orderNumber: String, amount: String, cardSelectorSelected: CardSelectorModel?, stamp: String, viewCard: FragmentCardPayIziBinding): OrderPayment {
    // In the saved-card branch, the counts come from the selected card's cuotaSelected and
    // diferidoSelected, and default to 0 when no card is selected. Both branches require
    // order.currency, processType and merchantBuyerId.
    return if (fromListCardSelector) {
      OrderPayment(
        orderNumber = orderNumber,
        authorize = true,
        currency = request.order!!.currency!!,
        amount = amount,
        installments = getCuotas(cardSelectorSelected?.cuotaSelected ?: 0),
        deferred = getDiferet(cardSelectorSelected?.diferidoSelected ?: 0),
        paymentSource = "card",
        productType = "mobile",
        tipProc = getTipProc(request.order!!.processType!!),
        merchantBuyerId = request.order!!.merchantBuyerId!!,
        requestDate = stamp
      )
    } else {
      // In the form branch, the spinner positions are passed straight through as counts, so a
      // spinner's item order must match its index. For example, index 2 gives getCuotas(2).
      OrderPayment(
        orderNumber = orderNumber,
        authorize = true,
        currency = request.order!!.currency!!,
        amount = amount,
        installments = getCuotas(viewCard.spCuotas.selectedIndex),
        deferred = getDiferet(viewCard.spDiferido.selectedIndex),
        paymentSource = "card",
        productType = "mobile",
        tipProc = getTipProc(request.order!!.processType!!),
        merchantBuyerId = request.order!!.merchantBuyerId!!,
        requestDate = stamp
      )
    }
  }

  fun getDataCardPayment(fromListCardSelector: Boolean, nombreCard: String, viewCard: FragmentCardPayIziBinding,
                                 cardSelectorSelected: CardSelectorModel?,
                                 viewCardCvv: FragmentCardCvvBinding,securityItemValue: String): CardPayment {
    // A saved card sends blank number and expiry values and never asks to save. Only the CVV is
    // taken, from the separate CVV binding, and passed through encryptRSA with securityItemValue.
    return if (fromListCardSelector) {
      CardPayment(
        type = cardSelectorSelected?.brand,
        number = "",
        expirationMonth = "",
        expirationYear = "",
        cvc = encryptRSA(viewCardCvv.etCvv.text.toString(),securityItemValue),
        saveCard = false
      )
    } else {
      CardPayment(
        type = nombreCard,
        number = encryptRSA(viewCard.etCardNum.text.toString(),securityItemValue),
        expirationMonth = encryptRSA(viewCard.etExpiryDate.text.toString().substring(0, 2),securityItemValue),
        expirationYear = encryptRSA(viewCard.etExpiryDate.text.toString().substring(3, 5),securityItemValue),
        cvc = encryptRSA(viewCard.etCVV.text.toString(),securityItemValue),
        saveCard = viewCard.cbSave.isChecked
      )
    }
  }

  /**
   * Name and email come from the form as typed. Every other billing value must be present in
   * request.billing or the !! throws.
   */
  fun getDataBillingPayment(viewCard: FragmentCardPayIziBinding, request: ConfigRequest): BillingPayment = BillingPayment(
    firstName = viewCard.etFirstName.text.toString(),
    lastName = viewCard.etLastName.text.toString(),
    email = viewCard.etEmail.text.toString(),
    cellPhoneNumber = request.billing!!.phoneNumber!!,
    street = request.billing!!.street!!,
    city = request.billing!!.city!!,
    state = request.billing!!.state!!,
    country = request.billing!!.country!!,
    postalCode = request.billing!!.postalCode!!,
    document = request.billing!!.document!!,
    documentType = request.billing!!.documentType!!
  )

  /**
   * A missing shipping block yields all blank strings. The arguments are positional, so their
   * order must match ShippingPayment's constructor, where documentType comes before document.
   */
  fun getDataShippingPayment(request: ConfigRequest) = ShippingPayment(
    request.shipping?.firstName ?: "",
    request.shipping?.lastName ?: "",
    request.shipping?.email ?: "",
    request.shipping?.phoneNumber ?: "",
    request.shipping?.street ?: "",
    request.shipping?.city ?: "",
    request.shipping?.state ?: "",
    request.shipping?.country ?: "",
    request.shipping?.postalCode ?: "",
    request.shipping?.documentType ?: "",
    request.shipping?.document ?: ""
  )

  fun getDataDevicePayment(userAgent: String, activity: FragmentActivity) : DevicePayment{
    val displayMetrics =  DisplayMetrics()
    // Fills the metrics with the default display's size in pixels. These are reported as
    // screenHeight and screenWidth.
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // Apart from the screen size, userAgent, OS release and SDK version, every value is fixed.
    // platformVersion carries a trailing space after Build.VERSION.RELEASE.
    return   DevicePayment(
      devieType = "BROWSER", headerAccept = "text/html", javaEnabled = false, language = "ES", colorDepth = "32",
      screenHeight = displayMetrics.heightPixels, screenWidth = displayMetrics.widthPixels, userAgent = userAgent,
      timezoneOffset = -300, platform = "android", platformVersion = Build.VERSION.RELEASE + " ", sdkVersion = BuildConfig.VERSION_NAME
    )
  }

  fun getDataCustomFielsPayment(request: ConfigRequest): ArrayList<CustomFieldsPaymentSelrinix>{
    val listaFields = ArrayList<CustomFieldsPaymentSelrinix>()
    // A null customFields list gives an empty result. Entries whose value is empty are dropped,
    // and the rest keep their order.
    request.customFields?.forEach {
      if(it.value.isNotEmpty()){
        listaFields.add(
          CustomFieldsPaymentSelrinix(it.code, it.value))
      }
    }
    return listaFields
  }

  fun getDataActionPayment( request: ConfigRequest, fromListCardSelector: Boolean, isCardSelector: Boolean, viewCard: FragmentCardPayIziBinding): String{
    // The card selector chooses among three actions. A saved card gives "pay_token". A typed card
    // with the save box checked gives "pay_register", and without it gives "pay". Without the card
    // selector, request.action is required and returned as is.
    return  if (isCardSelector)
      if (fromListCardSelector) "pay_token"
      else if (viewCard.cbSave.isChecked) "pay_register" else "pay"
    else request.action!!
  }
}
