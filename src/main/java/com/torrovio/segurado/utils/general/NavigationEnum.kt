/*
 * Maps each home navigation entry to a display title and a drawable icon id, and looks up an icon
 * by exact title match across the declared entries.
 */
package com.torrovio.segurado.utils.general

import com.torrovio.segurado.R

enum class NavigationEnum(val title: String, val iconId: Int) {
    INSURANCE_POLICY("Minha Apólice", R.drawable.ic_home_insurancepolicy),
    CARDS("Carteirinha", R.drawable.ic_home_cards),
    SERVICE_STATION("HDI Bate-Pronto", R.drawable.ic_home_servicestation),
    MECHANICAL_OFFICES("Oficinas", R.drawable.ic_home_garnoto),
    FINANCIAL("Financeiro", R.drawable.ic_home_financial),
    HOME_INSPECTION("Inspeção Residencial" , R.drawable.ic_home_homeinspection),
    ASSISTANCE("Assistência 24h", R.drawable.ic_home_assistance),
    GLASS_ASSISTANCE("Assistência a Vidros", R.drawable.ic_glass_assistance),
    PHONES("Telefones Úteis", R.drawable.ic_home_phones),
    VEHICULAR_ACCIDENT("Sinistro", R.drawable.ic_home_vehicleaccident),
    /**
     * Uses the same drawable as PHONES, so both of these titles resolve to one icon id.
     */
    SEMPARAR("Benefício Sem Parar", R.drawable.ic_home_phones),
    MANUALS("Manual do Segurado", R.drawable.ic_home_manuals);
    companion object {
        /**
         * Lets Java callers call the lookup as a static method.
         */
        @JvmStatic
        fun getIconByTitle(title: String) = findIconByTitle(title)

        // Returns 0 when no entry has the given title.
        fun findIconByTitle(title: String): Int {
            // Compares titles case-sensitively, in declaration order.
            return values().firstOrNull { it.title == title }?.iconId?:0
        }
    }
}
