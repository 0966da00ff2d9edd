/*
 * Map screen that finds the device position, reports it to a presenter, then shows the stations it
 * gets back as map markers and in a details panel. initView calls initMap, which requests the map
 * asynchronously and connects a location client. onConnected checks permissions, requesting them
 * if missing, with result retrying onConnected once they are granted. It then checks that location
 * is on and passes the coordinates to the presenter. Stations return through showStations into
 * showStationDetails. Marker drawing uses the googleMap set in onMapReady, and selectedAddress,
 * set by showStation, is what markRoute navigates to.
 */
package com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.servicestation.ServiceStationListResult;
import com.torrovio.segurado.ui.permissions.PermissionManager;
import com.torrovio.segurado.ui.permissions.PermissionTypeEnum;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.LocationHelper;
import com.torrovio.segurado.utils.general.MapNavigator;

import app.core.ui.screens.fragments.presenter.MapFragmentCallbacks;
import br.mobile.app.ui.fragments.listeners.LocationSelectListener;
import app.core.ui.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Map screen of nearby service stations. The first station in a loaded list fills the details
 * panel, and tapping a marker shows that marker's station.
 */
public class ServiceStationMapFragment extends BaseFragment implements
		OnMapReadyCallback,
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		MapFragmentCallbacks,
		ServiceStationListener {
	/**
	 * Set by onMapReady; addStationMarkers adds markers, moves the camera and sets the click
	 * listener on it.
	 */
	private GoogleMap googleMap;
	//Location Services
	private GoogleApiClient apiClient;
	@BindView(R.id.name) TextView
					txtStationName;
	@BindView(R.id.address) TextView
					txtStationAddress;
	@BindView(R.id.km) TextView
					txtStationDistance;
	@BindView(R.id.details) View
					viewAddressDetails;
	@BindView(R.id.business_hour) TextView
					txtBusinessHour;
	/**
	 * Address of the station last shown in the panel; stays null until a station is shown.
	 */
	private String selectedAddress;
	private LocationSelectListener presenter;

	/**
	 * Both location permissions are checked together, and the coarse one's request code is used
	 * for the request and for matching its result.
	 */
	private PermissionTypeEnum[] requiredPermissions = new PermissionTypeEnum[]{
			PermissionTypeEnum.FINE_LOCATION,
			PermissionTypeEnum.CORSE_LOCATION
	};

	// Only for the system to restore: this copy reports to no one, and opening the screen makes
	// wired ones.
	public ServiceStationMapFragment() {
		this(latLng -> {});
	}

	public ServiceStationMapFragment(LocationSelectListener presenter) {
		super(R.layout.fragment_map_and_details, R.string.title_servicestation);
		this.presenter = presenter;
	}

	@Override
	public void result(int requestCode, String[] permissions, int[] grantResults) {
		// Only the location request code triggers a retry, and only once every listed permission
		// is granted; onConnected ignores its bundle, so null is passed.
		if (requestCode == PermissionTypeEnum.CORSE_LOCATION.getRequestCode()
				&& new PermissionManager(getActivity(), requiredPermissions).arePermissionsGranted())
			onConnected(null);
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// Without permission it asks and stops here; the flow resumes through result.
		if (!new PermissionManager(getActivity(), requiredPermissions).arePermissionsGranted()) {
			new PermissionManager(getActivity(), requiredPermissions).requestPermissions(PermissionTypeEnum.CORSE_LOCATION.getRequestCode());
			return;
		}
		// With device location switched off nothing is reported to the presenter.
		if(!PermissionManager.isLocationEnabled(getContext()))
			return;
		LocationHelper locationHelper = new LocationHelper();
		LocationHelper.Coordinates coordinates = locationHelper.getLocation(getActivity());
		presenter.onLocationSelected(new LatLng(coordinates.getLatitude(), coordinates.getLongitude()));
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	@Override
	public void setupListeners() {
	}

	public void showStationDetails(List<ServiceStationListResult.ServiceStationListResponse> stations, Context c) {
		// A null or empty list shows an info dialog and hides the panel instead of drawing
		// anything.
		if (stations != null && stations.size() > 0) {
			viewAddressDetails.setVisibility(View.VISIBLE);
			addStationMarkers(stations, c);
			this.setDetailsVisible(true);
			showStation(stations.get(0));
		} else {
			DialogHelper.showInfoDialog(getContext(), "Não foi possível localizar o endereço informado.", true);
			viewAddressDetails.setVisibility(View.GONE);
		}
	}

	private void addStationMarkers(List<ServiceStationListResult.ServiceStationListResponse> stations, Context c) {
		// Without a context no markers, camera move or click listener are set, though the caller
		// still fills the panel.
		if (c == null) return;

		Bitmap icon = ((BitmapDrawable) c.getResources().getDrawable(R.drawable.ic_pin)).getBitmap();
		// The pin is scaled once to 85 by 95 pixels and the same bitmap is used for every marker.
		Bitmap resized = Bitmap.createScaledBitmap(icon, 85, 95, false);
		List<LatLng> latLngs = new ArrayList<>();
		for (ServiceStationListResult.ServiceStationListResponse s : stations) {
			// Coordinates arrive as strings; a non-numeric one throws NumberFormatException and
			// ends the loop.
			LatLng latLng = new LatLng(Double.parseDouble(s.getLatitude()), Double.parseDouble(s.getLongitude()));
			latLngs.add(latLng);
			MarkerOptions marker = new MarkerOptions()
					.position(latLng)
					.icon(BitmapDescriptorFactory.fromBitmap(resized));
			// The station is kept as the marker's tag so onMarkerClicked can read it back.
			googleMap.addMarker(marker).setTag(s);
		}
		if (latLngs.size() > 0) {
			// Zoom level 16 centred on the first station, the same one showStationDetails puts in
			// the panel.
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 16));
			googleMap.setOnMarkerClickListener(this::onMarkerClicked);
		}
	}

	/**
	 * Returning false keeps the map's default marker-click behaviour. The panel reopens with the
	 * tapped marker's station.
	 */
	private boolean onMarkerClicked(Marker marker) {
		showStation((ServiceStationListResult.ServiceStationListResponse) marker.getTag());
		this.setDetailsVisible(true);
		return false;
	}

	private void showStation(ServiceStationListResult.ServiceStationListResponse station) {
		this.selectedAddress = station.getAddress();
		this.txtStationName.setText(station.getName());
		this.txtStationAddress.setText(selectedAddress);

		// Empty hours show a dash after the label.
		if(station.getBusinessHours().isEmpty()){
			this.txtBusinessHour.setText("Horário de Atendimento: - ");
		} else {
			this.txtBusinessHour.setText("Horário de Atendimento: " + station.getBusinessHours());
		}

		// Examples: "" leaves the distance blank; "0.4" has integer part "0" and shows "1 KM";
		// "3.6" rounds to 4 and shows "4 KM".
		if (station.getDistance().equals("")) {
			this.txtStationDistance.setText("");
		} else if (station.getDistance().trim().split(Pattern.quote("."))[0].equals("0")) {
			this.txtStationDistance.setText("1 KM");
		} else {
			double distanceNumber = Double.parseDouble(station.getDistance());
			this.txtStationDistance.setText(String.format("%s KM", String.valueOf(Math.round(distanceNumber))));
		}
	}

	@Override
	public void initView() {
		this.initMap();
	}

	@Override
	public void setupToolbar() {

	}

	@OnClick(R.id.close_info)
	void closeDetails() {
		this.setDetailsVisible(false);
	}

	@Override
	public void showStations(List<ServiceStationListResult.ServiceStationListResponse> stations,Context c) {
		this.showStationDetails(stations, c);
	}

	@OnClick(R.id.mark_route) void markRoute() {
		new MapNavigator(getContext()).openRoute(selectedAddress);
	}

	/**
	 * Showing plays the top-in animation. Hiding sets the panel GONE and then plays the bottom-in
	 * animation.
	 */
	private void setDetailsVisible(boolean isVisible) {
		if (isVisible) {
			viewAddressDetails.setVisibility(View.VISIBLE);
			viewAddressDetails.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_in_animation));
		} else {
			viewAddressDetails.setVisibility(View.GONE);
			viewAddressDetails.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in_animation));
		}
	}

	public void initMap() {
		// The map child fragment must be present in the layout under frag_map for getMapAsync to
		// be reached.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frag_map);
		mapFragment.getMapAsync(this);
		// The client is built once and reused, but connect runs on every initMap call;
		// onDestroyView disconnects it.
		if (apiClient == null)
			apiClient = new GoogleApiClient.Builder(getContext())
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(LocationServices.API)
					.build();
		apiClient.connect();
	}

	@Override
	public void onDestroyView() {
		// initMap may not have run, so the client can still be null here.
		if (apiClient != null) {
			apiClient.disconnect();
		}
		super.onDestroyView();
	}
}
