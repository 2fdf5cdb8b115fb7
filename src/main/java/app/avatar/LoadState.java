/*
 * Five named load states; this enum attaches no behavior to them.
 */
package app.avatar;

/* ---------------- LOAD STATE ---------------- */

public enum LoadState {
    INITIALIZED,
    ISRUNNING,
    CANCELLED,
    COMPLETE,
    DETACHEDFROMWINDOW
}
