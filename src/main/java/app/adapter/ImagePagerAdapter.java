/*
 * Pages through a list of Images, creating an ImageFragment for each page. setImages replaces the
 * list and tells the pager to refresh, and the page count follows the list size.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cart.detail.ImageFragment;

import com.dallarel.android.model.Images;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentPagerAdapter {
    private List<Images> images = new ArrayList<>();

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setImages(List<Images> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the image at that index whenever the pager asks for a page.
        return ImageFragment.newInstance(images.get(position));
    }

}
