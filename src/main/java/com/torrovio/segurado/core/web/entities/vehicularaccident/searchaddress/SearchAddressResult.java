/*
 * Maps a JSON reply holding a results array of address matches. Each match has a formatted
 * address, name components, geometry, a partial match value, a place id, a status and type tags.
 * The classes only carry data: Gson fills the public fields, and the getters return them
 * unchanged. Each match carries coordinates in three places: a single location point, and two
 * boxes, viewport and bounds, each with northeast and southwest corners.
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress;

import com.google.gson.annotations.SerializedName;

public class SearchAddressResult {

    @SerializedName("results")
    public SearchAddressResponse[] response;

    /**
     * Non-static inner class; each match's components and geometry are nested one level deeper.
     */
    public class SearchAddressResponse {

        @SerializedName("formatted_address") public String formatName;
        @SerializedName("address_components") public AddressComponent[] dataAddress;
        @SerializedName("geometry") public Geometric dataGeometric;
        @SerializedName("partial_match") public String partialMatch;
        @SerializedName("place_id") public String placeID;
        @SerializedName("status") public String status;
        @SerializedName("types") public String[] type;

        /**
         * One name part of the address, with long and short forms and the type tags that say which
         * part it is.
         */
        public class AddressComponent {

            @SerializedName("long_name") public String fullName;
            @SerializedName("short_name") public String shortName;
            @SerializedName("types") public String[] types;

            public String getFullName() {
                return fullName;
            }

            public String getShortName() {
                return shortName;
            }

            public String[] getTypes() {
                return types;
            }
        }

        public class Geometric {

            @SerializedName("location") public Location dataLocation;
            @SerializedName("location_type") public String locationType;
            @SerializedName("viewport") public Viewport dataViewport;
            @SerializedName("bounds") public Bounds dataBounds;

        }

        /**
         * Reads the northeast key into a Northwest object. Northwest, Southwest and Location share
         * the same lat and lng shape, so they differ only in which key fills them.
         */
        public class Bounds {

            @SerializedName("northeast") public Northwest dataNorthwest;
            @SerializedName("southwest") public Southwest dataSouthwest;

        }

        /**
         * Same two keys and types as Bounds, filled from the viewport key instead.
         */
        public class Viewport {

            @SerializedName("northeast") public Northwest dataNorthwest;
            @SerializedName("southwest") public Southwest dataSouthwest;

        }

        /**
         * Primitive doubles: a missing lat or lng reads as 0.0 rather than null, so an absent
         * value cannot be told apart from a true zero coordinate.
         */
        public class Southwest {

            @SerializedName("lat") public double latitude;
            @SerializedName("lng") public double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        public class Northwest {

            @SerializedName("lat") public double latitude;
            @SerializedName("lng") public double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        public class Location {

            @SerializedName("lat") public double latitude;
            @SerializedName("lng") public double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }

        /**
         * Returns the formatted address, so any code that shows a match as text displays it. It
         * returns null when formatted_address was absent.
         */
        @Override
        public String toString() {
            return formatName;
        }
    }
}
