/*
 * Navigation arguments holding one required WelveTixData under the key data. fromBundle checks the
 * bundle and copies the value into the arguments map. getData, equals, hashCode and toString then
 * read that map.
 */
package app.ui.welvetix.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.obdavo.app.courier.ui.welvetix.WelveTixData;

public class WelveTixDialogFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle puts only the data key.
     */
    public final HashMap arguments = new HashMap();

    public static WelveTixDialogFragmentArgs fromBundle(Bundle bundle) {
        WelveTixDialogFragmentArgs __result = new WelveTixDialogFragmentArgs();
        // Sets the class loader before reading, so a Parcelable or Serializable value can be
        // rebuilt with this app's classes.
        bundle.setClassLoader(WelveTixDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // Tests the class rather than the value, so the result is the same on every call.
            if (!Parcelable.class.isAssignableFrom(WelveTixData.class) && !Serializable.class.isAssignableFrom(WelveTixData.class)) {
                throw new UnsupportedOperationException(WelveTixData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // A key mapped to null yields null here; a value of another type fails the cast with
            // ClassCastException.
            WelveTixData data = (WelveTixData)bundle.get("data");
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("data", data);
        } else {
            // data has no default, so a bundle without it always fails here.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public WelveTixData getData() {
        // Null when the key is absent, which can only happen for an instance not built by
        // fromBundle.
        return (WelveTixData)this.arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = true;
        if (this == object) {
            return true;
        } else {
            if (object != null && WelveTixDialogFragmentArgs.class == object.getClass()) {
                WelveTixDialogFragmentArgs that = (WelveTixDialogFragmentArgs)object;
                // Key presence is compared first, so an absent key and a key mapped to null are
                // unequal even though getData returns null for both.
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    return false;
                }

                if (this.getData() != null) {
                    if (!this.getData().equals(that.getData())) {
                        return false;
                    }
                } else if (that.getData() != null) {
                    return false;
                }

                return isEqual;
            }

            isEqual = false;
            return isEqual;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With data present the result is 31 plus data's hashCode; with no data it is 31, so two
        // data-less instances that equals accepts hash alike.
        result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows data through its own toString, or the text null when it is absent.
        return "WelveTixDialogFragmentArgs{data=" + this.getData() + "}";
    }
}
