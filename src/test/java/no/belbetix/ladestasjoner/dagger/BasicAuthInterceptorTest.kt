/*
 * Checks that BasicAuthInterceptor replaces an existing Authorization header with its own Basic
 * credentials.
 */
package no.belbetix.ladestasjoner.dagger

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class BasicAuthInterceptorTest {

    @Test
    fun setsTheBasicAuthorizationHeader() {
        var sent: Request? = null
        // Interceptors run in the order they are added, so the second one sees the request after
        // the first has changed it. It then answers the call itself, so nothing goes out on the
        // network.
        val client = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor("app", "secret"))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        // The request already carries an Authorization header, so the test can tell a replaced
        // header from one that was added.
        client.newCall(Request.Builder().url("https://proxy.example/").header("Authorization", "old").build()).execute()
        // A single value in the list shows the old header was replaced, not kept alongside the new
        // one.
        assertEquals(listOf("Basic YXBwOnNlY3JldA=="), sent!!.headers("Authorization"))
    }
}
