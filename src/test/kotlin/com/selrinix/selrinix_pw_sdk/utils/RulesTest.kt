/*
 * Unit tests for the card form's helpers: the Luhn check, MM/yy expiry against the current month,
 * the installment, deferred-month and process-type codes sent to the gateway, and brand detection
 * from number prefixes.
 */
package com.selrinix.selrinix_pw_sdk.utils

import com.selrinix.selrinix_pw_sdk.domain.model.card.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The rules the card form rests on. */
class RulesTest {
    @Test
    fun luhnAcceptsValidNumbersOnly() {
        assertTrue(isValidCardNumber("4111111111111111"))
        assertTrue(isValidCardNumber("378282246310005"))
        // This is the first number with only the check digit raised by one, so the Luhn sum no
        // longer ends in 0.
        assertFalse(isValidCardNumber("4111111111111112"))
    }

    @Test
    fun anExpiryPassesThisMonthAndFailsLastMonthOrAnImpossibleMonth() {
        // The dates are built from the clock with the same MM/yy pattern, so the test holds in any
        // month it runs.
        val format = SimpleDateFormat("MM/yy", Locale.getDefault())
        val now = Calendar.getInstance()
        assertTrue(isValidDate(format.format(now.time)))
        now.add(Calendar.MONTH, -1)
        assertFalse(isValidDate(format.format(now.time)))
        assertFalse(isValidDate("13/40"))
    }

    @Test
    fun installmentsAndDeferredMonthsAreSentAsTheGatewayExpects() {
        // Installments are padded to two digits, and counts below one become "00".
        assertEquals("00", getCuotas(-1))
        assertEquals("00", getCuotas(0))
        assertEquals("03", getCuotas(3))
        assertEquals("12", getCuotas(12))
        assertEquals("0", getDiferet(0))
        assertEquals("2", getDiferet(2))
        assertEquals("AT", getTipProc("autorize"))
        assertEquals("PA", getTipProc("capture"))
    }

    @Test
    fun theBrandComesFromTheNumbersPrefix() {
        assertEquals(Card.VISA, Card.fromNumber("4111"))
        assertEquals(Card.MASTERCARD, Card.fromNumber("5555"))
        assertEquals(Card.MASTERCARD, Card.fromNumber("2221"))
        assertEquals(Card.AMEX, Card.fromNumber("3782"))
        assertEquals(Card.DINERS, Card.fromNumber("3056"))
        // A prefix outside the known brands gives UNKNOWN, not an error.
        assertEquals(Card.UNKNOWN, Card.fromNumber("6011"))
        assertEquals(15, Card.AMEX.numberLength)
        assertEquals(4, Card.AMEX.cvvLength)
    }
}
