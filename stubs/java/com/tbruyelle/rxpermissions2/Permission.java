// Stands in for RxPermissions' Permission: the answer to one permission request.
package com.tbruyelle.rxpermissions2;

public class Permission {

    public final boolean granted;
    /**
     * True when a refused permission may still be asked again with an explanation.
     */
    public final boolean shouldShowRequestPermissionRationale;

    Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
