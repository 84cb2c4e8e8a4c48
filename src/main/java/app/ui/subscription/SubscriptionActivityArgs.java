/*
 * Carries one navigation argument, needInter, and converts it to and from a Bundle under the key
 * "needInter", with value equality over that single flag.
 */
package app.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Данные для разрешения использовать полноэкранную рекламу
 */
public final class SubscriptionActivityArgs implements NavArgs {
  public final boolean needInter;

  public SubscriptionActivityArgs(boolean needInter) {
    super();
    this.needInter = needInter;
  }

  public final Bundle toBundle() {
    Bundle result = new Bundle();
    result.putBoolean("needInter", needInter);
    return result;
  }

  @NonNull
  public static final SubscriptionActivityArgs fromBundle(@NonNull Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    bundle.setClassLoader(SubscriptionActivityArgs.class.getClassLoader());
    // A missing key throws instead of defaulting, so toBundle's output is the smallest bundle
    // fromBundle accepts.
    if (!bundle.containsKey("needInter")) {
      throw new IllegalArgumentException("Required argument \"needInter\" is missing and does not have an android:defaultValue");
    } else {
      boolean needInter = bundle.getBoolean("needInter");
      return new SubscriptionActivityArgs(needInter);
    }
  }

  @Override
  public boolean equals(Object o) {
    // The same instance is equal at once; otherwise the other object must be a
    // SubscriptionActivityArgs with the same needInter.
    if (this != o) {
      if (o instanceof SubscriptionActivityArgs) {
        SubscriptionActivityArgs other = (SubscriptionActivityArgs) o;
        if (needInter == other.needInter) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // true hashes to 1 and false to 0; the next line returns that same value, since result is only
    // ever 0 or 1.
    int result = this.needInter ? 1 : 0;
    return result != 0 ? 1 : result;
  }

  @Override
  public String toString() {
    return "SubscriptionActivityArgs(needInter=" + needInter + ")";
  }

}
