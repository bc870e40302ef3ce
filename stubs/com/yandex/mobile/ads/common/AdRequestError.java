// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain placeholder, not the real ad service.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
