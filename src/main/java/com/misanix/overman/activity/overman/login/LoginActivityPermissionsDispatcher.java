/*
 * Runs the runtime-permission flow for LoginActivity over one fixed list of ten permissions. If
 * all are held it calls call(). If a rationale is due it hands call2 a request object. Otherwise
 * it asks the system with request code 0. The system's answer comes back through
 * onRequestPermissionsResult.
 */
package com.misanix.overman.activity.overman.login;

import android.Manifest.permission;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
    private static final int REQUEST_CALL = 0;

    private static final String[] PERMISSION_CALL = new String[]{permission.READ_CALENDAR, permission.WRITE_CALENDAR, permission.CAMERA, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION, permission.READ_PHONE_STATE, permission.CALL_PHONE, permission.READ_CALL_LOG, permission.SEND_SMS, permission.READ_SMS};

    private LoginActivityPermissionsDispatcher() {
    }

    static void callWithPermissionCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALL)) {
            target.call();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALL)) {
            target.call2(new LoginActivityCallPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CALL, REQUEST_CALL);
        }
    }

    static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL:
                // Any denied entry in grantResults means call() is not invoked, and nothing else
                // happens.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.call();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a pending request does not keep it alive. proceed does
     * nothing once the activity has been collected.
     */
    private static final class LoginActivityCallPermissionRequest implements PermissionRequest {
        private final WeakReference<LoginActivity> weakTarget;

        private LoginActivityCallPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            LoginActivity target = (LoginActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_CALL, LoginActivityPermissionsDispatcher.REQUEST_CALL);
            }

        }

        public void cancel() {
        }
    }
}
