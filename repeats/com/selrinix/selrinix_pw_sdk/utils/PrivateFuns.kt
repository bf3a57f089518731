package com.selrinix.selrinix_pw_sdk.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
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

import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.data.model.AppearencePaymentSelrinix
import com.selrinix.selrinix_pw_sdk.databinding.FragmentCardCvvBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentGeneralListCardBinding
import com.selrinix.selrinix_pw_sdk.databinding.FragmentGeneralMenuPaymentsIziBinding
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse

import java.net.Inet4Address
import java.net.NetworkInterface
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Calendar
import java.util.Collections
import java.util.Enumeration
import java.util.Locale

import javax.crypto.Cipher

/**
 * Retrieves the environment-specific URL based on the provided URL path and environment.
 *
 * This function determines the appropriate base URL dynamically depending on the provided URL path ("token", "payCard", etc.)
 * and the current environment (TEST, SBOX, QUAS or production).
 *
 * URL paths supported:
 * - "token": Fetches the authentication token for the current environment.
 * - "payCard": Provides the payment processing URL for card transactions.
 * - "payYape": Provides the payment processing URL for Yape transactions.
 * - "load": Provides the endpoint for loading payment form data.
 * - "deleteCard": Provides the endpoint for deleting a saved card.
 *
 * Any other `urlPath` returns the event-saving URL, and any unrecognised environment
 * falls back to the production URL.
 *
 * @param urlPath The type of URL requested (e.g., "token", "payCard", "payYape").
 * @param environment The current environment, such as "TEST", "PROD", "SBOX", or "QUAS".
 * @return A string containing the full URL for the specified environment and endpoint type.
 */
fun getEnvironment(urlPath: String, environment: String): String {
    // Base URLs for token endpoints
    val baseUrlTestToken = "https://testapi.paygateway.example"
    // The token hosts also serve the event endpoint in the final branch of the when, and SBOX
    // events go to the test token host, not the sandbox one.
    val baseUrlProdToken = "https://api.paygateway.example"
    val baseUrlProdSBoxToken = "https://sandbox-api.paygateway.example"
    val baseUrlQUASToken = "https://qa-api.paygateway.example"

    // Base URLs for payment endpoints
    val baseUrlTest = "https://testcheckout.paygateway.example"
    // The checkout hosts serve payCard, payYape, load and deleteCard. Environment names are
    // matched case-sensitively, so "test" or "Sbox" get the production host like any unknown
    // value.
    val baseUrlProd = "https://checkout.paygateway.example"
    val baseUrlProdSBox = "https://sandbox-checkout.paygateway.example"
    val baseUrlQUAS = "https://qa-checkout.paygateway.example"

    // Return the appropriate URL based on the path and environment
    return when (urlPath) {
        // Token generation URL
        "token" -> when (environment) {
            "TEST" -> "${baseUrlTestToken}/security/v1/Token/Generate"
            "SBOX" -> "${baseUrlProdSBoxToken}/security/v1/Token/Generate"
            "QUAS" -> "${baseUrlQUASToken}/security/v1/Token/Generate"
            else -> "${baseUrlProdToken}/security/v1/Token/Generate"
        }
        // Payment URL for card transactions
        "payCard" -> when (environment) {
            "TEST" -> "${baseUrlTest}/api/v1/Form/Payment"
            "SBOX" -> "${baseUrlProdSBox}/api/v1/Form/Payment"
            "QUAS" -> "${baseUrlQUAS}/api/v1/Form/Payment"
            else -> "${baseUrlProd}/api/v1/Form/Payment"
        }
        // Payment URL for Yape transactions
        "payYape" -> when (environment) {
            "TEST" -> "${baseUrlTest}/api/v1/Yape/Transaction"
            "SBOX" -> "${baseUrlProdSBox}/api/v1/Yape/Transaction"
            "QUAS" -> "${baseUrlQUAS}/api/v1/Yape/Transaction"
            else -> "${baseUrlProd}/api/v1/Yape/Transaction"
        }
        // Load endpoint URL
        "load" -> when (environment) {
            "TEST" -> "${baseUrlTest}/api/v1/Form/Load"
            "SBOX" -> "${baseUrlProdSBox}/api/v1/Form/Load"
            "QUAS" -> "${baseUrlQUAS}/api/v1/Form/Load"
            else -> "${baseUrlProd}/api/v1/Form/Load"
        }
        // Delete Card
        "deleteCard" -> when (environment) {
            "TEST" -> "${baseUrlTest}/api/v1/CardSelector/DeleteCard"
            "SBOX" -> "${baseUrlProdSBox}/api/v1/CardSelector/DeleteCard"
            "QUAS" -> "${baseUrlQUAS}/api/v1/CardSelector/DeleteCard"
            else -> "${baseUrlProd}/api/v1/CardSelector/DeleteCard"
        }
        // Any other path: event saving URL
        else -> when (environment) {
            "TEST", "SBOX" -> "${baseUrlTestToken}/event/v1/Event/Save"
            "QUAS" -> "${baseUrlQUASToken}/event/v1/Event/Save"
            else -> "${baseUrlProdToken}/event/v1/Event/Save"
        }
    }
}




/**
 * Creates a custom Drawable with specified border properties.
 *
 * This function generates a `GradientDrawable` object with both rounded corners and a stroke of a specified color.
 * The border radius is set to 15.0f, providing rounded edges, and the border width is set to 3.
 *
 * The border color is parsed from the provided `color` parameter, which should be a hex color string (e.g., "#FF0000" for red).
 *
 * Example:
 * ```kotlin
 * val myDrawable = getCustomDrawable("#FF0000") // Applies a red border with rounded corners
 * ```
 *
 * This function is useful for creating custom Drawables for UI elements such as borders around buttons, cards, or other views.
 *
 * @param color The hex color string used to define the stroke color (e.g., "#FF0000" for red).
 * @return A `GradientDrawable` object with rounded corners and a stroke of the specified color.
 */
fun getCustomDrawable(color: String): Drawable {
    // Create a new GradientDrawable object
    val gd = GradientDrawable()

    // Set the corner radius to create rounded borders
    gd.cornerRadius = 15.0F

    // Set the stroke width and color for the border
    gd.setStroke(3, Color.parseColor(color)) // 3 is the border width, and `color` is parsed from the hex string

    // A new GradientDrawable is built on every call, so no two views share one. Color.parseColor
    // above throws IllegalArgumentException for a string it can't read, e.g. one without the
    // leading '#'.
    return gd
}

