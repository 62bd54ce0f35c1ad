/*
 * FragmentStatePagerAdapter that builds one ImageSliderFragment per Image; setImages swaps the
 * list and notifies the pager, and getCount and getItem both read that same list.
 */
package drone.detail.items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.icon.ImageSliderFragment;

import com.dallarel.core.data.entity.drone.Image;

import java.util.ArrayList;
import java.util.List;

public final class DronePhotoPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Image> images = new ArrayList<>();
    public DronePhotoPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public final void setImages(List<Image> list) {
        // Clearing first makes this a full replacement, not an append; an empty list leaves zero
        // pages.
        images.clear();
        images.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageSliderFragment.Companion.newInstance(images.get(position));
    }
}
