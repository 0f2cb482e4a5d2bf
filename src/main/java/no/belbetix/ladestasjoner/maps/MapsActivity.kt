/*
 * Shows charging stations as clustered map markers, filters them, and shows one station's details
 * and live connector status in a bottom sheet. onCreate inflates the views, hides both sheets, and
 * wires the filter boxes and buttons. It then waits for the map; onMapReady observes the stations,
 * cars, real-time data and directions that MapsViewModel publishes as LiveData. The selected
 * station and the drawn route are state that the marker click, the route button and the real-time
 * callback all share. Filter choices are kept in the default SharedPreferences, and FilterOptions
 * is rebuilt from them on every change.
 */
package no.belbetix.ladestasjoner.maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.androidmapsextensions.ClusteringSettings
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.Polyline
import com.androidmapsextensions.SupportMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import no.belbetix.ladestasjoner.R
import no.belbetix.ladestasjoner.api.model.Car
import no.belbetix.ladestasjoner.api.model.RealTimeConnector
import no.belbetix.ladestasjoner.api.model.Station
import no.belbetix.ladestasjoner.dagger.ViewModelFactory
import no.belbetix.ladestasjoner.databinding.ActivityMapsBinding
import no.belbetix.ladestasjoner.databinding.ChargerItemBinding
import no.belbetix.ladestasjoner.databinding.FilterSheetBinding
import no.belbetix.ladestasjoner.main.AboutActivity
import no.belbetix.ladestasjoner.util.SELECTED_CAR_KEY
import no.belbetix.ladestasjoner.util.countConnectors

class MapsActivity : AppCompatActivity() {

    lateinit var binding: ActivityMapsBinding
    lateinit var filterBinding: FilterSheetBinding
    lateinit var mapsViewModel: MapsViewModel
    /**
     * Assigned only in the map callback; onMapReady and the observers it registers run after that.
     */
    lateinit var mMap: GoogleMap

    private lateinit var prefs: SharedPreferences
    private val gson = Gson()
    private lateinit var filterSheet: BottomSheetBehavior<FrameLayout>
    private lateinit var markerSheet: BottomSheetBehavior<FrameLayout>
    /**
     * The station whose sheet was opened last. routeTo and showRealTime read it. It is only ever
     * assigned, so closing the sheet does not clear it.
     */
    private var selectedStation: Station? = null
    /**
     * The polyline on the map, or null when no route is drawn. The route button uses it to choose
     * between clearing and routing.
     */
    private var route: Polyline? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        filterBinding = binding.filterBottomSheetInclude
        // The same preferences that FilterOptions.fromSharedPreferences and setUpCars read.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // ViewModelProvider returns the same MapsViewModel for this activity across configuration
        // changes, so its LiveData outlive a rotation.
        mapsViewModel = ViewModelProvider(this, ViewModelFactory(this)).get(MapsViewModel::class.java)

        filterSheet = BottomSheetBehavior.from(binding.filterBottomSheet)
        markerSheet = BottomSheetBehavior.from(binding.markerBottomSheet)
        // Both sheets start hidden. Only the filter button or a marker click expands them.
        filterSheet.state = BottomSheetBehavior.STATE_HIDDEN
        markerSheet.state = BottomSheetBehavior.STATE_HIDDEN

