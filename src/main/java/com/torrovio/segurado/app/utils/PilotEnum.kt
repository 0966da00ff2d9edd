/*
 * Each constant holds the key its flag uses in the pilots XML.
 */
package com.torrovio.segurado.app.utils

enum class PilotEnum(val pilot: String){
    PASSWORD_V2("password_v2"),
    BIOMETRY("biometria"),
    MIGRATE_LOGIN("migra_login"),
    MIGRATE_BASE_PATH("migra_base_path"),
    KEY_ENCODED("key_encoded")
}
