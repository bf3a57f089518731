/*
 * Runs the SDK end to end from a JSON file. It starts GatewayStub, sets the selrinix.gateway.url
 * property to it before the host activity starts, and registers any saved cards. It then opens the
 * form through HostActivity, embedded or full screen, and waits for the PaymentsFragment to load
 * or show its error. Next it prints the form's texts and optionally plays the buyer's steps
 * through Buyer. Last it prints what reached the host and stops the gateway.
 */
package com.selrinix.example

import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrinix.gateway.GatewayStub
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import com.selrinix.selrinix_pw_sdk.utils.Response
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the SDK in its host example: the gateway stand-in on 127.0.0.1, the host under Robolectric
 * on the request of example/request.json (or -Drequest=FILE), and prints what the form displays.
 * A request with an "authorization" skips obtaining the token. The file's "buyer" part, if present, switches the language and pays as a buyer would:
 * "pay" is "card", "yape", "saved" or "close" (full screen).
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
    @Test
    fun run() {
        // The file's top-level keys are request (a ConfigRequest) and the optional savedCards,
        // fullScreen, publicKey and buyer.
        val json = JsonParser.parseString(File(System.getProperty("request") ?: "example/request.json").readText()).asJsonObject
        val request = Gson().fromJson(json["request"], ConfigRequest::class.java)
        val gateway = GatewayStub.start()
        System.setProperty("selrinix.gateway.url", gateway.baseUrl)
        // Every card is registered under the order's merchantBuyerId, so a file with savedCards
        // needs an order with that id or !! throws. Missing card fields become "" through str.
        json["savedCards"]?.asJsonArray?.map { it.asJsonObject }?.forEach {
            gateway.saveCard(request.order!!.merchantBuyerId!!, it.str("brand"), it.str("pan"), it.str("expMonth"), it.str("expYear"))
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fullScreen = json["fullScreen"]?.asBoolean == true
        // A request that already carries an authorization is opened with it, as given.
        if (request.authorization != null) host.show(request, fullScreen) else host.open(request, json.str("publicKey"), fullScreen)
        // In full screen the host only records a started-for-result intent. The test takes that
        // intent and builds ContainerActivity itself, and the form is then looked up in that
        // activity.
        val screen = if (fullScreen) Buyer.waitFor { shadowOf(host).nextStartedActivityForResult }
            .let { Robolectric.buildActivity(ContainerActivity::class.java, it.intent).setup().get() } else host
        // Fails at once with "token refused" when HostActivity.open recorded a token error,
        // instead of waiting out the 15 s timeout.
        val form = Buyer.waitFor { host.tokenError?.let { error("token refused: $it") }
            screen.supportFragmentManager.fragments.firstOrNull { it is PaymentsFragment } as PaymentsFragment? }
        // The form counts as open once loadModel is set or the error view is visible.
        Buyer.waitUntil { form.loadModel != null || Buyer.visible(form.binding.viewMessageError.root) }
        show("the form opens", form)
        json["buyer"]?.asJsonObject?.let { buyer -> act(form, buyer); show("after the buyer's steps", form) }
        // host.result holds the fragment result bundle when embedded, or the activity result's
        // extras when full screen. It prints the RESPONSE, RESPONSESIGNATURE and RESPONSEPAYLOAD
        // entries, each on its own indented line, or "none".
        println("result to the host: " + (host.result?.let { r -> Response.run { listOf(RESPONSE, RESPONSESIGNATURE, RESPONSEPAYLOAD) }
            .joinToString("\n  ", "\n  ") { "$it = ${r.get(it)}" } } ?: "none") + (if (fullScreen) ", screen result code ${shadowOf(screen).resultCode}" else ""))
        gateway.stop()
    }

    private fun act(form: PaymentsFragment, buyer: JsonObject) {
        // Only "ENG" switches the language; any other value leaves the form as it opened.
        if (buyer.str("language") == "ENG") form.binding.tvENG.performClick()
        when (buyer.str("pay")) {
            "card" -> {
                Buyer.typeCard(form, buyer.str("number"), buyer.str("expiry"), buyer.str("cvv"),
                    buyer.str("firstName"), buyer.str("lastName"), buyer.str("email"))
                // A missing or zero installments value leaves the spinner alone. A value is chosen
                // only when the installments row is visible.
                val installments = buyer["installments"]?.asInt ?: 0
                if (installments > 0 && Buyer.visible(form.binding.viewCard.viewCardPayment.llCuotas)) {
                    form.binding.viewCard.viewCardPayment.spCuotas.selectItemByIndex(installments)
                }
            }
            "yape" -> {
                // Menu entry 1 is taken to be Yape.
                Buyer.chooseMenu(form, 1)
                Buyer.typeYape(form, buyer.str("phone"), buyer.str("code"))
            }
            "saved" -> {
                // Selects the card and taps pay once before typing the CVV into viewCardCvv. The
                // shared pay tap below then submits with that CVV.
                Buyer.savedCard(form, buyer["savedCard"]?.asInt ?: 0).itemView.performClick()
                form.binding.btnPayGeneral.performClick()
                form.binding.viewCardCvv.etCvv.setText(buyer.str("cvv"))
            }
            "close" -> {
                // Closing confirms the exit view and returns before any pay tap.
                form.binding.btClosed.performClick()
                show("the exit view", form)
                form.binding.viewExit.btnExitConfirm.performClick()
                return
            }
            else -> return
        }
        // Waits for any outcome: the success or error message, the 3-D Secure WebView, the Yape
        // phone error, or, while the card view is visible, any card field error. && binds tighter
        // than ||.
        form.binding.btnPayGeneral.performClick()
        Buyer.waitUntil { listOf(form.binding.viewMessageSuccess.root, form.binding.viewMessageError.root).any(Buyer::visible) ||
            form.webView != null || Buyer.visible(form.binding.viewYape.viewYapePayment.tvYapePayPhoneError) ||
            Buyer.visible(form.binding.viewCard.root) && form.binding.viewCard.viewCardPayment.run {
                listOf(tvCardNumError, tvExpiryDateError, tvCVVError, tvFirstNameError, tvLastNameError, tvMailError).any(Buyer::visible) } }
        // When a challenge page opened, it is answered with the buyer's "authentication" value,
        // and the run waits for the final message.
        if (form.webView != null) {
            show("3-D Secure: the instruction page is open", form)
            Buyer.authenticate(form, buyer.str("authentication"))
            Buyer.waitUntil { Buyer.visible(form.binding.viewMessageSuccess.root) || Buyer.visible(form.binding.viewMessageError.root) }
        }
    }

    private fun show(title: String, form: PaymentsFragment) {
        println("== $title ==")
        Buyer.texts(form.binding.root).forEach { println("  $it") }
    }

    /**
     * A missing key or JSON null gives "".
     */
    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

}