/**
 * Returns the appropriate drawable ID (green version) for the corresponding card brand.
 *
 * This function takes the card brand code (e.g., "AE", "VS") and returns the corresponding drawable
 * resource ID from the `R.drawable` resource file. It provides a visual representation of the card's
 * brand with a green color variant.
 *
 * The following card brands are supported:
 * - "AE" (American Express)
 * - "DN" (Diners Club)
 * - "MC" (Mastercard)
 * - "VS" (Visa)
 *
 * If the card brand code is not recognized, it defaults to returning an error icon drawable.
 *
 * Example usage:
 * ```kotlin
 * val amexIcon = getImageDrawableGreen("AE") // Returns the drawable ID for American Express
 * val unknownIcon = getImageDrawableGreen("XC") // Returns an error icon for an unknown card brand
 * ```
 *
 * @param code The card brand code (e.g., "AE", "VS", etc.).
 * @return The resource ID of the drawable representing the card brand.
 */
fun getImageDrawableGreen(code: String): Int {
    // Codes are matched case-sensitively, so "ae" or "Vs" get the error icon. The code set must
    // stay in step with getImageDrawable.
    return when (code) {
        // Return the drawable ID for American Express
        "AE" -> R.drawable.ic_amex_g

        // Return the drawable ID for Diners Club
        "DN" -> R.drawable.ic_diners_g

        // Return the drawable ID for Mastercard
        "MC" -> R.drawable.ic_master_g

        // Return the drawable ID for Visa
        "VS" -> R.drawable.ic_visa_g

        // Default icon if the card brand is unknown
        else -> R.drawable.ic_unknown_error
    }
}

/**
 * Returns the appropriate drawable ID for the corresponding card brand.
 *
 * This function takes the card brand code (such as "AE", "VS", "MC", "DN") and returns the
 * corresponding drawable resource ID from the `R.drawable` resource file. It maps each card
 * brand to its respective icon image.
 *
 * The following card brands are supported:
 * - "AE" (American Express)
 * - "DN" (Diners Club)
 * - "MC" (Mastercard)
 * - "VS" (Visa)
 *
 * If the card brand code is not recognized, it returns a default "unknown error" icon.
 *
 * Example usage:
 * ```kotlin
 * val visaIcon = getImageDrawable("VS") // Returns the drawable ID for Visa
 * val unknownIcon = getImageDrawable("XC") // Returns the drawable ID for an unknown icon
 * ```
 *
 * @param code The card brand code (e.g., "AE", "VS", etc.).
 * @return The resource ID of the drawable representing the card brand.
 */
fun getImageDrawable(code: String): Int {
    // Same code set as getImageDrawableGreen. A brand added to one should be added to the other.
    return when (code) {
        // Return the drawable ID for American Express
        "AE" -> R.drawable.ic_amex

        // Return the drawable ID for Diners Club
        "DN" -> R.drawable.ic_diners

        // Return the drawable ID for Mastercard
        "MC" -> R.drawable.ic_mastercard

        // Return the drawable ID for Visa
        "VS" -> R.drawable.ic_visa

        // Default icon if the card brand is unknown
        else -> R.drawable.ic_unknown_error
    }
}

/**
 * Returns the corresponding transaction type code based on the provided `tipProc`.
 *
 * This function maps the `tipProc` (transaction type) values to a corresponding transaction type
 * code. The types are represented by standard codes that can be used in processing systems.
 * The available mappings are:
 * - "autorize" maps to "AT" (Authorized Transaction)
 * - "preautorize" maps to "PA" (Preauthorized Transaction)
 *
 * If the `tipProc` is not recognized, it defaults to "PA" (Preauthorized Transaction).
 *
 * Example usage:
 * ```kotlin
 * val authorizedCode = getTipProc("autorize") // Returns "AT"
 * val preauthorizedCode = getTipProc("preautorize") // Returns "PA"
 * val defaultCode = getTipProc("unknown") // Returns "PA"
 * ```
 *
 * @param tipProc The transaction type string (e.g., "autorize", "preautorize").
 * @return The transaction type code as "AT" for authorized or "PA" for preauthorized.
 */
fun getTipProc(tipProc: String): String {
    // Return "AT" for "autorize" and "PA" for all other values (default to "PA")
    return if (tipProc == "autorize") "AT" else "PA"
}

/**
 * Retrieves the IPv4 address of the device's network interface.
 *
 * This function iterates through all network interfaces of the device and checks for an IPv4 address
 * that is not a loopback address. It returns the first valid IPv4 address found. If no valid IP address
 * is found, an empty string is returned.
 *
 * The function works by:
 * - Getting the network interfaces using `NetworkInterface.getNetworkInterfaces()`.
 * - For each network interface, retrieving its list of IP addresses.
 * - Filtering the addresses to find an IPv4 address that is not a loopback.
 *
 * Example usage:
 * ```kotlin
 * val ipAddress = getIpDevice() // Returns the device's IPv4 address or an empty string.
 * ```
 *
 * @return The device's IPv4 address if available, or an empty string if no valid address is found.
 */
fun getIpDevice(): String {
    // Get a list of all network interfaces on the device
    val networkInterfaces: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()

    // Convert the enumeration to a list
    networkInterfaces?.let {
        // Collections.list copies the enumeration so it can be looped over. The first non-loopback
        // IPv4 address in the order getNetworkInterfaces yields wins, so with several active
        // interfaces the pick depends on that order. A device with only IPv6 gets "". A
        // SocketException from getNetworkInterfaces reaches the caller.
        val list = Collections.list(it)

        // Iterate through each network interface
        for (networkInterface in list) {
            // Get the list of IP addresses for the network interface
            val inetAddresses = networkInterface.inetAddresses

            // Convert the enumeration of InetAddress objects to a list
            val list1 = inetAddresses?.let { Collections.list(it) }

            // Iterate through each InetAddress
            list1?.forEach { inetAddress ->
                // Check if the address is not a loopback and is an IPv4 address
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                    // Return the IPv4 address if found
                    return inetAddress.hostAddress
                }
            }
        }
    }

    // Return an empty string if no valid IPv4 address is found
    return ""
}

