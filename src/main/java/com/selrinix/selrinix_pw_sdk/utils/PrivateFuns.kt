/*
 * Shared helpers for the payment SDK. They build endpoint URLs for each environment, encrypt
 * values with an RSA public key that arrives as Base64-wrapped PEM text, check card numbers,
 * expiry dates and emails, and assemble the request bodies for form loading and event logging. A
 * second group styles and animates views and view bindings from the appearance settings: the named
 * themes "red", "black" and "green" pick bundled drawables or colors, and any other theme uses the
 * custom colors, with customcolor as the fallback. The functions keep no mutable state of their
 * own and read only constant maps; callers pass in views, contexts and request models.
 * getEnvironment combines baseUrls with paths, and getLoad and getEventBody produce the bodies
 * that network calls such as sendEvent send.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrinix.selrinix_pw_sdk.BuildConfig
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.data.model.Billing
import com.selrinix.selrinix_pw_sdk.data.model.BrandModel
import com.selrinix.selrinix_pw_sdk.data.model.CardLoad
import com.selrinix.selrinix_pw_sdk.data.model.CardSelectorLoad
import com.selrinix.selrinix_pw_sdk.data.model.Config
import com.selrinix.selrinix_pw_sdk.data.model.ConfigRequest
import com.selrinix.selrinix_pw_sdk.data.model.CustomFields
import com.selrinix.selrinix_pw_sdk.data.model.CustomFieldsLoad
import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventData
import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.Mobile
import com.selrinix.selrinix_pw_sdk.data.model.OrderLoad
import com.selrinix.selrinix_pw_sdk.data.model.Render
import com.selrinix.selrinix_pw_sdk.data.model.Token
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardCvvBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardPayIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentContainerIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentGeneralListCardBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentGeneralMenuPaymentsIziBinding
import com.selrinix.selrinix_pw_sdk.databinding.ItemBrandIziBinding
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.domain.model.card.Card
import com.selrinix.selrinix_pw_sdk.ui.adapter.CardSaveAdapter
import com.selrinix.selrinix_pw_sdk.ui.adapter.CustomAdapter
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel
import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher

/**
 * Default color used wherever the appearance gives no custom color. It is parsed by
 * Color.parseColor and toColorInt, so it must stay in "#RRGGBB" form. valuesDefault also writes it
 * into blank theme fields.
 */
const val customcolor = "#00A09D";

/**
 * Keyed first by environment code and then by "api" or "checkout". getEnvironment reads this map
 * with !!, so an environment code that is not listed here throws NullPointerException.
 */
private val baseUrls = mapOf(
    "TEST" to mapOf(
        "api" to "https://testapi.paygate.example",
    "checkout" to "https://testcheckout.paygate.example"
    ),
    "SBOX" to mapOf(
        "api" to "https://sandbox-api.paygate.example",
    "checkout" to "https://sandbox-checkout.paygate.example"
    ),
    "PROD" to mapOf(
        "api" to "https://api.paygate.example",
    "checkout" to "https://checkout.paygate.example"
    ),
    "QUAS" to mapOf(
        "api" to "https://qa-api.paygate.example",
    "checkout" to "https://qa-checkout.paygate.example"
    )
)

/**
 * Each endpoint maps to a lambda that appends its path to a base URL. An Endpoint value with no
 * entry here makes getEnvironment throw at paths[endpoint]!!.
 */
private val paths = mapOf(
    Endpoint.TOKEN to { base: String -> "$base/security/v1/Token/Generate" },
    Endpoint.LOAD to { base: String -> "$base/api/v1/Form/Load" },
    Endpoint.PAY_CARD to { base: String -> "$base/api/v1/Form/Payment" },
    Endpoint.PAY_YAPE to { base: String -> "$base/api/v1/Yape/Transaction" },
    Endpoint.EVENT to { base: String -> "$base/event/v1/Event/Save" },
    Endpoint.DELETECARD to { base: String -> "$base/api/v1/CardSelector/DeleteCard" }
)

/**
 * Retorna la URL completa según el endpoint y el entorno.
 */
fun getEnvironment(endpoint: Endpoint, env: String): String {
    // TOKEN and EVENT resolve against the "api" host and every other endpoint against "checkout".
    // For example, (LOAD, "SBOX") yields the SBOX checkout base followed by /api/v1/Form/Load.
    val base = when (endpoint) {
        Endpoint.TOKEN, Endpoint.EVENT ->
            baseUrls[env]!!["api"]!!
        else ->
            baseUrls[env]!!["checkout"]!!
    }
    // The system property selrinix.gateway.url (unset by default), e.g. http://127.0.0.1:8089,
    // points every endpoint at that base instead; the paths stay appended.
    val gateway = System.getProperty("selrinix.gateway.url")?.trimEnd('/')?.ifBlank { null }
    // Trimming the trailing slash keeps the leading slash of each path from doubling. ifBlank
    // turns an empty or whitespace-only property into null, so the environment base is used in
    // that case.
    return paths[endpoint]!!.invoke(gateway ?: base)
}

