/*
 * Covers paying with Yape, chosen as menu item 1. The pay button stays disabled until
 * Buyer.typeYape has filled the phone and the six one-digit code boxes. Pasting a code into the
 * first box spreads it over all six boxes. A phone the gateway refuses shows the phone error and
 * keeps the Yape view, and a corrected phone then pays.
 */
package com.selrinix.selrinix_pw_sdk.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.selrinix.example.Buyer
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying with Yape. */
@RunWith(RobolectricTestRunner::class)
class YapePaymentTest : FormTest() {
    /**
     * Menu index 1 is Yape, after the card at index 0.
     */
    private fun openYape(): PaymentsFragment = open().also { Buyer.chooseMenu(it, 1) }

    private fun codeBoxes(form: PaymentsFragment) = with(form.binding.viewYape.viewYapePayment) {
        listOf(tvYapeCode1, tvYapeCode2, tvYapeCode3, tvYapeCode4, tvYapeCode5, tvYapeCode6)
    }

    @Test
    fun aPhoneAndCodeArePaidAndTheHostGetsTheResult() {
        val form = openYape()
        assertTrue(visible(form.binding.viewYape.root))
        assertFalse(form.binding.btnPayGeneral.isEnabled)
        Buyer.typeYape(form, "987654321", "123456")
        assertTrue(form.binding.btnPayGeneral.isEnabled)
        form.binding.btnPayGeneral.performClick()
        waitUntil { host.get().result != null }
        assertTrue(visible(form.binding.viewMessageSuccess.root))
        assertTrue(host.get().result!!.getString(Response.RESPONSE)!!.contains("YAPE_CODE"))
    }

    @Test
    fun aPastedCodeFillsTheSixBoxes() {
        val form = openYape()
        val boxes = codeBoxes(form)
        val clipboard = form.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "123456"))
        // Pasting into the first box alone must spread the six digits over all six boxes.
        boxes[0].onTextContextMenuItem(android.R.id.paste)
        assertEquals("123456", boxes.joinToString("") { it.text.toString() })
    }

    @Test
    fun aPhoneTheGatewayRefusesShowsThePhoneErrorAndCanBeCorrected() {
        val form = openYape()
        val yape = form.binding.viewYape.viewYapePayment
        // The gateway refuses this phone even though it has nine digits; the error sits on the
        // phone field and the host gets nothing.
        Buyer.typeYape(form, "123456789", "123456")
        form.binding.btnPayGeneral.performClick()
        waitUntil { visible(yape.tvYapePayPhoneError) }
        assertTrue(visible(form.binding.viewYape.root))
        assertNull(host.get().result)

        // Retyping a phone the gateway accepts pays the same form, and the phone error disappears.
        Buyer.typeYape(form, "987654321", "123456")
        form.binding.btnPayGeneral.performClick()
        waitUntil { host.get().result != null }
        assertFalse(visible(yape.tvYapePayPhoneError))
    }
}
