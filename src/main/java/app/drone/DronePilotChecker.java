/*
 * Reports whether the stored app references hold a drone pilot whose id is non-empty. It reads the
 * references from the repository on every call, and a missing references object, pilot or id
 * yields false.
 */
package app.drone;

import app.base.ui.BaseViewModel;

import com.dallarel.core.data.entity.References;
import com.dallarel.core.data.entity.drone.Pilot;
import com.dallarel.core.data.repository.AppRepository;

public final class DronePilotChecker extends BaseViewModel {
    public final AppRepository repository;

    public DronePilotChecker(AppRepository repository) {
        this.repository = repository;
    }

    public boolean hasPilotId() {
        References.Data appReferences = repository.getAppReferences();
        Pilot data = appReferences != null ? appReferences.getPilot() : null;

        return data != null && data.getId() != null && !data.getId().isEmpty();
    }
}