        // The boxes and buttons are wired before the map exists; the map arrives later through the
        // async callback below.
        setUpFilters()
        setUpButtons()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getExtendedMapAsync { map ->
            mMap = map
            // Called only after mMap is set, because everything in onMapReady uses it.
            onMapReady()
        }
    }

    private fun onMapReady() {
        // StationClusterOptionsProvider decides how the clusters of grouped markers look.
        mMap.setClustering(ClusteringSettings().clusterOptionsProvider(StationClusterOptionsProvider(this)))
        // Returning true consumes the click, so the map's default marker handling does not run as
        // well.
        mMap.setOnMarkerClickListener { marker ->
            if (marker.isCluster) {
                // A cluster zooms in one level and centres on itself. For example, zoom 10 becomes
                // 11 at the cluster's position, and no sheet opens.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, mMap.cameraPosition.zoom + 1))
            } else {
                // Clusters are handled above, so only markers added below, whose data is a
                // Station, reach this cast.
                showStation(marker.data as Station)
            }
            true
        }

        // The bar stays visible until the first stations result arrives, whether that result
        // succeeded or failed.
        binding.progressBar.visibility = View.VISIBLE
        mapsViewModel.getChargingStations(this).observe(this) { result ->
            binding.progressBar.visibility = View.GONE
            // Empty data means the load gave nothing. The toast shows the throwable's message, or
            // the no-stations text when that message is null.
            if (result.data.isEmpty()) {
                message(result.throwable.message ?: getString(R.string.no_stations))
                return@observe
            }
            // Only the stations of the first element in the result become markers; each marker
            // carries its Station as data.
            for (station in result.data[0].stations.values) {
                mMap.addMarker(MarkerOptions()
                    .position(position(station))
                    .icon(station.bitmapDescriptor)
                    .data(station))
            }
            // Once the markers exist, filter results arrive as a map from marker index to
            // visibility.
            mapsViewModel.getChangeMarkers(FilterOptions.fromSharedPreferences(prefs), mMap.markers).observe(this) { changes ->
                val markers = mMap.markers
                // Indexes point into mMap.markers, so {2 to false} hides the third marker. Markers
                // missing from the map keep the visibility they had.
                changes.forEach { (index, visible) -> markers[index].isVisible = visible }
            }
        }

        mapsViewModel.getCars().observe(this) { result -> setUpCars(result.data) }
        // A reply without connectors passes null, and showRealTime then shows the unavailable
        // text.
        mapsViewModel.getRealTimeStation().observe(this) { result -> showRealTime(result.data.firstOrNull()?.connectors) }
        mapsViewModel.getDirections().observe(this) { points ->
            route?.remove()
            // An empty point list leaves no polyline. Route then goes back to null, and the next
            // route button press routes again instead of clearing.
            route = if (points.isEmpty()) null else mMap.addPolyline(PolylineOptions().addAll(points))
        }
    }

    private fun setUpFilters() {
        val options = FilterOptions.fromSharedPreferences(prefs)
        // Each box is ticked from the saved options before its listener is attached, so setting
        // the start state neither saves nor filters.
        mapOf(
            filterBinding.quickChargeFilter to options.superCharge,
            filterBinding.semiQuickChargeFilter to options.semiSuperCharge,
            filterBinding.normalChargeFilter to options.normalCharge,
            filterBinding.publicFilter to options.publicAvailability,
            filterBinding.privateFilter to options.privateAvailability,
            filterBinding.freeFilter to options.freeParking
        ).forEach { (box, checked) ->
            box.isChecked = checked
            // The preference key is the box's view id written as a decimal string. After saving,
            // FilterOptions is rebuilt from all preferences, so every box and the saved car count,
            // not only this box.
            box.setOnCheckedChangeListener { view, isChecked ->
                prefs.edit().putBoolean(view.id.toString(), isChecked).apply()
                mapsViewModel.filterChargingStations(FilterOptions.fromSharedPreferences(prefs), mMap.markers)
            }
        }
    }

    private fun setUpCars(cars: List<Car>) {
        // Position 0 is always the no-car entry, so a car's spinner position is its index in cars
        // plus one.
        val names = listOf(getString(R.string.no_car)) + cars.map { it.name }
        // The saved car is stored as JSON; only its name is used here, to find the matching entry.
        val savedName = prefs.getString(SELECTED_CAR_KEY, null)?.let { gson.fromJson(it, Car::class.java).name }
        // One listener instance serves both spinners.
        val listener = MapsActivityItemSelectedListener(this, prefs, gson, cars)
        for (spinner in listOf(filterBinding.carsSpinner, binding.directionCarSpinner)) {
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, names)
            // indexOfFirst gives -1 when nothing is saved or no name matches, which selects
            // position 0 (no car). A saved name matching cars[2] selects position 3.
            spinner.setSelection(cars.indexOfFirst { it.name == savedName } + 1)
            spinner.onItemSelectedListener = listener
        }
    }

    private fun setUpButtons() {
        binding.filterButton.setOnClickListener { filterSheet.state = BottomSheetBehavior.STATE_EXPANDED }
        binding.moreButton.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        binding.markerBottomSheetInclude.bottomSheetCloseButton.setOnClickListener {
            markerSheet.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The link does nothing until a station has been selected.
        binding.markerBottomSheetInclude.directionsLink.setOnClickListener { selectedStation?.let { routeTo(it) } }
        // A drawn route is cleared first. Without a route, the button either asks for a station or
        // routes to the selected one.
        binding.routeButton.setOnClickListener {
            val station = selectedStation
            when {
                route != null -> mapsViewModel.clearDirections()
                station == null -> message(getString(R.string.no_station_selected))
                else -> routeTo(station)
            }
        }
        binding.locationButton.setOnClickListener {
            // With the permission granted, the position is shown at once. Otherwise a request is
            // made, and onRequestPermissionsResult continues with the same request code.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showMyPosition()
            } else {
                ApiLevelCalls.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers the empty result arrays that come back when the request is cancelled.
        if (requestCode == LOCATION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            showMyPosition()
        }
    }

    private fun showMyPosition() {
        // The location layer is turned on even when no position can be found.
        mMap.isMyLocationEnabled = true
        // message returns Unit, so the elvis branch shows the toast and leaves without moving the
        // camera.
        val position = myPosition() ?: return message(getString(R.string.position_unknown))
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MY_POSITION_ZOOM))
    }

    /** The last known position, from GPS or else the network; null without the permission. */
    @SuppressLint("MissingPermission")
    private fun myPosition(): LatLng? {
        // The check is repeated because routeTo calls this method without checking first.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // A GPS fix is preferred. The network fix is used when GPS has none, and null comes back
        // when neither has one.
        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            ?: return null
        return LatLng(location.latitude, location.longitude)
    }

    private fun routeTo(station: Station) {
        // Without a known position, only the toast is shown; no directions are fetched and the
        // sheet stays as it is.
        val from = myPosition() ?: return message(getString(R.string.position_unknown))
        mapsViewModel.fetchDirections(from, position(station))
        // The sheet is collapsed rather than hidden, so the station stays selected and the sheet
        // can be reopened.
        markerSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** A station's position, parsed from the strings it comes as. */
    private fun position(station: Station) = LatLng(station.pos.lat.toDouble(), station.pos.lng.toDouble())

    private fun showStation(station: Station) {
        // Set before the real-time load starts, so showRealTime finds this station when the reply
        // comes.
        selectedStation = station
        val sheet = binding.markerBottomSheetInclude
        sheet.locationName.text = station.name
        sheet.location.text = getString(R.string.address, station.street, station.zip, station.city)
        showRow(sheet.access, sheet.accessTitle, station.availabilityAll)
        showRow(sheet.placement, sheet.placementTitle, station.location)
        showRow(sheet.chargetime, sheet.chargetimeTitle, station.timeLimit)
        showRow(sheet.cost, sheet.costTitle, station.parkingFee)
        showRow(sheet.hours, sheet.hoursTitle, station.openingHours)
        showRow(sheet.contacts, sheet.contactsTitle, station.contactInfo)
        showRow(sheet.comments, sheet.commentsTitle, station.userComment)
        // This line only decides whether the image view is visible; nothing loads the picture
        // here.
        sheet.image.visibility = if (station.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The sheet is reused for every station, so rows from the previous station must be removed
        // first.
        sheet.chargers.removeAllViews()
        // Each pair is a connector type and how many connectors of that type the station has.
        countConnectors(station.connectors).forEach { (type, count) ->
            addChargerRow(sheet.chargers, type, count.toString())
        }
        // Old real-time rows are removed and the loading title is shown until showRealTime runs.
        sheet.chargersRealtime.removeAllViews()
        sheet.chargersRealtimeTitle.setText(R.string.realtime_loading)
        mapsViewModel.loadRealTimeStation(station.internationalId)
        markerSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showRealTime(realTimeConnectors: List<RealTimeConnector>?) {
        // Replies that arrive before any station was selected are ignored.
        val station = selectedStation ?: return
        val sheet = binding.markerBottomSheetInclude
        sheet.chargersRealtime.removeAllViews()
        if (realTimeConnectors == null) {
            sheet.chargersRealtimeTitle.setText(R.string.realtime_unavailable)
            return
        }
        sheet.chargersRealtimeTitle.setText(R.string.realtime)
        // Each connector type is paired with its free, total and unknown counts, worked out from
        // the station's connectors and the real-time list.
        countConnectors(station.connectors, realTimeConnectors).forEach { (type, status) ->
            addChargerRow(sheet.chargersRealtime, type, if (status.unknown == 0) {
                getString(R.string.realtime_count, status.free, status.totalCount)
            } else {
                getString(R.string.realtime_count_unknown, status.free, status.totalCount, status.unknown)
            })
        }
    }

    private fun addChargerRow(parent: LinearLayout, type: String, count: String) {
        // Inflating with attachToRoot true already adds the row to parent.
        val row = ChargerItemBinding.inflate(layoutInflater, parent, true)
        row.type.text = type
        row.count.text = count
    }

    private fun showRow(value: TextView, title: TextView, text: String?) {
        // A null or empty text hides both the value and its title, so no empty heading is left in
        // the sheet.
        val visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        value.text = text
        value.visibility = visibility
        title.visibility = visibility
    }

    private fun message(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Must match the code checked in onRequestPermissionsResult.
         */
        const val LOCATION_REQUEST = 1
        /**
         * Zoom level used by showMyPosition.
         */
        const val MY_POSITION_ZOOM = 14f
    }
}
