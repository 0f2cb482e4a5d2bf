/*
 * Pairs a list of results with a throwable; neither field may be null.
 */
package no.belbetix.ladestasjoner.util

data class ResultModel<T>(val data: List<T>, val throwable: Throwable)
