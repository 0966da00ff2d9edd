/*
 * Declares an empty type that carries no data or behaviour.
 */
package com.torrovio.segurado.core.web.entities.notification;

public class NotificationResult {
}