/**
 * Rounded outline with a 15 px corner radius, a 3 px stroke in the given color and no fill.
 * Color.parseColor throws IllegalArgumentException for text it cannot parse, which is why callers
 * swap a blank color for customcolor before calling this.
 */
fun getCustomDrawable(color: String): Drawable {
    val gd = GradientDrawable()
    gd.cornerRadius = 15f
    gd.setStroke(3, Color.parseColor(color))
    return gd
}

/**
 * Maps a two-letter brand code to its green icon variant. Null or an unknown code gets the generic
 * error icon. getImageBrandList uses this for the full brand strip.
 */
fun getImageDrawableGreen(code: String?) : Int{
    return when (code) {
        "AE" -> R.drawable.ic_amex_g
        "DN" -> R.drawable.ic_diners_g
        "MC" -> R.drawable.ic_master_g
        "VS" -> R.drawable.ic_visa_g
        else -> R.drawable.ic_unknown_error
    }
}
/**
 * Same codes as getImageDrawableGreen but returns the regular icons. setCardIcon uses it when one
 * recognized brand is shown.
 */
fun getImageDrawable(code: String) : Int{
    return when (code) {
        "AE" -> R.drawable.ic_amex
        "DN" -> R.drawable.ic_diners
        "MC" -> R.drawable.ic_mastercard
        "VS" -> R.drawable.ic_visa
        else -> R.drawable.ic_unknown_error
    }
}

/**
 * The comparison is exact and case-sensitive: only "autorize" yields "AT", and every other value,
 * including an empty string, yields "PA".
 */
fun getTipProc(tipProc:String):String{
    return if(tipProc == "autorize") "AT" else "PA"
}

/**
 * Walks every network interface and returns the first IPv4 address that is not loopback. The
 * return inside let exits the whole function, so map serves only as a loop. The result is an empty
 * string when no such address exists or the interface list is null.
 */
fun getIpDevice():String{
    NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
        networkInterface.inetAddresses?.toList()?.find {
            !it.isLoopbackAddress && it is Inet4Address
        }?.let { return it.hostAddress }}
    return ""
}
/**
 * Turns a spinner index into a two-digit installment code: -1 and 0 give "00", 3 gives "03" and 12
 * gives "12". Values above 99 give more digits. The lint suppression covers String.format using
 * the default locale.
 */
@SuppressLint("DefaultLocale")
fun getCuotas(selectedIndex: Int): String {
    return when (selectedIndex) {
        -1, 0 -> "00"
        else -> String.format("%02d", selectedIndex)
    }
}
/**
 * Unlike getCuotas there is no padding: -1 and 0 give "0", 5 gives "5", and other negatives pass
 * through as is, so -2 gives "-2".
 */
fun getDiferet(selectedIndex: Int): String {
    return when (selectedIndex) {
        -1, 0 -> "0"
        else -> selectedIndex.toString()
    }
}

/**
 * Empty input fails before the matcher runs. Otherwise the whole string must match the platform's
 * email pattern, not just a part of it.
 */
fun isValidEmail(email: String): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * The key is Base64 of the PEM text itself, so it is decoded to PEM first. The PEM body is in turn
 * Base64 of the DER key, and encryptRSA256 handles that inner layer.
 */
fun encryptRSA(value: String,key:String): String {
    return encryptRSA256(value, decodeStringFromBase64(key))
}

private fun decodeStringFromBase64(base64String: String): String {
    return decodeFromBase64(base64String).toString(Charsets.UTF_8)
}
private fun decodeFromBase64(base64String: String): ByteArray {
    // From API 26 on, the java.util basic decoder is used, which rejects line breaks. Older
    // devices use the Android decoder without wrapping. Both throw IllegalArgumentException on
    // malformed input.
    return  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Base64.getDecoder().decode(base64String)
            else
                android.util.Base64.decode(base64String, android.util.Base64.NO_WRAP)
}

/**
 * Uses OAEP padding with SHA-256 as named in the transformation. OAEP is randomized, so the same
 * value gives different output on each call. Plaintext is capped by key size; with a 2048-bit key
 * that is 256 − 2·32 − 2 = 190 UTF-8 bytes, and longer input makes doFinal throw. The result is
 * Base64 without line breaks.
 */
fun encryptRSA256(value: String, pemKey: String): String {
    val publicKey = loadPublicKeyFromPem(pemKey)
    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    val encryptedBytes = cipher.doFinal(value.toByteArray(charset("UTF-8")))
    return android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP)
}

