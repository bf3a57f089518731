/*
 * Declares a Hilt-injected ViewModel with no fields, state or methods of its own.
 */
package com.selrinix.selrinix_pw_sdk.ui.fullscreend

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ContainerViewModel @Inject constructor() : ViewModel()
