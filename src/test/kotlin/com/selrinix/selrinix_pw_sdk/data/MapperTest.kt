/*
 * Checks that Mapper.loadResponseToLoadModel copes with sparse load answers. Each test maps JSON
 * through Gson as it arrives. The assertions check which missing parts become empty lists, which
 * become objects with null fields and which stay null.
 */
package com.selrinix.selrinix_pw_sdk.data

import com.google.gson.Gson
import com.selrinix.selrinix_pw_sdk.domain.model.JsonLoadResponse
import com.selrinix.selrinix_pw_sdk.domain.model.Mapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Mapper on load answers parsed as ModuleRemote parses them, with sections missing. */
class MapperTest {
    /**
     * Gson leaves absent JSON members and null array items as nulls. Those nulls are the input the
     * mapper has to handle.
     */
    private fun map(json: String) = Mapper.loadResponseToLoadModel(Gson().fromJson(json, JsonLoadResponse::class.java))

    @Test
    fun loadAnswerWithoutSectionsGivesEmptyListsAndEmptyParts() {
        val partial = map(
            """{"code":"00","message":"OK","response":{"name":"Shop",
                "paymentMethods":[null,{"code":"CARD","brands":[{"code":"VS","status":"1","channel":["sdk"]}]}],
                "brands":[null],"bins":[null],"cardSelector":[null]}}"""
        )
        assertEquals("Shop", partial.name)
        assertEquals(listOf("CARD"), partial.paymentMethods!!.map { it.code })
        assertNull(partial.paymentMethods!![0].brands[0].authentication)
        assertTrue(partial.brands!!.isEmpty())
        // Null items are not treated alike: paymentMethods, brands and cardSelector drop them,
        // while bins keeps one entry whose range is null.
        assertEquals(1, partial.bins!!.size)
        assertNull(partial.bins!![0].range)
        assertTrue(partial.cardSelector!!.isEmpty())
        assertNull(partial.scoring!!.org)
        assertNull(partial.tokenization!!.tokenizationMode)
        assertNull(partial.merchant)

        // An error answer with only code and message still gives empty lists and a non-null
        // securityHeaders whose fields are null.
        val bare = map("""{"code":"TOKEN_INVALID","message":"Unknown token"}""")
        assertEquals("TOKEN_INVALID", bare.code)
        assertEquals("Unknown token", bare.message)
        assertTrue(bare.paymentMethods!!.isEmpty() && bare.bins!!.isEmpty() && bare.binsMiles!!.isEmpty())
        assertNotNull(bare.securityHeaders)
        assertNull(bare.securityHeaders!!.securityItemId)
    }
}
