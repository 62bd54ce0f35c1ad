/*
 * Shows one slideshow item as a rounded image. When tapped, it opens the item's description as a
 * URL in WebviewActivity, with the item's title. newInstance stores the item both in the arguments
 * and in the field, and onCreate reads it again from the arguments so a recreated fragment still
 * has it. onViewCreated loads the image and attaches the click handler.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ClaimCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;

import com.dallarel.android.R;
import com.dallarel.android.model.Slideshow;
import com.dallarel.android.view.main.WebviewActivity;

public final class SlideshowFragment extends Fragment implements View.OnClickListener, ClaimCallback {
    public Slideshow.Data data;
    public ImageView imageView;

    public static SlideshowFragment newInstance(Slideshow.Data data) {
        SlideshowFragment fragment = new SlideshowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ImageSliderFragment:image", data);
        fragment.setArguments(bundle);
        // The field is also set directly, so the item is there even before onCreate runs.
        fragment.data = data;
        return fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.data == null) {
            return;
        }
        // The description is used as the link target. When it is null or empty, the slide does
        // nothing on tap.
        if (this.data.getDescription() == null || this.data.getDescription().isEmpty()) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", this.data.getDescription());
        intent.putExtra("title", this.data.getTitle());
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.data = (Slideshow.Data) getArguments().getSerializable("ImageSliderFragment:image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_home_slider, viewGroup, false);
        this.imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Gray shows while loading and on error, and the corners are rounded with a 16-pixel
        // radius. SIZE_ORIGINAL loads the image at its source size instead of the view's size.
        Glide.with(requireContext()).load(this.data.getUrl()).placeholder(R.color.gray).error(R.color.gray).transform(new RoundedCorners(16)).override(Target.SIZE_ORIGINAL).into(this.imageView);
        this.imageView.setOnClickListener(this);
    }
}
