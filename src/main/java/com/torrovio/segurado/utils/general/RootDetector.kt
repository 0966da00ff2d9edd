package com.torrovio.segurado.utils.general

import java.io.File

class RootDetector {

    // True when the command could be started and exited with status zero.
    private fun tryExecute(command: String): Boolean {
        var executedSuccessfully: Boolean
        try {
            executedSuccessfully = Runtime.getRuntime().exec(command).waitFor() == 0
        } catch (e: Exception) {
            executedSuccessfully = false
        }
        return executedSuccessfully
    }

    private val hasSuBinary: Boolean
        get() {
            // Stops at the first probe that finds su; later paths are not tried.
            return tryExecute("/system/xbin/which su") ||
                    File("/system/bin/su").exists() ||
                    File("/system/xbin/su").exists() ||
                    File("/data/local/xbin/su").exists() ||
                    File("/data/local/bin/su").exists() ||
                    File("/system/sd/xbin/su").exists() ||
                    File("/system/bin/failsafe/su").exists() ||
                    File("/data/local/su").exists()
        }

    /**
     * Only this fixed path is checked.
     */
    private val hasSuperuserApk: Boolean
        get() = File("/system/app/Superuser.apk").exists()

    /**
     * Recomputed on every read: the Superuser.apk check runs first, and the su probes run only when
     * it is false.
     */
    val isRooted: Boolean?
        get() = hasSuperuserApk || hasSuBinary
}
