/*
 * Backs one main-menu tile. The background selector and the icon, whose resource id comes from the
 * menu entry, are read from the context's resources. A click is forwarded to the listener with no
 * arguments. context, menu and listener must be set before binding.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;

import com.dallarel.android.R;
import com.dallarel.android.model.menu.MainMenu;

public class MenuViewModel extends BaseObservable implements AdapterItem {

    public interface MenuClickListener {
        void onMenuClick();
    }

    public Context context;
    public MainMenu menu;
    public MenuClickListener listener;

    public Drawable getSelectorBackground(){
        return context.getResources().getDrawable(R.drawable.border_selector);
    }

    public Drawable getIcon(){
        return context.getResources().getDrawable(menu.getImage());
    }

    public void onItemClick(View v){
        listener.onMenuClick();
    }
}
