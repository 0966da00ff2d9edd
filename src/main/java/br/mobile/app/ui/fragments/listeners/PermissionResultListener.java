/*
 * BaseFragment has a public onPermissionsResult with this signature, so its subclasses satisfy
 * this interface unchanged.
 */
package br.mobile.app.ui.fragments.listeners;

/**
 * Fragments that take the permission results MainActivity forwards to its current fragment.
 */
public interface PermissionResultListener {
    void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
