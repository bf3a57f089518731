/*
 * Lets tests act on a PaymentsFragment as a buyer would. It runs the Robolectric main looper and
 * polls until the form reaches a state. Its helpers tap menu and saved-card rows, type card and
 * Yape fields, answer the 3-D Secure page through its JavaScript bridge and read back the visible
 * texts. waitUntil is the base that waitFor and ExampleRun's flows build on. The object keeps no
 * state; every call works on the fragment it is given.
 */
package com.selrinix.example

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrinix.selrinix_pw_sdk.ui.adapter.CardSaveAdapter
import com.selrinix.selrinix_pw_sdk.ui.adapter.TypePaymentAdapter
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.WebAppInterfacePaymentsFragment
import org.robolectric.Shadows.shadowOf

/** Drives the payment form under Robolectric as a buyer does; the example run and the tests use it. */
object Buyer {
    /**
     * Idles the main looper before each check, so posted callbacks and finished coroutines reach
     * the UI before the condition is read. It polls every 20 ms. After 15 seconds it throws
     * IllegalStateException("timed out"). The condition is checked before the deadline, so one
     * that holds at the last poll still returns.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Keeps the lambda's last result. The !! cannot fail, because waitUntil returns only after
     * found became non-null.
     */
    fun <T> waitFor(value: () -> T?): T {
        var found: T? = null
        waitUntil { found = value(); found != null }
        return found!!
    }

    fun visible(view: View) = view.visibility == View.VISIBLE

    /**
     * Measures and lays out the list at a fixed 1080x1600 so the RecyclerView creates and binds
     * its holders. A row that was never laid out has no holder to find. The cast is unchecked, so
     * a wrong holder type fails only where the caller uses it.
     */
    private fun <T> row(list: RecyclerView, index: Int): T {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(index) as T
    }

    /** Taps entry [index] of the payment menu. */
    fun chooseMenu(form: PaymentsFragment, index: Int) =
        row<TypePaymentAdapter.PaymentViewHolder>(form.binding.viewMenuPayments.rvTypePayments, index).llPayment.performClick()

    /**
     * Returns the holder of saved card [index]; ExampleRun clicks its itemView to select that
     * card.
     */
    fun savedCard(form: PaymentsFragment, index: Int): CardSaveAdapter.CardSaveViewHolder = row(form.binding.viewListCard.rvCardSave, index)

    /** Types a new card's fields (the expiry digit by digit, as a keyboard does). */
    fun typeCard(form: PaymentsFragment, number: String, expiry: String, cvv: String, firstName: String, lastName: String, email: String) =
        with(form.binding.viewCard.viewCardPayment) {
            etCardNum.setText(number)
            // Clears the field first, then appends only the digits one at a time. For example,
            // "12/28" appends 1, 2, 2, 8, so each keystroke reaches the field's text watchers as
            // typing would.
            etExpiryDate.setText("")
            expiry.filter { it.isDigit() }.forEach { etExpiryDate.append(it.toString()) }
            etCVV.setText(cvv)
            etFirstName.setText(firstName)
            etLastName.setText(lastName)
            etEmail.setText(email)
        }

    fun typeYape(form: PaymentsFragment, phone: String, code: String) = with(form.binding.viewYape.viewYapePayment) {
        etPhone.setText(phone)
        // zip stops at the shorter list. A code shorter than six digits leaves the last boxes
        // untouched, and digits past the sixth are dropped.
        listOf(tvYapeCode1, tvYapeCode2, tvYapeCode3, tvYapeCode4, tvYapeCode5, tvYapeCode6)
            .zip(code.toList()).forEach { (box, digit) -> box.setText(digit.toString()) }
    }

    /** Answers the 3-D Secure page with [outcome] ("SUCCESS" or "FAILED") the way the page calls its bridge. */
    fun authenticate(form: PaymentsFragment, outcome: String) {
        // Waits until the fragment has created its WebView. It then reads the HTML last passed to
        // loadDataWithBaseURL and pulls idAuth and idLogMPI from the page's script; !! throws if
        // either assignment is absent. Finally it calls the object registered as "Android"
        // directly, passing the event JSON with [outcome] as the challenge value.
        val shadow = shadowOf(waitFor { form.webView })
        val page = shadow.lastLoadDataWithBaseURL.data
        val idAuth = Regex("messageData.idAuth = \"([^\"]+)\"").find(page)!!.groupValues[1]
        val idLogMPI = Regex("messageData.idLogMPI = \"([^\"]+)\"").find(page)!!.groupValues[1]
        (shadow.getJavascriptInterface("Android") as WebAppInterfacePaymentsFragment).webViewListener(
            """{"eventName":"LYRA_AUTH_INSTRUCTION_RESULT","idAuth":"$idAuth","idLogMPI":"$idLogMPI",
               "value":{"name":"CHALLENGE","value":"$outcome","protocol":{"name":"THREEDS","version":"2.2.0"}}}""")
    }

    /** The texts the form shows now, one per line. */
    fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing. EditTexts are TextViews, so typed values are listed too. Texts come depth-first
        // in child order, and blank ones are dropped.
        !view.isShown -> emptyList()
        view is android.widget.TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
