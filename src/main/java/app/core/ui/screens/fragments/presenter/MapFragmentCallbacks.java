/*
 * BaseFragment's public result method has this exact signature, so its subclasses already
 * implement it.
 */
package app.core.ui.screens.fragments.presenter;

/**
 * Permission results handed on to a map fragment by its host.
 */
public interface MapFragmentCallbacks {
    void result(int requestCode, String[] permissions, int[] grantResults);
}
