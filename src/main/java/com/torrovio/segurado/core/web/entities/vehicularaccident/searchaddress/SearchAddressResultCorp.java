package com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress;

/**
 * No field is read by the app, so any response body maps to an empty instance.
 */
public class SearchAddressResultCorp {
}
