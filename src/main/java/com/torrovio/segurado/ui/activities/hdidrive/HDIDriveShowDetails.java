/*
 * Shows one journey: a map with the driven route and its end markers, start and end date, time and
 * place labels, duration and speeds, and star ratings for three sub-scores. loadData reads the
 * journeyID extra and asks the controller built in setupListeners to load it, so setupListeners
 * must run first. onJourneyDetailsLoaded stores the start and end coordinates and calls drawRoute,
 * which starts both the async map request and a DirectionsTask. Because their answers can arrive
 * in either order, onRouteReady parks the route until onMapReady supplies the map, then draws the
 * line, markers, camera fit and sliding details panel.
 */
package com.torrovio.segurado.ui.activities.hdidrive;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.hdidrive.HDIDriveJourneyDetailsResult;
import com.torrovio.segurado.ui.activities.hdidrive.directions.DirectionsTask;
import com.torrovio.segurado.ui.activities.hdidrive.directions.HDIDriveDetailsView;
import com.torrovio.segurado.ui.fragments.hdidrive.HdiDriveDashboardController;
import com.torrovio.segurado.ui.fragments.hdidrive.callbacks.JourneyDetailsCallback;
import com.torrovio.segurado.ui.fragments.hdidrive.views.DashboardTravelToConfirmViewModel;
import com.torrovio.segurado.utils.general.AppConfig2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HDIDriveShowDetails extends BaseActivity implements OnMapReadyCallback,
        HDIDriveDetailsView, JourneyDetailsCallback {

    @BindView(R.id.details_trip)
    RelativeLayout tripDetailsLayout;

    @BindView(R.id.drive_details_trip_day)
    TextView tv_dayTrip;

    @BindView(R.id.drive_details_trip_month)
    TextView tv_MonthTrip;

    @BindView(R.id.drive_details_hour_start)
    TextView tv_HourStartTrip;

    @BindView(R.id.drive_details_hour_end)
    TextView tv_HourEndTrip;

    @BindView(R.id.drive_details_home_place)
    TextView tv_StartPlaceTrip;

    @BindView(R.id.drive_details_arrived_place)
    TextView tv_EndPlaceTrip;

    @BindView(R.id.img_drive_details_show_details)
    ImageView imageViewIcon;

    @BindView(R.id.drive_details_time)
    TextView tv_time;

    @BindView(R.id.drive_details_speed)
    TextView tv_speed;

    @BindView(R.id.drive_details_medium)
    TextView tv_mediumSpeed;

    @BindView(R.id.drive_details_sudden_braking_star1)
    ImageView suddenBraking1;

    @BindView(R.id.drive_details_sudden_braking_star2)
    ImageView suddenBraking2;

    @BindView(R.id.drive_details_sudden_braking_star3)
    ImageView suddenBraking3;

    @BindView(R.id.drive_details_sudden_braking_star4)
    ImageView suddenBraking4;

    @BindView(R.id.drive_details_sudden_braking_star5)
    ImageView suddenBraking5;

    @BindView(R.id.drive_details_distraction_star1)
    ImageView distraction1;

    @BindView(R.id.drive_details_distraction_star2)
    ImageView distraction2;

    @BindView(R.id.drive_details_distraction_star3)
    ImageView distraction3;

    @BindView(R.id.drive_details_distraction_star4)
    ImageView distraction4;

    @BindView(R.id.drive_details_distraction_star5)
    ImageView distraction5;

    @BindView(R.id.drive_details_night_star1)
    ImageView nightDirection1;

    @BindView(R.id.drive_details_night_star2)
    ImageView nightDirection2;

    @BindView(R.id.drive_details_night_star3)
    ImageView nightDirection3;

    @BindView(R.id.drive_details_night_star4)
    ImageView nightDirection4;

    @BindView(R.id.drive_details_night_star5)
    ImageView nightDirection5;

    private GoogleMap googleMap;

    /**
     * Holds the plain origin and destination options from drawRoute. fitRouteBounds uses them only
     * for bounds, while addMarkers builds the icon-bearing markers that are actually placed on the
     * map.
     */
    private List<MarkerOptions> markers;

    /**
     * The four coordinates are set in onJourneyDetailsLoaded before drawRoute and are later read
     * by addMarkers, where unboxing fails if they are still null.
     */
    private Double startLatitude;

    private Double startLongitude;

    private Double endLatitude;

    private Double endLongitude;

    private Polyline mapShape;

    private Object[] pendingRoute;

    private HdiDriveDashboardController presenter;

    /**
     * false means the panel sits shifted 250 px down (collapsed); each tap on the panel flips it.
     */
    private boolean detailsExpanded = false;

    /**
     * Only ever switches a star to the filled drawable. Nothing resets it, so unfilled stars keep
     * the image set in the layout.
     */
    private void setStarFilled(ImageView imageView) {
        Drawable mDrawable = getResources().getDrawable(R.drawable.ic_drive_green_star);
        imageView.setImageDrawable(mDrawable);
    }

    /**
     * The extra is passed as read, which is null if absent. The progress shown here is hidden
     * again only in onRouteReady.
     */
    private void loadJourneyDetails() {
        String journeyID = getIntent().getStringExtra("journeyID");
        presenter.showProgress();
        presenter.loadJourneyDetails(journeyID, this);
    }

    /**
     * Builds the Directions query, e.g. origin=<lat>,<lng>&destination=<lat>,<lng>&mode=driving, followed
     * by &key=.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest, String jsonFormat) {

        // Coordinates use Java's double-to-string form, e.g. latitude -23.55 and longitude -46.63
        // give origin=-23.55,-46.63. The url_maps_googleapis string is joined directly before
        // json? with no separator added.
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Travel mode
        String mode = "mode=" + jsonFormat;

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + mode;

        // Building the url to the web service
        return getString(R.string.url_maps_googleapis) + "json?" + parameters + "&key=" + AppConfig2.getFallbackApiKey();
    }

    private void drawRoute(Double startLatitude, Double startLongitud, Double endLatitude, Double endLongitud) {

        markers = new ArrayList<>();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // requireNonNull throws NullPointerException if the layout has no map_fragment.
        // getMapAsync later calls onMapReady on this activity.
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        LatLng startMarker = new LatLng(startLatitude, startLongitud);
        LatLng endMarker = new LatLng(endLatitude, endLongitud);

        MarkerOptions origin = new MarkerOptions().position(startMarker);
        MarkerOptions destination = new MarkerOptions().position(endMarker);

        String url = buildDirectionsUrl(origin.getPosition(), destination.getPosition(), "driving");

        // Start downloading json data from Google Directions API
        DirectionsTask directionsTask = new DirectionsTask(this);
        // The task is given this activity, and the same "driving" mode goes into both the URL and
        // this call.
        directionsTask.execute(url, "driving");

        markers.add(origin);
        markers.add(destination);
    }

    /**
     * The origin icon is scaled to 30×30 px and the destination icon to 90×110 px, with filtering
     * off. Both positions come from the coordinate fields, not from the markers list.
     */
    private void addMarkers() {

        // The cast requires both drawables to be bitmap resources; any other drawable type throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) getResources()
                .getDrawable(R.drawable.ic_point_coordinate)).getBitmap();

        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, 30, 30, false);

        BitmapDescriptor smallIcon = BitmapDescriptorFactory.fromBitmap(smallMarker);

        LatLng startMarker = new LatLng(startLatitude, startLongitude);
        MarkerOptions origin = new MarkerOptions().position(startMarker).icon(smallIcon);

        Bitmap bitmapDestination = ((BitmapDrawable) getResources()
                .getDrawable(R.drawable.ic_marker_coordinate)).getBitmap();

        Bitmap markerDestination = Bitmap.createScaledBitmap(bitmapDestination, 90, 110, false);

        BitmapDescriptor destinationIcon = BitmapDescriptorFactory.fromBitmap(markerDestination);

        LatLng endMarker = new LatLng(endLatitude, endLongitude);
        MarkerOptions destination = new MarkerOptions().position(endMarker).icon(destinationIcon);

        googleMap.addMarker(origin);
        googleMap.addMarker(destination);
    }

    /**
     * true selects the straight arrow and false the down arrow. The view gets 60 px width,
     * MATCH_PARENT height (-1) and the given top margin. Collapsed states use true (margin 6 at
     * load, 10 after collapsing), and the expanded state uses false with margin 6.
     */
    private void setArrowIcon(int imageMargin, boolean arrowUpOrDown, ImageView imageView) {
        Drawable mDrawable;
        if (arrowUpOrDown) {
            mDrawable = getResources().getDrawable(R.drawable.ic_drive_straight);
        } else {
            mDrawable = getResources().getDrawable(R.drawable.ic_drive_down);
        }
        imageView.setImageDrawable(mDrawable);
        LinearLayout.LayoutParams paramsArrow = new LinearLayout.LayoutParams(60, -1);
        paramsArrow.setMargins(0, imageMargin, 0, 0);
        paramsArrow.gravity = Gravity.CENTER;
        imageView.setLayoutParams(paramsArrow);
    }

    private void showJourneyStats(@Nullable HDIDriveJourneyDetailsResult response) {
        Objects.requireNonNull(response);
        int timeInMinutes = 0;
        HDIDriveJourneyDetailsResult.SubScores scores = response.subScores;
        if (response.getDurationSeconds() != null) {
            timeInMinutes = (int) (response.getDurationSeconds() / 60);
        }
        int mediumSpeed = 0;
        if (response.getDistanceMeters() != null && response.getDurationSeconds() != null) {
            mediumSpeed = (int) ((response.getDistanceMeters() / response.getDurationSeconds()) * 3.6);
        }
        int maxSpeedKm = 0;
        if (response.getMaxSpeedMPS() != null) {
            maxSpeedKm = (int) (response.getMaxSpeedMPS() * 3.6);
        }

        String timeFormatted = String.format("%d min", timeInMinutes);
        String speedFormatted = String.format("%d km/h", maxSpeedKm);
        String mediumSpeedFormatted = String.format("%d km/h", mediumSpeed);
        tv_time.setText(timeFormatted);
        tv_speed.setText(speedFormatted);
        tv_mediumSpeed.setText(mediumSpeedFormatted);

        // Faixas de pontuação: (16 a 35) 1 estrela, (36 a 55) 2 estrelas, (56 a 75) 3 estrelas, (76 a 85) 4 estrelas, (86 ou mais) 5 estrelas
        if (scores != null) {
            // intValue drops any fraction before rating, and a null score or one below 16 leaves
            // that row untouched. For example, a score of 57 fills three stars, since it reaches
            // 16, 36 and 56 but not 76.
            if (scores.getHardBraking() != null) {
                if (scores.getHardBraking() >= 16) {
                    int numberBraking = scores.getHardBraking().intValue();
                    fillStars(numberBraking, suddenBraking1, suddenBraking2, suddenBraking3, suddenBraking4, suddenBraking5);
                }
            }
            if (scores.getCallState() != null) {
                if (scores.getCallState() >= 16) {
                    int numberDistraction = scores.getCallState().intValue();
                    fillStars(numberDistraction, distraction1, distraction2, distraction3, distraction4, distraction5);
                }
            }
            if (scores.getEveningDriving() != null) {
                if (scores.getEveningDriving() >= 16) {
                    int numberNight = scores.getEveningDriving().intValue();
                    fillStars(numberNight, nightDirection1, nightDirection2, nightDirection3, nightDirection4, nightDirection5);
                }
            }
        }
    }

    /**
     * Always makes tripDetailsLayout visible, whichever view is animated; every caller passes that
     * same layout. Offsets are pixel deltas from the view's laid-out position, and fillAfter keeps
     * the final offset drawn. TranslateAnimation moves only the drawing, not the view's bounds or
     * touch area.
     */
    private void animateDetailsPanel(RelativeLayout view, int fromX, int toX, int fromY, int toY){
        tripDetailsLayout.setVisibility(View.VISIBLE);


        TranslateAnimation anim = new TranslateAnimation(
                fromX,
                toX,
                fromY,
                toY);
        anim.setDuration(500);
        anim.setFillAfter(true);
        view.startAnimation(anim);

    }

    /**
     * markers holds the two points from drawRoute, and LatLngBounds.Builder.build throws
     * IllegalStateException if it has none. Padding is 20% of screen width, e.g. 1,080 px wide
     * gives 216 px, and the bounds are fitted to the full display size.
     */
    private void fitRouteBounds() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerOptions markerOptions : markers) {
            builder.include(markerOptions.getPosition());
        }
        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        int padding = (int) (width * 0.20);

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        googleMap.animateCamera(cu);

    }

    /**
     * Starts collapsed by sliding the panel from 0 to 250 px down, then installs a listener that
     * toggles detailsExpanded. Calling this again replaces the listener but keeps the current
     * flag.
     */
    private void setupPanelToggle() {

        animateDetailsPanel(tripDetailsLayout, 0, 0, 0, 250);

        tripDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!detailsExpanded) {
                    // Expanding slides the panel back from 250 px down to its laid-out position.
                    animateDetailsPanel(tripDetailsLayout, 0, 0, 250, 0);

                    detailsExpanded = true;
                    setArrowIcon(6, false, imageViewIcon);

                } else {
                    animateDetailsPanel(tripDetailsLayout, 0, 0, 0, 250);

                    detailsExpanded = false;
                    setArrowIcon(10, true, imageViewIcon);
                }
            }
        });
    }

    @Override
    public void bindViews() {

        setContentView(R.layout.activity_drive_show_details);

        // Must follow setContentView so that every @BindView id exists; the binder throws on any
        // missing id.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        loadJourneyDetails();
        setArrowIcon(6, true, imageViewIcon);
    }

    @Override
    public void setupListeners() {
        presenter = new HdiDriveDashboardController(this);
        // Stays hidden until the first animateDetailsPanel call, which happens only after a route
        // is drawn on the map.
        tripDetailsLayout.setVisibility(View.INVISIBLE);
        showActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and defers to the superclass; any other item is reported as
        // handled without calling super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * objects[0] must be a PolylineOptions. Only one route shape is kept: a previous mapShape goes
     * through remove() before the new one is stored. If googleMap from onMapReady is not there
     * yet, the route is kept and drawn once the map is ready.
     */
    @Override
    public void onRouteReady(Object... objects) {
        if (googleMap == null) {
            pendingRoute = objects;
            return;
        }
        if (mapShape != null) {
            mapShape.remove();
        }
        mapShape = googleMap.addPolyline((PolylineOptions) objects[0]);

        // Progress is hidden only on this path, so it stays up until a route is drawn. addMarkers
        // reads the coordinate fields set in onJourneyDetailsLoaded.
        presenter.hideProgress();
        addMarkers();
        fitRouteBounds();
        setupPanelToggle();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (pendingRoute != null) {
            // pendingRoute is cleared before replaying so the route is drawn only once. googleMap
            // is now set, so the replay cannot park the route again.
            Object[] route = pendingRoute;
            pendingRoute = null;
            onRouteReady(route);
        }
    }

    /**
     * Thresholds are cumulative: 16, 36, 56, 76 and 86 fill stars one to five. For example, 80
     * passes the first four checks and fills four stars, while 15 fills none.
     */
    private void fillStars(int journeyNumberLabel, ImageView mImageViewStar1, ImageView mImageViewStar2, ImageView mImageViewStar3, ImageView mImageViewStar4, ImageView mImageViewStar5) {
        if (journeyNumberLabel >= 16) {
            setStarFilled(mImageViewStar1);
        }
        if (journeyNumberLabel >= 36) {
            setStarFilled(mImageViewStar2);
        }
        if (journeyNumberLabel >= 56) {
            setStarFilled(mImageViewStar3);
        }
        if (journeyNumberLabel >= 76) {
            setStarFilled(mImageViewStar4);
        }
        if (journeyNumberLabel >= 86) {
            setStarFilled(mImageViewStar5);
        }
    }

    @Override
    public void onJourneyDetailsLoaded(@Nullable HDIDriveJourneyDetailsResult response, List<DashboardTravelToConfirmViewModel> map, Boolean flagMouthAdd) {
        // Usa as coordenadas de início e fim da viagem para traçar a rota
        if (response != null) {
            // Coordinates are stored in fields before drawRoute because addMarkers, which runs
            // once the route arrives, reads these fields rather than taking arguments.
            startLatitude = Double.valueOf(response.startCoodinates.getStartLatitude());
            startLongitude = Double.valueOf(response.startCoodinates.getStartLongitude());
            endLatitude = Double.valueOf(response.endCoodinates.getEndLatitude());
            endLongitude = Double.valueOf(response.endCoodinates.getEndLongitude());

           drawRoute(startLatitude, startLongitude, endLatitude, endLongitude);
        }

        // Only the first list element feeds the labels, and an empty or null list leaves them as
        // laid out. Times are joined as given, e.g. hour 8 and minute 05 show 8:05, with no
        // padding added.
        if (map != null && map.size() > 0) {
            tv_dayTrip.setText(map.get(0).getDayStart());
            tv_MonthTrip.setText(map.get(0).getMounthStart());
            tv_HourStartTrip.setText(String.format("%s:%s", map.get(0).getHourStart(), map.get(0).getMinuteStart()));
            tv_HourEndTrip.setText(String.format("%s:%s", map.get(0).getHourEnd(), map.get(0).getMinuteEnd()));
            tv_StartPlaceTrip.setText(map.get(0).getLocationStart());
            tv_EndPlaceTrip.setText(map.get(0).getLocationEnd());
        }

        // Stats are filled after the labels. showJourneyStats throws on null, which is why this
        // check is needed.
        if (response != null) {
            showJourneyStats(response);
        }
    }
}
