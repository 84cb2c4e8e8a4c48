/*
 * Captures the generic type ArrayList<MoreApps> so Gson can build typed lists.
 */
package app.post.callbacks;

import com.gardera.mods.subscriptionapp.MoreApps;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class MoreAppsListType extends TypeToken<ArrayList<MoreApps>> {}
