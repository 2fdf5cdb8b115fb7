/*
 * Single-method callback that delivers three strings together as one result.
 */
package app.core;

public interface StringCallback {
    void onResult(String first, String second, String third);
}
