// Stands in for AndroidX SQLite's query (Mi Fitness's copy): its SQL and the binding of its values.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SQLiteProgram program);
}
