// Stand-in for the Consent SDK: listener of a consent info update.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus s);

    void onFailedToUpdateConsentInfo(String reason);
}
