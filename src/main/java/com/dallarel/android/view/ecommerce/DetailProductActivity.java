/*
 * Shows one product with an image pager, a collapsible description and a horizontal list of
 * related products, backed by a TvViewModel that loads data and calls back through
 * ProductDetailView. The product comes either whole in the "product" extra, which is bound at once
 * before related products load, or as a "productId" that the view model fetches. Downloading the
 * product images needs the write-storage permission: onDownload asks for it under request code 2,
 * and onRequestPermissionsResult finishes the download once it is granted. Tapping a related
 * product opens another instance of this activity.
 */
package com.dallarel.android.view.ecommerce;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ClaimCallback;
import app.adapter.ImagePagerAdapter;
import app.adapter.RelatedProductAdapter;
import app.data.ApiService;
import app.databinding2.CollapsingHeaderBinding;
import app.order.detail.TvViewModel;
import app.util.FileDownloader;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;
import com.dallarel.android.model.Images;
import com.dallarel.android.model.Product;

import java.util.ArrayList;
import java.util.List;

public class DetailProductActivity extends AppCompatActivity
        implements TvViewModel.ProductDetailView, ClaimCallback, RelatedProductAdapter.OnRelatedProductClickListener {
    public TvViewModel presenter;
    public ProgressDialog progressDialog;
    public CollapsingHeaderBinding binding;
    public ImagePagerAdapter pagerAdapter;
    public RelatedProductAdapter adapter;
    /**
     * expanded tracks whether the description shows all its lines; maxLines is the line limit
     * while collapsed.
     */
    public boolean expanded;
    public int maxLines = 7;

    public DetailProductActivity() {
        // The list is created but never kept.
        new ArrayList<>();
    }

    public final void initData() {
        expanded = false;
        // A whole product takes precedence over a productId; with neither extra, nothing is
        // loaded.
        if (getIntent().hasExtra("product")) {
            Product product = (Product) getIntent().getSerializableExtra("product");
            presenter.bindProduct(product);
            // The line count is read in a posted task because a TextView reports 0 lines until it
            // has a layout; a 10-line description is cut to 7 and shows the toggle, a 5-line one
            // hides it.
            binding.subtitleView.post(() -> {
                int lines = binding.subtitleView.getLineCount();
                if (lines > maxLines) {
                    binding.subtitleView.setMaxLines(maxLines);
                    presenter.shopVisibility.set(View.VISIBLE);
                } else
                    presenter.shopVisibility.set(View.GONE);
            });
            // Each tap flips expanded, switching between no line limit and maxLines and swapping
            // the toggle label.
            binding.secondaryText.setOnClickListener(view -> {
                if (!expanded) {
                    expanded = true;
                    binding.subtitleView.setMaxLines(Integer.MAX_VALUE);
                    presenter.moreLabel.set("Lebih sedikit");
                } else {
                    expanded = false;
                    binding.subtitleView.setMaxLines(maxLines);
                    presenter.moreLabel.set("Selengkapnya");
                }
            });
            presenter.loadProducts();
        } else if(getIntent().hasExtra("productId"))
            presenter.loadProductDetail(getIntent().getStringExtra("productId"));
    }

    public final void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.collapsingToolbar.setTitleEnabled(false);

        // The toolbar text shows the title only while the header is collapsed and is cleared when
        // it is expanded or idle.
        binding.appBarLayout.setOnStateChangeListener(state -> {
            switch (state) {
                case COLLAPSED:
                    binding.tertiaryText.setText("Detail Produk");
                    break;
                case EXPANDED:
                case IDLE:
                    binding.tertiaryText.setText("");
                    break;
            }
        });
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request under code 2, after an explanation dialog when the system asks for a
     * rationale, and returns false; declining that dialog ends the flow with no request.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.reason_permission_write_external)
                        .setPositiveButton(R.string.accept, (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                        })
                        .setNegativeButton(R.string.denied, (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the view model unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_product);
        // The progress dialog, related list, pager and toolbar are all set up before initData
        // starts loading, so the view model's callbacks find them.
        initProgressDialog();
        setupRelatedList(binding.recyclerView);
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        presenter = new TvViewModel(api, app, this, this);
        binding.setModel(presenter);
        setupImagePager(binding.viewPager, binding.pageIndicator);
        initToolbar();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    @Override
    public void onDownload() {
        // Without the permission this stops here; onRequestPermissionsResult calls downloadImages
        // if the user grants it.
        if (!checkStoragePermission())
            return;
        downloadImages();
    }

    @Override
    public void onImagesLoaded(List<Images> images) {
        pagerAdapter.setImages(images);
    }

    @Override
    public void onItemRelatedProductClick(Product product) {
        // Each related product opens a new instance of this activity on top of the current one,
        // carrying the product whole so initData takes the "product" branch.
        Intent intent = new Intent(this, DetailProductActivity.class);
        intent.putExtra("product", product);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductsLoaded(List<Product> relatedList) {
        adapter.setData(relatedList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Code 2 is the storage request from checkStoragePermission; a denial or an empty
                // result array downloads nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    downloadImages();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is loaded on every resume, including the first one right after onCreate.
        if (presenter != null)
            presenter.loadCart();
    }

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public final void downloadImages() {
        Toast.makeText(this, "Mengunduh gambar", Toast.LENGTH_SHORT).show();
        // The target is a fixed folder under the external storage root; the concatenation turns
        // the File into its path string.
        String filePath = Environment.getExternalStorageDirectory() + "/Dallarel/Ecommerce/";
        // One FileDownloader is created per image in the view model's current image list, each
        // given the same folder.
        for (Images image : presenter.images)
            new FileDownloader(this, image.getSrc(), filePath);
    }

    public final void setupImagePager(ViewPager viewPager, EndlessCirclePageIndicator indicator) {
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
    }

    public final void setupRelatedList(RecyclerView recyclerView) {
        adapter = new RelatedProductAdapter();
        recyclerView.setAdapter(adapter);
        // Related products scroll horizontally, and taps come back through
        // onItemRelatedProductClick.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter.setListener(this);
    }

    public class TwitterReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
