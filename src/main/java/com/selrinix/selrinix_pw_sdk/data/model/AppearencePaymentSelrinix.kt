package com.selrinix.selrinix_pw_sdk.data.model

import java.io.Serializable

/**
 * How the form looks: language (ESP or ENG), theme (red, black, green, or anything else for the
 * custom colours) and the custom colours.
 */
data class AppearencePaymentSelrinix(
    var language: String?,
    var theme: String?,
    var customTheme: CustomThemeSelrinix?
) : Serializable

/**
 * Custom colours ("#RRGGBB"); blank ones fall back to the SDK's colour.
 */
data class CustomThemeSelrinix(
    var textInputBorderColor: String?,
    var payButtonBackgroundColor: String?,
    var textInputPlaceholderTextColor: String?
) : Serializable
