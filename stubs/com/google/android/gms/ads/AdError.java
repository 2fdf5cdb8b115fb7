// Stand-in for the Google Mobile Ads SDK: loads answer with a blank ad so the app's ad code runs.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
