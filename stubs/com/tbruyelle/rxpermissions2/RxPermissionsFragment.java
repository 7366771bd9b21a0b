// Stand-in for the RxPermissions library, which no registry serves here: only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that issues the system permission request and receives its result.
 */
public class RxPermissionsFragment extends Fragment {

    /** Request codes must fit in the lower 16 bits. */
    private static final int FIRST_REQUEST_CODE = 0x2a00;

    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = FIRST_REQUEST_CODE;

    public RxPermissionsFragment() {
    }

    /**
     * Starts the system request; the Observable emits whether all permissions were granted, then completes.
     */
    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        int requestCode = nextRequestCode++;
        if (nextRequestCode > 0xffff) {
            nextRequestCode = FIRST_REQUEST_CODE;
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        pending.put(requestCode, subject);
        // The subject is returned before the result can arrive (it comes through the main looper later).
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        subject.onNext(allGranted);
        subject.onComplete();
    }
}