/**
 * Formats a given index into a two-digit cuotas (installments) representation.
 *
 * This function takes an integer `selectedIndex` and returns a string formatted as two digits.
 * If the index is `-1`, it defaults to "00". Otherwise, it formats the index as a two-digit string.
 * For example:
 * - If `selectedIndex` is `-1`, it returns "00".
 * - If `selectedIndex` is `3`, it returns "03".
 * - If `selectedIndex` is `12`, it returns "12".
 *
 * This is useful for representing cuotas or installment numbers in a standardized format.
 *
 * @param selectedIndex The index of the cuota to be formatted. It should be a non-negative integer, except `-1`.
 * @return A string representing the index as a two-digit cuota (e.g., "00", "03", "12").
 */
fun getCuotas(selectedIndex: Int): String {
    // Indexes of 0 and above print at least two digits, e.g. 3 -> "03", 12 -> "12", 123 -> "123".
    // Other negatives print as is, e.g. -5 -> "-5".
    return if (selectedIndex == -1) {
        "00"
    } else {
        "%02d".format(selectedIndex)
    }
}

/**
 * Returns the string representation of the provided index.
 *
 * This function takes an integer `selectedIndex` and returns its string representation.
 * If the index is `-1`, it returns "0". Otherwise, it simply converts the index to a string.
 *
 * This is useful for handling cases where a `-1` index should be treated as a special case
 * (e.g., when no valid index is selected).
 *
 * @param selectedIndex The index to be converted to a string. It should be a non-negative integer, except `-1`.
 * @return A string representation of the index, or "0" if the index is `-1`.
 */
fun getDiferet(selectedIndex: Int): String {
    // Only -1 maps to "0". Every other value, other negatives included, is returned as its plain
    // decimal text.
    return if (selectedIndex == -1) {
        "0"
    } else {
        selectedIndex.toString()
    }
}

/**
 * Checks if the given email address is valid.
 *
 * This function validates an email address based on two criteria:
 * 1. The email must not be empty (using `TextUtils.isEmpty()`).
 * 2. The email must match the format defined by `Patterns.EMAIL_ADDRESS`.
 *
 * If the email is both non-empty and matches the standard email pattern, the function returns `true`.
 * Otherwise, it returns `false`.
 *
 * Example usage:
 * ```kotlin
 * val validEmail = "test@example.com"
 * val invalidEmail = "invalid-email"
 *
 * println(isValidEmail(validEmail)) // Output: true
 * println(isValidEmail(invalidEmail)) // Output: false
 * println(isValidEmail("")) // Output: false
 * ```
 *
 * This function can be used to validate user input in forms or other contexts where email validation is required.
 *
 * @param email The email address to be validated.
 * @return `true` if the email is valid, `false` otherwise.
 */
fun isValidEmail(email: String): Boolean {
    // matches() requires the whole string to fit Patterns.EMAIL_ADDRESS, so leading or trailing
    // spaces make it false.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/**
 * Encrypts the provided text using RSA encryption with the given Base64-encoded key.
 *
 * This function takes a `value` and a Base64-encoded `key`, decodes the key from Base64,
 * and uses it to encrypt the provided `value` using the RSA public key. It then returns the
 * encrypted result encoded in Base64 format.
 *
 * The process involves:
 * - Decoding the `key` from Base64.
 * - Encrypting the `value` using RSA encryption with the decoded key.
 * - Returning the encrypted data encoded in Base64 format.
 *
 * Example usage:
 * ```kotlin
 * val encryptedText = encryptRSA("Hello World", "rsaKeyBase64EncodedHere")
 * println(encryptedText) // Outputs the encrypted text encoded in Base64.
 * ```
 *
 * @param value The plain text to be encrypted.
 * @param key The Base64-encoded RSA public key used for encryption.
 * @return The encrypted text encoded in Base64 format.
 */
fun encryptRSA(value: String, key: String): String {
    // Decode the RSA key from Base64 format
    val myKey = decodeStringFromBase64(key)

    // Encrypt the text using the decoded RSA key
    return encryptRSA256(value, myKey)
}

/**
 * Decodes a Base64-encoded string into a UTF-8 string.
 *
 * This function takes a Base64-encoded string, decodes it into a byte array,
 * and then converts the byte array into a UTF-8 string.
 *
 * Example usage:
 * ```kotlin
 * val encodedString = "SGVsbG8gd29ybGQh" // Base64 encoded "Hello world!"
 * val decodedString = decodeStringFromBase64(encodedString)
 * println(decodedString) // Outputs: "Hello world!"
 * ```
 *
 * @param myKey The Base64-encoded string to be decoded.
 * @return The decoded string in UTF-8 format.
 */
private fun decodeStringFromBase64(myKey: String): String {
    // Decode the Base64-encoded string into a byte array
    val type = decodeFromBase64(myKey)

    // Convert the byte array to a UTF-8 string
    return String(type, Charsets.UTF_8)
}

/**
 * Decodes a Base64-encoded string into a byte array.
 *
 * This function decodes a Base64-encoded string into a byte array. It checks the Android API level
 * and uses the appropriate Base64 decoding method based on the API level:
 * - Uses `java.util.Base64` decoding for Android API 26 and above.
 * - Uses `android.util.Base64` decoding with `Base64.NO_WRAP` for Android API 25 and below.
 *
 * Example usage:
 * ```kotlin
 * val encodedString = "SGVsbG8gd29ybGQh" // Base64 encoded "Hello world!"
 * val decodedBytes = decodeFromBase64(encodedString)
 * println(String(decodedBytes)) // Outputs: "Hello world!"
 * ```
 *
 * @param myKey The Base64-encoded string to be decoded.
 * @return The decoded byte array.
 */
private fun decodeFromBase64(myKey: String): ByteArray {
    // Check the API level to determine which Base64 decoding method to use
    val endodeByte = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // If Android version is 26 or above, use java.util.Base64
        Base64.getDecoder().decode(myKey)
    } else {
        // For Android versions below (API 25), use android.util.Base64
        android.util.Base64.decode(myKey, android.util.Base64.NO_WRAP)
    }
    // Return the decoded byte array
    return endodeByte
}

