/*
 * Declares no members, so an instance carries no response data beyond its type.
 */
package com.torrovio.segurado.core.web.entities.OauthToken;

public class OauthRevokeTokenResult {
}