fun loadPublicKeyFromPem(pem: String): PublicKey {
    ////Problemas con los \r\n
    val fixedPem = pem
        .replace("\\r", "\r")
        .replace("\\n", "\n")
    // Strips the PEM header and footer plus all whitespace, including the line breaks produced
    // from the escaped "\r" and "\n" sequences above. Without that earlier step, a literal
    // backslash-n pair would survive here and break Base64 decoding.
    val base64Key = fixedPem
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
        .replace("\\s+".toRegex(), "")
    val keyBytes = android.util.Base64.decode(base64Key, android.util.Base64.DEFAULT)
    // X509EncodedKeySpec expects a SubjectPublicKeyInfo structure, i.e. a "BEGIN PUBLIC KEY" PEM.
    // A PKCS#1 "BEGIN RSA PUBLIC KEY" block is not stripped above and makes generatePublic throw
    // InvalidKeySpecException.
    val keySpec = X509EncodedKeySpec(keyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(keySpec)
}



/**
 * Inserts one character before position index. For example, "ab".addCharAtIndex('/', 1) gives
 * "a/b". The index must lie between 0 and length, or StringBuilder throws
 * StringIndexOutOfBoundsException.
 */
fun String.addCharAtIndex(char: Char, index: Int): String = StringBuilder(this).apply { insert(index, char) }.toString()

/**
 * Builds the page loaded in a WebView for an authentication instruction. jsonInstruction is
 * spliced in raw as a JavaScript literal, so it must be a JSON object with value.target,
 * value.http and value.timeout. The script posts a hidden form into an iframe. When the result
 * message arrives, it adds the response's idLogMPI and answer id and forwards the message to
 * Android.webViewListener, which needs a JavaScript interface registered as "Android". A timer of
 * timeout seconds posts a TIMEOUT result unless a result arrives first. A null id is printed as
 * the text "null".
 */
fun getHtmlDescription(jsonInstruction: String, response: PaymentResponse):String{
    return "<html>\n" +
            "                       <head>   \n" +
            "                          <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
            "\n" +
            "                          <script src=\"https://ajax.googleapis.com/ajax/libs/jquery/2.2.4/jquery.min.js\"></script>\n" +
            "                            <style type=\"text/css\">\n" +
            "                                .loader {\n" +
            "                                position: fixed;\n" +
            "                                left: 0px;\n" +
            "                                top: 0px;\n" +
            "                                width: 100%;\n" +
            "                                height: 100%;\n" +
            "                                z-index: 9999;\n" +
            "                                background: url('https://server.authgate.example/AutenticacionLYRA/images/pageLoader.gif') 50% 50% no-repeat rgb(249,249,249);\n" +
            "                                opacity: .8;\n" +
            "                            }\n" +
            "                            </style>\n" +
            "                       </head>\n" +
            "                       <body>\n" +
            "                          <div class=\"loader\"></div>\n" +
            "                          <div id=\"instructionContainer\" style=\"text-align:center\">    </div>\n" +
            "                          <script type=\"text/javascript\">\n" +
            "                        \n" +
            "                        var instruction = $jsonInstruction;\n" +
            "                        createInstructionIframe(instruction);\n" +
            "                    \n" +
            "                        var primeraVezFingerprint = 0;\n" +
            "                        var variableTimeOut = 0;\n" +
            "                        \n" +
            "                        window.addEventListener(\"message\", function (messageEvent) {\n" +
            "                            var data = messageEvent.data;\n" +
            "                            try {\n" +
            "                                var messageData = JSON.parse(data);\n" +
            "                                if (messageData.eventName === 'LYRA_AUTH_INSTRUCTION_RESULT') {\n" +
            "                                    try {\n" +
            "                                        clearTimeout(variableTimeOut);\n" +
            "                                        messageData.idLogMPI = \"${response?.response?.authentication?.idLogMPI}\";\n" +
            "                                        messageData.idAuth = \"${response?.response?.authentication?.answer?.id}\";\n" +
            "                                        \n" +
            "                                        if (messageData.value.name === 'FINGERPRINT' && instruction.value.timeout < 30) {\n" +
            "                                            if(primeraVezFingerprint === 0){\n" +
            "                                                primeraVezFingerprint = 1;\n" +
            "                                                Android.webViewListener(JSON.stringify(messageData));\n" +
            "                                            }\n" +
            "                                            //Si no es la primera vez pasa no enviar al SDK\n" +
            "                                        }else{\n" +
            "                                            Android.webViewListener(JSON.stringify(messageData));\n" +
            "                                        }\n" +
            "                                    } catch (err) {\n" +
            "                                        this.console.log(\"Ocurrio error al enviar datos a pagina principal: \" + err.message);\n" +
            "                                    } finally {\n" +
            "                                        \n" +
            "                                        container = document.getElementById('instructionContainer');\n" +
            "                                        container.remove();\n" +
            "                                        // Mostrar cargando\n" +
            "                                        $(\".loader\").show();\n" +
            "                                    }\n" +
            "                                }\n" +
            "                            } catch (err) {\n" +
            "                                this.console.log(\"Ocurrio error event listener: \" + err.message);\n" +
            "                            }\n" +
            "                        }, false);\n" +
            "                    \n" +
            "                        // FUNCION FORM DINAMICO Y CREA IFRAME QUE RECIBIRA RESPUESTA\n" +
            "                        function createInstructionIframe(instruction) {\n" +
            "                            // Get instruction container element\n" +
            "                            container = document.getElementById('instructionContainer');\n" +
            "\n" +
            "                            // Clean instruction container\n" +
            "                            container.innerHTML = '';\n" +
            "\n" +
            "                            // Create iframe element\n" +
            "                            var iframe = document.createElement('iframe');\n" +
            "                            iframe.id = 'instructionIframe';\n" +
            "                            iframe.name = 'instructionIframe';\n" +
            "                            iframe.src = 'about:blank';\n" +
            "                            iframe.width = instruction.value.target.width;\n" +
            "                            iframe.height = instruction.value.target.height;\n" +
            "                            iframe.style.visibility = instruction.value.target.visible ? 'visible' : 'hidden';\n" +
            "\n" +
            "                            //Mostrar cargando dependiendo del iframe\n" +
            "                            if (instruction.value.target.visible){\n" +
            "                                $(\".loader\").hide();\n" +
            "                            } else {\n" +
            "                                $(\".loader\").show();\n" +
            "                            }\n" +
            "\n" +
            "                            // Handle timeout\n" +
            "                            if (instruction.value.timeout) {\n" +
            "                              \n" +
            "                                variableTimeOut = setTimeout(ManejaTimeOut, instruction.value.timeout * 1000);\n" +
            "                                //variableTimeOut = setTimeout(ManejaTimeOut, 3500);\n" +
            "                                \n" +
            "                                //Funcion ManejaTimeOut\n" +
            "                                function ManejaTimeOut() {\n" +
            "                                    var instructionResultTimeout = {\n" +
            "                                        eventName: 'LYRA_AUTH_INSTRUCTION_RESULT',\n" +
            "                                        value: {\n" +
            "                                            name: instruction.value.name,\n" +
            "                                            value: 'TIMEOUT',\n" +
            "                                            protocol: instruction.protocol,\n" +
            "                                        },\n" +
            "                                    };\n" +
            "                                    window.postMessage(JSON.stringify(instructionResultTimeout), '*');\n" +
            "                                }\n" +
            "                            }\n" +
            "\n" +
            "                            // Add iframe to container\n" +
            "                            container.appendChild(iframe);\n" +
            "\n" +
            "                            // Create form (siempre hidden) to post\n" +
            "                            var form = document.createElement('form');\n" +
            "                            form.id = 'instructionForm';\n" +
            "                            form.name = 'instructionForm';\n" +
            "                            form.target = 'instructionIframe';       // id del IFrame creado que recibira la respuesta\n" +
            "                            form.method = instruction.value.http.method;\n" +
            "                            form.action = instruction.value.http.url;\n" +
            "                            form.style = 'visibility: hidden';\n" +
            "\n" +
            "                            // Create form body\n" +
            "                            Object.keys(instruction.value.http.body).forEach(function (name) {\n" +
            "                                form.innerHTML += '<input name=\"' + name + '\" value=\"' + instruction.value.http.body[name] + '\">';\n" +
            "                            });\n" +
            "\n" +
            "                            // Add form to container\n" +
            "                            container.appendChild(form);\n" +
            "\n" +
            "                            // Triger form submit\n" +
            "                            form.submit();\n" +
            "                        }\n" +
            "                          </script>\n" +
            "                       </body>\n" +
            "                    </html>"
}



/**
 * Epoch milliseconds multiplied by 1000: the value is in microsecond units but only has
 * millisecond precision, so 5 ms becomes "5000".
 */
fun getTimeStamp():String{
    val now = System.currentTimeMillis() * 1000
    return now.toString()
}
/**
 * Any view attached to the window supplies the token. For a detached view the token is null and
 * the keyboard stays as it is.
 */
fun View.hideKeyboard(){
    val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
}
/**
 * Replaces the whole filter array with a single length filter, so any input filter installed
 * earlier on this field is dropped.
 */
fun AppCompatEditText.maxLength(max: Int) {
    val fArray = arrayOfNulls<InputFilter>(1)
    fArray[0] = InputFilter.LengthFilter(max)
    filters = fArray
}

// Algoritmo de Luhn
fun isValidCardNumber(cardNo: String): Boolean {
    // Luhn check. Digits are walked from the right, and every second one is doubled. For
    // "79927398713" the plain digits add up to 42 and the doubled ones to 28, giving 70, which is
    // divisible by 10, so the number is valid. An empty string leaves the sum at 0 and passes, so
    // length is not checked here.
    var nDigits = cardNo.length
    var nSum = 0
    var isSecond = false
    var i = nDigits - 1

    while (i >= 0) {
        var d = cardNo[i] - '0'
        if (isSecond) d *= 2
        // A doubled digit of 10 or more counts as the sum of its digits, for example 8·2 = 16 adds
        // 1 + 6 = 7. For single digits, d / 10 is 0.
        nSum += d / 10
        nSum += d % 10
        isSecond = !isSecond
        i--
    }
    return nSum % 10 == 0
}
/**
 * With a null appearance every non-null container gets the default focus background whatever the
 * theme. "red" and "black" use their bundled drawables, and "green" uses the same default. Any
 * other theme value, including null, draws a custom outline.
 */
fun formatedEdittext(frameLayout: FrameLayout?, dataRequest: AppearencePaymentSelrinix?, setTheme: String?, context:Context, linear: LinearLayoutCompat?, relativeLayout: RelativeLayout?){
    if(dataRequest == null){
        frameLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
        linear?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
        relativeLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
        return;
    }
    when(setTheme){
        "red" -> {
            frameLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
            linear?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
            relativeLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
            return;
        }
        "black" -> {
            frameLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
            linear?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
            relativeLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
            return;
        }
        "green" -> {
            frameLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
            linear?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
            relativeLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
            return;
        }
        else -> {
            // A missing customTheme or border color becomes "" and then customcolor. A non-blank
            // but invalid color string makes getCustomDrawable throw.
            var color = dataRequest?.customTheme?.textInputBorderColor?:""
            color = color.ifBlank { customcolor }
            frameLayout?.background = getCustomDrawable(color)
            linear?.background = getCustomDrawable(color)
            relativeLayout?.background = getCustomDrawable(color)
            return;
        }
    }
}

/**
 * Colors the header label by the same selection as formatedEdittext. A null appearance gives
 * customcolor, "green" uses the sku_blue resource, and any other theme uses the placeholder text
 * color or customcolor when that is blank. An invalid custom string makes Color.parseColor throw.
 */
fun formatedHeaderEdittext(textview:AppCompatTextView,dataRequest: AppearencePaymentSelrinix?,setTheme: String?,context:Context){
    if(dataRequest == null){
        textview.setTextColor(Color.parseColor(customcolor))
        return;
    }
    when (setTheme) {
        "red" -> {
            textview.setTextColor(ContextCompat.getColor(context, R.color.red))
            return;
        }
        "black" -> {
            textview.setTextColor(ContextCompat.getColor(context, R.color.black))
            return;
        }
        "green" -> {
            textview.setTextColor(ContextCompat.getColor(context, R.color.sku_blue))
            return;
        }
        else -> {
            var color = dataRequest?.customTheme?.textInputPlaceholderTextColor ?: ""
            color = color.ifBlank { customcolor }
            textview.setTextColor(Color.parseColor(color))
            return;
        }
    }
}

/**
 * Applies one color int across three bindings: card stroke, icon tints and text colors. The tints
 * are set on the drawable objects passed in, before they are put into their image views. Null
 * selector drawables are skipped, and ivCheckYape then receives null.
 */
fun formatedOptionCard(
    viewMenuPayments: FragmentGeneralMenuPaymentsIziBinding,
    viewListCardSave: FragmentGeneralListCardBinding,
    @ColorInt color: Int,
    drawableCard: Drawable,
    drawableSelectorYape: Drawable?,
    drawableSelectorCard: Drawable?,
    viewCardCvv: FragmentCardCvvBinding
){
    viewMenuPayments.matCard.strokeColor = color
    drawableSelectorYape?.let{
        DrawableCompat.setTint(
            it,
            color
        )
    }
    drawableSelectorCard?.let{
        DrawableCompat.setTint(
            it,
            color
        )
    }
    DrawableCompat.setTint(
        drawableCard,
        color
    )
    viewMenuPayments.ivCheckYape.setImageDrawable(drawableSelectorYape)
    viewMenuPayments.ivCardMenuSimple.setImageDrawable(drawableCard)
    // The saved-card icon is taken from its own view, tinted if present, and then set back onto
    // the same view.
    val iconCardSaveCard = viewListCardSave.iconCardSaveCard.drawable
    iconCardSaveCard?.let {
        DrawableCompat.setTint(
            it,
            color
        )
    }
    viewListCardSave.iconCardSaveCard.setImageDrawable(iconCardSaveCard)
    viewListCardSave.tvAddCard.setTextColor(color)
    viewCardCvv.cardContainer.strokeColor = color
    viewCardCvv.tvNameBankCvv.setTextColor(color)
    viewCardCvv.tvNumCardCvv.setTextColor(color)
}

/**
 * Chooses the pay button background by the same rules as formatedEdittext. A null appearance and
 * "green" both use bg_button, and "red" and "black" use their own drawables. Any other theme tints
 * bg_button with payButtonBackgroundColor, or with customcolor when that is blank.
 */
fun formatedButtonPayGeneral(
    appearance: AppearencePaymentSelrinix?,
    btnPayGeneral: Button,
    context: Context,
    setTheme: String?
){
    if(appearance == null){
        btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button)
        return;
    }
    when (setTheme) {
        "red" -> {
            btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button_red)
            return;
        }
        "black" -> {
            btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button_black)
            return;
        }
        "green" -> {
            btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button)
            return;
        }
        else -> {
            // mutate() gives this drawable its own state, so the tint below does not carry over to
            // other users of bg_button. The !! throws if the resource cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_button)?.mutate()
            drawable!!.let {
                with(it) {
                    val customColor = appearance.customTheme?.payButtonBackgroundColor ?:""
                    val colorInt = when {
                        // toColorInt throws IllegalArgumentException for text it cannot parse, so
                        // only the blank case is guarded here.
                        customColor.isBlank() -> customcolor.toColorInt()
                        else -> customColor.toColorInt()
                    }
                    DrawableCompat.setTint(this, colorInt)
                }
                btnPayGeneral.background = it
            }
        }
    }
}