/**
 * Encrypts the provided text using RSA encryption with the given RSA public key in PEM format.
 *
 * This function loads a public key from a PEM-formatted string, then uses the RSA public key
 * to encrypt the provided text using the RSA encryption algorithm with OAEP padding. The encrypted
 * data is then returned as a Base64-encoded string.
 *
 * @param value The plain text that needs to be encrypted.
 * @param pemKey The PEM-formatted string containing the RSA public key.
 * @return The encrypted text in Base64 format.
 */
fun encryptRSA256(value: String, pemKey: String): String {
    // Load the public key from PEM format
    val pKey = loadPublicKeyFromPem(pemKey)

    // Initialize the RSA cipher for encryption with OAEP padding
    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
    // OAEP with SHA-256 limits the plaintext to key bytes minus 66. With a 2048-bit key that is
    // 256 - 2*32 - 2 = 190 UTF-8 bytes, and longer input makes doFinal throw. The padding is
    // randomized, so the same value encrypts to different Base64 on every call.
    cipher.init(Cipher.ENCRYPT_MODE, pKey)  // Set the cipher to encryption mode using the public key

    // Encrypt the text
    val encryptedData = cipher.doFinal(value.toByteArray(Charsets.UTF_8))

    // Convert the encrypted data to Base64 format and return it
    return android.util.Base64.encodeToString(encryptedData, android.util.Base64.NO_WRAP)
}

/**
 * Loads an RSA public key from a PEM-formatted string.
 *
 * This function takes a PEM-formatted string containing an RSA public key,
 * cleans up the string by removing unwanted characters, and converts it into a `PublicKey` object for use in encryption.
 * It handles the process of reading, decoding, and transforming the key from PEM format to the `PublicKey` object.
 *
 * Steps involved:
 * 1. Replace escape sequences (e.g., `\r` and `\n`) to correct newlines and remove unnecessary characters.
 * 2. Remove the PEM header and footer (if present).
 * 3. Remove all whitespace characters (including newlines and tabs).
 * 4. Decode the Base64-encoded key.
 * 5. Convert the decoded data into an X509 encoded key.
 * 6. Use the `KeyFactory` to generate a `PublicKey` object from the X509 key specification.
 *
 * Example usage:
 * ```kotlin
 * val pemKey = """-----BEGIN PUBLIC KEY-----
 *                 MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8...
 *                 -----END PUBLIC KEY-----"""
 * val publicKey = loadPublicKeyFromPem(pemKey)
 * ```
 *
 * @param pem The PEM-formatted string containing the public key.
 * @return A `PublicKey` object that can be used for encryption.
 */
fun loadPublicKeyFromPem(pem: String): PublicKey {
    // Replace escaped newlines "\r" and "\n"
    val pemFixed = pem.replace("\\r", "\r").replace("\\n", "\n")

    // Remove unwanted sequences for the PEM
    val publicKeyPEM = pemFixed
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")

    // Remove all whitespace (including newlines and tabs)
    val cleanedPEM = publicKeyPEM.replace("\\s+".toRegex(), "")

    // By here literal "\r"/"\n" text has become real line breaks and then all whitespace is gone.
    // A key that arrives with real breaks, escaped breaks or none at all reduces to the same
    // single Base64 line.
    Log.e("PublicKey", cleanedPEM)

    // Decode the Base64-encoded string into a byte array
    val encoded = android.util.Base64.decode(cleanedPEM, android.util.Base64.DEFAULT)
    // The decoded bytes must be a DER SubjectPublicKeyInfo, the "BEGIN PUBLIC KEY" form. Only
    // those header and footer lines are stripped, so other PEM labels leave dashes in the text and
    // the Base64 decode fails.
    val keySpec = X509EncodedKeySpec(encoded)
    // generatePublic throws InvalidKeySpecException when the decoded key is not an RSA key, so a
    // key of another algorithm fails here rather than at encryption.
    val keyFactory = KeyFactory.getInstance("RSA")

    // Return the RSA public key
    return keyFactory.generatePublic(keySpec)
}

/**
 * Adds a character at a specific index in a string.
 *
 * This extension function allows you to insert a character at a specified index within the
 * given string. It creates a new string with the character inserted at the specified position.
 *
 * **Parameters:**
 * - `c`: The character to be inserted.
 * - `index`: The position in the string where the character should be inserted (0-based index).
 *
 * **Usage Example:**
 * ```kotlin
 * val originalString = "HelloWorld"
 * val newString = originalString.addCharAtIndex(' ', 5) // Inserts space at index 5
 * println(newString) // Outputs: "Hello World"
 * ```
 *
 * **Details:**
 * - The original string is converted into a `StringBuilder` to allow mutability.
 * - The character is inserted at the specified index using `StringBuilder.insert`.
 * - The result is converted back into a `String`.
 *
 * @param c The character to be added at the specified index.
 * @param index The position in the string where the character should be added.
 * @return A new string with the character inserted at the specified index.
 */
fun String.addCharAtIndex(c: Char, index: Int): String {
    // Convert the current string into a StringBuilder for mutability
    val stringBuilder = StringBuilder(this)

    // Insert the character at the specified index
    stringBuilder.insert(index, c)

    // Convert the StringBuilder back to a String and return it
    return stringBuilder.toString()
}

/**
 * Builds the HTML page that runs the given authentication instruction inside an iframe and
 * reports its result, together with the MPI log id and authentication id, to the
 * `Android` JavaScript interface.
 */
