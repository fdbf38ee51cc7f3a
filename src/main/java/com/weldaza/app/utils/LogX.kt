package com.weldaza.app.utils

/**
 * To avoid logs at release time this class can be used instead writing directly Log.x
 */
class LogX {
    companion object {
        /**
         * Every method body is empty, so all messages are discarded.
         */
        fun V(message: String) {
        }

        fun D(message: String) {
        }

        fun E(message: String) {
        }

        fun W(message: String) {
        }
    }
}
