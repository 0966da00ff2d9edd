/*
 * Loads the pilots XML resource into a shared map of feature flags and answers lookups from it.
 * Until load runs, isEnabled reports false.
 */
package com.torrovio.segurado.app.utils

import android.content.Context
import com.torrovio.segurado.R
import org.xmlpull.v1.XmlPullParser

class PilotConfig {

    companion object PilotLoader {
        private val PILOT_FLAGS = mutableMapOf<String, Boolean>()

        fun load(context: Context){
            val xml = context.resources.getXml(R.xml.pilots)

            while (xml.eventType != XmlPullParser.END_DOCUMENT) {
                val tag = xml.name ?: ""
                val key = xml.getAttributeValue(null, "key") ?: ""
                if(tag == "entry" && !key.isBlank()){
                    // A missing active attribute counts as false, and a repeated key keeps its
                    // last value.
                    PILOT_FLAGS[key] = xml.getAttributeBooleanValue(null, "active", false)
                }
                xml.next()
            }
        }

        fun isEnabled(pilot: PilotEnum): Boolean {
            return PILOT_FLAGS[pilot.pilot] ?: false
        }
    }

}
