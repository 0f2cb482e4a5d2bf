/*
 * Helpers for threading Rx streams, building bitmaps and tallying connectors by type name. The
 * scheduler extensions subscribe on the io pool and deliver results on the main thread. The
 * drawable and text helpers each render into a new ARGB_8888 bitmap. The two countConnectors
 * overloads group connectors by type name, and the second adds real-time free and unknown counts.
 */
package no.belbetix.ladestasjoner.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import no.belbetix.ladestasjoner.api.model.Connector
import no.belbetix.ladestasjoner.api.model.RealTimeConnector
import no.belbetix.ladestasjoner.maps.model.ChargerStatus

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.applySchedulers(): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun getVectorDrawableAsBitmap(context: Context, id: Int): Bitmap {
    val drawable = context.getDrawable(id)
    // The bitmap takes the drawable's intrinsic width and height, and the bounds then match that
    // size.
    val bitmap = Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable?.setBounds(0, 0, canvas.width, canvas.height)
    drawable?.draw(canvas)
    return bitmap
}

fun getBitmapWithText(bitmap: Bitmap, textPaint: TextPaint, verticalOffset: Float, text: String): Bitmap {
    // Draws on a mutable copy, so the bitmap passed in stays unchanged.
    val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(result)
    val staticLayout = StaticLayout(text, textPaint, canvas.width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false)
    // Centres the text block vertically and lifts it by half of verticalOffset; for example,
    // height 100, text 20 and offset 10 give a top of 35.
    canvas.translate(0f, (canvas.height - staticLayout.height - verticalOffset) / 2f)
    staticLayout.draw(canvas)

    return result
}

fun countConnectors(connectors: Map<String, Connector>): Map<String, Int> {
    val counts = HashMap<String, Int>()
    connectors.entries.forEach {
        // Only the type name is counted, and the map keys play no part here.
        counts[it.value.connectorTypeName] = (counts[it.value.connectorTypeName] ?: 0) + 1
    }
    return counts
}

fun countConnectors(connectors: Map<String, Connector>, realTimeConnectors: List<RealTimeConnector>): Map<String, ChargerStatus> {
    val statuses = HashMap<String, ChargerStatus>()
    connectors.entries.forEach {
        val connectorKey = it.key
        val connector = it.value
        // Reuses the type's tally if there is one, or starts a new one at zero.
        val chargerStatus = statuses[connector.connectorTypeName] ?: ChargerStatus(0, 0, 0)
        chargerStatus.totalCount += 1
        // Connector keys are 1-based positions in the real-time list
        if (realTimeConnectors.size >= connectorKey.toInt()) {
            val status = realTimeConnectors[connectorKey.toInt() - 1].status
            // Only -1 and 0 are tallied; for example, status 1 raises the total but neither free
            // nor unknown.
            when (status) {
                -1 -> chargerStatus.unknown += 1
                0 -> chargerStatus.free += 1
            }
        }
        // The write-back stores newly created tallies; an existing tally is the same mutable
        // object.
        statuses[connector.connectorTypeName] = chargerStatus
    }
    return statuses
}
