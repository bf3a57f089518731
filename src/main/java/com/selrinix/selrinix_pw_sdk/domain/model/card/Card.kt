/*
 * Maps a card number to its brand and holds each brand's gateway code, digit-group hint and number
 * and CVV lengths, which the payment form reads to size its fields and pick the brand icon.
 */
package com.selrinix.selrinix_pw_sdk.domain.model.card

/**
 * A card brand as the card form reads it: the gateway's brand code, the number's hint (its digit
 * groups), the number's length and the CVV's length.
 */
enum class Card(val code: String, val numberHint: String, val numberLength: Int, val cvvLength: Int) {
    VISA("VS", "0000 0000 0000 0000", 16, 3),
    MASTERCARD("MC", "0000 0000 0000 0000", 16, 3),
    AMEX("AE", "0000 000000 00000", 15, 4),
    DINERS("DN", "0000 000000 0000", 14, 3),
    /**
     * UNKNOWN has an empty code and takes Visa's layout, so an unrecognised number still gets a
     * 16-digit field and a 3-digit CVV.
     */
    UNKNOWN("", "0000 0000 0000 0000", 16, 3);

    companion object {
        /**
         * The brand from the number's prefix (spaces and other non-digits are ignored): 4 is
         * Visa; 51-55 and 2221-2720 Mastercard; 34 and 37 Amex; 36, 38 and 300-305 Diners.
         */
        fun fromNumber(number: String): Card {
            val digits = number.filter { it.isDigit() }
            val two = digits.take(2).toIntOrNull() ?: -1
            // Too few digits give -1, which lies in no range below; e.g. "30" leaves three at -1,
            // so it is UNKNOWN until "300" makes it Diners.
            val three = if (digits.length >= 3) digits.take(3).toInt() else -1
            val four = if (digits.length >= 4) digits.take(4).toInt() else -1
            return when {
                digits.startsWith("4") -> VISA
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                two == 36 || two == 38 || three in 300..305 -> DINERS
                else -> UNKNOWN
            }
        }
    }
}
