package com.prilanix.playback.data.databse.databasemodel;

/**
 * A site of the main screen's list, read by Gson from its JSON (name and url). Keeps its own
 * fields, since Task's are transient and Gson skips them.
 */
public final class Website extends Task {
	public final String name;
	public final String url;

	public final String getName() { return this.name; }

	public final String getUrl() { return this.url; }

	public Website(String name, String url) {
		super(name, url, false, System.currentTimeMillis(), false);
		this.name = name;
		this.url = url;
	}
}
