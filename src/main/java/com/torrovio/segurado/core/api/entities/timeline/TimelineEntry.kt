/*
 * Holds one timeline item as optional strings, each null until filled in, with no behaviour of its
 * own.
 */
package com.torrovio.segurado.core.api.entities.timeline

class TimelineEntry {

    var title: String? = null

    var subtitle: String? = null

    var status: String? = null

    var date: String? = null

    var time: String? = null


    var location: String? = null

    var category: String? = null

    var amount: String? = null

    var reference: String? = null

    var author: String? = null

    var notes: String? = null


    var code: String? = null

    var attachment: String? = null

}
