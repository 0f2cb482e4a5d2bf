/*
 * Marker Throwable with no message or cause; callers match it by its type.
 */
package no.belbetix.ladestasjoner.api

class NoDataException : Throwable()
