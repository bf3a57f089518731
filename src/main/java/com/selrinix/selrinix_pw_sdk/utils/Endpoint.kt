package com.selrinix.selrinix_pw_sdk.utils

/**
 * Enum que representa los diferentes tipos de endpoints disponibles en la aplicación.
 *
 * Cada constante dentro de este enum se asocia a un propósito específico sobre los endpoints de la API:
 *
 * @property TOKEN Endpoint utilizado para obtener el token de autenticación.
 * @property LOAD Endpoint para cargar datos o recursos necesarios en la aplicación.
 * @property PAY_CARD Endpoint para procesar un pago mediante tarjeta.
 * @property PAY_YAPE Endpoint para procesar un pago mediante el método Yape.
 * @property EVENT Endpoint para registrar eventos.
 * @property DELETECARD Endpoint para eliminar una tarjeta registrada.
 */
enum class Endpoint {
    /**
     * The constants hold no fields, so only their name and declaration order tell them apart;
     * renaming or reordering them changes name() and ordinal.
     */
    TOKEN,
    LOAD,
    PAY_CARD,
    PAY_YAPE,
    EVENT,
    DELETECARD
}
