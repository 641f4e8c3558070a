package com.lorlemex.android.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorlemex.android.R
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.model.Pharmacy
import com.lorlemex.android.model.Resource
import com.lorlemex.android.ui.viewmodel.FarmaciasViewModel
import com.lorlemex.android.common.utils.Utils
import com.lorlemex.android.common.utils.DebugLog

/**
 * Map of nearby pharmacies. The first location fix centres the camera and asks the view model for
 * pharmacies. Clicking a marker's info window starts walking navigation to that marker.
 */
class FarmaciasActivity : GAnalyticsActivity(),OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {
    private val versionCode: Int = 688
    private val versionName: String? = "4.17.125"
    private lateinit var mMap: GoogleMap
    /**
     * Set after the first fix so the camera move and the pharmacy request happen only once, while
     * later fixes only replace the user marker.
     */
    private  var  dataLoaded : Boolean = false
    private  var  userMarker : Marker? = null
    private  var  currentLat : Double = 0.0
    private  var  currentLon : Double = 0.0
    private val requestCode  = 12000
    private  var locationManager: LocationManager? = null
    private val mFarmaciasViewModel: FarmaciasViewModel by viewModels()
    private val locationListener: LocationListener = object : LocationListener {

        /**
         * Função que segue loop ao atualizar
         * localização do usuário, insere marcador e carega lista de farmácias próximas
         *
         * @param location Objeto de Localização
         */
        override fun onLocationChanged(location: Location) {
            // Reads mMap, so fixes that arrive before onMapReady has set it are skipped.
            if (!this@FarmaciasActivity::mMap.isInitialized) return
            currentLon = location.longitude
            currentLat = location.latitude
            val currentLoc = LatLng(currentLat, currentLon)
            if (!dataLoaded) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLoc, 16.0f))
            }
            val icon = BitmapDescriptorFactory.fromResource(R.drawable.gmaps_icon)
            // The user marker is replaced on every fix, not only the first one.
            userMarker?.remove()
            userMarker = mMap.addMarker(MarkerOptions().position(currentLoc).icon(icon))
            if (!dataLoaded) {
                // Only the first fix's coordinates go to the view model, so the list is not
                // reloaded as the user moves.
                mFarmaciasViewModel.setLatLong(Pair(currentLat,currentLon))
                dataLoaded = true
            }
        }

        override fun onStatusChanged(provider: String, i: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }

    /**
     * Função que checa a permissão de acesso a localização,
     * ou insere no StartLocationUpdates se a permissão está garantida
     */
     fun requestLocationPermission() {
         val permissions = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION,
                 Manifest.permission.ACCESS_COARSE_LOCATION)
         // If either permission is missing, both are requested, and the answer arrives in
         // onRequestPermissionsResult.
         if (!Utils.hasPermissions(this, *permissions)) {
             ActivityCompat.requestPermissions(this, permissions, requestCode)
         } else {
             startLocationUpdates()
         }
     }

    /**
     * Função que inicializa o serviço de Localização e insere
     * loop ao atualizar localização através do listener
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManager != null) {
            try {
                // A minimum time of 0 and distance of 0 deliver every update the network provider
                // reports. GPS is not used.
                locationManager!!.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        0,
                        0f,
                        locationListener)
            } catch (e: SecurityException) {
                // Catches a permission revoked between the check and this call, or a cancelled
                // request that still reached here, so the activity keeps running without location.
                DebugLog.log("Security Exception, no location available")
            }
        }
    }


    /**
     * Função de abertura do Google Maps com a navegação ativa
     *
     * @param latLong Localização destino
     */
     fun openNavigation(latLong: String) {
        // latLong must be "lat,lon", for example "40.41,-3.70".
        val intentUri = Uri.parse("google.navigation:q=$latLong&mode=walking")
        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
        // Only the Google Maps app is targeted. No other navigation app can handle this intent.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_farmacias)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Runs right after the map request, so the location flow does not wait for the map.
        requestLocationPermission()
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(locationListener)
        super.onDestroy()
    }

    /**
     * Override do evento de clique na InfoWindow do Marker de farmácias
     *
     * @param marker Marker clicado
     */
    override fun onInfoWindowClick(marker: Marker) {
        // Also fires for the user's own marker, whose info window is empty, which starts
        // navigation to the current position.
        openNavigation(marker.position?.latitude.toString() + "," + marker.position?.longitude.toString())
    }



    /**
     * Configura o mapa e observa a lista de farmácias para inserir os marcadores
     *
     * @param googleMap Objeto do maps
     */
    public override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.getUiSettings().setZoomControlsEnabled(true)
        mMap.uiSettings.isMyLocationButtonEnabled = true
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        // Set a listener for marker click.
        mMap.setOnMarkerClickListener { marker: Marker ->
            // Check if there is an open info window
            if (marker.isInfoWindowShown) {
                // Close the info window
                marker.hideInfoWindow()
            } else {
                // Open the info window for the marker
                marker.showInfoWindow()
            }
            // Event was handled by our code do not launch default behaviour.
            true
        }
        mMap.setOnInfoWindowClickListener(this)

        // Observed here, not in onCreate, so markers are added only after mMap is set. The
        // observation follows the activity lifecycle.
        val resource = mFarmaciasViewModel.getPharmaciesResponse
        resource.observe(this, object : Observer<Resource<List<Pharmacy>>> {
            override fun onChanged(listResource: Resource<List<Pharmacy>>) {
                if (listResource != null) {
                    when (listResource.status) {
                        NetworkState.FINISH -> {
                            // Statuses other than FINISH, a null list and an empty list all add no
                            // markers.
                            if (listResource.data != null && !listResource.data!!.isEmpty()) {
                                for (info in listResource.data!!) {
                                    mMap.addMarker(MarkerOptions().position(info.latLng)
                                            .title(info.name).snippet(info.address))
                                    // This adapter also draws the user's marker, with an empty
                                    // title and snippet.
                                    mMap.setInfoWindowAdapter(MarkerInfoWindowAdapter(baseContext))
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Override do método de leitura do resultado da permissão
     * de Localização, verificando se todas as permissões foram aceitas
     * para ativar o serviço de Localização ou abre as configurações do app
     */
    override fun onRequestPermissionsResult(reqCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults)
        val PERM_DENIED = PackageManager.PERMISSION_DENIED
        // A single denial sends the user to the app settings screen. An empty result, as when the
        // dialog is cancelled, finds no denial and goes on to start updates.
        for (grantResult in grantResults) {
            if (grantResult == PERM_DENIED) {
                DebugLog.log("PermissionResult=> Denied")
                val i = Intent()
                val uri = Uri.fromParts("package", packageName, null)
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                i.data = uri
                startActivity(i)
                return
            }
        }
        DebugLog.log("PermissionResult=> All Permissions Granted")
        startLocationUpdates()
    }

    /**
     * Classe Adapter para exibir o recurso de infowindow do Maps na view customizada
     */
    class MarkerInfoWindowAdapter(private val context: Context) : InfoWindowAdapter {
        /**
         * Returning a full view here means getInfoContents is never consulted, and the map renders
         * this view as the whole window.
         */
        override fun getInfoWindow(marker: Marker): View? {
            val inflater = LayoutInflater.from(context)
            // Inflated without a parent because the map draws the view as an image, not as part of
            // a hierarchy.
            val markerView: View = inflater.inflate(R.layout.marker_map, null)

            val titleTextView = markerView.findViewById<TextView>(R.id.title_textView)
            val snippetTextView = markerView.findViewById<TextView>(R.id.snippet_textView)
            titleTextView.text = marker.title
            snippetTextView.text = marker.snippet
            return markerView
        }

        /*
            Not implemented in custom Adapter
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }
}
