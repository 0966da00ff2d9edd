/*
 * Callbacks SearchFloatBar invokes with a submitted query or on close.
 */
package ui.search;

public interface SearchListener {
    void onSearch(final String param);
    void onClose();
}
