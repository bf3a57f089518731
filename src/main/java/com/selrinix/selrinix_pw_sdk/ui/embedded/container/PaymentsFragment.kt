/*
 * Runs the whole payment form inside one fragment: it loads the order's configuration, builds the
 * payment menu, and moves between card entry, saved cards, the saved card's CVV, Yape, 3-D Secure,
 * loading, error, success and exit screens by toggling the visibility of one fixed list of views.
 * Every request uses the ConfigRequest's environment, authorization and transaction id, and each
 * load or payment answer is also reported as an event. A successful payment returns to the host as
 * an activity result or a fragment result, depending on FULL_SCREEN. The load must succeed before
 * any payment, since the payment paths read loadModel with !!.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.BinModel
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorModel
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.GooglePayment
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.databinding.FragmentContainerIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.PoputConfirmDeleteCardBinding
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.TypePayment
import com.selrinix.selrinix_pw_sdk.domain.model.card.Card
import com.selrinix.selrinix_pw_sdk.ui.adapter.CardSaveAdapter
import com.selrinix.selrinix_pw_sdk.ui.adapter.TypePaymentAdapter
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import com.selrinix.selrinix_pw_sdk.utils.Response
import com.selrinix.selrinix_pw_sdk.utils.WebAppInterfacePaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.customcolor
import com.selrinix.selrinix_pw_sdk.utils.formatedButtonPayGeneral
import com.selrinix.selrinix_pw_sdk.utils.formatedEdittext
import com.selrinix.selrinix_pw_sdk.utils.formatedHeaderEdittext
import com.selrinix.selrinix_pw_sdk.utils.formatedOptionCard
import com.selrinix.selrinix_pw_sdk.utils.functionCardView
import com.selrinix.selrinix_pw_sdk.utils.functionMenuView
import com.selrinix.selrinix_pw_sdk.utils.functionYapeView
import com.selrinix.selrinix_pw_sdk.utils.getHtmlDescription
import com.selrinix.selrinix_pw_sdk.utils.getImageBrandList
import com.selrinix.selrinix_pw_sdk.utils.getLoad
import com.selrinix.selrinix_pw_sdk.utils.getTimeStamp
import com.selrinix.selrinix_pw_sdk.utils.hideFeeDeferredCardSelector
import com.selrinix.selrinix_pw_sdk.utils.isValidCardNumber
import com.selrinix.selrinix_pw_sdk.utils.isValidDate
import com.selrinix.selrinix_pw_sdk.utils.isValidEmail
import com.selrinix.selrinix_pw_sdk.utils.maxLength
import com.selrinix.selrinix_pw_sdk.utils.sendEvent
import com.selrinix.selrinix_pw_sdk.utils.setCardIcon
import com.selrinix.selrinix_pw_sdk.utils.setNumberHint
import com.selrinix.selrinix_pw_sdk.utils.showCustomSnackbar
import com.selrinix.selrinix_pw_sdk.utils.showErrorFormCard
import com.selrinix.selrinix_pw_sdk.utils.validateCvvCompleteCardSelector
import com.selrinix.selrinix_pw_sdk.utils.validateFieldCompleteCard
import com.selrinix.selrinix_pw_sdk.utils.valuesDefault
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem
import com.skydoves.powerspinner.PowerSpinnerView
import java.util.UUID

/**
 * The payment form. The host adds it with the ConfigRequest under Response.REQUEST; the full-screen
 * screen passes FULL_SCREEN = 1 as well. A paid order goes back to the host under the Response keys.
 */
class PaymentsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so
     * callbacks must not reach it after the view is gone.
     */
    private var _binding: FragmentContainerIziBinding? = null
    val binding get() = _binding!!
    lateinit var viewModel: PaymentsViewModel
    lateinit var request: ConfigRequest
    /**
     * Null until the load succeeds; the retry button uses this to choose between reloading and
     * returning to the last payment screen.
     */
    var loadModel: LoadModel? = null
        private set
    /**
     * Built on the first opening of the saved card list and reused afterwards, so removed cards
     * stay removed and the selection survives switching screens.
     */
    var cardSaveAdapter: CardSaveAdapter? = null
        private set
    /**
     * The 3-D Secure page currently attached to containerGeneral; closeWebView removes it before
     * each new card payment.
     */
    var webView: WebView? = null
        private set
    var deleteDialog: Dialog? = null
        private set
    private var typePaymentAdapter: TypePaymentAdapter? = null
    /**
     * 1 when the form fills its own activity, 0 when embedded; decides how success and finishing
     * return to the host.
     */
    private var fullScreend = 0
    /**
     * 0 is Spanish and 1 is English; t, fillSpinner and message all branch on it.
     */
    private var language = 0
    private var isCardSelector = false
    /**
     * The brand detected from the typed number; it sets the field lengths and gives the brand code
     * sent with the card payment.
     */
    private var card = Card.UNKNOWN
    /**
     * The bin matched by the typed number's first six digits, or null; onCardNumber compares
     * against it so the installment spinners are rebuilt only when the match changes.
     */
    private var bin: BinModel? = null
    /**
     * The saved card chosen in the list; the CVV screen and the saved-card payment read it, and it
     * is cleared when adding a new card or deleting this card.
     */
    private var cardSelected: CardSelectorModel? = null
    /**
     * Views visible before the exit prompt opened, restored by its cancel button.
     */
    private var beforeExit: List<View> = emptyList()
    /**
     * Views visible when the last payment was sent, restored by retry and by a Yape phone or code
     * error.
     */
    private var lastPayment: List<View> = emptyList()
    /**
     * One random id per fragment instance, sent with every card and Yape payment body.
     */
    private val guid = UUID.randomUUID().toString()
    private val cardPay get() = binding.viewCard.viewCardPayment
    private val yape get() = binding.viewYape.viewYapePayment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContainerIziBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request must have been stored under Response.REQUEST as a Serializable
        // ConfigRequest, as newInstance does; anything else fails the cast.
        request = requireArguments().getSerializable(Response.REQUEST) as ConfigRequest
        // getInt gives 0 when the key is absent, so a fragment added without FULL_SCREEN behaves
        // as embedded.
        fullScreend = requireArguments().getInt(FULL_SCREEN)
        valuesDefault(request, fullScreend, binding)
        // Only the exact string "ENG" selects English; any other or missing language gives
        // Spanish.
        language = if (request.appearance?.language == "ENG") 1 else 0
        isCardSelector = request.action == "pay_card_selector"
        viewModel = ViewModelProvider(this, PaymentsViewModelFactory(requireActivity().application))[PaymentsViewModel::class.java]
        binding.tvNumOrder.text = request.order?.orderNumber
        // Listeners and labels are set before the load so the form reads correctly while the load
        // is pending; load then decides which screen shows.
        setListeners()
        relabel()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun load() {
        show(binding.viewSingleLoad.root)
        // The request's merchant code, order number, amount, environment, authorization and
        // transaction id are required; a null in any of them throws before the call.
        val body = getLoad(request.merchantCode!!, request.order!!.orderNumber!!, request.order!!.amount!!, request)
        viewModel.sendLoad(request.environment!!, request.authorization!!, request.transactionId!!, body)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is LoadResult.Success -> {
                        // Set before showMenu, which reads it with !!.
                        loadModel = result.data
                        // The LOAD event carries the request body that was sent, not the answer.
                        event("LOAD", Gson().toJson(body))
                        showMenu()
                    }
                    is LoadResult.Failure -> showError(result.data.message ?: result.exception?.message)
                }
            }
    }

    private fun showMenu() {
        // Menu entries come from the load's payment methods; a null list gives an empty menu.
        val list = functionMenuView.getListTypePayment(loadModel!!.paymentMethods ?: emptyList(), request)
        typePaymentAdapter = TypePaymentAdapter(requireContext(), list, { _, item, _ -> choose(item) },
            request.appearance?.theme, request.appearance)
        with(binding.viewMenuPayments.rvTypePayments) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = typePaymentAdapter
        }
        applyAppearance()
        // Runs after the adapter exists so the card entry gets its translated title; then the
        // pre-checked entry, else the first, is opened, and an empty menu shows only the menu
        // view.
        relabel()
        (list.firstOrNull { it.check } ?: list.firstOrNull())?.let { choose(it) }
            ?: show(binding.viewMenuPayments.root)
    }

    /** Menu entry 1 is the card (the saved card list for pay_card_selector), 2 is Yape. */
    fun choose(item: TypePayment) {
        // Only one entry stays checked: every check is cleared, this one is set and the whole menu
        // is redrawn.
        typePaymentAdapter?.clearCheck()
        item.check = true
        typePaymentAdapter?.notifyDataSetChanged()
        // Open installment and deferred spinners are closed before the screen changes.
        functionCardView.dismisInstallmentsDeferred(cardPay, requireContext())
        when (item.id) {
            // Ids other than 1 and 2 move the check mark but open nothing.
            1 -> if (isCardSelector) openCardList() else openCard()
            2 -> openYape()
        }
    }

    private fun openCard() {
        show(binding.viewMenuPayments.root, binding.viewCard.root, binding.lLBotomButton)
        // The save box and back arrow show only in pay_card_selector mode, where this screen is
        // reached from the saved card list.
        cardPay.cbSave.visibility = if (isCardSelector) View.VISIBLE else View.GONE
        cardPay.lLbackIcon.visibility = cardPay.cbSave.visibility
        // Re-runs detection on whatever number is already typed, so brand, hint and installments
        // match it when coming back to this screen.
        onCardNumber(cardPay.etCardNum.text.toString())
        payButton()
        functionCardView.showSoftKeyboard(cardPay)
    }

    private fun openYape() {
        show(binding.viewMenuPayments.root, binding.viewYape.root, binding.lLBotomButton)
        functionYapeView.validateFieldPhoneOpenYape(yape)
        functionYapeView.validateFieldCompleteYape(yape, binding)
    }

    private fun openCardList() {
        show(binding.viewMenuPayments.root, binding.viewListCard.root)
        // The adapter is built once from the load's cardSelector list; later openings only show
        // the view.
        if (cardSaveAdapter != null) return
        cardSaveAdapter = CardSaveAdapter(requireContext(), (loadModel!!.cardSelector ?: emptyList()).toMutableList(),
            { holder, saved, _ -> selectSavedCard(holder, saved) }, { saved, _ -> confirmDelete(saved) })
        with(binding.viewListCard.rvCardSave) {
            layoutManager = LinearLayoutManager(context)
            adapter = cardSaveAdapter
        }
    }

    private fun selectSavedCard(holder: CardSaveAdapter.CardSaveViewHolder, saved: CardSelectorModel) {
        // Single selection over the shared list: all checks are cleared, this one is set, then
        // every row is redrawn.
        cardSaveAdapter!!.cards.forEach { it.check = false }
        saved.check = true
        cardSelected = saved
        cardSaveAdapter!!.notifyDataSetChanged()
        // Receives the counts stored from any earlier selection of this card, before they are
        // recomputed below.
        hideFeeDeferredCardSelector(holder, saved.nroCuotas, saved.nroDiferido)
        // Installments and deferred months come from the bin matching the saved pan; no match, or
        // a pan shorter than six characters, gives 0 for both so neither spinner is filled.
        val savedBin = binFor(saved.pan ?: "")
        saved.nroCuotas = savedBin?.installments ?: 0
        saved.nroDiferido = savedBin?.deferred ?: 0
        if (saved.nroCuotas > 0) {
            holder.llCD.visibility = View.VISIBLE
            holder.llCuotas.visibility = View.VISIBLE
            fillSpinner(holder.spCuotas, saved.nroCuotas, listOf("Cuota", "Cuotas", "Installment", "Installments")) {
                saved.cuotaSelected = it
                // Deferred months can be picked only when at least one installment is chosen,
                // index 0 being zero installments.
                holder.spDiferido.isEnabled = it > 0
            }
        }
        if (saved.nroDiferido > 0) {
            holder.llDiferido.visibility = View.VISIBLE
            fillSpinner(holder.spDiferido, saved.nroDiferido, listOf("Mes", "Meses", "Month", "Months")) { saved.diferidoSelected = it }
        }
        show(binding.viewMenuPayments.root, binding.viewListCard.root, binding.lLBotomButton)
        payButton()
    }

    /** Fills a saved card's spinner with 0..count; words are Spanish singular, plural, English singular, plural. */
    private fun fillSpinner(spinner: PowerSpinnerView, count: Int, words: List<String>, onSelect: (Int) -> Unit) {
        // The word index is offset plus 0 for one and plus 1 otherwise; in English a count of 3
        // gives words[3], "3 Installments", and 1 gives words[2], "1 Installment".
        val offset = if (language == 1) 2 else 0
        spinner.setSpinnerAdapter(IconSpinnerAdapter(spinner))
        spinner.setItems((0..count).map { IconSpinnerItem(text = "$it ${words[offset + if (it == 1) 0 else 1]}") })
        spinner.lifecycleOwner = viewLifecycleOwner
        spinner.setOnSpinnerItemSelectedListener<IconSpinnerItem> { _, _, index, _ -> onSelect(index) }
        spinner.selectItemByIndex(0)
    }

    private fun openCvv() {
        // Without a selected saved card the CVV screen does not open.
        val saved = cardSelected ?: return
        show(binding.viewCardCvv.root, binding.lLBotomButton)
        binding.viewCardCvv.tvNameBankCvv.text = saved.brand
        binding.viewCardCvv.tvNumCardCvv.text = saved.formattedPan ?: saved.pan
        // The CVV field is emptied on every opening, so a CVV never carries over to another card.
        binding.viewCardCvv.etCvv.setText("")
        binding.viewCardCvv.lLbackIcon.visibility = View.VISIBLE
        payButton()
    }

    private fun confirmDelete(saved: CardSelectorModel) {
        val popup = PoputConfirmDeleteCardBinding.inflate(layoutInflater)
        popup.tvtitle.text = t("¿Eliminar tarjeta?", "Delete card?")
        popup.tvsubtitle.text = saved.formattedPan ?: saved.pan
        popup.tetxCardViewSelectorConfirm.text = t("Eliminar", "Delete")
        popup.textCardViewSelectorBack.text = t("Volver", "Back")
        val dialog = Dialog(requireContext())
        dialog.setContentView(popup.root)
        popup.cardViewSelectorBack.setOnClickListener { dialog.dismiss() }
        // The card is deleted only from the confirm button; the back button just dismisses the
        // dialog.
        popup.cardViewSelectorConfirm.setOnClickListener {
            dialog.dismiss()
            deleteCard(saved)
        }
        deleteDialog = dialog
        dialog.show()
    }

    private fun deleteCard(saved: CardSelectorModel) {
        // The body needs the order's merchantBuyerId; a saved card without a token sends an empty
        // token.
        val body = DeleteCardBodyModel(request.merchantCode!!, request.order!!.merchantBuyerId!!, saved.cardToken ?: "")
        // On failure the snackbar shows the user message in the form's language, then the gateway
        // message, then empty text.
        viewModel.deleteCard(request.environment!!, request.authorization!!, request.transactionId!!, body)
            .observe(viewLifecycleOwner) { result ->
                when (result) {
                    is OperationResult.Success -> {
                        // The row leaves the list only after the gateway confirms the deletion.
                        cardSaveAdapter!!.removeCard(saved)
                        // Deleting the selected card drops the selection and hides the bottom
                        // button, since nothing is left to pay with.
                        if (cardSelected == saved) {
                            cardSelected = null
                            show(binding.viewMenuPayments.root, binding.viewListCard.root)
                        }
                    }
                    is OperationResult.Failure -> showCustomSnackbar(binding.root,
                        (if (language == 1) result.data.messageUserEng else result.data.messageUser) ?: result.data.message ?: "")
                    is OperationResult.FailureOld -> showCustomSnackbar(binding.root, result.exception.message ?: "")
                }
            }
    }

    private fun setListeners() {
        val ctx = requireContext()
        binding.tvESP.setOnClickListener { setLanguage(0) }
        binding.tvENG.setOnClickListener { setLanguage(1) }
        binding.btClosed.setOnClickListener {
            // Only the first press saves the visible screens, so pressing close again while the
            // prompt shows does not overwrite them with the prompt itself.
            if (!visible(binding.viewExit.root)) {
                beforeExit = visibleViews()
                show(binding.viewExit.root)
            }
        }
        binding.viewExit.btnExitCancel.setOnClickListener { show(*beforeExit.toTypedArray()) }
        // Leaving sets a cancelled result and finishes the host activity, in embedded mode as
        // well.
        binding.viewExit.btnExitConfirm.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }
        // Before a successful load retry reloads; afterwards it restores the screens of the last
        // payment attempt with their entered data.
        binding.viewMessageError.btnRetry.setOnClickListener { if (loadModel == null) load() else show(*lastPayment.toTypedArray()) }
        binding.viewMessageSuccess.btnFinish.setOnClickListener {
            // Full screen closes the activity; embedded removes only this fragment.
            if (fullScreend == 1) requireActivity().finish() else parentFragmentManager.beginTransaction().remove(this).commit()
        }
        // One button serves four screens; the first visible one in this order decides the action,
        // and on the saved card list it only advances to the CVV screen.
        binding.btnPayGeneral.setOnClickListener {
            when {
                visible(binding.viewCard.root) -> payCard()
                visible(binding.viewYape.root) -> payYape()
                visible(binding.viewListCard.root) -> openCvv()
                visible(binding.viewCardCvv.root) -> payCardSelected()
            }
        }
        // Adding a card drops the saved selection, so the card form pays with the typed data.
        binding.viewListCard.tvAddCard.setOnClickListener { cardSelected = null; openCard() }
        binding.viewCardCvv.lLbackIcon.setOnClickListener { openCardList() }
        cardPay.lLbackIcon.setOnClickListener { openCardList() }
        binding.viewCardCvv.ivAlertCVV.setOnClickListener { functionCardView.getTextAlertCvv(ctx).showAlignBottom(it) }

        with(cardPay) {
            etCardNum.doAfterTextChanged { onCardNumber(it.toString()) }
            etExpiryDate.maxLength(5)
            // Inserts the slash after the month: "123" becomes "12/3" with the cursor after the 3.
            // The rewrite fires this listener again, but at length 4 nothing changes, so it does
            // not loop.
            etExpiryDate.doAfterTextChanged {
                val text = it.toString()
                if (text.length == 3 && text[2] != '/') {
                    etExpiryDate.setText(text.substring(0, 2) + "/" + text.substring(2))
                    etExpiryDate.setSelection(4)
                }
            }
            // Set from the brand at setup; onCardNumber resets it whenever the detected brand
            // changes.
            etCVV.maxLength(card.cvvLength)
            btCVV.setOnClickListener { functionCardView.getTextAlertCvv(ctx).showAlignBottom(it) }
            // Zero installments disables deferred months and, when the bin offers any, sets
            // deferred back to its zero entry.
            spCuotas.setOnSpinnerItemSelectedListener<IconSpinnerItem> { _, _, index, _ ->
                spDiferido.isEnabled = index > 0
                if (index == 0 && (bin?.deferred ?: 0) > 0) spDiferido.selectItemByIndex(0)
            }
            focusStyle(etCardNum, frame = flNumberCard)
            focusStyle(etExpiryDate, frame = llExpiryDate)
            focusStyle(etCVV, linear = llCVV)
            focusStyle(etFirstName, relative = llFirstName)
            focusStyle(etLastName, relative = llLastName)
            focusStyle(etEmail, relative = llEmail)
        }
        focusStyle(binding.viewCardCvv.etCvv, linear = binding.viewCardCvv.llCVV)
        binding.viewCardCvv.etCvv.maxLength(4)

        functionYapeView.setPasteListenersYapeCode(yape, ctx)
        functionYapeView.setCustomBackspaceListenerYapeCode(yape)
        functionYapeView.focusCodeYape(yape, binding)
        yape.btnOpenYape.setOnClickListener { yape.tvYapeCode1.requestFocus() }
    }

    /**
     * Focus paints the given container in the form's appearance; losing focus restores the default
     * background on whichever containers were given.
     */
    private fun focusStyle(edit: EditText, frame: FrameLayout? = null, linear: LinearLayoutCompat? = null, relative: RelativeLayout? = null) {
        edit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) formatedEdittext(frame, request.appearance, request.appearance?.theme, requireContext(), linear, relative)
            else listOfNotNull(frame, linear, relative).forEach { it.setBackgroundResource(R.drawable.bg_textview) }
            // The listener can fire while the view is being torn down, so titles are refreshed
            // only while the binding exists.
            if (_binding != null) functionCardView.showDefaultTittles(cardPay, requireContext())
        }
    }

    /** Brand, hint, lengths and the installments of the number's bin follow the typed number. */
    private fun onCardNumber(number: String) {
        // Until the load arrives there are no brands, and nothing is detected.
        val brands = loadModel?.brands ?: return
        val detected = Card.fromNumber(number)
        // Lengths change only when the brand does; typing 34 switches to Amex and caps the number
        // at 15 and the CVV at 4.
        if (detected != card) {
            card = detected
            cardPay.etCardNum.maxLength(card.numberLength)
            cardPay.etCVV.maxLength(card.cvvLength)
        }
        // The brand's digit groups show under an empty number only, so they never cover typed digits.
        cardPay.etCardNumHint.hint = if (number.isEmpty()) setNumberHint(card) else null
        // An empty number shows all the load's brand icons; otherwise only the detected brand's
        // icon.
        if (number.isEmpty()) getImageBrandList(brands, cardPay, requireContext())
        else setCardIcon(card.code, cardPay, requireContext(), brands)
        // Fewer than six characters match no bin.
        val found = if (number.length >= 6) binFor(number) else null
        // Spinners are rebuilt only when the matched bin changes, so further typing inside the
        // same range keeps the buyer's choice.
        if (found == bin) return
        // Hides the spinners using the old bin's counts before switching to the new one.
        functionCardView.hideInstallmentsDeferred(cardPay, bin?.installments ?: 0, bin?.deferred ?: 0)
        bin = found
        val installments = found?.installments ?: 0
        // A bin with no installments leaves the installment area hidden, even if it has deferred
        // months.
        if (installments > 0) {
            cardPay.llCD.visibility = View.VISIBLE
            functionCardView.setDataSpinnerInstallments(installments, language, cardPay, requireActivity())
            functionCardView.setDataSpinnerDeferreds(found?.deferred ?: 0, language, cardPay, requireActivity())
        }
    }

    /** The load's bin whose range ("start-end" over the first six digits) holds the number. */
    private fun binFor(number: String): BinModel? {
        // Only the first six digits count; a number with no digits gives null.
        val prefix = number.filter { it.isDigit() }.take(6).toLongOrNull() ?: return null
        // The length test uses the string as passed, non-digits included.
        if (number.length < 6) return null
        // The first bin whose range parses to exactly two numbers, holds the prefix and has a
        // status other than "0" wins; a range "400000-499999" holds "4557 88..." through prefix
        // 455788. Bins with a null or malformed range are skipped.
        return loadModel?.bins?.firstOrNull { b ->
            val range = b.range?.split("-")?.mapNotNull { it.trim().toLongOrNull() } ?: return@firstOrNull false
            range.size == 2 && prefix in range[0]..range[1] && b.status != "0"
        }
    }

    private fun payCard() {
        with(cardPay) {
            // Errors and red borders from the last attempt are cleared before validating again.
            listOf(tvCardNumError, tvExpiryDateError, tvCVVError, tvFirstNameError, tvLastNameError, tvMailError)
                .forEach { it.visibility = View.GONE }
            listOf(flNumberCard, llExpiryDate, llCVV, llFirstName, llLastName, llEmail)
                .forEach { it.setBackgroundResource(R.drawable.bg_textview) }
            val number = etCardNum.text.toString()
            // The number must have exactly the brand's length, 16 for UNKNOWN, and pass
            // isValidCardNumber.
            val cardValid = number.length == card.numberLength && isValidCardNumber(number)
            val date = etExpiryDate.text.toString()
            // The expiry must be the full MM/YY, five characters.
            val dateValid = date.length == 5 && isValidDate(date)
            // The CVV must have exactly the brand's length: 4 for Amex, 3 for the others.
            val cvvValid = etCVV.text?.length == card.cvvLength
            val firstValid = etFirstName.text.toString().isNotBlank()
            val lastValid = etLastName.text.toString().isNotBlank()
            val emailValid = isValidEmail(etEmail.text.toString())
            // Errors show for every field at once; the payment goes ahead only when all six pass,
            // and the first attempt carries no authentication.
            showErrorFormCard(cardValid, dateValid, cvvValid, firstValid, lastValid, emailValid, this)
            if (validateFieldCompleteCard(cardValid, dateValid, cvvValid, firstValid, lastValid, emailValid)) {
                sendPaymentCard(noAuthentication(), false, isCardSelector, null)
            }
        }
    }

    private fun payCardSelected() {
        val cvv = binding.viewCardCvv.etCvv.text?.length ?: 0
        // Any CVV of 3 or 4 characters is accepted, whatever the saved card's brand.
        if (validateCvvCompleteCardSelector(cvv in 3..4)) sendPaymentCard(noAuthentication(), true, true, null)
        else binding.viewCardCvv.llCVV.setBackgroundResource(R.drawable.bg_button_border_red)
    }

    /**
     * All nine fields null: the payment carries no 3-D Secure result.
     */
    private fun noAuthentication() = AuthenticationPayment(null, null, null, null, null, null, null, null, null)

    /** Pays with the form's values; the 3-D Secure bridge calls it again with the authentication. */
    fun sendPaymentCard(authentication: AuthenticationPayment, fromListCardSelector: Boolean, isCardSelector: Boolean, googlePay: GooglePayment?) {
        // A 3-D Secure page from an earlier round is removed first, so the repeat call after
        // authentication leaves only the loader.
        closeWebView()
        val load = loadModel!!
        // Remembers the screens visible before the loader, so retry can return to them.
        lastPayment = visibleViews()
        show(binding.viewTextLoad.root)
        // The builder gets both the card form and the CVV view plus cardSelected, so one body
        // serves new and saved cards; scoring and security values default to empty when the load
        // has none.
        val body = functionCardView.getBodyPaymentCard(request.merchantCode!!, request.order!!.orderNumber!!,
            request.order!!.amount!!, authentication, request, fromListCardSelector, isCardSelector, googlePay,
            cardSelected, requireActivity(), getTimeStamp(), cardPay, binding.viewCardCvv, card.code, language,
            load.scoring?.org ?: "", load.scoring?.scoring ?: "", guid, System.getProperty("http.agent") ?: "",
            load.securityHeaders?.securityItemValue ?: "")
        // Success shows the result and returns it to the host, RA2 opens the 3-D Secure page, and
        // Failure shows the error screen.
        viewModel.paymentCard(request.environment!!, request.authorization!!, request.transactionId!!,
            load.securityHeaders?.securityItemId ?: "", body).observe(viewLifecycleOwner) { result ->
            val answer = when (result) {
                is PaymentResult.Success -> result.data.also { showSuccess(it, result.signature) }
                is PaymentResult.RA2 -> result.data.also { open3ds(it, fromListCardSelector, isCardSelector) }
                is PaymentResult.Failure -> result.data.also { showError(message(it)) }
            }
            // Every outcome is also sent as a PAYMENT_CARD event with the answer's JSON.
            event("PAYMENT_CARD", Gson().toJson(answer))
        }
    }

    private fun open3ds(data: PaymentResponse, fromListCardSelector: Boolean, isCardSelector: Boolean) {
        // The page gets the instruction, the answer's authentication.answer, as JSON together with
        // the whole response.
        val instruction = Gson().toJson(data.response?.authentication?.answer)
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        // The bridge receives this fragment and the same two list flags, so the repeat payment is
        // built the same way.
        web.addJavascriptInterface(WebAppInterfacePaymentsFragment(this, fromListCardSelector, isCardSelector), "Android")
        web.loadDataWithBaseURL(null, getHtmlDescription(instruction, data), "text/html", "UTF-8", null)
        // show with no views hides every screen of the form, leaving the WebView as its visible
        // content.
        show()
        binding.containerGeneral.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView = web
    }

    private fun closeWebView() {
        webView?.let { binding.containerGeneral.removeView(it) }
        webView = null
    }

    private fun payYape() {
        // Phone and code errors from the last attempt are cleared first.
        functionYapeView.errorPhone(false, yape, language, requireContext())
        functionYapeView.errorCode(false, yape, language, requireContext())
        val load = loadModel!!
        lastPayment = visibleViews()
        val body = functionYapeView.getBodyPaymentYape(request.merchantCode!!, request.order!!.orderNumber!!,
            request.order!!.amount!!, request, requireActivity(), yape, getTimeStamp(),
            load.scoring?.org ?: "", load.scoring?.scoring ?: "", guid)
        show(binding.viewTextLoad.root)
        viewModel.paymentYape(request.environment!!, request.authorization!!, request.transactionId!!, body)
            .observe(viewLifecycleOwner) { result ->
                val answer = when (result) {
                    is PaymentResult.Success -> result.data.also { showSuccess(it, result.signature) }
                    is PaymentResult.Failure -> result.data.also {
                        // A YAPE_PHONE or YAPE_CODE failure returns to the Yape screen with that
                        // field marked, instead of the error screen, so the buyer can correct it.
                        when (it.code) {
                            YAPE_PHONE_ERROR -> { show(*lastPayment.toTypedArray()); functionYapeView.errorPhone(true, yape, language, requireContext()) }
                            YAPE_CODE_ERROR -> { show(*lastPayment.toTypedArray()); functionYapeView.errorCode(true, yape, language, requireContext()) }
                            else -> showError(message(it))
                        }
                    }
                    is PaymentResult.RA2 -> result.data.also { showError(message(it)) }
                }
                // Every outcome is also sent as a PAYMENT_YAPE event with the answer's JSON.
                event("PAYMENT_YAPE", Gson().toJson(answer))
            }
    }

    private fun showSuccess(data: PaymentResponse, signature: String?) {
        show(binding.viewMessageSuccess.root)
        binding.viewMessageSuccess.tvSuccessMessage.text = message(data)
        // The host receives the whole response as JSON under RESPONSE, plus the signature and the
        // raw payload under their own keys.
        returnResult(bundleOf(Response.RESPONSE to Gson().toJson(data), Response.RESPONSESIGNATURE to signature,
            Response.RESPONSEPAYLOAD to data.payloadHttp))
    }

    private fun showError(text: String?) {
        show(binding.viewMessageError.root)
        // Falls back to a generic message in the form's language when the answer has none.
        binding.viewMessageError.tvErrorMessage.text = text ?: t("No se pudo completar la operación", "The operation could not be completed")
    }

    /** The one way back to the host: an activity result full screen, a fragment result embedded. */
    private fun returnResult(result: Bundle) {
        // Full screen sets the activity result, which reaches the host when the activity finishes;
        // embedded posts a fragment result under RESPONSE as request key.
        if (fullScreend == 1) requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(result))
        else parentFragmentManager.setFragmentResult(Response.RESPONSE, result)
    }

    /**
     * The user message in the form's language, else the gateway message; English with no
     * messageUserEng gives messages.
     */
    private fun message(data: PaymentResponse) =
        (if (language == 1) data.messageUserEng else data.messageUser) ?: data.messages

    /**
     * Events carry the request's environment, transaction id, merchant code and authorization,
     * with the given name and JSON.
     */
    private fun event(name: String, data: String) = sendEvent(request.environment!!, request.transactionId!!,
        request.merchantCode!!, data, "POST", "JSON", name, viewModel, request.authorization!!, requireActivity())

    /** Enables the pay button in the form's appearance, labelled for the screen shown. */
    private fun payButton() {
        binding.btnPayGeneral.isEnabled = true
        formatedButtonPayGeneral(request.appearance, binding.btnPayGeneral, requireContext(), request.appearance?.theme)
        binding.btnPayGeneral.text = payButtonText()
    }

    /** "Continue" from the saved card list to its CVV, else "Pay" with the order's amount. */
    private fun payButtonText() = if (visible(binding.viewListCard.root)) t("Continuar", "Continue")
        else t("Pagar ", "Pay ") + (request.order?.currency ?: "") + " " + (request.order?.amount ?: "")

    private fun applyAppearance() {
        val ctx = requireContext()
        val appearance = request.appearance
        val theme = appearance?.theme
        formatedButtonPayGeneral(appearance, binding.btnPayGeneral, ctx, theme)
        with(cardPay) {
            listOf(tvNumberCard, tvExpiryDate, tvCVV, tvFirstName, tvLastName, tvEmail, tvCuotas, tvDiferidos)
                .forEach { formatedHeaderEdittext(it, appearance, theme, ctx) }
        }
        // The menu, saved card list and CVV views take the theme colour and a mutated copy of the
        // card icon, so tinting it leaves other users of that drawable unchanged.
        formatedOptionCard(binding.viewMenuPayments, binding.viewListCard, themeColor(),
            ContextCompat.getDrawable(ctx, R.drawable.card_svg)!!.mutate(), null, null, binding.viewCardCvv)
    }

    /**
     * red and black use their own colours and green uses sku_blue; any other theme uses the custom
     * border colour, or customcolor when that is blank or missing.
     */
    private fun themeColor(): Int = when (request.appearance?.theme) {
        "red" -> ContextCompat.getColor(requireContext(), R.color.red)
        "black" -> ContextCompat.getColor(requireContext(), R.color.black)
        "green" -> ContextCompat.getColor(requireContext(), R.color.sku_blue)
        else -> Color.parseColor(request.appearance?.customTheme?.textInputBorderColor?.ifBlank { null } ?: customcolor)
    }

    fun setLanguage(value: Int) {
        language = value
        // The appearance keeps the choice too, so code reading request.appearance.language sees
        // the new language.
        request.appearance?.language = if (value == 1) "ENG" else "ESP"
        relabel()
    }

    private fun t(esp: String, eng: String) = if (language == 1) eng else esp

    /** Labels of the whole form in the chosen language (0 Spanish, 1 English). */
    private fun relabel() {
        binding.tvESP.setTypeface(null, if (language == 0) Typeface.BOLD else Typeface.NORMAL)
        binding.tvENG.setTypeface(null, if (language == 1) Typeface.BOLD else Typeface.NORMAL)
        binding.tvNumOrderText.text = t("Número de pedido:", "Order number:")
        binding.tvNotice.text = t("Pago seguro", "Secure payment")
        binding.btClosed.text = t("Cerrar", "Close")
        // Entry 1 is the card entry; before the menu exists this does nothing.
        typePaymentAdapter?.cambiarTitleItem(1, t("Tarjeta", "Card"))
        with(cardPay) {
            tvNumberCard.text = t("Número de tarjeta", "Card number")
            tvExpiryDate.text = t("Vencimiento (MM/AA)", "Expiry (MM/YY)")
            tvCVV.text = "CVV"
            tvFirstName.text = t("Nombre", "First name")
            tvLastName.text = t("Apellido", "Last name")
            tvEmail.text = t("Correo electrónico", "Email")
            tvCuotas.text = t("Cuotas", "Installments")
            tvDiferidos.text = t("Meses diferidos", "Deferred months")
            tvCardNumError.text = t("Número de tarjeta inválido", "Invalid card number")
            tvExpiryDateError.text = t("Fecha inválida", "Invalid date")
            tvCVVError.text = t("CVV inválido", "Invalid CVV")
            tvFirstNameError.text = t("Ingresa tu nombre", "Enter your first name")
            tvLastNameError.text = t("Ingresa tu apellido", "Enter your last name")
            tvMailError.text = t("Correo inválido", "Invalid email")
            cbSave.text = t("Guardar tarjeta", "Save card")
        }
        with(yape) {
            etTextYapePay1.text = t("Celular registrado en Yape", "Phone registered in Yape")
            etTextYapePay2.text = t("Código de aprobación", "Approval code")
            etTextYapePayInfo.text = t("Encuentra el código de aprobación en el menú de tu app Yape.",
                "Find the approval code in the menu of your Yape app.")
            btnOpenYape.text = t("Abrir Yape", "Open Yape")
            // Yape errors already shown are rewritten in the new language.
            if (visible(tvYapePayPhoneError)) functionYapeView.errorPhone(true, this, language, requireContext())
            if (visible(tvYapePayCodeError1)) functionYapeView.errorCode(true, this, language, requireContext())
        }
        binding.viewListCard.tvAddCard.text = t("Agregar tarjeta", "Add card")
        binding.viewCardCvv.tvTitleCvv.text = t("Ingresa el CVV", "Enter the CVV")
        binding.viewExit.tvExitTitle.text = t("¿Deseas salir del pago?", "Do you want to leave the payment?")
        binding.viewExit.btnExitConfirm.text = t("Salir", "Leave")
        binding.viewExit.btnExitCancel.text = t("Cancelar", "Cancel")
        binding.viewMessageError.tvErrorTitle.text = t("Pago no realizado", "Payment not completed")
        binding.viewMessageError.btnRetry.text = t("Reintentar", "Try again")
        binding.viewMessageSuccess.tvSuccessTitle.text = t("Pago exitoso", "Payment successful")
        binding.viewMessageSuccess.btnFinish.text = t("Finalizar", "Finish")
        binding.viewTextLoad.tvLoadText.text = t("Procesando pago…", "Processing payment…")
        // Uses payButtonText, so the label also follows the screen currently shown.
        binding.btnPayGeneral.text = payButtonText()
    }

    private fun visible(view: View) = view.visibility == View.VISIBLE

    /**
     * Every view that show and visibleViews manage; a view outside this list keeps its visibility
     * across screen changes.
     */
    private val screens get() = listOf(binding.viewMenuPayments.root, binding.viewCard.root, binding.viewYape.root,
        binding.viewListCard.root, binding.viewCardCvv.root, binding.viewMessageError.root, binding.viewMessageSuccess.root,
        binding.viewExit.root, binding.viewQr.root, binding.viewSingleLoad.root, binding.viewTextLoad.root, binding.lLBotomButton)

    private fun visibleViews() = screens.filter { visible(it) }

    /** Shows exactly these parts of the form and hides the others. */
    private fun show(vararg views: View) {
        // show(viewMenuPayments.root, viewCard.root, lLBotomButton) leaves those three visible and
        // the nine others gone.
        screens.forEach { it.visibility = if (it in views) View.VISIBLE else View.GONE }
    }

    companion object {
        const val FULL_SCREEN = "FULL_SCREEN"
        /**
         * Failure codes for which the Yape path marks the phone or the code field instead of
         * showing the error screen.
         */
        const val YAPE_PHONE_ERROR = "YAPE_PHONE"
        const val YAPE_CODE_ERROR = "YAPE_CODE"

        /**
         * Packs the request and the full-screen flag the way onViewCreated reads them; the default
         * 0 means embedded.
         */
        fun newInstance(request: ConfigRequest, fullScreend: Int = 0) = PaymentsFragment().apply {
            arguments = bundleOf(Response.REQUEST to request, FULL_SCREEN to fullScreend)
        }
    }
}
