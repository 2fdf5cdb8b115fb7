package locale

import android.content.Context

class LocaleHelper {
    companion object {
        // The app offers no language choice, so the context keeps the device locale.
        fun wrap(context: Context): Context = context
    }
}
