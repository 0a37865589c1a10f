/*
 * Runtime-permission handling for MapActivity's two location permissions.
 * locateWithPermissionCheck runs locate at once, hands a PermissionRequest to showLocateRationale
 * for a rationale, or asks the system. onRequestPermissionsResult runs locate once the answer for
 * REQUEST_LOCATE grants everything.
 */
package com.misanix.overman;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MapActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATE = 1;

  private static final String[] PERMISSION_LOCATE = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private MapActivityPermissionsDispatcher() {
  }

  static void locateWithPermissionCheck(MapActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATE)) {
      target.locate();
    } else {
      // Taken when the system says an explanation should be shown, typically after an earlier
      // denial; the request then waits on the PermissionRequest.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATE)) {
        target.showLocateRationale(new MapActivityLocatePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_LOCATE, REQUEST_LOCATE);
      }
    }
  }

  static void onRequestPermissionsResult(MapActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATE:
      // verifyPermissions needs every entry granted; any denial means nothing runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.locate();
      }
      break;
      default:
      break;
    }
  }

  private static final class MapActivityLocatePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed then
     * does nothing.
     */
    private final WeakReference<MapActivity> weakTarget;

    private MapActivityLocatePermissionRequest(MapActivity target) {
      this.weakTarget = new WeakReference<MapActivity>(target);
    }

    @Override
    public void proceed() {
      MapActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATE, REQUEST_LOCATE);
    }

    @Override
    public void cancel() {
    }
  }
}