fun getHtmlDescription(
    jsonInstruction: String,
    response: PaymentResponse
): String {
    val instructionJson = jsonInstruction.replace("<", "\\u003c")
    // When any step of the safe-call chain is null, toString() gives the text "null". The page
    // then receives the string "null", never a JavaScript null.
    val idLogMPI = jsStringLiteral(response.response?.authentication?.idLogMPI.toString())
    // Same treatment as idLogMPI: a missing answer id reaches the page as the string "null".
    val idAuth = jsStringLiteral(response.response?.authentication?.answer?.id.toString())
    // The page needs JavaScript enabled and a JavaScript interface registered under the name
    // "Android" with a webViewListener method. The loader is shown and hidden through jQuery
    // loaded from the network. A result removes instructionContainer in the finally block, so the
    // iframe and form go away and each page load serves one instruction only. For a FINGERPRINT
    // result with a timeout under 30, only the first result reaches webViewListener.
    return """<html>
                       <head>   
                          <meta http-equiv="Content-Type" content="text/html; charset=utf-8"/>

                          <script src="https://ajax.googleapis.com/ajax/libs/jquery/2.2.4/jquery.min.js"></script>
                            <style type="text/css">
                                .loader {
                                position: fixed;
                                left: 0px;
                                top: 0px;
                                width: 100%;
                                height: 100%;
                                z-index: 9999;
                                background: url('https://server.authgateway.example/images/pageLoader.gif') 50% 50% no-repeat rgb(249,249,249);
                                opacity: .8;
                            }
                            </style>
                       </head>
                       <body>
                          <div class="loader"></div>
                          <div id="instructionContainer" style="text-align:center">    </div>
                          <script type="text/javascript">
                        
                        var instruction = $instructionJson;
                        createInstructionIframe(instruction);
                    
                        var primeraVezFingerprint = 0;
                        var variableTimeOut = 0;
                        
                        window.addEventListener("message", function (messageEvent) {
                            var data = messageEvent.data;
                            try {
                                var messageData = JSON.parse(data);
                                if (messageData.eventName === 'LYRA_AUTH_INSTRUCTION_RESULT') {
                                    try {
                                        clearTimeout(variableTimeOut);
                                        messageData.idLogMPI = $idLogMPI;
                                        messageData.idAuth = $idAuth;
                                        
                                        if (messageData.value.name === 'FINGERPRINT' && instruction.value.timeout < 30) {
                                            if(primeraVezFingerprint === 0){
                                                primeraVezFingerprint = 1;
                                                Android.webViewListener(JSON.stringify(messageData));
                                            }
                                            //Si no es la primera vez pasa no enviar al SDK
                                        }else{
                                            Android.webViewListener(JSON.stringify(messageData));
                                        }
                                    } catch (err) {
                                        this.console.log("Ocurrio error al enviar datos a pagina principal: " + err.message);
                                    } finally {
                                        
                                        container = document.getElementById('instructionContainer');
                                        container.remove();
                                        // Mostrar cargando
                                        $(".loader").show();
                                    }
                                }
                            } catch (err) {
                                this.console.log("Ocurrio error event listener: " + err.message);
                            }
                        }, false);
                    
                        // FUNCION FORM DINAMICO Y CREA IFRAME QUE RECIBIRA RESPUESTA
                        function createInstructionIframe(instruction) {
                            // Get instruction container element
                            container = document.getElementById('instructionContainer');

                            // Clean instruction container
                            container.innerHTML = '';

                            // Create iframe element
                            var iframe = document.createElement('iframe');
                            iframe.id = 'instructionIframe';
                            iframe.name = 'instructionIframe';
                            iframe.src = 'about:blank';
                            iframe.width = instruction.value.target.width;
                            iframe.height = instruction.value.target.height;
                            iframe.style.visibility = instruction.value.target.visible ? 'visible' : 'hidden';

                            //Mostrar cargando dependiendo del iframe
                            if (instruction.value.target.visible){
                                $(".loader").hide();
                            } else {
                                $(".loader").show();
                            }

                            // Handle timeout
                            if (instruction.value.timeout) {
                              
                                variableTimeOut = setTimeout(ManejaTimeOut, instruction.value.timeout * 1000);
                                //variableTimeOut = setTimeout(ManejaTimeOut, 3500);
                                
                                //Funcion ManejaTimeOut
                                function ManejaTimeOut() {
                                    var instructionResultTimeout = {
                                        eventName: 'LYRA_AUTH_INSTRUCTION_RESULT',
                                        value: {
                                            name: instruction.value.name,
                                            value: 'TIMEOUT',
                                            protocol: instruction.protocol,
                                        },
                                    };
                                    window.postMessage(JSON.stringify(instructionResultTimeout), '*');
                                }
                            }

                            // Add iframe to container
                            container.appendChild(iframe);

                            // Create form (siempre hidden) to post
                            var form = document.createElement('form');
                            form.id = 'instructionForm';
                            form.name = 'instructionForm';
                            form.target = 'instructionIframe';       // id del IFrame creado que recibira la respuesta
                            form.method = instruction.value.http.method;
                            form.action = instruction.value.http.url;
                            form.style = 'visibility: hidden';

                            // Create form body
                            Object.keys(instruction.value.http.body).forEach(function (name) {
                                var input = document.createElement('input');
                                input.setAttribute('name', name);
                                input.setAttribute('value', instruction.value.http.body[name]);
                                form.appendChild(input);
                            });

                            // Add form to container
                            container.appendChild(form);

                            // Triger form submit
                            form.submit();
                        }
                          </script>
                       </body>
                    </html>"""
}

/**
 * Writes the given text as a double-quoted JavaScript string literal that can be placed
 * inside an HTML script block.
 */
private fun jsStringLiteral(value: String): String {
    val sb = StringBuilder("\"")
    for (c in value) {
        when (c) {
            '\\' -> sb.append("\\\\")
            '"' -> sb.append("\\\"")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '<', '>', '&', '\'', '\u2028', '\u2029' -> sb.append(String.format(Locale.US, "\\u%04x", c.code))
            else -> if (c < ' ') sb.append(String.format(Locale.US, "\\u%04x", c.code)) else sb.append(c)
        }
    }
    return sb.append('"').toString()
}

/**
 * Retrieves the current timestamp in microseconds.
 *
 * This function provides the current time in milliseconds (ms precision from `System.currentTimeMillis()`)
 * and converts it into a microsecond format by multiplying the value by 1000.
 *
 * The function returns the timestamp as a string, which represents the time in microseconds since the
 * Unix epoch (January 1, 1970).
 *
 * This can be useful for high-precision time measurements or applications requiring timestamps with
 * microsecond-level granularity.
 *
 * Example usage:
 * ```kotlin
 * fun printCurrentTimestamp() {
 *     val timestamp = getTimeStamp()
 *     println("Current timestamp in microseconds: $timestamp")
 * }
 * ```
 *
 * **Note:** This timestamp may not be suitable for applications that require nanosecond precision
 * or when dealing with time zones.
 *
 * @return The current timestamp as a string, in microseconds.
 */
