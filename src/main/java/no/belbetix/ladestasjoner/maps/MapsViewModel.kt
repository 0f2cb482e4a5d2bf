/*
 * Keeps the map screen's data in LiveData holders that are created on the first get call and
 * filled by Rx subscriptions to two API containers: charging stations with their marker icons,
 * cars, real-time station details, route polylines, and marker visibility changes from filtering.
 * Stations, cars and marker changes start loading on their first get call, while directions and
 * real-time details load only when fetchDirections or loadRealTimeStation runs. Each loader writes
 * through a safe call, so a result that arrives before its holder exists is dropped. Every
 * subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package no.belbetix.ladestasjoner.maps

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.androidmapsextensions.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.maps.android.PolyUtil
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.api.LadestasjonerApiContainer
import no.belbetix.ladestasjoner.api.LadestasjonerProxyApiContainer
import no.belbetix.ladestasjoner.api.NoDataException
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.api.model.ChargingStations
import no.belbetix.ladestasjoner.api.model.LocationCoordinates
import no.belbetix.ladestasjoner.api.model.RealTimeStation
import no.belbetix.ladestasjoner.api.model.Route
import no.belbetix.ladestasjoner.api.model.RouteRequest
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.util.ResultModel
import no.belbetix.ladestasjoner.util.applySchedulers
import no.belbetix.ladestasjoner.util.getBitmapWithText
import no.belbetix.ladestasjoner.util.getVectorDrawableAsBitmap

class MapsViewModel @Inject constructor(val ladestasjonerApi: LadestasjonerApiContainer,
                                        val ladestasjonerProxyApi: LadestasjonerProxyApiContainer) : ViewModel() {

    private var liveChargingStations: MutableLiveData<ResultModel<ChargingStations>>? = null
    private var liveChangeMarkers: MutableLiveData<Map<Int, Boolean>>? = null
    private var liveDirections: MutableLiveData<List<LatLng>>? = null
    private var liveRealTimeStation: MutableLiveData<ResultModel<RealTimeStation>>? = null
    private var liveCars: MutableLiveData<ResultModel<Car>>? = null
    private val disposable = CompositeDisposable()


    /**
     * Only the first call starts loading; later calls, even with another Context, return the same
     * holder without reloading.
     */
    fun getChargingStations(context: Context): LiveData<ResultModel<ChargingStations>> {
        if (liveChargingStations == null) {
            liveChargingStations = MutableLiveData()
            loadChargingStations(context)
        }
        return liveChargingStations!!
    }

    /**
     * filterOptions and markers are used only on the first call; refiltering later means calling
     * filterChargingStations directly, which posts to this same holder.
     */
    fun getChangeMarkers(filterOptions: FilterOptions, markers: List<Marker>): LiveData<Map<Int, Boolean>> {
        if (liveChangeMarkers == null) {
            liveChangeMarkers = MutableLiveData()
            filterChargingStations(filterOptions, markers)
        }
        return liveChangeMarkers!!
    }

    fun getCars(): LiveData<ResultModel<Car>> {
        if (liveCars == null) {
            liveCars = MutableLiveData()
            loadCars()
        }
        return liveCars!!
    }

    fun getDirections(): LiveData<List<LatLng>> {
        if (liveDirections == null) {
            liveDirections = MutableLiveData()
        }

        return liveDirections!!
    }

    /**
     * Does nothing until getDirections has created the holder; an empty list tells observers there
     * is no route to draw.
     */
    fun clearDirections() {
        liveDirections?.value = listOf()
    }

    fun fetchDirections(from: LatLng, to: LatLng) {
        val startCoordinates = LocationCoordinates(from.latitude, from.longitude)
        val endCoordinates = LocationCoordinates(to.latitude, to.longitude)
        val route = Route(startCoordinates, endCoordinates)
        val routeRequest = RouteRequest(route)

        // A failed call and a response with no routes both end as an empty list, never as an error
        // value.
        disposable.add(ladestasjonerProxyApi.getDirections(routeRequest).applySchedulers()
                .subscribe { data, error ->
                    val encodedPolyline: String? = if (data != null) {
                        getOverviewPolyline(data)
                    } else {
                        null
                    }
                    liveDirections?.value = encodedPolyline?.let { PolyUtil.decode(it) } ?: listOf()
                })
    }

    /**
     * Reads routes[0].overview_polyline.points, or null when routes is empty (no route found).
     * A different JSON shape throws here.
     */
    fun getOverviewPolyline(directionJson: JsonObject): String? {
        // The return inside the elvis leaves the whole function with null when routes has no first
        // element.
        return (((((directionJson.get("routes") as JsonArray).firstOrNull() ?: return null) as JsonObject).get(
                "overview_polyline") as JsonObject).get("points") as JsonPrimitive).asString
    }

    fun getRealTimeStation(): LiveData<ResultModel<RealTimeStation>> {
        if (liveRealTimeStation == null) {
            liveRealTimeStation = MutableLiveData()
        }
        return liveRealTimeStation!!
    }

    /**
     * ResultModel always gets a non-null error, either the call's own error or NoDataException
     * when there is none; on failure the list is empty.
     */
    fun loadChargingStations(context: Context) {
        // One icon and one paint are built per load and shared by every station's marker bitmap.
        val icon =
                getVectorDrawableAsBitmap(context, R.drawable.ic_marker)
        val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = 40f
        textPaint.style = Paint.Style.FILL
        // The map step sets bitmapDescriptor on each station object inside the response, so icons
        // are ready before the data reaches LiveData; a station with 4 connector entries is
        // labelled "4".
        disposable.add(ladestasjonerApi.getChargingStations().map { result ->
            for (entry in result.stations.entries) {
                entry.value.bitmapDescriptor =
                        BitmapDescriptorFactory.fromBitmap(
                                getBitmapWithText(icon, textPaint, 20f, entry.value.connectors.size.toString())
                        )
            }
            result
        }.applySchedulers().subscribe { data, error ->
            liveChargingStations?.value = ResultModel(listOfNotNull(data), error ?: NoDataException())
        })
    }

    // Emits, by marker index, only the markers whose visibility has to change
    fun filterChargingStations(filterOptions: FilterOptions, markers: List<Marker>) {
        // The whole scan runs inside one Single and emits a single map, for example {3=false,
        // 7=true} to hide marker 3 and show marker 7.
        disposable.add(Single.create<Map<Int, Boolean>> { emitter ->
            val markerUpdate = HashMap<Int, Boolean>()
            markers.forEachIndexed { index, item ->
                var match: Boolean
                // Markers with null data get no entry and keep their current visibility.
                val station = item.data as Station?
                station?.run {
                    // Starts false, so a station with no connector of speed 0, 1 or 2 never
                    // matches.
                    match = false
                    // Matches when any connector has a charging speed enabled in the filter
                    for (entry in connectors.entries) {
                        when (entry.value.chargingSpeed) {
                            // The match || part keeps an earlier hit: with speeds [2, 0] and only
                            // superCharge on, 2 sets true and 0 leaves it true.
                            0 -> if (match || filterOptions.normalCharge) {
                                match = true
                            }
                            1 -> if (match || filterOptions.semiSuperCharge) {
                                match = true
                            }
                            2 -> if (match || filterOptions.superCharge) {
                                match = true
                            }
                        }
                    }

                    // These availability and parking checks can only clear match, never set it.
                    if (!filterOptions.publicAvailability && station.public) {
                        match = false
                    }
                    if (!filterOptions.privateAvailability && !station.public) {
                        match = false
                    }
                    // The comparison ignores case, so "avgift" also hides the station when
                    // freeParking is on.
                    if (filterOptions.freeParking && station.parkingFee.equals("Avgift", true)) {
                        match = false
                    }
                    // An empty connectorIds list means no connector-type filter; otherwise at
                    // least one listed id must equal some connector's connectorTypeId.
                    if (filterOptions.connectorIds.isNotEmpty()) {
                        var connectorMatch = false
                        for (id in filterOptions.connectorIds) {
                            for (entry in station.connectors.entries) {
                                if (entry.value.connectorTypeId == id.toInt()) {
                                    connectorMatch = true
                                }
                            }
                        }
                        match = match && connectorMatch
                    }

                    // Only changes are recorded, so a visible marker that still matches produces
                    // no entry.
                    if (match != item.isVisible) {
                        markerUpdate[index] = match
                    }
                }
            }
            emitter.onSuccess(markerUpdate)
        }.applySchedulers().subscribe { changeMarkers ->
            liveChangeMarkers?.value = changeMarkers
        })
    }


    /**
     * A failure leaves an empty list, and the error slot again falls back to NoDataException.
     */
    fun loadCars() {
        disposable.add(ladestasjonerApi.getCars().applySchedulers()
                .subscribe { carsResult, error ->
                    liveCars?.value = ResultModel(carsResult ?: listOf(), error ?: NoDataException())
                })
    }

    /**
     * Each call adds its own subscription, so with several calls in flight observers see whichever
     * response arrives last.
     */
    fun loadRealTimeStation(id: String) {
        disposable.add(ladestasjonerApi.getRealTimeStation(id).applySchedulers()
                .subscribe { station, error ->
                    liveRealTimeStation?.value = ResultModel(listOfNotNull(station), error ?: NoDataException())
                })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending calls, so no callback writes into the holders after the
        // ViewModel is cleared.
        disposable.dispose()
    }
}
