package com.selrinix.selrinix_pw_sdk.domain.model

/** One entry of the payment menu: its id, label, icon resource and whether it is selected. */
data class TypePayment(val id: Int, var title: String, val image: Int, var check: Boolean)
