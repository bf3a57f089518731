/*
 * Base class for the Robolectric form tests. Before each test it starts a new GatewayStub,
 * publishes its URL in selrinix.gateway.url and sets up HostActivity; after each test it undoes
 * the first two. Tests build a ConfigRequest with request(), pass it to open(), and poll with
 * waitUntil or waitFor, both delegating to Buyer, until network answers show in the form.
 */
package com.selrinix.selrinix_pw_sdk.ui

import android.view.View
import com.selrinix.example.Buyer
import com.selrinix.example.HostActivity
import com.selrinix.gateway.GatewayStub
import com.selrinix.selrinix_pw_sdk.data.model.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.BillingPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.OrderPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.PayOption
import com.selrinix.selrinix_pw_sdk.data.model.TokenPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** What every form test shares: the gateway stand-in, a request, the host example and waiting. */
abstract class FormTest {
    lateinit var gateway: GatewayStub
    lateinit var host: ActivityController<HostActivity>

    @Before
    fun startGateway() {
        gateway = GatewayStub.start()
        System.setProperty("selrinix.gateway.url", gateway.baseUrl)
        // Set up only after the URL property is in place.
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
    }

    @After
    fun stopGateway() {
        gateway.stop()
        System.clearProperty("selrinix.gateway.url")
    }

    /**
     * The transaction id and the order number come from System.nanoTime(), so repeated opens don't
     * reuse them; the order number is R followed by nanoTime modulo 100000, at most five digits.
     */
    fun request(amount: String = "100.00", action: String = "pay", buyer: String = "buyer-1") = ConfigRequest(
        "TEST", null, action, "tx-${System.nanoTime()}", "4001834", "",
        OrderPaymentSelrinix("R${System.nanoTime() % 100000}", "PEN", amount, listOf(PayOption.CARD, PayOption.YAPE),
            "autorize", buyer, "2026-12-15T10:00:00"),
        TokenPaymentSelrinix(""),
        BillingPaymentSelrinix("Ana", "Rojas", "ana@example.com", "987654321", "Av. Lima 123", "Lima", "Lima",
            "PE", "15001", "DNI", "12345678"),
        null, AppearencePaymentSelrinix("ESP", "green", null), "http://127.0.0.1/ipn",
        CardSelectorPaymentSelrinix(""), null
    )

    /** Opens the form embedded for the request, with a token obtained the host's way. */
    fun open(request: ConfigRequest = request(), host: HostActivity = this.host.get()): PaymentsFragment {
        // Removes a form left by an earlier open, so that the lookup below finds the new one.
        host.supportFragmentManager.findFragmentByTag("form")?.let { host.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        // The host gets a token with the key pk-example, then opens the form; false means
        // embedded, while OpenFormTest passes true for full screen.
        host.open(request, "pk-example", false)
        // Returns only once the load has answered, with loadModel set or the error view shown, so
        // callers can inspect the form at once.
        return waitFor { host.supportFragmentManager.findFragmentByTag("form") as PaymentsFragment? }
            .also { form -> waitUntil { form.loadModel != null || visible(form.binding.viewMessageError.root) } }
    }

    fun waitUntil(condition: () -> Boolean) = Buyer.waitUntil(condition)

    fun <T> waitFor(value: () -> T?): T = Buyer.waitFor(value)

    fun visible(view: View) = Buyer.visible(view)
}
