/*
 * Base record for a named url with an important flag, a creation time and a selection flag, passed
 * between components as a Parcelable. Every field is transient, so Java serialization and Gson
 * skip them.
 */
package com.prilanix.playback.data.databse.databasemodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Task implements Parcelable, Serializable {

	public static final Parcelable.Creator<Task> CREATOR = new TaskCreator();
	private final transient String name;
	private final transient String url;
	private final transient boolean important;
	private transient boolean isSelected;
	private final transient long created;

	public long getCreated() {
		return created;
	}

	public boolean getImportant() {
		return important;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public Task(String name, String url, boolean important, long created, boolean isSelected) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(url, "url");
		this.name = name;
		this.url = url;
		this.important = important;
		this.created = created;
		this.isSelected = isSelected;
	}

	/**
	 * Defaulting constructor driven by mask bits: 4 forces important to false, 8 uses the current
	 * time for created, and 16 forces isSelected to false. For example, mask 12 gives an entry
	 * that is not important and is created now. name and url are always taken as passed.
	 */
	public Task(String name, String url, boolean important, long created, boolean isSelected, int mask, DefaultConstructorMarker marker) {
		this(name, url, (mask & 4) != 0 ? false : important, (mask & 8) != 0 ? System.currentTimeMillis() : created, (mask & 16) != 0 ? false : isSelected);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.name);
		out.writeString(this.url);
		out.writeInt(this.important ? 1 : 0);
		out.writeLong(this.created);
		out.writeInt(this.isSelected ? 1 : 0);
	}

	/**
	 * Delegates to Object.equals, so only the same instance compares equal, which stays consistent
	 * with the inherited hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		return super.equals(o instanceof Task?(Task)o:null);
	}

	public static final class TaskCreator implements Parcelable.Creator {
		@Override
		public final Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			Task task;
			// Reads fields in the order writeToParcel writes them: name, url, important, created,
			// isSelected.
			task = new Task(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt() != 0);
			return task;
		}

		@Override
		public final Object[] newArray(int i) {
			return new Task[i];
		}
	}
}
