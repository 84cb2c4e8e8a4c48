// Stand-in for Google Mobile Ads: ad request holding the network extras bundles.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> extras;

    public AdRequest(Builder b) {
        extras = new LinkedHashMap<>(b.extras);
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.get(adapter);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Bundle bundle : extras.values()) {
            for (String key : bundle.keySet()) {
                sb.append(sb.length() == 0 ? "" : ",").append(key).append('=').append(bundle.getString(key));
            }
        }
        return "AdRequest{" + sb + "}";
    }

    /**
     * The SDK's builder also takes keywords and other targeting; this one keeps only network
     * extras, one bundle per adapter class.
     */
    public static class Builder {
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            this.extras.put(adapter, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
