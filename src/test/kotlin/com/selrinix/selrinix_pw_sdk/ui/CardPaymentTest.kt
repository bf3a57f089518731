/*
 * Drives the embedded PaymentsFragment opened by FormTest.open through payments with a new card,
 * checking both what the buyer sees and what reaches the host activity. Buyer.typeCard fills the
 * fields, and the general pay button submits them. waitUntil then lets the network call finish
 * before the host's result Bundle is read as JSON. The 3-D Secure cases go through the WebView the
 * form creates. Its page must contain the gateway's challenge URL and expose the Android
 * JavaScript interface before Buyer.authenticate answers it.
 */
package com.selrinix.selrinix_pw_sdk.ui

import android.view.View
import com.google.gson.JsonParser
import com.selrinix.example.Buyer
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.Response
import com.selrinix.selrinix_pw_sdk.utils.WebAppInterfacePaymentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying with a new card, and 3-D Secure. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest : FormTest() {
    /**
     * Types every card field, then submits; the defaults are a valid expiry, CVV and name, so each
     * test overrides only the field it means to break.
     */
    private fun pay(form: PaymentsFragment, number: String, expiry: String = "12/30", cvv: String = "123", name: String = "Ana") {
        Buyer.typeCard(form, number, expiry, cvv, name, "Rojas", "ana@example.com")
        form.binding.btnPayGeneral.performClick()
    }

    /**
     * Takes the first order of the response JSON that the host receives under Response.RESPONSE.
     */
    private fun order(result: android.os.Bundle) =
        JsonParser.parseString(result.getString(Response.RESPONSE)).asJsonObject["response"].asJsonObject["order"].asJsonArray[0].asJsonObject

    @Test
    fun aGoodCardWithInstallmentsIsApprovedAndTheHostGetsTheSignedResult() {
        val form = open()
        val card = form.binding.viewCard.viewCardPayment
        card.etCardNum.setText("4111111111111111")
        // The installments row appears only once a number is typed; spinner index 3 must come back
        // as installment "03".
        assertTrue(visible(card.llCuotas))
        card.spCuotas.selectItemByIndex(3)
        pay(form, "4111111111111111")
        waitUntil { host.get().result != null }
        val result = host.get().result!!
        assertTrue(visible(form.binding.viewMessageSuccess.root))
        assertTrue(result.getString(Response.RESPONSESIGNATURE)!!.isNotBlank())
        assertEquals("03", order(result)["installment"].asString)
        assertTrue(result.getString(Response.RESPONSEPAYLOAD)!!.contains("\"00\""))
    }

    @Test
    fun badFieldsShowTheirErrorsAndSendNothing() {
        val form = open()
        val card = form.binding.viewCard.viewCardPayment
        // Each invalid try shows its own error and hides the previous one. None reaches the
        // gateway, so the only recorded event is the opening LOAD.
        pay(form, "4111111111111111", expiry = "01/20")
        assertTrue(visible(card.tvExpiryDateError))
        pay(form, "4111111111111112")
        assertTrue(visible(card.tvCardNumError))
        assertFalse(visible(card.tvExpiryDateError))
        pay(form, "4111111111111111", name = "")
        assertTrue(visible(card.tvFirstNameError))
        waitUntil { true }
        assertTrue(visible(form.binding.viewCard.root))
        assertNull(host.get().result)
        assertEquals(listOf("LOAD"), gateway.events.map { it["eventName"].asString })
    }

    @Test
    fun aCardTheGatewayRefusesShowsTheErrorView() {
        val form = open()
        // The gateway refuses this number, so the error view shows. Retry goes back to the card
        // view and the host gets no result.
        pay(form, "6011111111111117")
        waitUntil { visible(form.binding.viewMessageError.root) }
        assertTrue(form.binding.viewMessageError.tvErrorMessage.text.isNotBlank())
        form.binding.viewMessageError.btnRetry.performClick()
        assertTrue(visible(form.binding.viewCard.root))
        assertNull(host.get().result)
    }

    /** Pays with a card whose brand asks for authentication and answers the page with [outcome]. */
    private fun authenticate(outcome: String): PaymentsFragment {
        val form = open()
        pay(form, "5555555555554444")
        // Appears only after the payment returns an authentication instruction; its page must
        // already hold the challenge URL before Buyer answers it.
        val web = waitFor { form.webView }
        val shadow = shadowOf(web)
        assertTrue(shadow.getJavascriptInterface("Android") is WebAppInterfacePaymentsFragment)
        val page = shadow.lastLoadDataWithBaseURL.data
        assertTrue(page.contains(gateway.baseUrl + "/3ds/challenge"))
        Buyer.authenticate(form, outcome)
        return form
    }

    @Test
    fun threeDSecureSuccessPaysAgainAndReturnsTheResult() {
        val form = authenticate("SUCCESS")
        waitUntil { host.get().result != null }
        assertTrue(visible(form.binding.viewMessageSuccess.root))
        // After the second, authenticated payment succeeds, the WebView is gone.
        assertNull(form.webView)
    }

    @Test
    fun aFailedAuthenticationShowsTheErrorView() {
        val form = authenticate("FAILED")
        waitUntil { visible(form.binding.viewMessageError.root) }
        assertNull(host.get().result)
        assertEquals(View.GONE, form.binding.viewMessageSuccess.root.visibility)
    }
}