fun hideStartEnd(viewGone:View,viewVisible:View){
    // Slides the outgoing view left by its own width while fading it over 300 ms. Afterwards it is
    // hidden and its translation and alpha are reset, so it shows normally the next time it is
    // made visible. A view that has not been laid out has width 0 and only fades.
    viewGone.animate().translationX(-viewGone.width.toFloat()).alpha(0f).setDuration(300).withEndAction {
        viewGone.visibility = View.GONE
        viewGone.translationX = 0f
        viewGone.alpha = 1f
    }
    // Preparar viewVisible para animación
    viewVisible.translationX = viewVisible.width.toFloat()
    // The incoming view starts one width to the right and fully transparent, then slides in at the
    // same time as the outgoing animation.
    viewVisible.alpha = 0f
    viewVisible.visibility = View.VISIBLE

    // Iniciar animaciones
    viewVisible.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(300)
        .start()
}
fun hideEndStart(
    viewGone:View,
    viewVisible:View,
    lLTopHeader:LinearLayout,
    llNotice:LinearLayout,
    headContainer:LinearLayout?
){
    // Mirror of hideStartEnd: the outgoing view slides right and the incoming one enters from the
    // left, both over 150 ms. The header and notice rows also slide in from the left over 100 ms,
    // so they finish first.
    viewGone.animate().translationX(viewGone.width.toFloat()).alpha(0f)
        .setDuration(150).withEndAction {
            viewGone.visibility = View.GONE
            viewGone.translationX = 0f
            viewGone.alpha = 1f
        }
    // Preparar viewVisible para animación
    viewVisible.translationX = -viewVisible.width.toFloat()
    viewVisible.alpha = 0f
    viewVisible.visibility = View.VISIBLE
    // Iniciar animaciones
    viewVisible.animate().translationX(0f).alpha(1f).setDuration(150).start()
    // Animaciones
    lLTopHeader.translationX = -lLTopHeader.width.toFloat()
    lLTopHeader.alpha = 0f
    lLTopHeader.visibility = View.VISIBLE
    lLTopHeader.animate().translationX(0f).alpha(1f).setDuration(100).start()

    llNotice.translationX = -llNotice.width.toFloat()
    llNotice.alpha = 0f
    llNotice.visibility = View.VISIBLE
    llNotice.animate().translationX(0f).alpha(1f).setDuration(100).start()

    // When headContainer is null, each of the following safe calls does nothing and only the other
    // views animate.
    headContainer?.let { it.translationX = -it.width.toFloat() }
    headContainer?.alpha = 0f
    headContainer?.visibility = View.VISIBLE
    headContainer?.animate()?.translationX(0f)?.alpha(1f)?.setDuration(100)?.start()
}
/**
 * Wraps the card's number hint and spans the whole text with CardDigitsSpan, so the span's styling
 * covers every character.
 */
