// Stands in for Samsung Health's data client (n46): f runs a read request on the app's store,
// e inserts records, each stamped with a datauuid and its source device as deviceuuid.

import android.content.ContentValues;
import android.database.Cursor;

import com.samsung.android.app.shealth.data.f;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class n46 {
    private n46() {
    }

    public static HealthDataResolver.ReadResult f(HealthDataResolver.ReadRequest request, String caller) {
        if (!f.e()) return new HealthDataResolver.ReadResult(0, List.of());
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < request.properties.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(f.quote(request.properties[i]));
        }
        sql.append(" FROM ").append(f.quote(request.dataType)).append(" WHERE 1");
        List<Object> args = new ArrayList<>();
        if (request.filter != null) {
            sql.append(" AND (").append(request.filter.sql).append(')');
            args.addAll(request.filter.args);
        }
        if (request.devices != null) {
            sql.append(" AND ").append(f.quote(f.prefix(request.dataType) + "deviceuuid")).append(" IN (");
            for (int i = 0; i < request.devices.size(); i++) sql.append(i == 0 ? "?" : ", ?");
            sql.append(')');
            args.addAll(request.devices);
        }
        if (request.sort != null) {
            sql.append(" ORDER BY ").append(f.quote(request.sort)).append(' ').append(request.order.name());
        }
        sql.append(" LIMIT ? OFFSET ?");
        args.add(request.count);
        args.add(request.offset);
        List<HealthData> rows = new ArrayList<>();
        try (Cursor cursor = f.query(sql.toString(), args)) {
            while (cursor.moveToNext()) {
                HealthData row = new HealthData();
                for (int i = 0; i < request.properties.length; i++) {
                    row.put(request.properties[i], switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i);
                        case Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i);
                        case Cursor.FIELD_TYPE_STRING -> cursor.getString(i);
                        default -> null;
                    });
                }
                rows.add(row);
            }
        }
        return new HealthDataResolver.ReadResult(1, rows);
    }

    public static HealthResultHolder.BaseResult e(HealthDataResolver.InsertRequest request) {
        if (!f.e()) return new HealthResultHolder.BaseResult(0, 0);
        String prefix = f.prefix(request.dataType);
        int count = 0;
        for (HealthData data : request.data) {
            ContentValues row = new ContentValues();
            for (Map.Entry<String, Object> value : data.values().entrySet()) {
                row.put(f.quote(value.getKey()), value.getValue() == null ? null : value.getValue().toString());
            }
            row.put(f.quote(prefix + "datauuid"), UUID.randomUUID().toString());
            row.put(f.quote(prefix + "deviceuuid"), data.getSourceDevice());
            f.store().insertOrThrow(f.quote(request.dataType), null, row);
            count++;
        }
        return new HealthResultHolder.BaseResult(1, count);
    }
}
