/*
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback: which of the asked permissions
 * were granted (all = every one) and which were denied (never = denied for good).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
