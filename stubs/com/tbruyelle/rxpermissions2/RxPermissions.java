// Stand-in for the RxPermissions library, which no registry serves here: only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions on behalf of a fragment and reports the outcome as an Observable.
 */
public class RxPermissions {

    static final String TAG = RxPermissions.class.getName();

    private final Fragment fragment;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On subscribe (which must happen on the main thread) emits true at once when every permission is
     * already granted; otherwise shows the system request and emits true only if all of them were
     * granted, false if any was denied. Then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (permissions == null || permissions.length == 0) {
                return Observable.error(new IllegalArgumentException("RxPermissions.request needs at least one permission"));
            }
            if (isGranted(fragment.requireContext(), permissions)) {
                return Observable.just(true);
            }
            return getPermissionsFragment().request(permissions);
        });
    }

    /**
     * True when every permission is already granted.
     */
    public boolean isGranted(String permission) {
        return isGranted(fragment.requireContext(), permission);
    }

    private static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The headless child fragment that makes the request, added to the fragment on first use.
     */
    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager manager = fragment.getChildFragmentManager();
        RxPermissionsFragment permissionsFragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new RxPermissionsFragment();
            manager.beginTransaction().add(permissionsFragment, TAG).commitNow();
        }
        return permissionsFragment;
    }
}
