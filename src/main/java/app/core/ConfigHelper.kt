/*
 * Holds a Context; the private constructor makes create the only factory.
 */
package app.core

import android.content.Context

class ConfigHelper private constructor(val context: Context) {
    companion object {
        fun create(context: Context): ConfigHelper = ConfigHelper(context)
    }
}
