/*
 * Builds an HTTP Basic Authorization header from a client id and secret pair. The pair is chosen
 * once, when the class loads, by comparing AppConfig2.getEnvironment() with 2.
 */
package app.web.auth;

import android.util.Base64;

import com.torrovio.segurado.utils.general.AppConfig2;

import java.util.HashMap;

public class AuthHeaders {

	/**
	 * Both fields are static final, so the pair picked here stays fixed for the life of the
	 * process; a return value of 2 selects the first literal, and any other value selects the
	 * second.
	 */
	private static final String clientId = AppConfig2.getEnvironment() == 2 ? "CLIENT_ID_PLACEHOLDER_A" : "CLIENT_ID_PLACEHOLDER_B";
	private static final String clientSecret = AppConfig2.getEnvironment() == 2 ? "CLIENT_SECRET_PLACEHOLDER_A" : "CLIENT_SECRET_PLACEHOLDER_B";

	private static String base64Encode(String value) {
		// NO_WRAP keeps the encoded text on one line, so no newline ends up inside the header
		// value.
		return new String(Base64.encode(value.getBytes(), Base64.NO_WRAP));
	}

	// Basic auth header built from the client credentials of the current environment
	public static HashMap<String, String> buildAuthHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();

		String auth = base64Encode(clientId + ":" + clientSecret);
		headers.put("Authorization", "Basic " + auth);

		return headers;
	}

}
