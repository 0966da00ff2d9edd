/*
 * Common base for deserialized responses, holding a code and a token.
 */
package app.net.api;

public abstract class ApiResponse {
    public String code;
    public String token;
}
