// Stand-in for Google Mobile Ads' AdRequest: a request for one ad, with nothing to configure.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
