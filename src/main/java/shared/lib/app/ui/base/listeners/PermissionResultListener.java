/*
 * Same signature as the activity callback, so an activity can pass its arguments on unchanged.
 */
package shared.lib.app.ui.base.listeners;

/**
 * Popups that take the permission results their activity receives.
 */
public interface PermissionResultListener {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
