/*
 * Hosts the payment form as an SDK client would. open asks ModuleRepository for a token off the
 * main thread, stores it in the request's authorization and calls show. show either launches
 * ContainerActivity for a result or commits a PaymentsFragment into a FrameLayout. What the form
 * returns lands in result (plus resultCode in full screen), and a refused token lands in
 * tokenError. ExampleRun polls these public fields.
 */
package com.selrinix.example

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.di.AppModule
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host example: obtains a token for the order through the SDK's repository, puts it in the
 * ConfigRequest and opens the payment form embedded or full screen; keeps what the form returns.
 */
class HostActivity : AppCompatActivity() {
    var result: Bundle? = null
    var resultCode: Int? = null
    var tokenError: String? = null
    /**
     * Registered when the activity is constructed, since registration must happen before the
     * activity starts. It keeps the result code and the returned intent's extras.
     */
    private val fullScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        resultCode = it.resultCode
        result = it.data?.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the SDK's views are inflated with its
        // attributes.
        setTheme(R.style.Theme_SelrinixSdk)
        super.onCreate(savedInstanceState)
        // The FrameLayout gets the id CONTAINER so show can replace the form into it.
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        // The embedded form reports through a fragment result under Response.RESPONSE. The
        // listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(Response.RESPONSE, this) { _, bundle -> result = bundle }
    }

    fun open(request: ConfigRequest, publicKey: String, fullScreend: Boolean) = lifecycleScope.launch {
        val repository = ModuleRepository(ModuleRemote(AppModule.provideApiClient(AppModule.provideOkHttpClient(applicationContext))))
        // Runs the request on Dispatchers.IO. Any of environment, transactionId, merchantCode,
        // order, orderNumber or amount being null throws from !! inside the coroutine, and no
        // tokenError is set then.
        val token = withContext(Dispatchers.IO) {
            repository.getToken(request.environment!!, request.transactionId!!, "sdk", request.merchantCode!!,
                request.order!!.orderNumber!!, publicKey, request.order!!.amount!!)
        }
        when (token) {
            is OperationResult.Success -> {
                // Writes the token into the caller's request object itself before opening the
                // form.
                request.authorization = token.data.token
                show(request, fullScreend)
            }
            is OperationResult.Failure -> tokenError = token.data.message ?: token.exception?.message
            is OperationResult.FailureOld -> tokenError = token.exception.message
        }
    }

    /** Opens the form for a request that already carries its token. */
    fun show(request: ConfigRequest, fullScreend: Boolean) {
        if (fullScreend) {
            fullScreen.launch(Intent(this@HostActivity, ContainerActivity::class.java).putExtra(Response.REQUEST, request))
        } else {
            // commitNow makes the fragment exist as soon as show returns. The tag is "form".
            supportFragmentManager.beginTransaction().replace(CONTAINER, PaymentsFragment.newInstance(request), "form").commitNow()
        }
    }

    companion object {
        const val CONTAINER = 0x00ff0001
    }
}
