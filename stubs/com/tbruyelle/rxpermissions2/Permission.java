package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions 2 (not served): the answer for one permission. The tree reads the
 * fields under their R8 names, so they are declared under those names.
 */
public class Permission {
    /** name */
    public final String a;
    /** granted */
    public final boolean b;
    /** shouldShowRequestPermissionRationale: denied, and Android would still show the prompt */
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + a + "', granted=" + b + ", shouldShowRequestPermissionRationale=" + c + '}';
    }
}
