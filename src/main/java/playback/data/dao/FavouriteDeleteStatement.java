/*
 * Shared statement whose SQL text depends on variant. Variant 0 deletes favourite rows by url, 1
 * sets a workspec row's schedule override by id, and any other value deletes worktag rows for a
 * work spec id.
 */
package playback.data.dao;

import persistence.BaseDatabase;
import persistence.SharedStatement;

public final class FavouriteDeleteStatement extends SharedStatement {
    // selects which of the merged statements createQuery() returns
    public final int variant;
    public FavouriteDeleteStatement(BaseDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM favourite_table WHERE url = ?";
            case 1:
                // Bind the override value at 1 and the id at 2.
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            default:
                // Reached for every variant other than 0 or 1, negatives included.
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
