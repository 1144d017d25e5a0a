/*
 * Wraps runtime permission handling in a lazily created singleton whose methods fit one sequence:
 * check whether any permission is missing, decide whether to show a rationale, request the
 * permissions with a fixed request code, then verify the grant results. On API levels below 23 the
 * checks report nothing missing and verification reports success.
 */
package com.mivinia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {

    /**
     * Request code passed to every requestPermissions call; the result callback must compare
     * against this same value.
     */
    public static int REQUEST_PERMISSION = 948;
    private final String TAG = PermissionUtils.class.getSimpleName();
    private static int NEW_VERSION_SDK = 23;

    private static PermissionUtils Instance = null;

    private PermissionUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static PermissionUtils getInstance() {
        if (Instance == null) {
            Instance = new PermissionUtils();
        }
        return Instance;
    }

    /**
     * Возвращает true, если нужно запросить разрешение (запросить разрешение, можно если текущая версия Dangerous Permissions больше 6.0
     * Если хотя бы одного разрешения нет в списке permissions, то возвращает true
     */
    public boolean checkSelfPermissions(Context context, String... permissions) {
        boolean isNeedPermissions;
        isNeedPermissions = false;
        // Below API 23 permissions are granted at install, so false is returned without checking;
        // an empty permissions list also yields false.
        if (isOldVersionSdk()) return isNeedPermissions;
        for (String permission : permissions) {
            // OR-accumulates, so one denied permission is enough to make the result true.
            isNeedPermissions |= ActivityCompat
                    .checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED;
        }
        return isNeedPermissions;
    }

    /**
     * Если необходимо показать объяснение
     */
    public boolean isShouldShowRequestPermission(Activity activity, String... permissions) {
        boolean shouldShowRequestPermissionRationale;
        if (isOldVersionSdk()) {
            return false;
        }
        shouldShowRequestPermissionRationale = false;
        for (String permission : permissions) {
            // True as soon as any one permission needs a rationale; below API 23 false is returned
            // before any check.
            shouldShowRequestPermissionRationale |= ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, permission);
        }
        return shouldShowRequestPermissionRationale;
    }


    /**
     * Проверяем разрешения из резултатов, возвращает true, если все разрешения получены, иначе false
     *
     * @param grantResults
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (isOldVersionSdk()) {
            return true;
        }
        // An empty result array counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Является ли версия SDK ниже 23 вресии
     */
    private boolean isOldVersionSdk() {
        return Build.VERSION.SDK_INT < NEW_VERSION_SDK;
    }

    public void requestPermissions(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity,
                permissions,
                REQUEST_PERMISSION);
    }
}