fun getTimeStamp(): String {
    // Millisecond precision times 1000, so the last three digits are always "000". For example,
    // 1700000000123 ms gives "1700000000123000", far below the Long limit.
    return (System.currentTimeMillis() * 1000).toString()
}

/**
 * Hides the soft keyboard associated with the view.
 *
 * This extension function can be used to hide the soft keyboard when a view is focused or
 * when you want to dismiss the keyboard programmatically. It retrieves the [InputMethodManager]
 * service from the context and uses it to hide the keyboard from the window associated with
 * the current view.
 *
 * **Usage Example:**
 * ```kotlin
 * val myEditText: EditText = findViewById(R.id.myEditText)
 * myEditText.setOnFocusChangeListener { view, hasFocus ->
 *     if (!hasFocus) {
 *         // Hide keyboard when focus is lost
 *         view.hideKeyboard()
 *     }
 * }
 * ```
 *
 * **Note:** The keyboard is hidden from the window associated with the current view. This
 * function works regardless of the view type (e.g., EditText, View, etc.).
 */
fun View.hideKeyboard() {
    // Get the InputMethodManager service to interact with the soft keyboard
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Hide the soft keyboard from the window associated with the view
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Sets a maximum length for the input text in an [AppCompatEditText].
 *
 * This extension function allows you to limit the number of characters that can be entered
 * into the [AppCompatEditText]. It applies an [InputFilter.LengthFilter] to restrict the
 * number of characters based on the provided `max`.
 *
 * **Parameters:**
 * - `max`: The maximum number of characters allowed in the input.
 *
 * **Usage Example:**
 * ```kotlin
 * val editText: AppCompatEditText = findViewById(R.id.editText)
 * editText.maxLength(10) // Limits input to 10 characters
 * ```
 *
 * **Details:**
 * - The `InputFilter.LengthFilter` enforces the maximum character limit.
 * - The filters are applied to the `AppCompatEditText` via the [setFilters] method.
 * - Once the limit is reached, users won't be able to type more characters.
 *
 * @param max The maximum number of characters allowed in the input.
 */
fun AppCompatEditText.maxLength(max: Int) {
    // Define the input filters to restrict the number of characters
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
}

/**
 * Validates a card number using the Luhn Algorithm.
 *
 * This function checks whether the given card number is valid according to the Luhn Algorithm,
 * which is a checksum formula used to validate various identification numbers, such as credit
 * card numbers, IMEI numbers, etc. It iterates over the digits of the card number from right
 * to left, doubling every second digit, and then sums all the digits.
 *
 * The card number is considered valid if the sum of its digits (with the doubling rule applied)
 * is divisible by 10. This function returns `true` if the card number is valid, and `false`
 * otherwise.
 *
 * Example usage:
 * ```kotlin
 * val isValid = isValidCardNumber("4532015112830366") // valid card number
 * println(isValid) // Output: true
 * val isInvalid = isValidCardNumber("1234567890123456") // invalid card number
 * println(isInvalid) // Output: false
 * ```
 *
 * @param cardNo The card number (as a string) to be validated.
 * @return `true` if the card number is valid, `false` otherwise.
 */
fun isValidCardNumber(cardNo: String): Boolean {
    // Get the number of digits in the card number
    val nDigits = cardNo.length

    // Initialize the sum of digits
    var nSum = 0

    // Flag to indicate if the current digit is in a second position
    var isSecond = false

    // Iterate through the digits of the card number from right to left
    for (i in nDigits - 1 downTo 0) {
        // Extract the current digit
        var d: Int = cardNo[i] - '0'

        // If the current digit is in a second position (i.e., every second digit from the right),
        // double the digit
        if (isSecond)
            // A doubled digit ranges 0..18, and the two additions below fold it to its digit sum,
            // e.g. 7 -> 14 -> 1 + 4 = 5 and 9 -> 18 -> 9. For "79927398713" the folded sum is 70,
            // so it passes.
            d *= 2

        // Add the tens and units digits of the number to the sum
        nSum += d / 10
        // With nothing to loop over, an empty string keeps nSum at 0 and returns true.
        nSum += d % 10

        // Toggle the flag for the next iteration
        isSecond = !isSecond
    }

    // Return true if the sum is divisible by 10 (i.e., the card number is valid)
    return nSum % 10 == 0
}

/**
 * Walks a long message in chunks of at most 1000 characters.
 *
 * The bounds of each chunk are computed, but no chunk is written to Logcat.
 *
 * @param tag The tag associated with the log message.
 * @param message The message to be split into chunks.
 */
fun logLong(tag: String, message: String) {
    // Maximum size for each chunk
    val maxLogSize = 1000
    // The range 0..chunkCount is inclusive, so 2500 characters give three chunks: 0-1000,
    // 1000-2000 and 2000-2500. An exact multiple such as 2000 gives a last range of 2000-2000,
    // which is empty.
    val chunkCount = message.length / maxLogSize

    // Compute the bounds of each chunk
    for (i in 0..chunkCount) {
        val start = i * maxLogSize
        var end = (i + 1) * maxLogSize
        // The clamp keeps the last chunk's end at the message length instead of the next multiple
        // of 1000.
        if (end > message.length) {
            end = message.length
        }
    }
}

/**
 * Function that handles the formatting of the EditText fields.
 *
 * @param frameLayout A FrameLayout whose background is formatted.
 * @param dataRequest The data that may contain appearance customization.
 * @param setTheme The theme color to be applied.
 * @param context The context used to access resources.
 * @param linear A LinearLayoutCompat whose background is formatted.
 * @param relativeLayout A RelativeLayout whose background is formatted.
 */
fun formatedEdittext(
    frameLayout: FrameLayout?,
    dataRequest: AppearencePaymentSelrinix?,
    setTheme: String?,
    context: Context,
    linear: LinearLayoutCompat?,
    relativeLayout: RelativeLayout?
) {
    // A null dataRequest always gets the default focus drawable, whatever setTheme holds. Any
    // other theme, null included, reaches the custom-colour branch.
    if (dataRequest != null) {
        when (setTheme) {
            "red" -> {
                frameLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
                linear?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
                relativeLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_red)
            }

            "black" -> {
                frameLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
                linear?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
                relativeLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus_black)
            }

            "green" -> {
                frameLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
                linear?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
                relativeLayout?.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
            }

            else -> {
                // Premium data (hexadecimal)
                val newPremiumBg = dataRequest.customTheme?.textInputBorderColor?.takeIf { it.isNotBlank() } ?: "#00A09D"
                // Each view gets its own GradientDrawable from a separate call. A non-blank
                // textInputBorderColor that Color.parseColor can't read, such as "00A09D" without
                // '#', throws IllegalArgumentException.
                frameLayout?.background = getCustomDrawable(newPremiumBg)
                linear?.background = getCustomDrawable(newPremiumBg)
                relativeLayout?.background = getCustomDrawable(newPremiumBg)
            }
        }
    } else {
        frameLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
        linear?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
        relativeLayout?.background = ContextCompat.getDrawable(context, R.drawable.bg_textview_focus)
    }
}

