/*
 * Pages a slideshow, creating one fragment per slide from the list given to setSlides.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.home.SlideshowFragment;

import com.dallarel.android.model.Slideshow;

import java.util.ArrayList;
import java.util.List;

public class SlideshowPagerAdapter extends FragmentStatePagerAdapter{
    private List<Slideshow.Data> slides = new ArrayList<>();

    public SlideshowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setSlides(List<Slideshow.Data> slides) {
        this.slides = slides;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return SlideshowFragment.newInstance(slides.get(i));
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    /**
     * Returning POSITION_NONE for every page makes the pager drop and recreate its fragments after
     * notifyDataSetChanged, so a new slide list replaces the stale pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
