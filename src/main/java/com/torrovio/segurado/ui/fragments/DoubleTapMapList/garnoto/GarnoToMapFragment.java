/*
 * Shows offices as pins on a Google map with a details panel for the chosen one, and reports the
 * device location to a callback once location access is ready. initViews starts two asynchronous
 * paths: the map arrives in onMapReady and is kept in googleMap, while the GoogleApiClient
 * connection lands in onConnected, which checks permissions, may request them and retries through
 * onPermissionsResult. Office lists come in through onOfficesLoaded, which draws markers, fills
 * the panel from the first office and records its address for markRoute. Marker taps swap the
 * panel to the tapped office. The map must be ready before a list arrives, since markers go
 * straight onto googleMap.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToDetailsResult;
import com.torrovio.segurado.core.web.entities.garnoto.GarnoToResult;
import com.torrovio.segurado.ui.activities.main.MainActivity;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.LocationHelper;
import com.torrovio.segurado.utils.general.MapNavigator;

import app.core.ui.view.fragment.base.BaseFragment;
import br.mobile.app.ui.fragments.listeners.LocationSelectListener;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GarnoToMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PermissionResultListener, GarnoToListener {

    private GoogleMap googleMap;
    @BindView(R.id.details)
    View viewOfficeDetails;
    @BindView(R.id.name)
    TextView txtNameOffice;
    @BindView(R.id.address)
    TextView txtAddressOffice;
    @BindView(R.id.km)
    TextView txtKmOffice;
    /**
     * Address of the office currently in the panel; written by showOffice and read by markRoute.
     */
    private String officeAddress;
    private Location userLocation;
    /**
     * Built on the first connect and reused on later ones; disconnected in onDestroyView.
     */
    private GoogleApiClient apiClient;
    /**
     * Receives the device position from onConnected; final, so each instance reports to the
     * listener it was built with.
     */
    private final LocationSelectListener locationCallback;

    /**
     * Both fine and coarse location must be granted; the coarse entry's request code tags the
     * request, and onPermissionsResult matches on that same code.
     */
    private PermissionTypeEnum[] permissions = new PermissionTypeEnum[]{PermissionTypeEnum.FINE_LOCATION, PermissionTypeEnum.CORSE_LOCATION};

    // Only for the system to restore: this copy reports to no one, and opening the screen makes
    // wired ones.
    public GarnoToMapFragment() {
        this(latLng -> {});
    }

    /**
     * Passes the map-and-details layout and the title to BaseFragment; the callback gets one
     * LatLng for each onConnected that gets past the permission and location checks.
     */
    public GarnoToMapFragment(LocationSelectListener callback){
        super(R.layout.fragment_map_and_details, R.string.title_garnoto);
        this.locationCallback = callback;
    }
    @Override
    public void initViews(){
        // Runs both the map request and the location client connection each time the views are set
        // up.
        connectLocationClient();
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }
    @Override
    public void initData(){

    }
    /**
     * Called by the GoogleApiClient when connected, and again with a null bundle by
     * onPermissionsResult after a grant; the bundle is never read, so null does no harm.
     */
    @Override
    public void onConnected(Bundle bundle) {
            PermissionManager permissionManager = new PermissionManager(getActivity(), permissions);
            // Without both permissions it asks for them and stops; the answer comes back through
            // onPermissionsResult, which calls this method again.
            if(!permissionManager.arePermissionsGranted()){
                new PermissionManager(getActivity(),permissions).requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
                return;
            }
            // If device location is switched off it returns quietly and the callback is not
            // called.
            if(!PermissionManager.isLocationEnabled(getContext())){
                return;
            }
            LocationHelper locationHelper = new LocationHelper();
            LocationHelper.Coordinates coords = locationHelper.getLocation(getActivity());
            // Hands the helper's current coordinates to the listener given at construction.
            locationCallback.onLocationSelected(new LatLng(coords.getLatitude(), coords.getLongitude()));
    }
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }
    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void setupToolbar() {
        // The stored notification count picks the toolbar: null or "0" gives the plain white
        // style, anything else is parsed as the badge number, so a non-numeric value makes
        // Integer.parseInt throw.
        String notification = new Auth(getActivity()).getNotification();
        if (notification != null && !notification.equalsIgnoreCase("0")){
            BadgeHelper.updateBadge(((MainActivity)getActivity()), Integer.parseInt(notification));
        } else {
            ((MainActivity)getActivity()).styleToolbarWhite();
        }
    }


    /**
     * Every office gets a marker; the first fills the panel and becomes the route target until
     * another marker is tapped.
     * A null or empty list shows an info dialog and hides the panel.
     */
    public void showOfficeDetails(List<GarnoToResult.GarnoToResponse> offices, Context context) {
        if(offices != null && offices.size() > 0) {
            showOfficeMarkers(offices,context);
            showOffice(offices.get(0));
            viewOfficeDetails.setVisibility(View.VISIBLE);
        } else {
            DialogHelper.showInfoDialog(getContext(), "Não foi possível localizar o endereço informado.",true);
            viewOfficeDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Recovers the office from the tag set in showOfficeMarkers; returning false lets the map
     * still run its default marker handling, such as centring on the tapped marker.
     */
    private boolean onOfficeMarkerClick(Marker marker){
        showOffice((GarnoToResult.GarnoToResponse) marker.getTag());
        animateOfficeDetails(true);
        return false;
    }

    /**
     * Distance examples: "" leaves the field blank, "0.4" shows 1 KM because the part before the
     * dot is "0", and "12.6" is parsed, rounded to 13 and shown as 13 KM. A value with no dot
     * stays one part and takes the same paths.
     */
    private void showOffice(GarnoToResult.GarnoToResponse office) {
        officeAddress = office.getAddress();
        txtNameOffice.setText(office.getName());
        txtAddressOffice.setText(officeAddress);
        String kilometer = office.getDistance();
        if(kilometer.equals("")){
            txtKmOffice.setText("");
        }else {
            String trimmedDistance = office.getDistance().trim();
            String[] distanceParts = trimmedDistance.split(Pattern.quote("."));
            // Distances below one kilometre are shown as 1 KM
            if(distanceParts[0].equals("0")){
                txtKmOffice.setText("1 KM");
            }else{
                Double km = Double.parseDouble(office.getDistance());
                long roundedKilometer = Math.round(km);
                txtKmOffice.setText(String.format("%s KM", String.valueOf(roundedKilometer)));
            }
        }
    }

    /**
     * Draws one pin per office and moves the camera to the first; a null context draws nothing,
     * though the caller still fills the panel.
     */
    private void showOfficeMarkers(List<GarnoToResult.GarnoToResponse> offices, Context context){
        if(context == null) return;
        ArrayList<LatLng> listLatLng = new ArrayList<>();
        // Loads the pin drawable once and scales it to 125 by 156 pixels so every marker shares
        // one bitmap.
        Bitmap iconbitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.ic_pin)).getBitmap();
        Bitmap markerBitmap = Bitmap.createScaledBitmap(iconbitmap,125,156,false);

        for(GarnoToResult.GarnoToResponse item : offices) {
            // Latitude and longitude arrive as strings and are parsed here; a non-numeric value
            // throws NumberFormatException and ends the loop.
            LatLng latlng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            listLatLng.add(latlng);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latlng)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerBitmap));
            // The tag links each marker back to its office for onOfficeMarkerClick.
            googleMap.addMarker(markerOptions).setTag(item);
        }

        if(listLatLng.size() > 0) {
            // Zoom level 16, centred on the first office, the same one showOffice puts in the
            // panel.
            com.google.android.gms.maps.CameraUpdate cameraPosition = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(listLatLng.get(0),  16);
            googleMap.animateCamera(cameraPosition);
            // The tap listener is registered only when at least one marker was added.
            googleMap.setOnMarkerClickListener(marker -> onOfficeMarkerClick(marker));
        }

    }


    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to the request made in onConnected are handled; the grant results are not
        // read, the permissions are checked afresh instead, so a refusal leaves the flow stopped.
        if(requestCode == PermissionTypeEnum.CORSE_LOCATION.getRequestCode()){
                if(new PermissionManager(getActivity(),GarnoToMapFragment.this.permissions).arePermissionsGranted()){
                    onConnected(null);
                }
        }
    }
    protected void connectLocationClient() {
        ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.frag_map)).getMapAsync(this);
        if(apiClient == null) {
            apiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

        }
        // connect runs on every setup, also when the client already existed.
        apiClient.connect();
    }
    @Override
    public void onDestroyView() {
        // Disconnecting here keeps the connection from outliving the view that its callbacks
        // update.
        if(apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroyView();
    }
    /**
     * true makes the panel visible with the top-in animation; false hides it and plays the
     * bottom-in animation on the hidden view.
     */
    private void animateOfficeDetails(boolean show) {
        if(show) {
            viewOfficeDetails.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.top_in_animation);
            viewOfficeDetails.startAnimation(animation);
        } else {
            viewOfficeDetails.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in_animation);
            viewOfficeDetails.startAnimation(animation);
        }
    }

    @OnClick(R.id.close_info)
    void closeDetails(){
        animateOfficeDetails(false);
    }

    @OnClick(R.id.mark_route)
    void markRoute(){
        // Uses the address of the office shown in the panel. It stays null until a list has been
        // shown.
        new MapNavigator(getContext()).openRoute(officeAddress);
    }


    /**
     * Entry point for loaded data; only the offices and context are passed on to
     * showOfficeDetails.
     */
    @Override
    public void onOfficesLoaded(List<GarnoToResult.GarnoToResponse> offices,
                                List<GarnoToDetailsResult.GarnoToDetailsResponse.GarnoToDetailsCode> details,
                                Context context) {
        showOfficeDetails(offices,context);
    }



}
