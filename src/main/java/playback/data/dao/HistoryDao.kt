package playback.data.dao

import androidx.lifecycle.LiveData
import com.prilanix.playback.data.databse.databasemodel.HistoryData
import kotlinx.coroutines.flow.Flow

/**
 * Data access for history entries. Methods returning Object take the caller's continuation last
 * and hand their result back through it.
 */
interface HistoryDao {
    suspend fun deleteAllHistory()
    /** The check box's call: deletes the row with this entry's url (the undo inserts it again). */
    suspend fun updateHistory(historyData: HistoryData)
    suspend fun insertHistories(arrayList: ArrayList<HistoryData>)
    /** Deletes the rows with these entries' urls. */
    suspend fun deleteHistories(arrayList: ArrayList<HistoryData>)
    fun getTracker(): LiveData<List<HistoryData>>
    fun searchHistory(str: String): Flow<List<HistoryData>>
    suspend fun insertHistory(historyData: HistoryData)
}
