package app.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image, given by its address, into one ImageView. */
public class ImageViewLoader {
    private final ImageView imageView;

    private ImageViewLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static ImageViewLoader with(ImageView imageView) {
        return new ImageViewLoader(imageView);
    }

    public void load(String address) {
        Glide.with(imageView).load(address).into(imageView);
    }
}