/**
 * Function that handles the formatting of the EditText labels (headers).
 *
 * @param textview The TextView that represents the header of the field.
 * @param dataRequest The data that may contain appearance customization.
 * @param setTheme The theme color to be applied.
 * @param context The context used to access resources.
 */
fun formatedHeaderEdittext(
    textview: AppCompatTextView,
    dataRequest: AppearencePaymentSelrinix?,
    setTheme: String?,
    context: Context
) {
    // Without dataRequest the label is "#00A09D", the same colour the custom branch falls back to.
    // The "green" theme uses R.color.sku_blue instead.
    if (dataRequest != null) {
        when (setTheme) {
            "red" -> {
                textview.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
            "black" -> {
                textview.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            "green" -> {
                textview.setTextColor(ContextCompat.getColor(context, R.color.sku_blue))
            }
            else -> {
                // For premium design, we can use the data color here
                val colorPremium = dataRequest.customTheme?.textInputPlaceholderTextColor?.takeIf { it.isNotBlank() } ?: "#00A09D"
                // Color.parseColor throws IllegalArgumentException for a non-blank placeholder
                // colour it can't read, so callers that pass raw input should check it first.
                textview.setTextColor(Color.parseColor(colorPremium))
            }
        }
    } else {
        // Default color when no custom appearance is provided
        textview.setTextColor(Color.parseColor("#00A09D"))
    }
}

/**
 * Function to format the UI element labeled as 'Simple Card' with a provided color.
 *
 * This function allows you to style the 'Simple Card' option with a specified color.
 * The function accepts a color value as an integer (in ARGB format) and applies it to multiple views,
 * including a stroke color for the card border, filters for icons, and text colors.
 *
 * @param color A color in integer format (ARGB).
 */
fun formatedOptionCard(
    viewMenuPayments: FragmentGeneralMenuPaymentsIziBinding,
    viewListCardSave: FragmentGeneralListCardBinding,
    @ColorInt color: Int,
    drawableCard: Drawable,
    drawableSelectorYape: Drawable?,
    drawableSelectorCard: Drawable?,
    viewCardCvv: FragmentCardCvvBinding
) {
    // Formatting the 'Simple Card' option with the provided color
    viewMenuPayments.matCard.strokeColor = color
    // Apply the color filter to the Yape and card selector drawables
    drawableSelectorYape?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    // SRC_IN keeps each drawable's alpha shape and replaces its colour with color, so icons of any
    // original colour come out in the theme colour.
    drawableSelectorCard?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    // Apply the color filter to the simple card drawable
    drawableCard.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    // Set the modified drawables back to the respective image views
    viewMenuPayments.ivCheckYape.setImageDrawable(drawableSelectorYape)
    viewMenuPayments.ivCheckYape.setImageDrawable(drawableSelectorYape)
    viewMenuPayments.ivCardMenuSimple.setImageDrawable(drawableCard)

    // Formatting the 'Saved Card' option with the provided color
    val selectCard = viewListCardSave.iconCardSaveCard.drawable
    // The ImageView may hold no drawable, hence the safe call. Setting it back then passes null
    // and leaves the view empty.
    selectCard?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    viewListCardSave.iconCardSaveCard.setImageDrawable(selectCard)
    viewListCardSave.tvAddCard.setTextColor(color)

    // Formatting the 'CVV' section with the provided color
    viewCardCvv.cardContainer.strokeColor = color
    viewCardCvv.tvNameBankCvv.setTextColor(color)
    viewCardCvv.tvNumCardCvv.setTextColor(color)
}


/**
 * Function to format the "Pay" button with a provided hexadecimal color.
 *
 * This function checks the provided appearance settings and applies the appropriate background
 * drawable to the "Pay" button based on the selected theme color (red, black, green, or a custom
 * hexadecimal color). The custom hexadecimal color is used to dynamically change the background
 * of the button.
 *
 * @param appearance The appearance settings from the request, may contain a custom theme.
 * @param btnPayGeneral The button to which the background drawable is applied.
 * @param context The context used to access resources.
 * @param setTheme The theme color to be applied (can be "red", "black", "green", or a custom hex color).
 */
fun formatedButtonPayGeneral(
    appearance: AppearencePaymentSelrinix?,
    btnPayGeneral: Button,
    context: Context,
    setTheme: String?
) {
    // Check if the appearance contains a custom theme
    if (appearance != null) {
        // Handle different color themes
        when (setTheme) {
            "red" -> {
                btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button_red)
            }
            "black" -> {
                btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button_black)
            }
            "green" -> {
                btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button)
            }
            else -> {
                // For custom hexadecimal color theme
                val buttonDrawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button
                )?.mutate() // Mutate the drawable to avoid modifying the shared instance

                // Get the hex color code from the appearance's custom theme
                val hexColor =
                    appearance.customTheme?.payButtonBackgroundColor?.takeIf { it.isNotBlank() }
                        ?: "#00A09D"

                // Parse the background color of the button
                val colorInt = Color.parseColor(hexColor)

                // Apply the color to the button background
                DrawableCompat.setTint(buttonDrawable!!, colorInt)
                btnPayGeneral.background = buttonDrawable
            }
        }
    } else {
        // If no custom theme is provided, use the default button background drawable
        btnPayGeneral.background = ContextCompat.getDrawable(context, R.drawable.bg_button)
    }
}


