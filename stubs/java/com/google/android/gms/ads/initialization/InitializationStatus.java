// Stand-in for Google Mobile Ads: initialisation status (empty).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
