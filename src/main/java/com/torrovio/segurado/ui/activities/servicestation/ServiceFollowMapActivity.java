/*
 * Shows a map that follows a simulated tow truck driving toward the device, plus the geocoded
 * address and an assistance label. setupMap starts two independent async loads, the map fragment
 * (onMapReady) and a Google API client connection (onConnected); the drawing needs both, and
 * drawWhenMapReady covers the case where the connection finishes first. Each draw puts a default
 * marker at the device and a truck marker at the current route point, then schedules
 * advanceSimulation. advanceSimulation moves the truck to the next fixed point, clears the map and
 * reconnects the client, so onConnected redraws. The loop stops once step 12 puts the truck on the
 * device location.
 */
package com.torrovio.segurado.ui.activities.servicestation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.utils.general.AssistanceAuth;
import com.torrovio.segurado.utils.general.LocationHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceFollowMapActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to requestPermissions in onConnected and matched again in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_RESULT = 1;

    @BindView(R.id.text_address)
    TextView txtAddress;
    @BindView(R.id.text_type_assistance)
    TextView txtAssistanceVehicle;

    // Mapa
    private GoogleMap googleMap;
    /**
     * Built once in setupMap; each reconnect() runs onConnected again, which is how every
     * simulation step gets redrawn.
     */
    private GoogleApiClient apiClient;

    /**
     * Device position built in onConnected; step 12 of advanceSimulation copies it as the truck's
     * final point, so it must be set before the simulation reaches that step.
     */
    private Location currentLocation;

    /**
     * Count of simulation steps taken; 1 to 11 select fixed points, 12 selects the device
     * location, and any later value selects nothing.
     */
    private int stepIndex = 0;

    /**
     * Truck position, starting at a fixed point and replaced on each step; onConnected shadows
     * this name with a local holding the device position, so there the truck is read through
     * this.currentPoint.
     */
    private LatLng currentPoint = new LatLng(-18.903627, -48.26054);

    /**
     * Points drawn by onConnected: index 0 only triggers the destination marker, which is placed
     * at the device and not at the stored point, and every later index gets a truck marker.
     */
    private ArrayList<LatLng> routePoints;

    /**
     * Set when the truck reaches the device; onConnected then stops scheduling further steps.
     */
    private boolean atDestination = false;

    private boolean showInitialRoute = true;

    // Set when onConnected ran before the map was ready; onMapReady then runs it again.
    private boolean drawWhenMapReady;

    /**
     * Posts the delayed simulation steps; onDestroy drops any that are still pending.
     */
    private final Handler simulationHandler = new Handler();

    // LISTENERS

    private SweetAlertDialog.OnSweetClickListener confirmListener = (dialog) -> {
    };

    // HELPERS

    private String getAddress(double lat, double lng) {
        // Returns empty text when geocoding throws or finds nothing; an empty result list makes
        // get(0) throw, and the catch turns that into the empty result too.
        String addressName = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder builder = new StringBuilder();
                // Address line indexes run from 0 to getMaxAddressLineIndex() inclusive, hence <=;
                // each line gets a newline, so the text ends with one.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    builder.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                addressName = builder.toString();
                Log.w("loction address", "" + builder.toString());

            } else {
                Log.w("loction address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("loction address", "Canont get Address!");
        }

        return addressName;
    }

    // NAVIGATION

    private void navigateToMain() {
        // CLEAR_TOP returns to an existing MainActivity in the back stack and closes the
        // activities above it instead of stacking a new copy; finish() also closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // Moves the simulated tow truck to the next point of its route
    private void advanceSimulation() {
        stepIndex++;
        // Passing the list to its own removeAll empties it, so only the new step point is left for
        // onConnected to draw next to the truck position it appends.
        routePoints.removeAll(routePoints);

        // Example: at stepIndex 5 the truck moves to the fifth fixed point; with one step every
        // 3.5 s, step 12 arrives about 42 s after the first draw.
        if (stepIndex == 1) {
            currentPoint = new LatLng(-18.904867, -48.2614);
            routePoints.add(currentPoint);
        } else if (stepIndex == 2) {
            currentPoint = new LatLng(-18.905653, -48.261487);
            routePoints.add(currentPoint);
        } else if (stepIndex == 3) {
            currentPoint = new LatLng(-18.906204, -48.261598);
            routePoints.add(currentPoint);
        } else if (stepIndex == 4) {
            currentPoint = new LatLng(-18.906824, -48.261528);
            routePoints.add(currentPoint);
        } else if (stepIndex == 5) {
            currentPoint = new LatLng(-18.907773, -48.261542);
            routePoints.add(currentPoint);
        } else if (stepIndex == 6) {
            currentPoint = new LatLng(-18.909643, -48.262315);
            routePoints.add(currentPoint);
        } else if (stepIndex == 7) {
            currentPoint = new LatLng(-18.911363, -48.262227);
            routePoints.add(currentPoint);
        } else if (stepIndex == 8) {
            currentPoint = new LatLng(-18.913167, -48.262146);
            routePoints.add(currentPoint);
        } else if (stepIndex == 9) {
            currentPoint = new LatLng(-18.914311, -48.262129);
            routePoints.add(currentPoint);
        } else if (stepIndex == 10) {
            currentPoint = new LatLng(-18.916629, -48.264631);
            routePoints.add(currentPoint);
        } else if (stepIndex == 11) {
            currentPoint = new LatLng(-18.917456, -48.265525);
            routePoints.add(currentPoint);
        } else if (stepIndex == 12) {
            // The last step places the truck on the device and sets atDestination, which ends the
            // schedule in onConnected.
            currentPoint = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            routePoints.add(currentPoint);
            atDestination = true;
        }

        // Clears the old markers first, then reconnect runs onConnected again to draw this step;
        // without the clear, every earlier truck marker would stay on the map.
        googleMap.clear();
        apiClient.reconnect();
    }

    private void updateAssistanceInfo(double lat, double lng) {
        // Fills the address label from the geocoder and the vehicle label from the item id that
        // AssistanceAuth returns.
        String currentAddress = getAddress(lat, lng);
        txtAddress.setText("Endereço do atendimento: " + currentAddress);

        String itemId = new AssistanceAuth(getBaseContext()).getItemId();
        txtAssistanceVehicle.setText("Reboque solicitado para o veículo de placa " + itemId);
    }

    // BASE ACTIVITY METHODS

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_follow_map);
        ButterKnife.bind(this);

        // routePoints is created here, so this must run before onConnected appends to it.
        routePoints = new ArrayList<>();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {
        hideToolbar();

        // Only starts the async loads; nothing is drawn until the map and the client connection
        // are both available.
        setupMap();
    }

    // PERMISSIONS

    @Override
    public void onConnectionFailed(@Nullable ConnectionResult bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a grant, reconnecting enters onConnected again, which now passes the permission
        // check and draws; a denial leaves the map empty.
        if (requestCode == LOCATION_PERMISSION_RESULT && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && apiClient != null) {
            apiClient.reconnect();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for permission only when both fine and coarse are missing; either one alone lets
        // the drawing go ahead.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&

                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_RESULT);
            return;
        } else {
            boolean isLocationEnabled = PermissionManager.isLocationEnabled(HDIApplication.getInstance());
            // With location services off, nothing is drawn and no step is scheduled, which also
            // halts a running simulation at its next reconnect.
            if (!isLocationEnabled) {
                return;
            }

            final LocationHelper.Coordinates coordinates = new LocationHelper().getLocation(this);
            currentLocation = new Location(LocationManager.NETWORK_PROVIDER);
            // A null result skips drawing and the simulation, leaving currentLocation at the new
            // Location's default 0,0 for the address lookup below.
            if (coordinates != null) {
                currentLocation.setLatitude(coordinates.getLatitude());
                currentLocation.setLongitude(coordinates.getLongitude());
                LatLng currentPoint = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());

                // googleMap is set only in onMapReady, which races with connect(). If the map is
                // not ready yet, onMapReady runs this again once it arrives.
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);

                    // Controle de configurações de mapa
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    googleMap.setTrafficEnabled(true);

                    googleMap.setIndoorEnabled(true);

                    googleMap.setBuildingsEnabled(true);

                    // Calcula as rotas do veículo
                    routePoints.add(this.currentPoint);

                    for (int i = 0; i < routePoints.size(); i++) {
                        // Index 0 draws the destination at the device position (the local
                        // currentPoint) and animates the camera there at zoom 13 over 3 s.
                        if (i == 0) {
                            // Carrega o ícone central (destino)
                            MarkerOptions centerMarker = new MarkerOptions();
                            Bitmap ic_center = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_pin)).getBitmap();
                            Bitmap smallCenterMarker = Bitmap.createScaledBitmap(ic_center, 50, 65, false);
                            centerMarker.icon(BitmapDescriptorFactory.defaultMarker());
                            centerMarker.position(currentPoint);

                            CameraPosition cameraPosition = new CameraPosition(currentPoint, 13, 0, 0);
                            CameraUpdate center = CameraUpdateFactory.newCameraPosition(cameraPosition);
                            googleMap.animateCamera(center, 3000, null);
                            googleMap.addMarker(centerMarker);
                        } else {
                            // Carrega o veículo
                            Bitmap ic_truck = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_truck)).getBitmap();
                            Bitmap smallTruckMarker = Bitmap.createScaledBitmap(ic_truck, 50, 65, false);
                            MarkerOptions truckMarker = new MarkerOptions();
                            truckMarker.icon(BitmapDescriptorFactory.fromBitmap(smallTruckMarker));

                            // Moves the camera at once to the truck at zoom 17, rotated 30 degrees
                            // and tilted 45 degrees.
                            CameraUpdate truckLocation = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(this.currentPoint).zoom(17).bearing(30).tilt(45).build());
                            googleMap.moveCamera(truckLocation);

                            truckMarker.position(this.routePoints.get(i));
                            googleMap.addMarker(truckMarker);
                        }

                    }

                    // The truck moves one step every 3.5 s until it reaches the device.
                    if (!atDestination) {
                        startSimulation();
                    }
                } else {
                    // Deferred draw: onMapReady clears this flag and calls onConnected again.
                    drawWhenMapReady = true;
                }
            }

            // Runs on every connect, so the labels are refreshed at each step.
            updateAssistanceInfo(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.googleMap = map;
        // Replays a draw that onConnected could not do before the map existed; without it, a
        // connection that finished first would leave the map empty.
        if (drawWhenMapReady) {
            drawWhenMapReady = false;
            onConnected(null);
        }
    }

    // MAPS

    protected void setupMap() {
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.service_follow_map);
        // The map and the client finish loading in either order, and each callback allows for the
        // other being late.
        map.getMapAsync(this);

        // Builds the client only once, so a later setupMap call reuses it.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        }

        apiClient.connect();
    }

    public void startSimulation() {
        showInitialRoute = false;
        // Each call posts a single step; the next one is posted from onConnected after the redraw,
        // so the chain continues only while drawing succeeds.
        simulationHandler.postDelayed(() -> advanceSimulation(), 3500);
    }

    @Override
    protected void onDestroy() {
        // Removes pending steps so advanceSimulation cannot run after the activity is gone, then
        // disconnects the client.
        simulationHandler.removeCallbacksAndMessages(null);
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    // BACK

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Goes to MainActivity after the default back handling.
        navigateToMain();
    }

    // ITEM SELECT

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateToMain();
                break;
            default:
                break;
        }

        // The home case also falls through to the superclass after navigating.
        return super.onOptionsItemSelected(item);
    }

}
