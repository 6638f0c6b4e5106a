package com.prilanix.playback.data.databse.databasemodel

/**
 * A row of history_table (url is the key). created defaults to now and important to false;
 * selected is the list's selection flag, read through isSelected().
 */
class HistoryData(
    title: String,
    url: String,
    important: Boolean = false,
    created: Long = System.currentTimeMillis()
) : Task(title, url, important, created, false) {
    @JvmField
    var selected: Boolean = false

    override fun isSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
