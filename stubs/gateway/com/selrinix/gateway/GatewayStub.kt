/*
 * STAND-IN for the payment gateway, which can't be had here (stubs/ holds such replacements).
 * A small HTTP server on 127.0.0.1 that computes every answer from the request it gets. The tests
 * start it in-process; `main` starts it alone (port from the first argument, default 8089). The SDK
 * reaches it when the system property selrinix.gateway.url holds its base URL.
 *
 * What it shares with the SDK's ModuleRemote (di/remote/ModuleRemote.kt):
 *   Paths (POST, JSON)   /security/v1/Token/Generate      token for merchant, order and amount
 *                        /api/v1/Form/Load                the form of the token's order
 *                        /api/v1/Form/Payment             card payment (new card, pay_register, pay_token)
 *                        /api/v1/Yape/Transaction         Yape payment
 *                        /event/v1/Event/Save             records an event
 *                        /api/v1/CardSelector/DeleteCard  deletes a saved card
 *                        /3ds/challenge                   the 3-D Secure page an RA2 answer points at
 *   Request headers      Authorization (the token, "Bearer " optional), transactionId,
 *                        x-sec-item-id (card payment: the load's security item id)
 *   Response headers     x-sec-item-id and x-sec-item-value (load: the security item's id and the
 *                        Base64 of its RSA public key PEM; card fields come RSA/ECB/OAEP SHA-256
 *                        encrypted, Base64), signature (every answer under a known token: Base64
 *                        HMAC-SHA256 of the body keyed with the PublicKey the token was issued for)
 *   Status codes         200 success, and the RA2 answer; 400 a refused request (missing field,
 *                        wrong order or amount, card number/Luhn, brand, expiry, CVV, encryption,
 *                        Yape phone or code); 401 unknown token or security item; 402 declined
 *                        (failed 3-D Secure, Yape over its max amount); 404 unknown saved card or
 *                        path; 405 not POST. Every non-200 body is JSON {code, message, messageUser,
 *                        messageUserEng}; success answers have code "00".
 *   RA2 marker           HTTP 200 with "code": "RA2": the brand asks for authentication (MC, whose
 *                        flagAuthentication is "1") and the payment came without one (authentication
 *                        null or its value blank). response.authentication.answer is the 3-D Secure
 *                        instruction; value.http.url is this server's /3ds/challenge and its body's
 *                        threeDSSessionData the authentication id (answer.id).
 *   3-D Secure page      /3ds/challenge shows the order's amount and masked card with two buttons;
 *                        each posts to its parent window the JSON string
 *                        {eventName: "LYRA_AUTH_INSTRUCTION_RESULT", value: {name: "CHALLENGE",
 *                        value: "SUCCESS" | "FAILED", protocol}}. Paying again with authentication
 *                        idAuth = answer.id and value "SUCCESS" approves; any other value declines.
 */
