/*
 * Holds one app entry read from JSON by the SerializedName keys and passes it between components
 * as a Parcelable. The fields are written in img, name, url order, and the creator reads them back
 * in that same order. Changing one side means changing the other.
 */
package com.gardera.mods.subscriptionapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MoreApps implements Parcelable {

	@SerializedName("name")
	private final String name;
	@SerializedName("img")
	private final String img;
	@SerializedName("url")
	private final String url;

	/**
	 * Each argument is checked for null here, so a parcel holding a null string makes
	 * createFromParcel throw.
	 */
	public MoreApps(String img, String name, String url) {
		Intrinsics.checkNotNullParameter(img, "img");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(url, "url");
		this.img = img;
		this.name = name;
		this.url = url;
	}

	public static final Creator<MoreApps> CREATOR = new MoreAppsCreator();



	public final String getName() {
		return this.name;
	}

	public final String getImg() {
		return this.img;
	}

	public final String getUrl() {
		return this.url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Intrinsics.checkNotNullParameter(dest, "parcel");
		dest.writeString(this.img);
		dest.writeString(this.name);
		dest.writeString(this.url);
	}

	public static final class MoreAppsCreator implements Creator<MoreApps> {
		@Override
		public MoreApps createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			// The reads follow the write order, and the first string read becomes img, matching
			// the constructor's first parameter.
			return new MoreApps(in.readString(), in.readString(), in.readString());
		}

		@Override
		public MoreApps[] newArray(int size) {
			return new MoreApps[size];
		}
	}
}
