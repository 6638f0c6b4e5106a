/*
 * Holds one suggestion (name, url, important flag, creation time and selection flag). It can
 * travel through a Parcel and is mapped to JSON by Gson through the SerializedName keys. It passes
 * the same values to Task's constructor but keeps its own copies, because Task's fields are
 * transient and Gson skips transient fields. Equality, hashing and toString use all five fields,
 * including the mutable selection flag.
 */
package com.prilanix.playback.data.databse.databasemodel;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionData extends Task {

	/**
	 * Reads fields in the same order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<SuggestionData> CREATOR = new SuggestionCreator();
	@SerializedName("name")
	public final String name;
	@SerializedName("url")
	public final String url;
	@SerializedName("important")
	public final boolean important;
	@SerializedName("created")
	public final long created;
	/**
	 * Part of equals and hashCode, so changing it after the object is placed in a hash-based
	 * collection makes that entry unreachable by lookup.
	 */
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
	 * New suggestions are not important, are stamped with the current time and are unselected.
	 */
	public SuggestionData(String name, String url) {
		this(name, url, false, System.currentTimeMillis(), false);
	}

	public SuggestionData(String name, String url, boolean important, long created, boolean selected) {
		// Task's constructor also rejects a null name or url, so the checks below only repeat it.
		// The getters here return this class's copies.
		super(name, url, important, created, selected);
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(url, "url");
		this.name = name;
		this.url = url;
		this.important = important;
		this.created = created;
		this.selected = selected;
	}

	@Override
	public int hashCode() {
		// Uses 31 as the multiplier, with 1231 and 1237 as the values for true and false, as
		// Boolean.hashCode does. created is folded to an int by XOR of its high and low halves:
		// for example, created 0x100000002 gives 1 ^ 2 = 3.
		int result=(name.hashCode()*0x1f+url.hashCode())*0x1f;
		int importantHash=important?0x4cf:0x4d5;
		long time=created;
		return ((((result+importantHash)*0x1f)+((int)(time^(time>>>32))))*0x1f)+(this.selected?0x4cf:0x4d5);
	}

	/**
	 * The other object must be a SuggestionData, so a plain Task with the same values is never
	 * equal to it.
	 */
	public final boolean equals(Object object) {
		if(this==object)
			return true;
		if(!(object instanceof SuggestionData))
			return false;
		SuggestionData suggestionData=(SuggestionData)object;
		return Intrinsics.areEqual(this.name,suggestionData.name)&&Intrinsics.areEqual(this.url,suggestionData.url)&&
				this.important==suggestionData.important&&this.created==suggestionData.created&&
				this.selected==suggestionData.selected;
	}

	public final String toString() {
		return "SuggestionData(name="+this.name+", url="+this.url+", important="+this.important+", created="+this.created+", isSelected="+this.selected+")";
	}

	/**
	 * Writes name, url, important as 0 or 1, created, then selected as 0 or 1. createFromParcel
	 * reads them in the same order.
	 */
	public final void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.name);
		out.writeString(this.url);
		out.writeInt(this.important ? 1 : 0);
		out.writeLong(this.created);
		out.writeInt(this.selected ? 1 : 0);
	}

	public static final class SuggestionCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			SuggestionData suggestionData;
			// Java evaluates the arguments left to right, matching the write order. A null string
			// from the parcel makes the constructor throw.
			suggestionData = new SuggestionData(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0);
			return suggestionData;
		}

		@Override
		public final Object[] newArray(int i) {
			return new SuggestionData[i];
		}
	}
}
