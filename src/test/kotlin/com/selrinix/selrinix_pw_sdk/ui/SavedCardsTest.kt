/*
 * Covers the card-selector flow, opened with action pay_card_selector, where the load lists the
 * buyer's saved cards. Cards are saved on the gateway before opening so that the load lists them.
 * The tests pay with a saved card through a CVV step, save a new card with the save box, and
 * delete a card through its confirmation dialog. The last test uses a second host to delete a card
 * first, so that the first form's delete is refused and the card stays listed.
 */
package com.selrinix.selrinix_pw_sdk.ui

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.selrinix.example.Buyer
import com.selrinix.example.HostActivity
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Saved cards: paying with one, saving a new one, deleting one. */
@RunWith(RobolectricTestRunner::class)
class SavedCardsTest : FormTest() {
    /**
     * pay_card_selector makes the form show the saved-card list rather than the plain card form.
     */
    private fun openSelector(host: HostActivity = this.host.get()) = open(request(action = "pay_card_selector"), host)

    /**
     * Taps delete on the first listed card, then confirms in the dialog the form keeps in
     * deleteDialog.
     */
    private fun delete(form: PaymentsFragment) {
        Buyer.savedCard(form, 0).ivDelete.performClick()
        form.deleteDialog!!.findViewById<View>(R.id.cardViewSelectorConfirm).performClick()
    }

    @Test
    fun aSavedCardIsPaidWithItsCvvAndInstallments() {
        // Saved before opening so that the load lists it; "30" is the two-digit expiry year.
        gateway.saveCard("buyer-1", "VS", "4111111111111111", "12", "30")
        val form = openSelector()
        assertTrue(visible(form.binding.viewListCard.root))
        val holder = Buyer.savedCard(form, 0)
        holder.itemView.performClick()
        assertTrue(visible(holder.llCuotas))
        holder.spCuotas.selectItemByIndex(2)
        // The first tap asks for the CVV; the second, after the CVV is typed, sends the payment.
        form.binding.btnPayGeneral.performClick()
        assertTrue(visible(form.binding.viewCardCvv.root))
        form.binding.viewCardCvv.etCvv.setText("123")
        form.binding.btnPayGeneral.performClick()
        waitUntil { host.get().result != null }
        val order = JsonParser.parseString(host.get().result!!.getString(Response.RESPONSE)).asJsonObject["response"]
            .asJsonObject["order"].asJsonArray[0].asJsonObject
        // Spinner index 2 comes back as installment "02".
        assertEquals("02", order["installment"].asString)
    }

    @Test
    fun aNewCardPaidWithTheSaveBoxTickedIsListedInTheNextLoad() {
        val form = openSelector()
        assertEquals(0, form.cardSaveAdapter!!.itemCount)
        form.binding.viewListCard.tvAddCard.performClick()
        assertTrue(visible(form.binding.viewCard.viewCardPayment.cbSave))
        form.binding.viewCard.viewCardPayment.cbSave.isChecked = true
        Buyer.typeCard(form, "4111111111111111", "12/30", "123", "Ana", "Rojas", "ana@example.com")
        form.binding.btnPayGeneral.performClick()
        waitUntil { host.get().result != null }
        assertEquals(1, gateway.savedCards("buyer-1").size)
        // A second open runs a new load, which now lists the card saved by the first payment.
        assertEquals(1, openSelector().cardSaveAdapter!!.itemCount)
    }

    @Test
    fun deletingASavedCardRemovesItFromTheListAndTheGateway() {
        gateway.saveCard("buyer-1", "MC", "5555555555554444", "12", "30")
        val form = openSelector()
        delete(form)
        waitUntil { form.cardSaveAdapter!!.itemCount == 0 }
        assertTrue(gateway.savedCards("buyer-1").isEmpty())
    }

    @Test
    fun deletingACardTheGatewayNoLongerKnowsKeepsItAndShowsTheError() {
        gateway.saveCard("buyer-1", "VS", "4111111111111111", "12", "30")
        val form = openSelector()
        // A second host deletes the card first. The first form still lists a card the gateway no
        // longer has, so its delete is refused, a snackbar shows, and the item stays.
        val otherTab = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val other = openSelector(otherTab)
        delete(other)
        waitUntil { other.cardSaveAdapter!!.itemCount == 0 }

        delete(form)
        val snack = waitFor { host.get().findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertTrue(snack.text.isNotBlank())
        assertEquals(1, form.cardSaveAdapter!!.itemCount)
    }
}
