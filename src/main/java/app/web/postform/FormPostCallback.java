/*
 * Callback through which a FormPostTask reports status codes and its final result.
 */
package app.web.postform;

public interface FormPostCallback {
	void onResult(Integer result, String data);
	void onStatusChanged(Integer status);
}