/**
 * The version name is the literal in getAppVersionNamePrivate, not read from package metadata, so
 * it changes only when that literal is edited.
 */
fun getAppVersionName(): String {
    val versionName = getAppVersionNamePrivate()
    return versionName
}

private fun getAppVersionNamePrivate(): String {
    var versionName = ""
    try {
        versionName = "2.3.1"
    } catch (e: Exception) {
        versionName = "N/A"
    }
    return versionName
}

// Función para ocultar una vista hacia la izquierda y mostrar otra desde la derecha
fun hideStartEnd(viewGone: View, viewVisible: View) {
    // Ocultar la vista izquierda (salida)
    viewGone.animate()
        .translationX(-viewGone.width.toFloat()) // Hacia la izquierda
        .alpha(0f)
        .setDuration(300)
        .withEndAction {
            // After the exit the view is reset to no offset and full opacity. Anything that later
            // makes it VISIBLE then shows it in place rather than off-screen and transparent.
            viewGone.visibility = View.GONE
            viewGone.translationX = 0f
            viewGone.alpha = 1f
        }

    // Mostrar la vista derecha (entrada)
    viewVisible.translationX = viewVisible.width.toFloat() // Empieza desde la derecha
    // The start offset and alpha are set before the view turns VISIBLE, so no frame shows it at
    // rest before the slide. A view not yet laid out has width 0 and only fades in.
    viewVisible.alpha = 0f
    viewVisible.visibility = View.VISIBLE
    // Both views animate for 300 ms so the exit and entry finish together. The exit needs no
    // start(), because a ViewPropertyAnimator begins on the next frame by itself.
    viewVisible.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(300)
        .start()
}
/**
 * Mirror of hideStartEnd. The old view leaves to the right over 150 ms while the new view, header
 * and notice enter from the left, the header blocks in 100 ms.
 */
fun hideEndStart(
    viewGone: View,
    viewVisible: View,
    lLTopHeader: LinearLayout,
    llNotice: LinearLayout,
    headContainer: LinearLayout?
) {
    // Ocultar el menú de pagos (sale hacia la derecha)
    viewGone.animate()
        .translationX(viewGone.width.toFloat()) // Sale hacia la derecha
        .alpha(0f)
        .setDuration(150)
        .withEndAction {
            // Resets offset and alpha once the view is GONE, so a later show starts from its
            // normal place.
            viewGone.visibility = View.GONE
            viewGone.translationX = 0f // Reset posición
            viewGone.alpha = 1f    // Reset alpha
        }

    // Mostrar la vista (entra desde la izquierda)
    viewVisible.translationX = -viewVisible.width.toFloat() // Empieza desde la izquierda
    viewVisible.alpha = 0f
    viewVisible.visibility = View.VISIBLE
    viewVisible.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(150)
        .start()

    // Mostrar el bloque de header (entra desde la izquierda)
    lLTopHeader.translationX = -lLTopHeader.width.toFloat() // Empieza a la izquierda
    lLTopHeader.alpha = 0f
    lLTopHeader.visibility = View.VISIBLE
    lLTopHeader.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(100)
        .start()

    // The notice enters with the header block on the same 100 ms slide.
    llNotice.translationX = -llNotice.width.toFloat()
    llNotice.alpha = 0f
    llNotice.visibility = View.VISIBLE
    llNotice.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(100)
        .start()

    // let is needed to read the view's own width. A null headContainer skips every step of its
    // animation.
    headContainer?.let { it.translationX = -it.width.toFloat() }
    headContainer?.alpha = 0f
    headContainer?.visibility = View.VISIBLE
    headContainer?.animate()
        ?.translationX(0f)
        ?.alpha(1f)
        ?.setDuration(100)
        ?.start()
}

/**
 * Función para verificar si un código hexadecimal es válido.
 * Valida que sea una cadena con un "#" al inicio seguido de 6 caracteres hexadecimales.
 *
 * @param code El código hexadecimal pasado como argumento
 * @return Devuelve false si no cumple con el formato o es null, de lo contrario devuelve true.
 */
fun isValidHexColor(code: String?): Boolean {
    // Si el código es null o vacío, retornar false
    if (code.isNullOrBlank()) return false

    // Si no empieza con '#', agregarlo
    val normalizedHex = if (!code.startsWith("#")) "#$code" else code

    // Expresión regular para validar un código hexadecimal de 6 caracteres con '#' al inicio
    val hexRegex = "^#([A-Fa-f0-9]{6})$".toRegex()

    // Only #RRGGBB passes after the '#' is added. "00A09D" is true, while "FFF" and "#80FF0000"
    // are false even though Color.parseColor accepts #AARRGGBB.
    return normalizedHex.matches(hexRegex)
}

/**
 * Adds the '#' prefix without checking the digits: "abc" becomes "#abc" and a blank input becomes
 * "". Run isValidHexColor first when the result goes to Color.parseColor.
 */
fun asignedValidHexColor(code: String?): String {
    // Si el código es null o vacío, retornar una cadena vacía
    if (code.isNullOrBlank()) return ""
    // Si no empieza con '#', agregarlo
    val normalizedHex = if (!code.startsWith("#")) "#$code" else code

    return normalizedHex

}

fun getCurrentDateTimeWithPattern(pattern: String): String {

    // The two branches don't read pattern letters the same way. DateTimeFormatter uses the default
    // locale while SimpleDateFormat is fixed to Locale.US, and 'u' is year in one and day-of-week
    // number in the other. Keep patterns to letters both read alike, such as yyyy, MM, dd, HH, mm
    // and ss.
    val formattedDateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val currentDateTime = LocalDateTime.now()
        // ofPattern throws IllegalArgumentException on an unknown letter, as the SimpleDateFormat
        // constructor does below, so a bad pattern fails on every API level.
        val formatter = DateTimeFormatter.ofPattern(pattern)
        currentDateTime.format(formatter)

    } else {
        // Calendar.getInstance() takes the device time zone, matching LocalDateTime.now() above,
        // so both branches format local wall-clock time.
        val sdf = SimpleDateFormat(pattern, Locale.US)
        val currentDate = Calendar.getInstance().time
        sdf.format(currentDate)
    }

    return formattedDateTime

}
