/*
 * Feeds a view pager with one media slider fragment per banner image. setBanners swaps the list,
 * bumps a generation counter and notifies the pager; POSITION_NONE and generation-based item ids
 * then make every page build a fresh fragment.
 */
package app.home.banner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallarel.core.data.entity.drone.Image;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter extends FragmentPagerAdapter {

    public List<Image> banners = new ArrayList<>();

    private long generation;

    public final void setBanners(List<Image> banners) {
        this.banners = banners;
        generation++;
        notifyDataSetChanged();
    }

    public BannerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Generation goes in the upper 32 bits and position in the lower: generation 2, position 3
        // gives (2 << 32) | 3, so ids differ after each setBanners call.
        return (generation << Integer.SIZE) | position;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        return MediaSliderFragment.Companion.newInstance(banners.get(position));
    }
}
