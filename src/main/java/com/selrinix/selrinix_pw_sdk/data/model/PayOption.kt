package com.selrinix.selrinix_pw_sdk.data.model

// Modos de pago
enum class PayOption { CARD, YAPE, QR }
