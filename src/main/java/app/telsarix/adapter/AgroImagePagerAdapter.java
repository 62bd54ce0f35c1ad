/*
 * Backs a view pager with one ProductImageSliderFragment per AgroImageModel. setImages replaces
 * the adapter's list and notifies the pager; getCount and getItem both read that same list.
 */
package app.telsarix.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallarel.android.model.telsarix.AgroImageModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AgroImagePagerAdapter extends FragmentPagerAdapter {
    public final List<AgroImageModel> images = new ArrayList<>();

    public AgroImagePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
    }

    public final void setImages(List<? extends AgroImageModel> imageList) {
        Intrinsics.checkParameterIsNotNull(imageList, "imageList");
        images.clear();
        // Items are copied into the adapter's own list, so later changes to the passed list do not
        // alter the pages.
        images.addAll(imageList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between zero and getCount minus one.
        AgroImageModel image = images.get(position);
        return ProductImageSliderFragment.Companion.newInstance(image);
    }
}
