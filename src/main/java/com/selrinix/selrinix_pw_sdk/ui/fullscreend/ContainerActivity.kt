/*
 * Hosts PaymentsFragment over the whole screen. onCreate first obtains a ContainerViewModel scoped
 * to this activity. Then, on a first start only, it reads the ConfigRequest from the intent and
 * puts the fragment in android.R.id.content.
 */
package com.selrinix.selrinix_pw_sdk.ui.fullscreend

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment
import com.selrinix.selrinix_pw_sdk.utils.Response

/**
 * The full-screen start: shows the payment form over the whole screen with its close button. The
 * host starts it with the ConfigRequest under Response.REQUEST and reads an activity result.
 */
class ContainerActivity : AppCompatActivity() {
    lateinit var viewModel: ContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inline factory uses modelClass only to cast the ContainerViewModel_Factory instance
        // to it. ViewModelProvider keeps the instance it stores across configuration changes, so
        // get runs only when none is stored yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(ContainerViewModel_Factory.create().get())!!
        })[ContainerViewModel::class.java]
        // A recreated activity gets its fragment back from the fragment manager. Skipping this
        // block keeps that restored fragment instead of replacing it with one built again from the
        // intent.
        if (savedInstanceState == null) {
            val request = intent.getSerializableExtra(Response.REQUEST) as ConfigRequest
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentsFragment.newInstance(request, 1))
                .commit()
        }
    }
}
