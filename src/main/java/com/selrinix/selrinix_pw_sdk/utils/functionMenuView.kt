package com.selrinix.selrinix_pw_sdk.utils

import android.view.View
import android.view.animation.AlphaAnimation

import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.PayOption
import com.selrinix.selrinix_pw_sdk.data.model.PaymentMethodModel
import com.selrinix.selrinix_pw_sdk.domain.model.TypePayment

object functionMenuView {
    /**
     * Anima la aparición de una vista con un efecto de fade-in.
     *
     * Antes de iniciar la animación oculta el contenedor que corresponda
     * al método de pago seleccionado y posteriormente muestra la vista objetivo
     * suavizando su transparencia a lo largo de 700 ms.
     *
     * @param view Vista que será mostrada mediante la animación.
     * @param selectedPayOption Código del método de pago actualmente seleccionado.
     * @param viewContainerCard Contenedor de tarjeta, ocultado si la opción es "CARD".
     * @param viewContainerYape Contenedor de Yape, ocultado si la opción es "YAPE".
     * @param viewContainerListCardSave Contenedor de tarjetas guardadas, ocultado si la opción es "CARDSELECTOR".
     */
    internal fun fadeInAnimation(
        view: View,
        selectedPayOption: String,
        viewContainerCard: View,
        viewContainerYape: View,
        viewContainerListCardSave : View
    ) {
        // Matching ignores case; an unknown option hides no container.
        when (selectedPayOption.uppercase()) {
            "CARD" -> viewContainerCard.visibility = View.GONE
            "YAPE" -> viewContainerYape.visibility = View.GONE
            "CARDSELECTOR" -> viewContainerListCardSave.visibility = View.GONE
        }
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 700
        }
        view.startAnimation(fadeIn)
        view.visibility = View.VISIBLE
    }

    /**
     * Construye la lista de tipos de pago disponibles a partir de los métodos de
     * pago recibidos y de la configuración de solicitud del comercio.
     *
     * @param paymentMethods Listado de métodos de pago recibidos.
     * @param dataRequest Configuración general de la operación (incluye orden y apariencia).
     * @return Lista de tipos de pago habilitados para mostrarse en la interfaz.
     */
    internal fun getListTypePayment(
        paymentMethods: List<PaymentMethodModel>,
        dataRequest: ConfigRequest
    ): ArrayList<TypePayment> {
        val listPayments = ArrayList<TypePayment>()
        // Result order follows paymentMethods rather than order.payMethod; unknown codes are
        // skipped and repeated codes add repeated entries.
        paymentMethods.forEach { payMethod ->
            when (payMethod.code.uppercase()) {
                "CARD" -> {
                    val brand: List<BrandModel> = payMethod.brands.filter {
                        // A brand counts only if its status converts to 1 and its channel contains
                        // "sdk"; a null channel throws.
                        it.status?.toInt() == 1 && it.channel!!.contains("sdk")
                    }
                    if (brand.isNotEmpty()){
                        // order and order.payMethod must be non-null here, or this throws.
                        if (dataRequest.order?.payMethod!!.contains(PayOption.CARD)) {
                            // Only the exact value "ENG" gives the English label; any other value,
                            // or null, gives "Tarjeta".
                            if (dataRequest.appearance?.language == "ENG"){
                                listPayments.add(
                                    TypePayment(
                                        1,
                                        "Card",
                                        R.drawable.card_svg,
                                        true
                                    )
                                )
                            } else {
                                listPayments.add(
                                    TypePayment(
                                        1,
                                        "Tarjeta",
                                        R.drawable.card_svg,
                                        true
                                    )
                                )
                            }
                        }
                    }
                }
                "YAPE_CODE" -> {
                    // Amount and maxAmountSoles must be non-null. For example, an amount of 150.00
                    // against a max of 500.0 keeps Yape, while 500.01 drops it.
                    if (dataRequest.order?.amount?.toDouble()!! <= payMethod.maxAmountSoles!!) {
                        val brand: List<BrandModel> = payMethod.brands.filter {
                            it.status?.toInt() == 1 && it.channel!!.contains("sdk")
                        }
                        if (brand.isNotEmpty()) {
                            if (dataRequest.order?.payMethod!!.contains(PayOption.YAPE)) {
                                // Both strings are compared exactly, so case matters.
                                if ((dataRequest.order?.processType == "autorize") && (dataRequest.action != "register")) {
                                    listPayments.add(
                                        TypePayment(
                                            2, "Yape",
                                            R.drawable.baseline_yape,
                                            false
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        return listPayments
    }
}
