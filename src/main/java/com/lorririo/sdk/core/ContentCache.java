/*
 * In-memory table store that returns query results as cursors. Tables are keyed by name, and rows
 * are keyed by the value of each table's key column. Every non-null string value is stored as its
 * UTF-8 bytes after C749c7e2.a983ff02, and is read back through e4757f3e and decoded as UTF-8. One
 * C749c7e2 instance is shared by all tables and rows. All public entry points are synchronized,
 * and removing a row or table zero-fills its byte arrays before dropping them.
 */
package com.lorririo.sdk.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.lorririo.compute.C749c7e2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class ContentCache {
    /**
     * isExpired requires a positive TTL, so -1 (and 0) make a row never expire. Every row created
     * in this class uses this value.
     */
    public static final long NO_EXPIRY = -1L;
    public final C749c7e2 encryptor;
    /**
     * Makes finalize call fbccb952 at most once.
     */
    public boolean closed;
    public final ConcurrentHashMap<String, CacheTable> tables;

    /**
     * Maps each column name to stored bytes or to null. A null entry means the column exists with
     * a null value, which readValues treats differently from a missing column.
     */
    public static class CacheRow {
        public C749c7e2 encryptor;
        public final HashMap<String, byte[]> encodedValues;
        public final long ttlMillis;
        /**
         * Refreshed on every writeValues call, so expiry is measured from the last write, not from
         * creation.
         */
        public long lastUpdated;

        public CacheRow(C749c7e2 encryptor, long ttlMillis) {
            this.encodedValues = new HashMap<>();
            this.encryptor = encryptor;
            this.ttlMillis = ttlMillis;
        }

        public CacheRow(C749c7e2 accessor, long ttlMillis, ContentValues values) {
            this(accessor, ttlMillis);
            writeValues(values);
        }

        /**
         * Bytes are zero-filled before the map is cleared so the values do not linger in the
         * arrays. The encryptor reference is dropped, so a wiped row must not be written or read
         * again.
         */
        public void wipe() {
            for (byte[] entry : this.encodedValues.values()) {
                if (entry != null) {
                    Arrays.fill(entry, (byte) 0);
                }
            }
            this.encryptor = null;
            this.encodedValues.clear();
        }

        public int size() {
            return this.encodedValues.size();
        }

        /**
         * The comparison is strict. For example, ttl 5000 and lastUpdated 1000 at time 7000 gives
         * 6000 > 5000, so the row is expired; at time 6000 it is not.
         */
        public boolean isExpired() {
            return this.ttlMillis > 0
                    && Calendar.getInstance().getTimeInMillis() - this.lastUpdated > this.ttlMillis;
        }

        /**
         * Values are merged: keys present in values overwrite their stored bytes, and columns not
         * mentioned keep their previous bytes. getAsString turns non-string values into their
         * string form first.
         */
        public void writeValues(ContentValues values) {
            byte[] content;
            this.lastUpdated = Calendar.getInstance().getTimeInMillis();

            for (String key : values.keySet()) {
                String plainText = values.getAsString(key);
                if (plainText != null) {
                    content = plainText.getBytes(StandardCharsets.UTF_8);
                    content = this.encryptor.a983ff02(content);
                    assert content != null;

                    this.encodedValues.put(key, content);
                } else {
                    this.encodedValues.put(key, null);
                }
            }

        }

        public Object[] readValues(String[] columns) {
            Object[] result;

            // A null column list means all stored columns, in HashMap iteration order.
            if (columns == null) {
                columns = this.encodedValues.keySet().toArray(new String[0]);
            }

            result = new Object[columns.length];
            byte[] content;

            int currentIndex = 0;

            for (String columnName : columns) {
                // A single requested column that this row lacks makes the whole read return null
                // rather than a partial array.
                if (!this.encodedValues.containsKey(columnName)) {
                    return null;
                }
                content = this.encodedValues.get(columnName);
                if (content != null) {
                    content = this.encryptor.e4757f3e(content);
                    assert content != null;

                    result[currentIndex++] = new String(content, StandardCharsets.UTF_8);
                } else {
                    result[currentIndex++] = null;
                }
            }

            return result;
        }
    }

    public static class CacheTable {
        public final String keyColumn;
        public final long expiryMillis = NO_EXPIRY;
        /**
         * Keyed by the string value that each put carries in keyColumn.
         */
        public final ConcurrentHashMap<String, CacheRow> rows = new ConcurrentHashMap<>();

        public CacheTable(String keyColumn) {
            this.keyColumn = keyColumn;
        }

        public void clearRows() {
            for (CacheRow row : this.rows.values()) {
                row.wipe();
            }
            this.rows.clear();
        }

        public void removeRow(String key) {
            CacheRow row = this.rows.get(key);
            if (row != null) {
                row.wipe();
                this.rows.remove(key);
            }
        }

        public void putValues(C749c7e2 content, ContentValues values) {
            BiFunction<String, CacheRow, CacheRow> func = (key, row) -> upsertRow(content, values, key,
                    row);
            // ConcurrentHashMap rejects null keys, so values without a key column value make
            // compute throw NullPointerException. compute runs the upsert for a key atomically.
            String key = values.getAsString(this.keyColumn);
            this.rows.compute(key, func);
        }

        /**
         * With rowId null, all rows are returned in map iteration order. For example, rows A{x,y}
         * and B{x} with columns null may take A's columns {x,y}, and then B's read fails, so the
         * whole query returns null.
         */
        public Cursor queryRows(String rowId, String[] columns) {
            if (columns == null) {
                // all columns: the asked row's, or when all rows are asked the first row's
                CacheRow row = rowId != null ? this.rows.get(rowId)
                        : this.rows.isEmpty() ? null : this.rows.values().iterator().next();
                columns = row == null ? new String[0] : row.encodedValues.keySet().toArray(new String[0]);
            }
            if (rowId == null) {
                MatrixCursor result = new MatrixCursor(columns, this.rows.size());
                for (Map.Entry<String, CacheRow> entry : this.rows.entrySet()) {
                    Object[] rowValues = entry.getValue().readValues(columns);
                    if (rowValues == null) {
                        return null; // a requested column is missing
                    }
                    result.addRow(rowValues);
                }
                return result;
            }
            CacheRow resultRow = this.rows.get(rowId);
            // An unknown row id gives null rather than an empty cursor.
            if (resultRow == null) {
                return null;
            }
            MatrixCursor result = new MatrixCursor(columns, 1);
            Object[] rowValues = resultRow.readValues(columns);
            if (rowValues == null) {
                return null; // a requested column is missing
            }
            result.addRow(rowValues);
            return result;
        }

        /**
         * The map key is not used; the row's contents come only from values.
         */
        public final CacheRow upsertRow(C749c7e2 eventPublisher, ContentValues values, String key, CacheRow prev) {
            return reuseOrCreateRow(eventPublisher, prev, values);
        }

        public final CacheRow reuseOrCreateRow(C749c7e2 content, CacheRow oldRow, ContentValues newValues) {
            CacheRow row;
            // An absent or expired row is replaced by a fresh row holding only the new values. A
            // live row keeps its old columns and merges the new ones in.
            if (oldRow == null || oldRow.isExpired()) {
                row = new CacheRow(content, NO_EXPIRY, newValues);
            } else {
                row = oldRow;
                row.writeValues(newValues);
            }
            return row;
        }
    }

    public ContentCache() {
        this.encryptor = new C749c7e2();
        this.tables = new ConcurrentHashMap<>();
    }

    /**
     * Tables are created on first put. keyColumn matters only at creation, so an existing table
     * keeps its original key column even if a later put names another.
     */
    public final CacheTable upsertTable(CacheTable table, String keyColumn, ContentValues values) {
        if (table == null) {
            table = new CacheTable(keyColumn);
        }
        table.putValues(this.encryptor, values);
        return table;
    }

    public final CacheTable upsertTableForKey(String keyColumn, ContentValues values, String ignoredKey,
            CacheTable table) {
        return upsertTable(table, keyColumn, values);
    }

    /**
     * The key is written into values under keyColumn, so a caller's non-null ContentValues is
     * modified. For example, putValue("t", "id", "42", {name=a}) stores row "42" holding name and
     * id in table "t".
     */
    public synchronized void putValue(String tableName, String keyColumn, String key, ContentValues values) {
        BiFunction<String, CacheTable, CacheTable> putFunc;
        ContentValues dbValues = values != null ? values : new ContentValues();
        dbValues.put(keyColumn, key);

        ContentValues finalValues = dbValues;
        putFunc = (updatedKey, table) -> upsertTableForKey(keyColumn, finalValues, updatedKey,
                table);

        this.tables.compute(tableName, putFunc);
    }

    public synchronized void putFromCursor(String tableName, String keyColumn, String key, Cursor cursor) {
        ContentValues dbValues;

        dbValues = new ContentValues();

        // Only the cursor's current row is read, with getString on every column. The caller must
        // position the cursor, and it is neither moved nor closed here.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String columnName = cursor.getColumnName(i);
            String columnValue = cursor.getString(i);
            dbValues.put(columnName, columnValue);
        }

        putValue(tableName, keyColumn, key, dbValues);
    }

    public synchronized void removeValue(String tableName, String key) {
        // A null key removes the whole table after wiping its rows. A non-null key wipes one row.
        // An unknown table is a no-op either way.
        if (key == null) {
            CacheTable table = this.tables.get(tableName);
            if (table != null) {
                table.clearRows();
            }

            this.tables.remove(tableName);

        } else {
            CacheTable table = this.tables.get(tableName);
            if (table != null) {
                table.removeRow(key);
            }
        }
    }

    /**
     * Returns null for an unknown table, an unknown row or a missing column, so callers must check
     * for null before using the cursor.
     */
    public synchronized Cursor queryTable(String tableName, String key, String[] values) {
        CacheTable table = this.tables.get(tableName);

        if (table == null) {
            return null;
        }
        return table.queryRows(key, values);
    }

    public synchronized void clearAll() {
        for (CacheTable table : this.tables.values()) {
            table.clearRows();
        }
        this.tables.clear();
    }

    @Override
    public void finalize() throws Throwable {
        if (!this.closed) {
            this.closed = true;
            this.encryptor.fbccb952();
        }

        super.finalize();
    }
}
