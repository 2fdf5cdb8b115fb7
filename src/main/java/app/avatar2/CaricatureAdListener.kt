package app.avatar2

import x3.c_2

/**
 * Adds no overrides; used as the native ad loader's listener.
 */
class CaricatureAdListener : c_2()
