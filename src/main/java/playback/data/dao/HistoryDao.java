package playback.data.dao;

import com.prilanix.playback.data.databse.databasemodel.HistoryData;
import com.prilanix.playback.presentation.main_activity.history_fragment.TaskCheckedContinuation;

import app.ui.history.DeleteAllHistoryContinuation;
import app.ui.history.InsertHistoriesContinuation;

import java.util.ArrayList;

import continuation.SuspendLambda;
import flow.BlockFlow;
import persistence.TableTracker;

/**
 * Data access for history entries. Methods returning Object take the caller's continuation last
 * and hand their result back through it.
 */
public interface HistoryDao {
    Object deleteAllHistory(DeleteAllHistoryContinuation continuation);
    Object updateHistory(HistoryData historyData, TaskCheckedContinuation continuation);
    Object insertHistories(ArrayList arrayList, InsertHistoriesContinuation continuation);
    TableTracker getTracker();
    BlockFlow searchHistory(String str);
    Object insertHistory(HistoryData historyData, SuspendLambda continuation);
}
