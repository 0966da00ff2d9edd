/*
 * Holds one claim's fields as nullable values, all null until set. It is Serializable, so it can
 * pass through Java serialization. claimSequence and hasTimeLine are @JvmField, so Java code reads
 * them as plain fields without getters.
 */
package com.torrovio.segurado.core.api.entities.timeline

import java.io.Serializable

class Claim : Serializable {


    var analyst: String? = null
    var eventDateTime: String? = null
    var damageDescription: String? = null
    var flgBPM: String? = null
    var claimDescription: String? = null
    @JvmField
    var claimSequence: String? = null
    var productType: String? = null
    var registrationDate: String? = null
    var causeComplDesc: String? = null
    var source_tab: String? = null
    var rowId: String? = null
    var eventLocation: String? = null
    var vehicleModel: String? = null
    var itemNum: String? = null
    var positionDesc: String? = null
    @JvmField
    var hasTimeLine: Boolean? = null
    var causeDesc: String? = null
    var vehiclePlate: String? = null
    var policyNum: String? = null

}
