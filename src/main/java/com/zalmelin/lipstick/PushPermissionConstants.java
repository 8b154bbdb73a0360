/*
 * Holds, as a constant, the push service permission string, which ends with this app's package
 * name.
 */
package com.zalmelin.lipstick;

public final class PushPermissionConstants {

    /**
     * GeTui push permissions
     */
    public static final class GetuiServicePermissions {
        /**
         * GeTui permission
         */
        public static final String getuiServicePermission = "getui.permission.GetuiService.com.zalmelin.lipstick";
    }
}
