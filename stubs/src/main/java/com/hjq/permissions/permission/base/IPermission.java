// Stand-in for XXPermissions' IPermission (com.hjq.permissions, not served by the registry):
// one Android permission, known by its manifest name, which toString() also returns.
package com.hjq.permissions.permission.base;

/**
 * XXPermissions' own IPermission declares much more than the name.
 */
public interface IPermission {

    String getPermissionName();
}
