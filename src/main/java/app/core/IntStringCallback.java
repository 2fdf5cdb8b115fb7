/*
 * Single-method callback that receives one integer and two strings together as a single result.
 */
package app.core;

public interface IntStringCallback {
    void onResult(int number, String first, String second);
}
