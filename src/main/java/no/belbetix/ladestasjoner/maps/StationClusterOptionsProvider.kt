/*
 * Gives each marker cluster an icon made from the cluster drawable with the cluster's marker count
 * drawn on it in white, 40-size anti-aliased text. The bitmap and paint are built once per
 * provider and reused for every cluster.
 */
package no.belbetix.ladestasjoner.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.androidmapsextensions.ClusterOptions
import com.androidmapsextensions.ClusterOptionsProvider
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.util.getBitmapWithText
import no.belbetix.ladestasjoner.util.getVectorDrawableAsBitmap

class StationClusterOptionsProvider(val context: Context) : ClusterOptionsProvider {

    private val clusterIcon: Bitmap = getVectorDrawableAsBitmap(context, R.drawable.ic_cluster)
    private val whitePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        whitePaint.color = Color.WHITE
        whitePaint.textSize = 40f
        whitePaint.style = Paint.Style.FILL
    }

    override fun getClusterOptions(markers: MutableList<Marker>): ClusterOptions {
        val clusterOptions = ClusterOptions()
        // A cluster of 12 markers is labelled "12"; the 0f here differs from the 20f used for
        // single station markers.
        clusterOptions.icon(BitmapDescriptorFactory.fromBitmap(getBitmapWithText(clusterIcon, whitePaint, 0f, markers.size.toString())))
        return clusterOptions
    }
}
