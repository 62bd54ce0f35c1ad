/*
 * Same one-method contract as RouteCallback: receives a list of RoutesItem objects.
 */
package app.agent.detail;

import com.dallarel.android.model.response.googledirection.RoutesItem;

import java.util.List;

public interface RouteListener {
    void onRoutesLoaded(List<RoutesItem> routes);
}
