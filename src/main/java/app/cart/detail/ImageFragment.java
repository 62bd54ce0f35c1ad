/*
 * Shows one product image, loaded with Glide, in an ImageView centred on a white LinearLayout.
 * newInstance stores the Images object in a field and its source as a string in the arguments
 * Bundle. onCreateView prefers the field and falls back to the Bundle when the field is null, as
 * it is after the system recreates the fragment through the empty constructor. The fragment
 * registers itself as the image's click listener.
 */
package app.cart.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.databinding.AdapterItem;
import com.bumptech.glide.Glide;

import com.dallarel.android.R;
import com.dallarel.android.model.Images;

public class ImageFragment extends Fragment implements View.OnClickListener, AdapterItem {

    public Images images;

    private static final String ARG_SRC = "src";

    /**
     * Used by the framework when it recreates the fragment; it leaves images null, so onCreateView
     * then has to read the source from the arguments.
     */
    public ImageFragment() {
    }

    /**
     * The image is kept in a field, and its source is also kept in the arguments Bundle so it
     * survives the fragment being recreated by the system.
     */
    public static ImageFragment newInstance(Images image) {
        ImageFragment fragment = new ImageFragment();
        fragment.images = image;
        Object src = image.getSrc();
        Bundle args = new Bundle();
        // The source is read as Object and stored with toString, so a null source is stored as a
        // null string rather than failing.
        args.putString(ARG_SRC, src == null ? null : src.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setOnClickListener(this);

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        linearLayout.addView(imageView);

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Reads images.getSrc() here, or the source kept in the arguments when images is not set.
        Object src = images != null ? images.getSrc()
                : (getArguments() != null ? getArguments().getString(ARG_SRC) : null);
        // The same drawable is shown while loading and when loading fails; centerCrop crops the
        // loaded image to fill the view.
        Glide.with(imageView.getContext())
                .load(src)
                .placeholder(R.drawable.img_placeholder_kategori)
                .error(R.drawable.img_placeholder_kategori)
                .centerCrop().into(imageView);

        return linearLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
    }
}
