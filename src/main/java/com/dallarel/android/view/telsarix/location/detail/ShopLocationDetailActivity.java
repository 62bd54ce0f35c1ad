/*
 * Map screen that draws the route between two points. onCreate binds a ShopItemPresenter built
 * from the application component and the "shop" extra, reads the origin and destination LatLng
 * extras, and asks the map fragment for its map. Once the map is ready and a location permission
 * is held, onMapReady places a marker at each point, asks the presenter for a route and animates
 * the camera to fit both points. The route comes back through onRoutesLoaded, which flattens the
 * first route's first leg into points and draws them as one polyline on the stored map.
 */
package com.dallarel.android.view.telsarix.location.detail;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding2.HeaderToolbarBinding;
import agro.shop.item.ShopItemPresenter;
import app.agent.detail.RouteListener;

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
import com.dallarel.android.model.telsarix.AgroShopModel;
import com.dallarel.android.model.response.googledirection.EndLocation;
import com.dallarel.android.model.response.googledirection.LegsItem;
import com.dallarel.android.model.response.googledirection.RoutesItem;
import com.dallarel.android.model.response.googledirection.StartLocation;
import com.dallarel.android.model.response.googledirection.StepsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RouteListener so that loaded routes reach onRoutesLoaded, and OnMapReadyCallback so
 * that getMapAsync can hand over the map.
 */
public class ShopLocationDetailActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, RouteListener {

    public ShopItemPresenter presenter;

    public HeaderToolbarBinding binding;

    public SupportMapFragment mapFragment;

    public LatLng origin, destination;

    public GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_location_detail);
        MyApplication application = MyApplication.from(ShopLocationDetailActivity.this);
        presenter = new ShopItemPresenter(this, application.getComponent(),
                application, (AgroShopModel.AgroShopData.AgroShop) getIntent().getSerializableExtra("shop"));
        binding.setHeaderViewModel(presenter);

        presenter.setValue(this);

        // The layout's toolbar becomes the action bar before it is configured, and
        // getSupportActionBar is still null-checked.
        setSupportActionBar(binding.headerToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.shop_location));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        RelativeLayout headerLayout = binding.headerLayout;
        // Both points must be present, because onMapReady reads their latitude and longitude
        // without a null check.
        origin = getIntent().getParcelableExtra("origin");
        destination = getIntent().getParcelableExtra("destination");

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and the map field stays null until then.
        mapFragment.getMapAsync(ShopLocationDetailActivity.this);

    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The negated condition passes when at least one of fine or coarse location is granted.
        // For example, with only coarse granted the test is !(true && false), which is true. With
        // both denied, no markers are drawn, no route is requested and the camera does not move.
        if (!(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

            // setMyLocationEnabled needs a location permission, which the check above ensures.
            map.setMyLocationEnabled(true);
            map.setOnMapClickListener(ShopLocationDetailActivity.this);


            // The bounds cover exactly the two points, so the camera move below frames both
            // markers.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            builder.include(origin);
            builder.include(destination);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(origin.latitude, origin.longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_position));
            // Anchoring at (0.5, 0.5) centres each icon on its coordinate, instead of the default
            // that puts the icon's bottom centre there.
            markerOptions.anchor(0.5f, 0.5f);
            map.addMarker(markerOptions);

            markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(destination.latitude, destination.longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_pin));
            markerOptions.anchor(0.5f, 0.5f);
            map.addMarker(markerOptions);

            // The destination is passed first and the origin second. The map field is assigned
            // before this call, so it is already set when the route callback draws on it.
            presenter.loadRoute(destination, origin);

            LatLngBounds bounds = builder.build();
            // The screen's pixel width and height serve as the area to fit, with padding of 12% of
            // the width. On a 1080-pixel-wide screen that is 1080 × 0.12 = 129.6, truncated to 129
            // pixels.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, (int) ((double) getResources().getDisplayMetrics().widthPixels * 0.12));
            map.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // After the fit animation completes, the map zooms out one more level, leaving
                    // extra room around the markers. If the animation is cancelled, no zoom-out
                    // happens.
                    CameraUpdate zoomUpdate = CameraUpdateFactory.zoomBy(-1.0f);
                    map.animateCamera(zoomUpdate);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRoutesLoaded(final List<RoutesItem> objects) {
        PolylineOptions options;
        ArrayList<LatLng> list = new ArrayList<LatLng>();

        // Only the first route and its first leg are drawn. An empty route list or leg list leaves
        // the point list empty, and nothing is drawn.
        if (objects.size() > 0) {
            RoutesItem routesItem = objects.get(0);

            if (routesItem.getLegs().size() > 0) {
                LegsItem legsItem = routesItem.getLegs().get(0);

                List<StepsItem> steps = legsItem.getSteps();
                // Each step adds its start point, its decoded polyline points and then its end
                // point, so adjacent steps can add the same coordinate twice. For example, two
                // steps whose polylines decode to 3 points each give 2 × (1 + 3 + 1) = 10 points.
                for (int i = 0; i < steps.size(); i++) {
                    StepsItem stepsItem = steps.get(i);

                    StartLocation startLocation = stepsItem.getStartLocation();

                    LatLng startLatLng = new LatLng(startLocation.getLat(), startLocation.getLng());
                    list.add(startLatLng);

                    // PolyUtil.decode turns the step's encoded polyline string into its LatLng
                    // points, in order.
                    list.addAll(PolyUtil.decode(stepsItem.getPolyline().getPoints()));

                    EndLocation endLocation = stepsItem.getEndLocation();

                    LatLng endLatLng = new LatLng(endLocation.getLat(), endLocation.getLng());
                    list.add(endLatLng);

                }
            }

        }

        // All points go into one polyline, 10 pixels wide, in the bright_blue colour resource.
        if (list.size() > 0) {
            options = new PolylineOptions();
            options.width(10f);
            options.color(ContextCompat.getColor(this, R.color.bright_blue));
            for (int i = 0; i < list.size(); i++) {
                options.add(list.get(i));
            }

            map.addPolyline(options);
        }

    }
}
