/*
 * Covers how the form opens. Embedded, the menu follows the load and the request amount, labels
 * change with the language buttons, and a LOAD event is sent. A refused load shows the error view
 * instead of the menu. In full screen, closing and confirming returns a cancelled result to the
 * host.
 */
package com.selrinix.selrinix_pw_sdk.ui

import android.app.Activity
import com.selrinix.selrinix_pw_sdk.ui.adapter.TypePaymentAdapter
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening the form, its events and the full-screen close. */
@RunWith(RobolectricTestRunner::class)
class OpenFormTest : FormTest() {
    /**
     * Reads the titles straight from the menu adapter, in display order.
     */
    private fun menu(form: PaymentsFragment) =
        (form.binding.viewMenuPayments.rvTypePayments.adapter as TypePaymentAdapter).listPayments.map { it.title }

    @Test
    fun embeddedFormLoadsShowsTheMenuSwitchesLanguageAndSendsTheLoadEvent() {
        val request = request()
        val form = open(request)
        // The request's ESP appearance gives Spanish titles; tapping tvENG relabels both the menu
        // and the card fields in English.
        assertEquals(listOf("Tarjeta", "Yape"), menu(form))
        assertEquals(request.order!!.orderNumber, form.binding.tvNumOrder.text.toString())
        assertTrue(visible(form.binding.viewCard.root))
        assertFalse(visible(form.binding.btClosed))

        form.binding.tvENG.performClick()
        assertEquals(listOf("Card", "Yape"), menu(form))
        assertEquals("Card number", form.binding.viewCard.viewCardPayment.tvNumberCard.text.toString())

        // The LOAD event is posted in the background, so the test waits until the gateway has
        // recorded it.
        waitUntil { gateway.events.any { it.get("eventName").asString == "LOAD" } }
    }

    @Test
    fun anAmountAboveYapesMaximumOffersOnlyTheCard() {
        // 2500.00 is above Yape's maxAmountSoles of 2000 from the load, so only the card is
        // offered.
        assertEquals(listOf("Tarjeta"), menu(open(request(amount = "2500.00"))))
    }

    @Test
    fun aLoadTheGatewayRefusesShowsItsMessage() {
        // show() uses the request's own authorization instead of fetching a token, so the load
        // goes out with not-a-token and the gateway refuses it.
        host.get().show(request().apply { authorization = "not-a-token" }, false)
        val form = waitFor { host.get().supportFragmentManager.findFragmentByTag("form") as PaymentsFragment? }
        waitUntil { visible(form.binding.viewMessageError.root) }
        assertTrue(form.binding.viewMessageError.tvErrorMessage.text.isNotBlank())
        assertFalse(visible(form.binding.viewMenuPayments.root))
    }

    @Test
    fun fullScreenCloseAndConfirmEndWithACancelledResult() {
        // true starts ContainerActivity for a result; Robolectric only records the intent, so the
        // test builds the activity from it.
        host.get().open(request(), "pk-example", true)
        val started = waitFor { shadowOf(host.get()).nextStartedActivityForResult }
        val screen = Robolectric.buildActivity(ContainerActivity::class.java, started.intent).setup().get()
        val form = waitFor { screen.supportFragmentManager.fragments.firstOrNull() as PaymentsFragment? }
        waitUntil { form.loadModel != null }
        assertTrue(visible(form.binding.btClosed))

        form.binding.btClosed.performClick()
        assertTrue(visible(form.binding.viewExit.root))
        form.binding.viewExit.btnExitConfirm.performClick()
        assertTrue(screen.isFinishing)
        // Robolectric does not return the result on its own, so the screen's result code and
        // intent are handed back to the host by hand.
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(Activity.RESULT_CANCELED, host.get().resultCode)
    }
}