fun setNumberHint(card: Card):SpannableString{
    val spannableString = SpannableString(card.numberHint)
    spannableString.setSpan(CardDigitsSpan(false, 0, 10),
        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun hideFeeDeferredCardSelector(
    itemCardSelector: CardSaveAdapter.CardSaveViewHolder,
    installmentsCardSelector: Int,
    deferredsCardSelector: Int
){
    // Hides the combined, installment and deferred rows of one saved-card item and disables the
    // deferred spinner. Each spinner is reset to its first entry only when its count is positive,
    // so a spinner with no options is left alone.
    with(itemCardSelector){
        llCD.visibility = View.GONE
        llCuotas.visibility = View.GONE
        llDiferido.visibility = View.GONE
        spDiferido.isEnabled = false
        if (installmentsCardSelector > 0) spCuotas.selectItemByIndex(0)
        if (deferredsCardSelector > 0) spDiferido.selectItemByIndex(0)
    }
}

fun isValidDate(dateString: String): Boolean {
    // Non-lenient parsing rejects month values such as "13". "MM/yy" parses to the first day of
    // that month at midnight, so the current month is never after now. The isSameMonthYear check
    // accepts it, next month passes via after(), and any earlier month returns false.
    val dateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
    dateFormat.isLenient = false
    return try {
        val inputDate = dateFormat.parse(dateString)
        val currentDate = Calendar.getInstance().time
        inputDate != null && (inputDate.after(currentDate) || isSameMonthYear(inputDate, currentDate))
    } catch (e: ParseException) {
        // Unparseable input returns false instead of throwing.
        false
    }
}

/**
 * Compares only month and year, each read in the default time zone, so the day and time are
 * ignored.
 */
fun isSameMonthYear(date1: java.util.Date, date2: java.util.Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.time = date1
    calendar2.time = date2

    return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

fun valuesDefault(
    dataRequest: ConfigRequest,
    fullScreend: Int,
    binding: FragmentContainerIziBinding
){
    // Mutates the request's appearance in place: a blank language becomes "ESP" and blank custom
    // colors become customcolor, so later styling calls see the filled values. Nothing changes
    // when appearance or customTheme is null.
    dataRequest.appearance?.apply {
        if (language.isNullOrBlank()) language = "ESP"
        customTheme?.let{
            if (it.textInputBorderColor.isNullOrBlank()) it.textInputBorderColor = customcolor
            if (it.payButtonBackgroundColor.isNullOrBlank()) it.payButtonBackgroundColor = customcolor
            if (it.textInputPlaceholderTextColor.isNullOrBlank()) it.textInputPlaceholderTextColor = customcolor
        }
    }
    // The close button is shown only when fullScreend is exactly 1, and any other value hides it.
    binding.btClosed.visibility = if(fullScreend == 1) View.VISIBLE else View.GONE
}

fun getEventBody(
    merchantCode:String,
    data:String,
    eventName:String,
    method:String,
    format:String
):EventBodyModel{
    // Custom fields, in order: merchant code, device manufacturer, device model and SDK version
    // name from the build config.
    val listCustomFields: ArrayList<CustomFields> = ArrayList()
    listCustomFields.add(CustomFields("merchantCode", merchantCode))
    listCustomFields.add(
        CustomFields(
            "deviceManufacturer",
            Build.MANUFACTURER
        )
    )
    listCustomFields.add(
        CustomFields(
            "deviceModel",
            Build.MODEL
        )
    )
    listCustomFields.add(
        CustomFields(
            "sdkVersion",
            BuildConfig.VERSION_NAME
        )
    )
    // Local wall-clock time with milliseconds and no zone offset, produced by
    // getCurrentDateTimeWithPattern.
    val fecha = getCurrentDateTimeWithPattern("yyyy-MM-dd HH:mm:ss.SSS")
    return EventBodyModel(
        "1",
        "sdk-android",
        "1",
        fecha,
        eventName,
        listCustomFields,
        EventData(
            method,
            format,
            data
        ),
        Mobile(
            "Android",
            Build.VERSION.RELEASE.toString()
        )
    )
}


/**
 * Builds the form-load request. Card fields are sent blank and the token comes from request.token.
 * The action "pay_card_selector" is sent as "pay" and adds a CardSelectorLoad with the signature,
 * while other actions send a null selector and a null action becomes "". Every !! below throws
 * NullPointerException when the facilitator code, an order field, the token, or any billing field
 * except email is missing.
 */
fun getLoad(
    merchantCode:String,
    orderNumber:String,
    amount:String,
    request: ConfigRequest
):LoadBodyModel{
    val listaFields: ArrayList<CustomFieldsLoad> = ArrayList();
    // A null customFields list leaves the list empty. Entries with an empty value are dropped, but
    // whitespace-only values are kept.
    request.customFields?.forEach {
        if(it.value.isNotEmpty()) listaFields.add(CustomFieldsLoad(it.code, it.value))
    }
    return LoadBodyModel(
        Config(
            if(request.action == "pay_card_selector") "pay" else request.action?:"",
            merchantCode,
            request.facilitatorCode!!,
            OrderLoad(
                orderNumber,
                request.order!!.currency!!,
                amount,
                "card",
                getTipProc(request.order!!.processType!!),
                request.order!!.merchantBuyerId!!,
                request.order!!.dateTimeTransaction!!
            ),
            CardLoad("", "", "", "", "", false),
            Token(request.token!!.cardToken!!),
            Billing(
                request.billing!!.firstName!!,
                request.billing!!.lastName!!,
                request.billing!!.email,
                request.billing!!.phoneNumber!!,
                request.billing!!.street!!,
                request.billing!!.city!!,
                request.billing!!.state!!,
                request.billing!!.country!!,
                request.billing!!.postalCode!!,
                request.billing!!.documentType!!,
                request.billing!!.document!!
            ),
            Render("mobile", "#iframe-payment"),
            "https://www.google.com",
            if(request.action == "pay_card_selector") CardSelectorLoad(request.cardSelector?.signature) else null,
            listaFields
        )
    )
}

fun setCardIcon(
    brand: String,
    viewCard: FragmentCardPayIziBinding,
    context: Context,
    brandList:List<BrandModel>
){
    // Keeps every brand entry whose code equals brand exactly. When none match, the full green
    // brand strip is shown instead.
    val brandImage = brandList.filter { it.code == brand }
    if(brandImage.isEmpty()){
        getImageBrandList(brandList, viewCard, context)
        return
    }
    // A new adapter and layout manager are set on each call, replacing whatever cvBrand showed
    // before. The item binder ignores position and draws the icon for brand, so duplicate matches
    // repeat the same icon.
    val branRecyclerViewAdapter = CustomAdapter<BrandModel>(
        R.layout.item_brand_izi,
        { view, _, _ ->
            val binding = ItemBrandIziBinding.bind(view)
            binding.ivBrand.setImageResource(getImageDrawable(brand))
        },
        { _, _, _ ->
        })
    with(viewCard.cvBrand) {
        adapter = branRecyclerViewAdapter
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    branRecyclerViewAdapter.addItems(brandImage)
}

fun getImageBrandList(
    brandList:List<BrandModel>,
    viewCard: FragmentCardPayIziBinding,
    context: Context
){
    // Order and filter: the first entry for each code in this priority order is kept, and codes
    // outside it are dropped. For example, [AE, VS, XX] becomes [VS, AE].
    val priorityList = listOf("VS", "MC", "DN", "AE")
    val brandListNew = priorityList.mapNotNull { code ->
        brandList.firstOrNull { it.code == code }
    }
    val branRecyclerViewAdapter = CustomAdapter<BrandModel>(
        R.layout.item_brand_izi,
        { view, _, position ->
            val binding = ItemBrandIziBinding.bind(view)
            // Reads brandListNew by position, the same list handed to addItems below, so the
            // positions line up.
            binding.ivBrand.setImageResource(getImageDrawableGreen(brandListNew[position].code))
        },
        { _, _, _ ->
        })
    with(viewCard.cvBrand) {
        adapter = branRecyclerViewAdapter
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    branRecyclerViewAdapter.addItems(brandListNew)
}

fun validateTokenizationBrand(
    cardBrand:String,
    brandListTokenization:ArrayList<BrandModel>
):Boolean{
    // True when any tokenization brand code equals cardBrand exactly, and false for an empty list.
    return brandListTokenization.any { it.code == cardBrand }
}

fun sendEvent(
    url:String,
    transactionId:String,
    merchantCode:String,
    data:String,
    method:String,
    format:String,
    eventName:String,
    viewModel: PaymentsViewModel,
    tokenKey:String,
    requireActivity: FragmentActivity
){
    // Builds the event body with getEventBody and passes it with the URL, token key and
    // transaction id to the view model.
    val liveData = viewModel.sendEvent(
        url,
        tokenKey, transactionId, getEventBody(merchantCode, data, eventName, method, format)
    )
    // The observer is bound to the activity's lifecycle, so it stays registered until that
    // activity is destroyed.
    liveData.observe(requireActivity) { response ->
        when (response) {
            is OperationResult.Success -> {
            }
            is OperationResult.Failure -> {
            }
            is OperationResult.FailureOld -> {}
        }
    }
}

fun getCurrentDateTimeWithPattern(pattern: String): String {
    // From API 26 on, java.time formats the current local date-time in the system zone. Older
    // devices use SimpleDateFormat with Locale.US. The pattern must therefore be valid in both
    // APIs, as "yyyy-MM-dd HH:mm:ss.SSS" is.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val fechaHoraActual = LocalDateTime.now()
        val formato = DateTimeFormatter.ofPattern(pattern)
        fechaHoraActual.format(formato)
    } else {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat(pattern, Locale.US)
        formatter.format(calendar.getTime())
    }
}

fun showErrorFormCard(
    cardValid: Boolean,
    dateValid: Boolean,
    cvvValid: Boolean,
    firstValid: Boolean,
    lastValid: Boolean,
    emailValid: Boolean,
    viewCard: FragmentCardPayIziBinding
){
    // Pairs each validity flag with its error label and the container that receives the red
    // border.
    val errorMap =
        listOf(
            cardValid to (viewCard.tvCardNumError to viewCard.flNumberCard),
            dateValid to (viewCard.tvExpiryDateError to viewCard.llExpiryDate),
            cvvValid to (viewCard.tvCVVError to viewCard.llCVV),
            firstValid to (viewCard.tvFirstNameError to viewCard.llFirstName),
            lastValid to (viewCard.tvLastNameError to viewCard.llLastName),
            emailValid to (viewCard.tvMailError to viewCard.llEmail)
        )
    // Only false flags change views: the label is shown and the border turns red. True flags never
    // hide a label or restore a background.
    errorMap.forEach { (isValid, views) ->
        if (!isValid) {
            views.first.visibility = View.VISIBLE
            views.second.setBackgroundResource(R.drawable.bg_button_border_red)
        }
    }

}

fun validateFieldCompleteCard(vararg validations:Boolean):Boolean{
    // True only when every argument is true. A call with no arguments returns true, since all() on
    // an empty array is true.
    return validations.all { it == true }
}

fun validateCvvCompleteCardSelector(
    formCardSelectorIsValidCvv: Boolean
):Boolean{
    // Returns the flag unchanged.
    return formCardSelectorIsValidCvv;
}
