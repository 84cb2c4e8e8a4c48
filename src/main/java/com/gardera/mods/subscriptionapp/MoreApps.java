package com.gardera.mods.subscriptionapp;

import android.os.Parcel;
import android.os.Parcelable;

import b.d.d.t.b_2;

import j.m.c.g_2;

/**
 * A parcelable entry with a name, image and link. All three are required to be non-null.
 */
public final class MoreApps implements Parcelable {

	@b_2("name")
	private final String name;
	@b_2("img")
	private final String img;
	@b_2("url")
	private final String url;

	/**
	 * The constructor takes img first, unlike the name-first field order; createFromParcel depends
	 * on this order.
	 */
	public MoreApps(String img, String name, String url) {
		g_2.e(img, "img");
		g_2.e(name, "name");
		g_2.e(url, "url");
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
		g_2.e(dest, "parcel");
		// The write order img, name, url must match the read order in createFromParcel.
		dest.writeString(this.img);
		dest.writeString(this.name);
		dest.writeString(this.url);
	}

	public static final class MoreAppsCreator implements Creator<MoreApps> {
		@Override
		public MoreApps createFromParcel(Parcel in) {
			g_2.e(in, "in");
			// The arguments are evaluated left to right, so they come back in the order they were
			// written.
			return new MoreApps(in.readString(), in.readString(), in.readString());
		}

		@Override
		public MoreApps[] newArray(int size) {
			return new MoreApps[size];
		}
	}
}
