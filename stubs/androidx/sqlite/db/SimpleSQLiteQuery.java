// Stands in for AndroidX SQLite's SimpleSQLiteQuery (Mi Fitness's copy): SQL with values bound by
// their types.
package androidx.sqlite.db;

import android.database.sqlite.SQLiteProgram;

public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] args;

    public SimpleSQLiteQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args == null ? new Object[0] : args.clone();
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // Unlike AndroidX, Short and Byte bind as doubles here, and Boolean, byte[] and other
            // objects bind as strings.
            if (arg == null) program.bindNull(i + 1);
            else if (arg instanceof Long || arg instanceof Integer) program.bindLong(i + 1, ((Number) arg).longValue());
            else if (arg instanceof Number number) program.bindDouble(i + 1, number.doubleValue());
            else program.bindString(i + 1, arg.toString());
        }
    }
}
