package com.prilanix.playback.data.databse.databasemodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * A row of favourite_table (url is the key). Keeps its own copy of every field alongside Task's,
 * so it survives Java serialization (EditFavouriteDialog gets it through a Bundle).
 */
public final class FavouriteData extends Task {
	public final String name;
	public final String url;
	public final boolean important;
	public final long created;
	public boolean selected;

	public final long getCreated() { return this.created; }

	public final boolean getImportant() { return this.important; }

	public final String getName() { return this.name; }

	public final String getUrl() { return this.url; }

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * created defaults to the current time, and important to false.
	 */
	public FavouriteData(String name, String url) {
		this(name, url, false, System.currentTimeMillis());
	}

	public FavouriteData(String name, String url, boolean important, long created) {
		super(name, url, important, created, false);
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(url, "url");
		this.name = name;
		this.url = url;
		this.important = important;
		this.created = created;
	}

	public final String toString() {
		return "FavouriteData(name="+this.name+", url="+this.url+", important="+this.important+", created="+this.created+", isSelected="+this.selected+")";
	}
}
