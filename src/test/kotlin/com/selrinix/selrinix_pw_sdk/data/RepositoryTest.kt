/*
 * Runs ModuleRepository over real HTTP against a GatewayStub started fresh for each test. Each
 * call's result is checked as a typed result object, never as a thrown exception. Before anything
 * is built, setup points the selrinix.gateway.url system property at that GatewayStub. Most tests
 * then chain the same steps. getToken gives the bearer token, and sendLoad with that token gives
 * the LoadModel. The load's security headers carry a key id and a Base64 PEM public key: cardBody
 * encrypts card fields with the key, and paymentCard sends the id alongside them.
 */
package com.selrinix.selrinix_pw_sdk.data

import com.selrinix.gateway.GatewayStub
import com.selrinix.selrinix_pw_sdk.data.model.AntifraudPayment
import com.selrinix.selrinix_pw_sdk.data.model.AntifraudPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.AuthenticationPayment
import com.selrinix.selrinix_pw_sdk.data.model.BillingPayment
import com.selrinix.selrinix_pw_sdk.data.model.BillingPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.BillingPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.CardPayment
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorIndicatorPayment
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.ConfigPayment
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.DeleteCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.DevicePayment
import com.selrinix.selrinix_pw_sdk.data.model.LanguagePayment
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.model.OrderPayment
import com.selrinix.selrinix_pw_sdk.data.model.OrderPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.OrderPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.PayOption
import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.RenderPayment
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPayment
import com.selrinix.selrinix_pw_sdk.data.model.ShippingPaymentYape
import com.selrinix.selrinix_pw_sdk.data.model.TokenPayment
import com.selrinix.selrinix_pw_sdk.data.model.TokenPaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.di.AppModule
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.LoadResult
import com.selrinix.selrinix_pw_sdk.utils.OperationResult
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult
import com.selrinix.selrinix_pw_sdk.utils.encryptRSA
import com.selrinix.selrinix_pw_sdk.utils.functionMenuView
import com.selrinix.selrinix_pw_sdk.utils.getEventBody
import com.selrinix.selrinix_pw_sdk.utils.getLoad
import java.time.YearMonth
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * Every ModuleRepository call, run as the SDK runs it (ModuleRepository -> ModuleRemote ->
 * WebService from AppModule), against the gateway stand-in: its answer and one refusal each.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * A new GatewayStub for every test, started in startGateway and stopped in stopGateway.
     */
    private lateinit var gateway: GatewayStub
    /**
     * Built in startGateway on top of the client from AppModule, so every test gets its own
     * repository.
     */
    private lateinit var repository: ModuleRepository
    /**
     * The merchant, order and buyer are shared by request(), cardBody() and yapeBody(), so token,
     * load and payments all name the same order; the gateway reports its org as org-<merchant>.
     */
    private val merchant = "4001834"
    private val order = "R1001"
    private val buyer = "buyer-7"
    /**
     * Compared as a string with the amount in the order of each approved payment.
     */
    private val amount = "150.00"
    /**
     * Sent with getToken and also used by hmac() as the HMAC key, so the expected payment
     * signature is keyed by this value; an empty key makes getToken fail with FIELD_MISSING.
     */
    private val publicKey = "pk-test"
    /**
     * Three years ahead, so saved and typed cards always carry an expiry in the future.
     */
    private val expiry = YearMonth.now().plusYears(3)
    /**
     * Two-digit year: the last two digits of the year, zero-padded, so a year ending in 7 gives
     * "07".
     */
    private val year = "%02d".format(expiry.year % 100)

    @Before
    fun startGateway() {
        // Publishes this test's GatewayStub URL in selrinix.gateway.url before AppModule builds
        // the OkHttp client and web service that ModuleRemote and the repository then use.
        gateway = GatewayStub.start()
        System.setProperty("selrinix.gateway.url", gateway.baseUrl)
        val webService = AppModule.provideApiClient(AppModule.provideOkHttpClient(RuntimeEnvironment.getApplication()))
        repository = ModuleRepository(ModuleRemote(webService))
    }

    @After
    fun stopGateway() {
        // Stops the server and removes the property, so nothing set here outlives the test.
        gateway.stop()
        System.clearProperty("selrinix.gateway.url")
    }

    @Test
    fun tokenIsIssuedForTheOrderAndRefusedWithoutPublicKey() = runBlocking {
        // A Success carries code "00", a token and org-<merchant>; the load later returns the same
        // org in its scoring block.
        val token = repository.getToken("TEST", "tx-1", "sdk", merchant, order, publicKey, amount)
        token as OperationResult.Success
        assertEquals("00", token.data.code)
        assertNotNull(token.data.token)
        assertEquals("org-$merchant", token.data.org)

        // An empty public key is refused. The Failure still carries the gateway's error body (code
        // FIELD_MISSING) and, as its exception, the retrofit HttpException with status 400.
        val refused = repository.getToken("TEST", "tx-1", "sdk", merchant, order, "", amount)
        refused as OperationResult.Failure
        assertEquals("FIELD_MISSING", refused.data.code)
        assertEquals(400, (refused.exception as HttpException).code())
    }

    @Test
    fun loadAnswersTheOrdersFormAndRefusesAWrongToken() = runBlocking {
        // Saved before the token and load so that the load's cardSelector lists it; saveCard
        // returns the card token that the load must echo back.
        val saved = gateway.saveCard(buyer, "VS", "4111111111111111", "12", year)
        val token = token()
        val load = load(token)
        // Yape's maxAmountSoles of 2000.0 is the limit the menu checks the order amount against,
        // and of the four brands only MC is flagged for authentication.
        assertEquals(listOf("CARD", "YAPE_CODE"), load.paymentMethods!!.map { it.code })
        assertEquals(2000.0, load.paymentMethods!![1].maxAmountSoles)
        assertEquals(listOf("VS", "MC", "AE", "DN"), load.brands!!.map { it.code })
        assertEquals(listOf("MC"), load.brands!!.filter { it.flagAuthentication == "1" }.map { it.code })
        assertEquals(12, load.bins!!.first { it.range == "400000-499999" }.installments)
        assertEquals("org-$merchant", load.scoring!!.org)
        assertEquals(listOf(saved), load.cardSelector!!.map { it.cardToken })
        // securityItemValue is Base64 of a PEM public key; cardBody passes it to encryptRSA as it
        // is, without decoding it.
        assertNotNull(load.securityHeaders!!.securityItemId)
        val pem = String(Base64.getDecoder().decode(load.securityHeaders!!.securityItemValue))
        assertTrue(pem.startsWith("-----BEGIN PUBLIC KEY-----"))
        // The answer fits the form's menu: card and Yape.
        assertEquals(listOf(1, 2), functionMenuView.getListTypePayment(load.paymentMethods!!, request()).map { it.id })

        // A token the gateway never issued gives LoadResult.Failure with TOKEN_INVALID and HTTP
        // 401, not a thrown exception.
        val refused = repository.sendLoad("TEST", "wrong-token", "tx-1", getLoad(merchant, order, amount, request()))
        refused as LoadResult.Failure
        assertEquals("TOKEN_INVALID", refused.data.code)
        assertEquals(401, (refused.exception as HttpException).code())
    }

    @Test
    fun cardPaymentIsApprovedAndSignedAndRefusedForABadNumber() = runBlocking {
        val token = token()
        val load = load(token)
        // Approved: the PAN comes back with the first six and last four digits kept. The signature
        // equals hmac(payloadHttp), which is HMAC-SHA256 keyed by publicKey.
        val paid = payCard(token, load, cardBody(load, "4111111111111111"))
        paid as PaymentResult.Success
        assertEquals("00", paid.data.code)
        assertEquals(amount, paid.data.response!!.order!!.single()!!.amount)
        assertEquals("411111******1111", paid.data.response!!.card!!.pan)
        assertEquals(hmac(paid.data.payloadHttp!!), paid.signature)

        // Changing only the last digit gets a refusal with CARD_NUMBER and HTTP 400.
        val refused = payCard(token, load, cardBody(load, "4111111111111112"))
        refused as PaymentResult.Failure
        assertEquals("CARD_NUMBER", refused.data.code)
        assertEquals(400, (refused.exception as HttpException).code())
    }

    @Test
    fun mastercardAsksFor3dsAndItsResultApprovesOrDeclines() = runBlocking {
        val token = token()
        val load = load(token)
        // This MC number does not pay at once. It returns RA2, whose authentication instruction
        // points at the gateway's /3ds/challenge page.
        val first = payCard(token, load, cardBody(load, "5555555555554444"))
        first as PaymentResult.RA2
        val instruction = first.data.response!!.authentication!!
        assertEquals(gateway.baseUrl + "/3ds/challenge", instruction.answer!!.value!!.http!!.url)
        // The same payment repeated with the authentication block built from the RA2 answer and
        // result SUCCESS is approved, and it keeps the RA2's idLogMPI.
        val approved = payCard(token, load, cardBody(load, "5555555555554444", authentication = authenticated(first.data, "SUCCESS")))
        approved as PaymentResult.Success
        assertEquals(instruction.idLogMPI, approved.data.response!!.authentication!!.idLogMPI)

        // A new RA2 is taken for the failed case; answering it with FAILED turns the payment into
        // a Failure with AUTHENTICATION_FAILED.
        val again = payCard(token, load, cardBody(load, "5555555555554444")) as PaymentResult.RA2
        val declined = payCard(token, load, cardBody(load, "5555555555554444", authentication = authenticated(again.data, "FAILED")))
        declined as PaymentResult.Failure
        assertEquals("AUTHENTICATION_FAILED", declined.data.code)
    }

    @Test
    fun registeredCardIsSavedAndPaidByTokenAndAnUnknownSavedCardIsRefused() = runBlocking {
        val token = token()
        val load = load(token)
        // pay_register sets both the save flag in CardPayment and the save indicator in cardBody
        // to 1. The approved answer returns the new cardToken, which the gateway then lists for
        // the buyer.
        val registered = payCard(token, load, cardBody(load, "4111111111111111", action = "pay_register"))
        registered as PaymentResult.Success
        val cardToken = registered.data.response!!.token!!.cardToken!!
        assertEquals(listOf(cardToken), gateway.savedCards(buyer).map { it["cardToken"].asString })

        // An empty number makes cardBody send only the encrypted CVV with the card token; the
        // answer carries that same token.
        val byToken = payCard(token, load, cardBody(load, "", action = "pay_token", cardToken = cardToken))
        byToken as PaymentResult.Success
        assertEquals(cardToken, byToken.data.response!!.token!!.cardToken)

        // A card token the gateway does not hold is refused with CARD_UNKNOWN and HTTP 404.
        val refused = payCard(token, load, cardBody(load, "", action = "pay_token", cardToken = "ctk_unknown"))
        refused as PaymentResult.Failure
        assertEquals("CARD_UNKNOWN", refused.data.code)
        assertEquals(404, (refused.exception as HttpException).code())
    }

    @Test
    fun yapeIsApprovedAndRefusedForAShortPhone() = runBlocking {
        val token = token()
        // Yape needs the token but no load; phone and code go in the body without encryption.
        val paid = repository.paymentYape("TEST", token, "tx-1", yapeBody("987654321"))
        paid as PaymentResult.Success
        assertEquals("YAPE_CODE", paid.data.response!!.payMethod)
        assertEquals(amount, paid.data.response!!.order!!.single()!!.amount)

        // An eight-digit phone, one digit short, is refused with YAPE_PHONE.
        val refused = repository.paymentYape("TEST", token, "tx-1", yapeBody("98765432"))
        refused as PaymentResult.Failure
        assertEquals("YAPE_PHONE", refused.data.code)
    }

    @Test
    fun eventIsRecordedAndRefusedUnderAWrongToken() = runBlocking {
        val token = token()
        // getEventBody puts the merchant code into customFields; the gateway's recorded copy is
        // searched for the entry coded merchantCode.
        val event = getEventBody(merchant, "{}", "LOAD", "POST", "JSON")
        val sent = repository.sendEvent("TEST", token, "tx-1", event)
        sent as OperationResult.Success
        assertEquals("00", sent.data.code)
        // single() also proves this is the only event recorded.
        val recorded = gateway.events.single()
        assertEquals("LOAD", recorded["eventName"].asString)
        assertEquals(merchant, recorded["customFields"].asJsonArray.first { it.asJsonObject["code"].asString == "merchantCode" }
            .asJsonObject["value"].asString)

        val refused = repository.sendEvent("TEST", "wrong-token", "tx-1", event)
        refused as OperationResult.Failure
        assertEquals("TOKEN_INVALID", refused.data.code)
    }

    @Test
    fun deleteCardRemovesTheBuyersCardAndRefusesAnUnknownOne() = runBlocking {
        val saved = gateway.saveCard(buyer, "MC", "5555555555554444", "12", year)
        val token = token()
        // The body names the merchant, the buyer and the card token returned by saveCard.
        val deleted = repository.deleteCard("TEST", token, "tx-1", DeleteCardBodyModel(merchant, buyer, saved))
        deleted as OperationResult.Success
        assertEquals("00", deleted.data.code)
        assertTrue(gateway.savedCards(buyer).isEmpty())

        // Deleting the same card again finds nothing and returns CARD_UNKNOWN.
        val refused = repository.deleteCard("TEST", token, "tx-1", DeleteCardBodyModel(merchant, buyer, saved))
        refused as OperationResult.Failure
        assertEquals("CARD_UNKNOWN", refused.data.code)
    }

    @Test
    fun noAnswerIsAFailureForTheTokenAndFailureOldForAnEvent() = runBlocking {
        // With the server stopped there is no HTTP answer. getToken still returns
        // OperationResult.Failure, with a null token and the connection exception, while sendEvent
        // returns FailureOld instead.
        gateway.stop()
        val token = repository.getToken("TEST", "tx-1", "sdk", merchant, order, publicKey, amount)
        token as OperationResult.Failure
        assertNull(token.data.token)
        assertNotNull(token.exception)
        val event = repository.sendEvent("TEST", "t", "tx-1", getEventBody(merchant, "{}", "LOAD", "POST", "JSON"))
        assertTrue(event is OperationResult.FailureOld)
    }

    /**
     * The cast throws ClassCastException if the gateway refuses, so any test using it fails at its
     * first step.
     */
    private suspend fun token(): String =
        (repository.getToken("TEST", "tx-1", "sdk", merchant, order, publicKey, amount) as OperationResult.Success).data.token!!

    private suspend fun load(token: String): LoadModel =
        (repository.sendLoad("TEST", token, "tx-1", getLoad(merchant, order, amount, request())) as LoadResult.Success).data

    /**
     * The key id from the load goes with every card payment, matching the fields that cardBody
     * encrypted with that load's key.
     */
    private suspend fun payCard(token: String, load: LoadModel, body: PaymentCardBodyModel) =
        repository.paymentCard("TEST", token, "tx-1", load.securityHeaders!!.securityItemId!!, body)

    /**
     * Allows card and Yape with the fields above; this PayOption list is what getListTypePayment
     * combines with the load's methods to give menu ids 1 and 2.
     */
    private fun request() = ConfigRequest(
        "TEST", null, "pay", "tx-1", merchant, "",
        OrderPaymentSelrinix(order, "PEN", amount, listOf(PayOption.CARD, PayOption.YAPE), "autorize", buyer, "2026-12-15T10:00:00"),
        TokenPaymentSelrinix(""),
        BillingPaymentSelrinix("Ana", "Rojas", "ana@example.com", "987654321", "Av. Lima 123", "Lima", "Lima", "PE", "15001", "DNI", "12345678"),
        null, null, "http://127.0.0.1/ipn", CardSelectorPaymentSelrinix(""), null
    )

    /** A card payment body as getBodyPaymentCard builds it, fields encrypted with the load's key. */
    private fun cardBody(
        load: LoadModel,
        number: String,
        action: String = "pay",
        cardToken: String = "",
        authentication: AuthenticationPayment = AuthenticationPayment(null, null, null, null, null, null, null, null, null)
    ): PaymentCardBodyModel {
        val key = load.securityHeaders!!.securityItemValue!!
        // Empty values stay empty instead of being encrypted, which is how a token payment leaves
        // number and expiry blank.
        val encrypt = { value: String -> if (value.isEmpty()) "" else encryptRSA(value, key) }
        // An empty number means a saved card, so only the CVV is encrypted. Otherwise number,
        // month "12", two-digit year and CVV are all encrypted, and the save flag is true only for
        // pay_register.
        val card = if (number.isEmpty()) CardPayment(null, "", "", "", encrypt("123"), false)
            else CardPayment("", encrypt(number), encrypt("12"), encrypt(year), encrypt("123"), action == "pay_register")
        // The antifraud block reuses the load's scoring org and scoring value, so each payment
        // refers to the load it was built from.
        return PaymentCardBodyModel(
            ConfigPayment(
                action, merchant, "", OrderPayment(order, true, "PEN", amount, "00", "0", "card", "mobile", "AT", buyer, "1"),
                card, TokenPayment(cardToken, ""),
                BillingPayment("Ana", "Rojas", "ana@example.com", "987654321", "Av. Lima 123", "Lima", "Lima", "PE", "15001", "12345678", "DNI"),
                ShippingPayment("", "", "", "", "", "", "", "", "", "", ""),
                AntifraudPayment("", load.scoring!!.org!!, load.scoring!!.scoring!!, "device-1"),
                LanguagePayment("ESP", true), RenderPayment("ESP", "ESP"),
                DevicePayment("BROWSER", "text/html", false, "ES", "32", 1920, 1080, "test", -300, "android", "15", "2.4.0"),
                authentication, "1", "ESP", "http://127.0.0.1/ipn", arrayListOf(),
                CardSelectorIndicatorPayment(1, if (action == "pay_register") 1 else 0), null
            )
        )
    }

    /** What the 3-D Secure bridge sends after the instruction page reported its result. */
    private fun authenticated(ra2: PaymentResponse, result: String): AuthenticationPayment {
        // Copies the answer id, idLogMPI and protocol fields unchanged from the RA2 answer; only
        // the result string differs between SUCCESS and FAILED.
        val authentication = ra2.response!!.authentication!!
        val protocol = authentication.answer!!.protocol!!
        return AuthenticationPayment(authentication.answer!!.id, authentication.idLogMPI, "CHALLENGE", protocol.name,
            protocol.version, protocol.network, protocol.challengePreference, result, protocol.simulation)
    }

    /**
     * The Yape body fills order number, merchant, a six-digit code, the given phone and the buyer;
     * billing and shipping are mostly blank.
     */
    private fun yapeBody(phone: String) = PaymentYapeBodyModel(
        order, merchant, "ESP",
        OrderPaymentYape("123456", amount, phone, "PEN", "00", "YAPE_CODE", "mobile", "AT", "1", buyer),
        BillingPaymentYape("Ana", "Rojas", "ana@example.com", "987654321", "", "", "", "PE", "", "12345678", "DNI", ""),
        ShippingPaymentYape("", "", "", "", "", "", "", "", "", "", ""),
        AntifraudPaymentYape("", "org", "session", "device-1"), "http://127.0.0.1/ipn", arrayListOf()
    )

    /**
     * Recomputes the expected signature: HMAC-SHA256 keyed by the UTF-8 bytes of publicKey over
     * the given body, Base64-encoded.
     */
    private fun hmac(body: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(publicKey.toByteArray(), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(body.toByteArray()))
    }
}
