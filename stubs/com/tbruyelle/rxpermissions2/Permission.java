package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions 2 (not served): the answer for one permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and Android would still show the prompt. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
