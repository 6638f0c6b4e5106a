/*
 * Shared statement whose SQL depends on variant. Variant 0 empties history_table and takes no
 * placeholders, so nothing needs binding. Any other value sets a workspec row's state, binding the
 * state first and the id second.
 */
package playback.data.dao;

import persistence.BaseDatabase;
import persistence.SharedStatement;

public final class HistoryStatement extends SharedStatement {
    // selects which of the merged statements createQuery() returns
    public final int variant;
    public HistoryStatement(BaseDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM history_table";
            default:
                return "UPDATE workspec SET state=? WHERE id=?";
        }
    }
}
