package persistence;

import androidx.room.RoomDatabase;

/** The Room database base the DAO files name (androidx.room.RoomDatabase); TaskDatabase extends it. */
public abstract class BaseDatabase extends RoomDatabase {
}
