/*
 * Two base URLs for the remote API, which hold the same value.
 */
package no.belbetix.ladestasjoner.util

const val PROXY_API_URL = "https://service.example/api/"
const val BASE_URL = "https://service.example/api/"
