/*
 * Click handler for the map fragment. Mode 0 asks the view model to load delivery areas. Mode 1
 * hides the area popup by setting areaPopupVisible to false. Other modes throw
 * NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.courier.di.base.MapFragment;

public final class MapClickListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            MapFragment mapFragment = (MapFragment)this.target;
            LatLng latLng = MapFragment.DEFAULT_LATLNG;
            mapFragment.getViewModel().loadDeliveryAreas();
            return;
         }
         case 1: {
            MapFragment mapFragment = (MapFragment)this.target;
            LatLng latLng = MapFragment.DEFAULT_LATLNG;
            mapFragment.getViewModel().areaPopupVisible.setValue(Boolean.FALSE);
            return;
         }
      }
      throw null;
   }

   public MapClickListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
