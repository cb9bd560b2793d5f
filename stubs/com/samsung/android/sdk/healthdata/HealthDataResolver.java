// Stands in for the Samsung Health SDK's HealthDataResolver: the read request (data type,
// properties, filter, order, page, source devices), its filters, the insert request and the read
// result. The app's client (n46) runs them on its store.
package com.samsung.android.sdk.healthdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HealthDataResolver {
    /**
     * Only ASC is defined here, while the SDK's SortOrder also has DESC.
     */
    public enum SortOrder { ASC }

    /** A condition on properties, as SQL over quoted property names and its bound values. */
    public static class Filter {
        public final String sql;
        public final List<Object> args;

        private Filter(String sql, List<Object> args) {
            this.sql = sql;
            this.args = args;
        }

        private static Filter compare(String property, String operator, Comparable<?> value) {
            return new Filter(quote(property) + operator + "?", List.of(value));
        }

        /**
         * Only greaterThanEquals, lessThan, greaterThan and and build filters here, while the
         * SDK's Filter also offers eq, or, not and other conditions.
         */
        public static Filter greaterThanEquals(String property, Comparable<?> value) {
            return compare(property, " >= ", value);
        }

        public static Filter lessThan(String property, Comparable<?> value) {
            return compare(property, " < ", value);
        }

        public static Filter greaterThan(String property, Comparable<?> value) {
            return compare(property, " > ", value);
        }

        public static Filter and(Filter first, Filter... rest) {
            StringBuilder sql = new StringBuilder("(").append(first.sql).append(')');
            List<Object> args = new ArrayList<>(first.args);
            for (Filter filter : rest) {
                sql.append(" AND (").append(filter.sql).append(')');
                args.addAll(filter.args);
            }
            return new Filter(sql.toString(), args);
        }
    }

    public static class ReadRequest {
        public final String dataType;
        public final String[] properties;
        public final int offset;
        public final int count;
        public final String sort;
        public final SortOrder order;
        public final Filter filter;
        public final List<String> devices;

        private ReadRequest(Builder builder) {
            dataType = builder.dataType;
            properties = builder.properties;
            offset = builder.offset;
            count = builder.count;
            sort = builder.sort;
            order = builder.order;
            filter = builder.filter;
            devices = builder.devices;
        }

        public static class Builder {
            private String dataType;
            private String[] properties;
            private int offset;
            private int count = 1000;
            private String sort;
            private SortOrder order;
            private Filter filter;
            private List<String> devices;

            public Builder setDataType(String type) {
                dataType = type;
                return this;
            }

            public Builder setProperties(String[] names) {
                properties = names.clone();
                return this;
            }

            public Builder setResultCount(int offset, int count) {
                this.offset = offset;
                this.count = count;
                return this;
            }

            public Builder setSort(String property, SortOrder order) {
                sort = property;
                this.order = order;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public Builder setSourceDevices(List<String> devices) {
                this.devices = List.copyOf(devices);
                return this;
            }

            public ReadRequest build() {
                if (dataType == null || properties == null) {
                    throw new IllegalStateException("No data type or properties");
                }
                return new ReadRequest(this);
            }
        }
    }

    public static class InsertRequest {
        public final String dataType;
        public final List<HealthData> data = new ArrayList<>();

        private InsertRequest(String dataType) {
            this.dataType = dataType;
        }

        public void addHealthData(HealthData record) {
            data.add(record);
        }

        public static class Builder {
            private String dataType;

            public Builder setDataType(String type) {
                dataType = type;
                return this;
            }

            public InsertRequest build() {
                return new InsertRequest(dataType);
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult
            implements Iterable<HealthData>, AutoCloseable {
        private final List<HealthData> rows;

        public ReadResult(int status, List<HealthData> rows) {
            super(status, rows.size());
            this.rows = rows;
        }

        @Override
        public Iterator<HealthData> iterator() {
            return rows.iterator();
        }

        /**
         * Closing does nothing here, while the SDK's ReadResult closes the cursor that holds its
         * rows.
         */
        @Override
        public void close() {
        }
    }

    static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
