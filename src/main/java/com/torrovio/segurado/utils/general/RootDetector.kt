package com.torrovio.segurado.utils.general

import java.io.File

class RootDetector {

    // True when the command could be started, regardless of its result.
    private fun tryExecute(command: String): Boolean {
        var executedSuccessfully: Boolean
        try {
            Runtime.getRuntime().exec(command)
            executedSuccessfully = true
        } catch (e: Exception) {
            executedSuccessfully = false
        }
        return executedSuccessfully
    }

    private val hasSuBinary: Boolean
        get() {
            // Stops at the first command that can be started; later paths are not tried.
            return tryExecute("/system/xbin/which su") ||
                    tryExecute("/system/bin/") ||
                    tryExecute("/system/xbin/") ||
                    tryExecute("/data/local/xbin/") ||
                    tryExecute("/data/local/bin/") ||
                    tryExecute("/system/sd/xbin/") ||
                    tryExecute("/system/bin/failsafe/") ||
                    tryExecute("/data/local/")
        }

    /**
     * Only this fixed path is checked.
     */
    private val hasSuperuserApk: Boolean
        get() = File("/system/app/Superuser.apk").exists()

    /**
     * Recomputed on every read: the file check runs first, and the command probes run only when it
     * is false.
     */
    val isRooted: Boolean?
        get() = hasSuperuserApk || hasSuBinary
}
