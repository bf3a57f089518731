/*
 * Bridges page script to a payments fragment: a WebView page calls webViewListener with a JSON
 * string, which is parsed into a LyraInstruction, flattened into an AuthenticationPayment and
 * passed to the fragment's sendPaymentCard. The two card-selector flags held by this object go
 * along with each call.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.LyraInstruction
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment and both flags are stored as var properties and passed unchanged to sendPaymentCard
 * on every callback.
 */
class WebAppInterfacePaymentsFragment(var fragment: PaymentsFragment, var fromListCardSelector: Boolean, var isCardSelector: Boolean) {
    /**
     * Script calls to this method arrive on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun webViewListener(result: String) {
        val gsonFragment = Gson()
        // Expects LyraInstruction JSON; malformed input makes Gson throw.
        val responseLyraFragment: LyraInstruction =
            gsonFragment.fromJson(result, LyraInstruction::class.java)

        val idAuth = responseLyraFragment.idAuth
        val idLogMPI = responseLyraFragment.idLogMPI
        // Safe calls leave these fields null when value or protocol is absent.
        val valueName = responseLyraFragment.value?.name
        val protocolName = responseLyraFragment.value?.protocol?.name
        val protocolVersion = responseLyraFragment.value?.protocol?.version
        val protocolNetwork =  responseLyraFragment.value?.protocol?.network
        val protocolChallengePreference = responseLyraFragment.value?.protocol?.challengePreference
        val valueValue = responseLyraFragment.value?.value
        val protocolSimulation =  responseLyraFragment.value?.protocol?.simulation
        // Arguments are passed by position, so their order must follow the AuthenticationPayment
        // constructor.
        val authenticationPayment = AuthenticationPayment(idAuth, idLogMPI, valueName,protocolName,protocolVersion,protocolNetwork, protocolChallengePreference,valueValue,protocolSimulation)
        // Moves to the main thread before calling into the fragment.
        GlobalScope.launch(Dispatchers.Main) {
            // This runs after webViewListener has returned, so the JavaScript caller never waits
            // for sendPaymentCard to finish.
            fragment.sendPaymentCard(authenticationPayment,fromListCardSelector,isCardSelector,null)
        }
    }
}
