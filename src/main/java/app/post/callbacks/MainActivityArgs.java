/*
 * Navigation arguments that carry one boolean under the key "sub". fromBundle reads it from a
 * Bundle and toBundle writes it back, so the two round-trip. Equality and hashing look only at
 * that flag.
 */
package app.post.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MainActivityArgs implements NavArgs {
    public final boolean subscribed;

    public static final MainActivityArgs fromBundle(final Bundle bundle) {
        bundle.setClassLoader(MainActivityArgs.class.getClassLoader());
        // Only the key's presence is checked, so a stored false is accepted; a missing key throws
        // instead of falling back to a default.
        if (bundle.containsKey("sub")) {
            return new MainActivityArgs(bundle.getBoolean("sub"));
        }
        throw new IllegalArgumentException("Required argument \"sub\" is missing and does not have an android:defaultValue");
    }

    public MainActivityArgs(final boolean subscribed) {
        this.subscribed = subscribed;
    }

    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("sub", this.subscribed);
        return bundle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof MainActivityArgs) {
                final MainActivityArgs mainActivityArgs = (MainActivityArgs)o;
                if (this.subscribed == mainActivityArgs.subscribed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean subscribed = this.subscribed;
        if (subscribed) {
            subscribed = true;
        }
        // The hash is 1 when subscribed and 0 otherwise, which agrees with equals, since equals
        // also compares only the flag.
        return subscribed ? 1 : 0;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MainActivityArgs(sub=");
        sb.append(this.subscribed);
        sb.append(')');
        return sb.toString();
    }
}
