// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain placeholder, not the real ad service.
package com.yandex.mobile.ads.common;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
