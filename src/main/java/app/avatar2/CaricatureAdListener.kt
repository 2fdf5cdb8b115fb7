/*
 * An AdListener that overrides no callback, so each keeps its default behaviour.
 */
package app.avatar2

import com.google.android.gms.ads.AdListener

class CaricatureAdListener : AdListener()
