/*
 * Runtime-permission handling for MapActivity's two location permissions. CALLWithPermissionCheck
 * runs CALL at once, hands a PermissionRequest to CALL2 for a rationale, or asks the system.
 * onRequestPermissionsResult runs CALL once the answer for REQUEST_CALL grants everything.
 */
package com.misanix.overman;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MapActivityPermissionsDispatcher {
  private static final int REQUEST_CALL = 1;

  private static final String[] PERMISSION_CALL = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private MapActivityPermissionsDispatcher() {
  }

  static void CALLWithPermissionCheck(MapActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
      target.CALL();
    } else {
      // Taken when the system says an explanation should be shown, typically after an earlier
      // denial; the request then waits on the PermissionRequest.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
        target.CALL2(new MapActivityCALLPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
      }
    }
  }

  static void onRequestPermissionsResult(MapActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALL:
      // verifyPermissions needs every entry granted; any denial means nothing runs.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.CALL();
      }
      break;
      default:
      break;
    }
  }

  private static final class MapActivityCALLPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed then
     * does nothing.
     */
    private final WeakReference<MapActivity> weakTarget;

    private MapActivityCALLPermissionRequest(MapActivity target) {
      this.weakTarget = new WeakReference<MapActivity>(target);
    }

    @Override
    public void proceed() {
      MapActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
    }

    @Override
    public void cancel() {
    }
  }
}
