/*
 * Navigation directions to the home menu destination, with one optional integer, selectedTabId,
 * kept in a map. An unset tab id reads as -1 from getSelectedTabId and also in the Bundle from
 * getArguments, so the Bundle always contains the key.
 */
package app.courier.core;

import android.os.Bundle;

import java.util.HashMap;

import ua.obdavo.courier_app.R;

public class HomeMenuArgs implements androidx.navigation.NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present is what tells an explicitly set
     * value apart from the default.
     */
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    public HomeMenuArgs() {
    }

    public HomeMenuArgs(EmptyArgsMarker marker) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("selectedTabId")) {
            Integer selectedTabId = (Integer) this.arguments.get("selectedTabId");
            __result.putInt("selectedTabId", selectedTabId);
        } else {
            __result.putInt("selectedTabId", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public HomeMenuArgs setSelectedTabId(int selectedTabId) {
        // Boxes the int and returns this so calls can be chained.
        this.arguments.put("selectedTabId", selectedTabId);
        return this;
    }

    public int getSelectedTabId() {
        if (!arguments.containsKey("selectedTabId")) {
            return -1;
        }
        return (Integer) arguments.get("selectedTabId");
    }

    @Override
    public int getActionId() {
        return R.id.action_global_homeMenuFragment;
    }

    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeMenuArgs that = (HomeMenuArgs) object;
        // Presence is compared first, so an unset instance and one set explicitly to -1 are not
        // equal even though both report -1.
        if (arguments.containsKey("selectedTabId") != that.arguments.containsKey("selectedTabId")) {
            return false;
        }
        if (getSelectedTabId() != that.getSelectedTabId()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = 1;
        // Worked value: with no tab set, 31 * 1 + (-1) = 30, then 30 * 31 = 930 plus the action
        // id.
        result = 31 * result + getSelectedTabId();
        result = 31 * result + (getActionId());
        return result;
    }

    @Override public String toString() {
        return "ActionGlobalHomeMenuFragment(actionId=" + getActionId()
                + "){"
                + "selectedTabId=" + getSelectedTabId()
                + "}";
    }
}
