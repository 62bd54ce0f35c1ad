/*
 * Declares one callback that receives a list of RoutesItem objects.
 */
package app.agent.detail;

import com.dallarel.android.model.response.googledirection.RoutesItem;

import java.util.List;

public interface RouteCallback {
    void onRoutesLoaded(List<RoutesItem> routes);
}
