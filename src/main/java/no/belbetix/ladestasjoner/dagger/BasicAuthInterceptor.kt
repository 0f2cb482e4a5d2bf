/*
 * Adds one fixed Basic Authorization header, encoded once from the user and password, to every
 * request that passes through OkHttp.
 */
package no.belbetix.ladestasjoner.dagger

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the basic auth Authorization header on every request.
 */
class BasicAuthInterceptor(user: String, password: String) : Interceptor {

    private val credentials = Credentials.basic(user, password)

    /**
     * header() replaces any Authorization header the request already has, rather than adding a
     * second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}