package com.selrinix.gateway

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class GatewayStub private constructor(private val server: HttpServer, private val executor: ExecutorService) {

    val baseUrl: String = "http://127.0.0.1:${server.address.port}"

    /** The events received, oldest first. */
    val events: List<JsonObject> get() = recordedEvents.toList()

    private val gson = Gson()
    private val random = SecureRandom()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val cards = ConcurrentHashMap<String, MutableList<SavedCard>>()
    private val challenges = ConcurrentHashMap<String, Challenge>()
    private val recordedEvents = CopyOnWriteArrayList<JsonObject>()

    /** A token and what it was issued for; the load adds the security item. */
    private class Session(
        val token: String,
        val merchantCode: String,
        val orderNumber: String,
        val amount: BigDecimal,
        val publicKey: String,
        val userOrg: String,
        val userScoring: String
    ) {
        @Volatile var securityItemId: String? = null
        @Volatile var keys: KeyPair? = null
    }

    private class SavedCard(
        val cardToken: String, val brand: String, val pan: String, val expMonth: String, val expYear: String
    )

    /** A pending 3-D Secure authentication of one payment. */
    private class Challenge(val id: String, val token: String, val idLogMPI: String, val brand: String, val pan: String, val amount: BigDecimal)

    /** A refused request: its HTTP status and error code. */
    private class Refusal(val status: Int, val code: String, message: String, val messageEsp: String) : Exception(message)

    private class Answer(val status: Int, val body: String, val headers: Map<String, String> = emptyMap(), val type: String = "application/json")

    /** Saves a card for the buyer as pay_register does; returns its cardToken. */
    fun saveCard(merchantBuyerId: String, brand: String, pan: String, expMonth: String, expYear: String): String {
        val card = SavedCard("ctk_" + hex(12), brand, pan, expMonth, expYear)
        cards.computeIfAbsent(merchantBuyerId) { CopyOnWriteArrayList() }.add(card)
        return card.cardToken
    }

    /** The buyer's saved cards as the load lists them (brand, pan, formattedPan, cardToken). */
    fun savedCards(merchantBuyerId: String): List<JsonObject> = cards[merchantBuyerId].orEmpty().map { cardJson(it) }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path.trimEnd('/')
            if (path == CHALLENGE_PATH) challengePage(exchange)
            else {
                if (path !in API_PATHS) throw Refusal(404, "PATH", "Unknown path $path", "Ruta desconocida")
                if (exchange.requestMethod != "POST") throw Refusal(405, "METHOD", "Use POST", "Use POST")
                val body = try {
                    JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                } catch (e: Exception) {
                    throw Refusal(400, "JSON", "The body is not a JSON object", "El cuerpo no es un objeto JSON")
                }
                when (path) {
                    TOKEN_PATH -> token(body)
                    LOAD_PATH -> load(exchange, body)
                    PAY_CARD_PATH -> payCard(exchange, body)
                    PAY_YAPE_PATH -> payYape(exchange, body)
                    EVENT_PATH -> event(exchange, body)
                    else -> deleteCard(exchange, body)
                }
            }
        } catch (e: Refusal) {
            val session = sessionOrNull(exchange)
            signed(session, e.status, error(e.code, e.message ?: "", e.messageEsp, e.message ?: ""))
        } catch (e: Exception) {
            Answer(500, gson.toJson(error("INTERNAL", e.toString(), "Error interno", e.toString())))
        }
        val bytes = answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "${answer.type}; charset=utf-8")
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun token(body: JsonObject): Answer {
        val merchantCode = required(body, "MerchantCode")
        val orderNumber = required(body, "OrderNumber")
        val publicKey = required(body, "PublicKey")
        required(body, "RequestSource")
        val amount = amount(required(body, "Amount"))
        val session = Session(hex(16), merchantCode, orderNumber, amount, publicKey, "org-$merchantCode", UUID.randomUUID().toString())
        sessions[session.token] = session
        return Answer(200, gson.toJson(obj(
            "code" to "00", "message" to "Token generated",
            "response" to obj("token" to session.token, "userOrg" to session.userOrg, "userScoring" to session.userScoring)
        )))
    }

    private fun load(exchange: HttpExchange, body: JsonObject): Answer {
        val session = session(exchange)
        val config = objectOf(body, "config")
        val order = objectOf(config, "order")
        checkOrder(session, required(config, "merchantCode"), required(order, "orderNumber"), required(order, "amount"))
        val currency = required(order, "currency")
        val buyer = required(order, "merchantBuyerId")
        val keys = synchronized(session) {
            session.keys ?: KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().also {
                session.keys = it
                session.securityItemId = UUID.randomUUID().toString()
            }
        }
        val brands = JsonArray().apply { BRANDS.keys.forEach { add(brandJson(it)) } }
        val methods = JsonArray()
        methods.add(obj("idPaymentMethod" to "1", "name" to "Tarjeta", "values" to "", "code" to "CARD", "brands" to brands))
        // Yape takes soles only.
        if (currency == "PEN") methods.add(obj(
            "idPaymentMethod" to "2", "name" to "Yape", "values" to "", "code" to "YAPE_CODE",
            "maxAmountSoles" to YAPE_MAX_AMOUNT, "brands" to JsonArray().apply { add(brandJson("YP")) }
        ))
        val bins = JsonArray()
        BINS.forEach { (range, installments, deferred) ->
            bins.add(obj("range" to range, "installments" to installments, "deferred" to deferred, "status" to "1"))
        }
        val pem = "-----BEGIN PUBLIC KEY-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(keys.public.encoded) +
            "\n-----END PUBLIC KEY-----\n"
        val answer = obj(
            "code" to "00", "message" to "OK",
            "response" to obj(
                "name" to "Comercio ${session.merchantCode}",
                "currency" to currency,
                "flagAuthorization" to if (order.str("processType") == "AT") "1" else "0",
                "paymentMethods" to methods,
                "brands" to brands,
                "bins" to bins,
                "scoring" to obj("userOrg" to session.userOrg, "userScoring" to session.userScoring),
                "maxAmountQR" to "0",
                "mileExchange" to obj("pen" to "0.30", "usd" to "1.10"),
                "binsMiles" to JsonArray().apply { add(obj("range" to "400000-499999")) },
                "merchant" to obj("countryCode" to "PE", "mcc" to "5399"),
                "cardSelector" to JsonArray().apply { savedCards(buyer).forEach { add(it) } }
            )
        )
        return signed(session, 200, answer, mapOf(
            HEADER_SECURITY_ITEM_ID to session.securityItemId!!,
            HEADER_SECURITY_ITEM_VALUE to Base64.getEncoder().encodeToString(pem.toByteArray(Charsets.US_ASCII))
        ))
    }

    private fun payCard(exchange: HttpExchange, body: JsonObject): Answer {
        val session = session(exchange)
        val keys = session.keys
        if (keys == null || exchange.requestHeaders.getFirst(HEADER_SECURITY_ITEM_ID) != session.securityItemId) {
            throw Refusal(401, "SECURITY_ITEM", "Unknown security item; load the form first", "Elemento de seguridad desconocido")
        }
        val data = objectOf(body, "_data")
        val order = objectOf(data, "order")
        val amount = checkOrder(session, required(data, "commerce"), required(order, "orderNumber"), required(order, "amount"))
        val buyer = required(order, "merchantBuyerId")
        val card = objectOf(data, "card")
        val action = data.str("action") ?: "pay"
        val brand: String
        val pan: String
        var expiry = "" to ""
        var savedToken: String? = null
        if (action == "pay_token") {
            val cardToken = required(objectOf(data, "token"), "cardToken")
            val saved = cards[buyer]?.firstOrNull { it.cardToken == cardToken }
                ?: throw Refusal(404, "CARD_UNKNOWN", "No saved card $cardToken for this buyer", "La tarjeta guardada no existe")
            checkExpiry(saved.expMonth, saved.expYear)
            checkCvv(saved.brand, decrypt(keys, required(card, "cvc")))
            brand = saved.brand
            pan = saved.pan
            savedToken = saved.cardToken
        } else {
            val number = decrypt(keys, required(card, "number")).filter { !it.isWhitespace() }
            if (number.length !in 13..19 || !number.all { it.isDigit() } || !luhn(number)) {
                throw Refusal(400, "CARD_NUMBER", "Invalid card number", "Número de tarjeta inválido")
            }
            brand = brandOf(number) ?: throw Refusal(400, "CARD_BRAND", "Card brand not accepted", "Marca de tarjeta no aceptada")
            val expMonth = decrypt(keys, required(card, "expirationMonth"))
            val expYear = decrypt(keys, required(card, "expirationYear"))
            checkExpiry(expMonth, expYear)
            checkCvv(brand, decrypt(keys, required(card, "cvc")))
            pan = number
            expiry = expMonth to expYear
        }
        val authentication = data.get("authentication")?.takeIf { it.isJsonObject }?.asJsonObject
        val result = authentication?.str("value")
        var idLogMPI: String? = null
        if (BRANDS.getValue(brand).second) {
            if (result.isNullOrBlank()) return signed(session, 200, ra2(session, brand, pan, amount, exchange))
            val challenge = authentication.str("idAuth")?.let { challenges.remove(it) }?.takeIf { it.token == session.token }
                ?: throw Refusal(400, "AUTHENTICATION_UNKNOWN", "Unknown authentication", "Autenticación desconocida")
            if (result != "SUCCESS") {
                throw Refusal(402, "AUTHENTICATION_FAILED", "3-D Secure authentication failed ($result)", "La autenticación no fue exitosa")
            }
            idLogMPI = challenge.idLogMPI
        }
        if (action == "pay_register") savedToken = saveCard(buyer, brand, pan, expiry.first, expiry.second)
        val paid = obj(
            "payMethod" to "CARD",
            "order" to JsonArray().apply { add(orderLine(session, order, "CARD", amount)) },
            "card" to obj("brand" to brand, "pan" to mask(pan), "save" to (action == "pay_register")),
            "billing" to data.get("billing")?.takeIf { it.isJsonObject }?.asJsonObject?.let { billing(it, "cellPhoneNumber") },
            "merchant" to obj("merchantCode" to session.merchantCode, "facilitatorCode" to data.str("facilitatorCode")),
            "token" to obj("merchantBuyerId" to buyer, "cardToken" to savedToken, "alias" to ""),
            "authentication" to obj("result" to if (idLogMPI != null) "Y" else "N", "idLogMPI" to idLogMPI),
            "customFields" to data.get("listaCustomFields")
        )
        return signed(session, 200, approved(exchange, paid))
    }

    private fun ra2(session: Session, brand: String, pan: String, amount: BigDecimal, exchange: HttpExchange): JsonObject {
        val challenge = Challenge("auth_" + hex(10), session.token, "mpi_" + hex(8), brand, pan, amount)
        challenges[challenge.id] = challenge
        val protocol = obj(
            "name" to "THREEDS", "version" to "2.2.0", "network" to BRAND_NETWORKS[brand],
            "challengePreference" to "NO_PREFERENCE", "simulation" to true, "_type" to "AuthenticationProtocol"
        )
        val creq = Base64.getEncoder().encodeToString(
            gson.toJson(obj("threeDSServerTransID" to challenge.id, "messageType" to "CReq", "messageVersion" to "2.2.0"))
                .toByteArray()
        )
        val answer = obj(
            "id" to challenge.id,
            "protocol" to protocol,
            "value" to obj(
                "instructionType" to "FORM", "name" to "CHALLENGE", "timeout" to 600, "_type" to "AuthenticationInstruction",
                "target" to obj("element" to "instructionIframe", "visible" to true, "width" to "100%", "height" to "460",
                    "_type" to "AuthenticationInstructionTarget", "showUrl" to false, "fullscreen" to false),
                "http" to obj("method" to "POST", "url" to baseUrl + CHALLENGE_PATH, "_type" to "AuthenticationInstructionHttp",
                    "body" to obj("creq" to creq, "threeDSSessionData" to challenge.id))
            )
        )
        return obj(
            "code" to RA2, "message" to "Authentication required",
            "messageUser" to "Se requiere autenticación", "messageUserEng" to "Authentication required",
            "transactionId" to exchange.requestHeaders.getFirst("transactionId"),
            "response" to obj(
                "payMethod" to "CARD",
                "card" to obj("brand" to brand, "pan" to mask(pan)),
                "authentication" to obj("result" to RA2, "idLogMPI" to challenge.idLogMPI, "answer" to answer)
            )
        )
    }

    private fun challengePage(exchange: HttpExchange): Answer {
        val query = exchange.requestURI.rawQuery.orEmpty()
        val form = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes().toString(Charsets.UTF_8) else query
        val fields = form.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val challenge = fields["threeDSSessionData"]?.let { challenges[it] }
            ?: return Answer(404, "<html><body><p>Unknown authentication</p></body></html>", type = "text/html")
        val protocol = gson.toJson(obj(
            "name" to "THREEDS", "version" to "2.2.0", "network" to BRAND_NETWORKS[challenge.brand],
            "challengePreference" to "NO_PREFERENCE", "simulation" to true
        ))
        // Either button sets the result here, and no cardholder credential is checked. In a real
        // 3-D Secure challenge, the card issuer verifies the cardholder before it reports SUCCESS
        // or FAILED.
        val html = """
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head>
            <body style="font-family:sans-serif;text-align:center">
            <h3>3-D Secure (stand-in)</h3>
            <p>${challenge.brand} ${mask(challenge.pan)}</p>
            <p>Importe / Amount: ${challenge.amount.toPlainString()}</p>
            <button id="ok" onclick="send('SUCCESS')">Autenticar / Authenticate</button>
            <button id="ko" onclick="send('FAILED')">Rechazar / Decline</button>
            <script>
              function send(result) {
                var message = {eventName: 'LYRA_AUTH_INSTRUCTION_RESULT',
                               value: {name: 'CHALLENGE', value: result, protocol: $protocol}};
                window.parent.postMessage(JSON.stringify(message), '*');
              }
            </script>
            </body></html>
        """.trimIndent()
        return Answer(200, html, type = "text/html")
    }

    private fun payYape(exchange: HttpExchange, body: JsonObject): Answer {
        val session = session(exchange)
        val order = objectOf(body, "orderBody")
        val amount = checkOrder(session, required(body, "publicKey"), required(body, "formToken"), required(order, "amount"))
        if (order.str("currency") != "PEN") throw Refusal(400, "CURRENCY", "Yape takes PEN only", "Yape solo acepta soles")
        if (!Regex("9\\d{8}").matches(order.str("payPhone").orEmpty())) {
            throw Refusal(400, "YAPE_PHONE", "The phone must be a 9-digit mobile number starting with 9", "El celular debe tener 9 dígitos y empezar con 9")
        }
        if (!Regex("\\d{6}").matches(order.str("payCode").orEmpty())) {
            throw Refusal(400, "YAPE_CODE", "The Yape code must have 6 digits", "El código Yape debe tener 6 dígitos")
        }
        if (amount > BigDecimal.valueOf(YAPE_MAX_AMOUNT)) {
            throw Refusal(402, "YAPE_MAX_AMOUNT", "Over Yape's max amount $YAPE_MAX_AMOUNT", "Supera el monto máximo de Yape")
        }
        val paid = obj(
            "payMethod" to "YAPE_CODE",
            "order" to JsonArray().apply { add(orderLine(session, order, "YAPE_CODE", amount)) },
            "billing" to body.get("buyerBody")?.takeIf { it.isJsonObject }?.asJsonObject?.let { billing(it, "phoneNumber") },
            "merchant" to obj("merchantCode" to session.merchantCode),
            "customFields" to body.get("customFields")?.takeIf { it.isJsonArray }?.asJsonArray?.let { list ->
                JsonArray().apply { list.forEach { add(obj("name" to it.asJsonObject.str("code"), "value" to it.asJsonObject.str("value"))) } }
            }
        )
        return signed(session, 200, approved(exchange, paid))
    }

    private fun event(exchange: HttpExchange, body: JsonObject): Answer {
        val session = session(exchange)
        required(body, "eventName")
        recordedEvents.add(body)
        return signed(session, 200, obj("code" to "00", "message" to "Event saved"))
    }

    private fun deleteCard(exchange: HttpExchange, body: JsonObject): Answer {
        val session = session(exchange)
        if (required(body, "merchantCode") != session.merchantCode) {
            throw Refusal(400, "MERCHANT", "The token was not issued for this merchant", "El token no es de este comercio")
        }
        val buyer = required(body, "merchantBuyerId")
        val cardToken = required(body, "cardToken")
        val removed = cards[buyer]?.removeIf { it.cardToken == cardToken } ?: false
        if (!removed) throw Refusal(404, "CARD_UNKNOWN", "No saved card $cardToken for this buyer", "La tarjeta guardada no existe")
        return signed(session, 200, obj(
            "code" to "00", "message" to "Card deleted", "messageUser" to "Tarjeta eliminada", "messageUserEng" to "Card deleted"
        ))
    }

    private fun approved(exchange: HttpExchange, response: JsonObject) = obj(
        "code" to "00", "message" to "Approved",
        "messageUser" to "Pago aprobado", "messageUserEng" to "Payment approved",
        "transactionId" to exchange.requestHeaders.getFirst("transactionId"),
        "response" to response
    )

    private fun orderLine(session: Session, order: JsonObject, method: String, amount: BigDecimal): JsonObject {
        val now = LocalDateTime.now()
        return obj(
            "payMethodAuthorization" to method,
            "codeAuth" to (100000 + random.nextInt(900000)).toString(),
            "currency" to order.str("currency"),
            "amount" to amount.toPlainString(),
            "installment" to (order.str("installments") ?: "00"),
            "deferred" to (order.str("deferred") ?: "0"),
            "orderNumber" to session.orderNumber,
            "stateMessage" to if ((order.str("tipProc") ?: order.str("processType")) == "AT") "Autorizado" else "Pagado",
            "dateTransaction" to now.format(DateTimeFormatter.ofPattern("yyyyMMdd")),
            "timeTransaction" to now.format(DateTimeFormatter.ofPattern("HHmmss")),
            "uniqueId" to UUID.randomUUID().toString(),
            "referenceNumber" to hex(6)
        )
    }

    private fun billing(source: JsonObject, phoneField: String) = obj(
        "firstName" to source.str("firstName"), "lastName" to source.str("lastName"), "email" to source.str("email"),
        "phoneNumber" to source.str(phoneField), "street" to source.str("street"), "city" to source.str("city"),
        "state" to source.str("state"), "country" to source.str("country"), "postalCode" to source.str("postalCode"),
        "documentType" to source.str("documentType"), "document" to source.str("document"), "companyName" to ""
    )

    /** The token of the Authorization header, or 401. */
    private fun session(exchange: HttpExchange): Session =
        sessionOrNull(exchange) ?: throw Refusal(401, "TOKEN_INVALID", "Unknown or missing token", "Token inválido")

    private fun sessionOrNull(exchange: HttpExchange): Session? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let { sessions[it] }

    /** The request must be for the token's merchant, order and amount; returns the amount. */
    private fun checkOrder(session: Session, merchantCode: String, orderNumber: String, amount: String): BigDecimal {
        if (merchantCode != session.merchantCode || orderNumber != session.orderNumber) {
            throw Refusal(400, "ORDER", "The token was not issued for merchant $merchantCode, order $orderNumber", "El token no es de este pedido")
        }
        val value = amount(amount)
        if (value.compareTo(session.amount) != 0) {
            throw Refusal(400, "AMOUNT", "The amount differs from the token's ${session.amount.toPlainString()}", "El monto no coincide")
        }
        return value
    }

    private fun amount(text: String): BigDecimal =
        text.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw Refusal(400, "AMOUNT", "Invalid amount $text", "Monto inválido")

    private fun checkExpiry(month: String, year: String) {
        val m = month.toIntOrNull()
        val y = year.toIntOrNull()
        if (m == null || m !in 1..12 || y == null || YearMonth.of(if (y < 100) 2000 + y else y, m) < YearMonth.now()) {
            throw Refusal(400, "CARD_EXPIRED", "Invalid or past expiry date", "Fecha de vencimiento inválida")
        }
    }

    private fun checkCvv(brand: String, cvv: String) {
        if (!Regex(if (brand == "AE") "\\d{4}" else "\\d{3}").matches(cvv)) {
            throw Refusal(400, "CARD_CVV", "Invalid CVV", "CVV inválido")
        }
    }

    /** Decrypts a Base64 RSA/ECB/OAEP (SHA-256) field; MGF1 with SHA-1 (JDK) or SHA-256 (Android). */
    private fun decrypt(keys: KeyPair, field: String): String {
        val refusal = Refusal(400, "CARD_ENCRYPTION", "A card field is not encrypted with the load's key", "Datos de tarjeta ilegibles")
        val bytes = try {
            Base64.getMimeDecoder().decode(field)
        } catch (e: IllegalArgumentException) {
            throw refusal
        }
        for (mgf in listOf(MGF1ParameterSpec.SHA1, MGF1ParameterSpec.SHA256)) {
            try {
                val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
                cipher.init(Cipher.DECRYPT_MODE, keys.private, OAEPParameterSpec("SHA-256", "MGF1", mgf, PSource.PSpecified.DEFAULT))
                return cipher.doFinal(bytes).toString(Charsets.UTF_8)
            } catch (e: Exception) {
                // not this MGF1 digest
            }
        }
        throw refusal
    }

    private fun luhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { it / 10 + it % 10 } else d
        }.sum() % 10 == 0

    private fun brandOf(number: String): String? {
        val two = number.take(2).toInt()
        val four = number.take(4).toInt()
        val three = number.take(3).toInt()
        return when {
            number.startsWith("4") -> "VS"
            two in 51..55 || four in 2221..2720 -> "MC"
            two == 34 || two == 37 -> "AE"
            two == 36 || two == 38 || three in 300..305 -> "DN"
            else -> null
        }
    }

    private fun brandJson(code: String): JsonObject {
        val (name, authentication) = BRANDS[code] ?: ("Yape" to false)
        return obj(
            "code" to code, "name" to name, "status" to "1", "flagCvc" to "1",
            "flagTokenization" to if (code == "YP") "0" else "1", "limitAmount" to "50000", "externalProvider" to "",
            "flagAuthentication" to if (authentication) "1" else "0", "flagScoring" to 1, "flowType" to 1,
            "channel" to JsonArray().apply { add("sdk"); add("web") }, "flagCardSelector" to if (code == "YP") 0 else 1,
            "authentication_Provider" to if (authentication) 1 else 0,
            "authentication" to obj("intTokenization" to "0", "tkProvider" to "", "tkType" to "")
        )
    }

    private fun cardJson(card: SavedCard) = obj(
        "brand" to card.brand, "pan" to mask(card.pan),
        "formattedPan" to "**** **** **** ${card.pan.takeLast(4)}", "cardToken" to card.cardToken
    )

    private fun mask(pan: String) = if (pan.length < 10) pan else pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4)

    private fun signed(session: Session?, status: Int, body: JsonObject, headers: Map<String, String> = emptyMap()): Answer {
        val json = gson.toJson(body)
        val signature = session?.let {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(it.publicKey.toByteArray(), "HmacSHA256"))
            Base64.getEncoder().encodeToString(mac.doFinal(json.toByteArray(Charsets.UTF_8)))
        }
        return Answer(status, json, if (signature == null) headers else headers + (HEADER_SIGNATURE to signature))
    }

    private fun error(code: String, message: String, messageEsp: String, messageEng: String) =
        obj("code" to code, "message" to message, "messageUser" to messageEsp, "messageUserEng" to messageEng)

    private fun required(source: JsonObject, name: String): String =
        source.str(name)?.takeIf { it.isNotBlank() }
            ?: throw Refusal(400, "FIELD_MISSING", "Missing field $name", "Falta el campo $name")

    private fun objectOf(source: JsonObject, name: String): JsonObject =
        source.get(name)?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw Refusal(400, "FIELD_MISSING", "Missing field $name", "Falta el campo $name")

    private fun JsonObject.str(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** A JSON object of the pairs whose value is not null. */
    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (name, value) ->
            when (value) {
                null -> {}
                is JsonElement -> add(name, value)
                else -> add(name, gson.toJsonTree(value))
            }
        }
    }

    private fun hex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        const val TOKEN_PATH = "/security/v1/Token/Generate"
        const val LOAD_PATH = "/api/v1/Form/Load"
        const val PAY_CARD_PATH = "/api/v1/Form/Payment"
        const val PAY_YAPE_PATH = "/api/v1/Yape/Transaction"
        const val EVENT_PATH = "/event/v1/Event/Save"
        const val DELETE_CARD_PATH = "/api/v1/CardSelector/DeleteCard"
        const val CHALLENGE_PATH = "/3ds/challenge"
        const val HEADER_SECURITY_ITEM_ID = "x-sec-item-id"
        const val HEADER_SECURITY_ITEM_VALUE = "x-sec-item-value"
        const val HEADER_SIGNATURE = "signature"
        const val RA2 = "RA2"
        const val YAPE_MAX_AMOUNT = 2000.0
        private val API_PATHS = setOf(TOKEN_PATH, LOAD_PATH, PAY_CARD_PATH, PAY_YAPE_PATH, EVENT_PATH, DELETE_CARD_PATH)

        /** Card brands: name, and whether the brand asks for 3-D Secure authentication. */
        private val BRANDS = linkedMapOf(
            "VS" to ("Visa" to false), "MC" to ("Mastercard" to true), "AE" to ("American Express" to false), "DN" to ("Diners Club" to false)
        )
        private val BRAND_NETWORKS = mapOf("VS" to "VISA", "MC" to "MASTERCARD", "AE" to "AMEX", "DN" to "DINERS")

        /** Bin ranges over the first six digits: installments and deferred months. */
        private val BINS = listOf(
            Triple("400000-499999", 12, 3),
            Triple("510000-559999", 6, 2),
            Triple("222100-272099", 6, 0),
            Triple("340000-349999", 3, 0),
            Triple("370000-379999", 3, 0),
            Triple("300000-305999", 0, 0),
            Triple("360000-369999", 0, 0),
            Triple("380000-389999", 0, 0)
        )

        /** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
        fun start(port: Int = 0): GatewayStub {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val executor = Executors.newCachedThreadPool { runnable -> Thread(runnable, "gateway-stub").apply { isDaemon = true } }
            val stub = GatewayStub(server, executor)
            server.createContext("/") { stub.handle(it) }
            server.executor = executor
            server.start()
            return stub
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start(args.firstOrNull()?.toInt() ?: 8089)
            Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
            println("Gateway stand-in at ${stub.baseUrl} (run the SDK with -Dselrinix.gateway.url=${stub.baseUrl})")
            Thread.currentThread().join()
        }
    }
}
