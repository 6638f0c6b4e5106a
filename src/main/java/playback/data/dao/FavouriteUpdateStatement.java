/*
 * Shared statement whose SQL depends on variant. Variant 0 renames a favourite and replaces its
 * url, matching on the old url. Any other value clears a workspec schedule override for a given id
 * and generation.
 */
package playback.data.dao;

import persistence.BaseDatabase;
import persistence.SharedStatement;

public final class FavouriteUpdateStatement extends SharedStatement {
    // selects which of the merged statements createQuery() returns
    public final int variant;
    public FavouriteUpdateStatement(BaseDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE favourite_table SET name = ?, url = ? WHERE url = ?";
            default:
                // 9223372036854775807 is Long.MAX_VALUE. The row changes only when both the id and
                // the override generation match the bound values.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
        }
    }
}
