/*
 * Shows one agent's location: a header card bound to a view model built from the agent in the
 * launching intent, and a map with the user's origin and the agent's destination. Control runs
 * from onCreate to the asynchronous onMapReady. That callback places both markers, asks the view
 * model for a route and fits the camera to the two points. The view model answers through
 * onRoutesLoaded, which draws the route on the map field set in onMapReady. The view model is
 * disposed in onDestroy.
 */
package com.dallarel.android.view.withdraw.reguler.location.detail;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import app.data.ApiService;
import app.agent.detail.AgentDetailViewModel;
import app.agent.detail.RouteCallback;
import app.databinding2.HeaderCardBinding;
import com.dallarel.android.model.response.NearCashAgentResponse;
import com.dallarel.android.model.response.googledirection.EndLocation;
import com.dallarel.android.model.response.googledirection.RoutesItem;
import com.dallarel.android.model.response.googledirection.StartLocation;
import com.dallarel.android.model.response.googledirection.StepsItem;

import java.util.ArrayList;
import java.util.List;

public class AgentLocationDetailActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, RouteCallback {

    public HeaderCardBinding binding;
    public AgentDetailViewModel presenter;

    public GoogleMap map;
    public SupportMapFragment mapFragment;

    public LatLng origin;
    public LatLng destination;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_location_detail);

        MyApplication application = MyApplication.from(this);
        ApiService api = application.getComponent();

        // The agent is read from the serializable extra keyed "agent" and cast without a check,
        // then handed to the view model with the API service and the application.
        NearCashAgentResponse.Data.Agent agent = (NearCashAgentResponse.Data.Agent) getIntent().getSerializableExtra("agent");

        presenter = new AgentDetailViewModel(this, api, application, agent);
        binding.setCardModel(presenter);

        presenter.setValue(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Lokasi Toko");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RelativeLayout contentLayout = binding.contentContainer;

        // Both points come from parcelable extras and are used in onMapReady without null checks,
        // so the launching intent must supply them.
        origin = getIntent().getParcelableExtra("origin");
        destination = getIntent().getParcelableExtra("destination");

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Nothing more is set up without a location permission
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            // Returning here also skips the markers, the camera fit and the route request, so
            // without either permission the map stays bare.
            return;
        }
        // Enabling the my-location layer needs one of the location permissions checked just above.
        map.setMyLocationEnabled(true);
        map.setOnMapClickListener(this);

        // Both points go into one bounds builder so the camera can frame them together.
        final LatLngBounds.Builder latlngBounds = new LatLngBounds.Builder();
        latlngBounds.include(origin);
        latlngBounds.include(destination);

        // An anchor of (0.5, 0.5) centres each icon on its coordinate instead of pinning its
        // bottom edge there.
        map.addMarker(new MarkerOptions()
                .position(new LatLng(origin.latitude, origin.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_position))
                .anchor(0.5f, 0.5f)
        );

        map.addMarker(new MarkerOptions()
                .position(new LatLng(destination.latitude, destination.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_pin))
                .anchor(0.5f, 0.5f)
        );

        // The destination is passed first and the origin second. The resulting route arrives later
        // in onRoutesLoaded.
        presenter.loadRoute(destination, origin);

        LatLngBounds bounds = latlngBounds.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The padding is 12% of the screen width on each side, e.g. a 1080 px wide screen gives
        // (int) 129.6 = 129 px.
        int padding = (int) (width * 0.12);

        // Width and height are given explicitly to the bounds update. When the fit animation
        // finishes, the camera zooms out one more level. If the animation is cancelled, it stays
        // where it stopped.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate zoom = CameraUpdateFactory.zoomBy(-1f);
                googleMap.animateCamera(zoom);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and the item is still passed on to super for
        // its return value.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onRoutesLoaded(List<RoutesItem> results) {
        List<LatLng> routePoints = new ArrayList<>();
        if (results.size() > 0) {
            RoutesItem route = results.get(0);

            if (route.getLegs().size() > 0) {
                List<StepsItem> steps = route.getLegs().get(0).getSteps();
                for (int i = 0; i < steps.size(); i++) {
                    StepsItem step = steps.get(i);

                    StartLocation start = step.getStartLocation();
                    routePoints.add(new LatLng(start.getLat(), start.getLng()));
                    routePoints.addAll(PolyUtil.decode(step.getPolyline().getPoints()));
                    EndLocation end = step.getEndLocation();
                    routePoints.add(new LatLng(end.getLat(), end.getLng()));
                }
            }

        }

        // No line is drawn when no points were collected.
        if (routePoints.size() > 0) {
            PolylineOptions lineOptions = new PolylineOptions();
            // The line is 10 px wide and uses the colour resource resolved against this activity.
            lineOptions.width(10f);
            lineOptions.color(ContextCompat.getColor(this, R.color.bright_blue));

            for (int i = 0; i < routePoints.size(); i++) {
                lineOptions.add(routePoints.get(i));
            }

            map.addPolyline(lineOptions);
        }
    }
}
