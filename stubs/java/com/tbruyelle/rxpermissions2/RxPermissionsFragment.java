// Stands in for RxPermissions' headless fragment: sends the framework request and receives its result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    /**
     * Keeps one pending request, unlike RxPermissions, which keeps a subject per permission and
     * emits per permission; a newer request replaces this one.
     */
    private PublishSubject<Permission> subject;

    Observable<Permission> request(String[] permissions) {
        PublishSubject<Permission> asked = PublishSubject.create();
        subject = asked;
        requestPermissions(permissions, REQUEST_CODE);
        return asked;
    }

    /**
     * Granted only if every asked permission was; a cancelled request (empty results) is refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || subject == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        boolean rationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        PublishSubject<Permission> done = subject;
        subject = null;
        done.onNext(new Permission(granted, rationale));
        done.onComplete();
    }
}
