/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: the members the app calls,
 * over android.database.sqlite. Each entity class is one table named after the class, with a
 * column per field and "id" as the auto-increment key; values are always bound as parameters.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> tables = new HashSet<>();

    public LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Inserts the entity, or replaces the row with its id when it has one; a new id is written
     * back into the entity.
     */
    public long save(Object entity) {
        SQLiteDatabase db = table(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object value = f.get(entity);
                if (f.getName().equals("id")) {
                    if (((Number) value).longValue() != 0) values.put("id", ((Number) value).longValue());
                } else if (value == null) {
                    values.putNull(f.getName());
                } else if (value instanceof Boolean) {
                    values.put(f.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(f.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(f.getName(), ((Number) value).longValue());
                } else {
                    values.put(f.getName(), value.toString());
                }
            }
            long id = db.insertWithOnConflict(entity.getClass().getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            Field idField = idField(entity.getClass());
            if (idField.getType() == long.class) idField.setLong(entity, id);
            else idField.setInt(entity, (int) id);
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int save(Collection<?> entities) {
        for (Object entity : entities) {
            save(entity);
        }
        return entities.size();
    }

    /**
     * Writes the entity over the row with its id; nothing happens when there is none.
     */
    public int update(Object entity) {
        try {
            long id = ((Number) idField(entity.getClass()).get(entity)).longValue();
            if (queryById(id, entity.getClass()) == null) {
                return 0;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        save(entity);
        return 1;
    }

    public int update(Collection<?> entities) {
        int n = 0;
        for (Object entity : entities) {
            n += update(entity);
        }
        return n;
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        SQLiteDatabase db = table(qb.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        try (Cursor c = db.query(qb.getQueryClass().getSimpleName(), null, qb.getWhere(), qb.getWhereArgs(), null, null, "id")) {
            while (c.moveToNext()) {
                list.add(read(c, qb.getQueryClass()));
            }
        }
        return list;
    }

    public <T> T queryById(long id, Class<T> claxx) {
        ArrayList<T> list = query(new QueryBuilder<>(claxx).where("id=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    public long queryCount(Class<?> claxx) {
        SQLiteDatabase db = table(claxx);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + claxx.getSimpleName(), null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    public int delete(Class<?> claxx) {
        return table(claxx).delete(claxx.getSimpleName(), null, null);
    }

    public int delete(WhereBuilder where) {
        return table(where.getTableClass()).delete(where.getTableClass().getSimpleName(), where.getWhere(), where.getWhereArgs());
    }

    public int delete(Collection<?> entities) {
        int n = 0;
        try {
            for (Object entity : entities) {
                long id = ((Number) idField(entity.getClass()).get(entity)).longValue();
                n += delete(WhereBuilder.create(entity.getClass(), "id=?", new Object[]{id}));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return n;
    }

    private SQLiteDatabase table(Class<?> claxx) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The table is created only if absent and only once per class for this instance, so a
        // field added to an entity after its table exists gets no column. LiteOrm instead adds
        // missing columns when it finds new fields.
        if (tables.add(claxx)) {
            // No annotations are read: the table name is the simple class name, columns are the
            // field names, and the key must be a field literally named id, or idField throws.
            // LiteOrm takes these from its @Table, @Column, @PrimaryKey and @Ignore annotations.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(claxx.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(claxx)) {
                if (f.getName().equals("id")) continue;
                Class<?> t = f.getType();
                String type = t == double.class || t == float.class || t == Double.class || t == Float.class ? "REAL"
                        : t == String.class ? "TEXT" : "INTEGER";
                sql.append(", ").append(f.getName()).append(' ').append(type);
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static List<Field> fields(Class<?> claxx) {
        List<Field> list = new ArrayList<>();
        for (Field f : claxx.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field idField(Class<?> claxx) {
        for (Field f : fields(claxx)) {
            if (f.getName().equals("id")) return f;
        }
        throw new IllegalArgumentException(claxx + " has no id field");
    }

    private static <T> T read(Cursor c, Class<T> claxx) {
        try {
            java.lang.reflect.Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field f : fields(claxx)) {
                int i = c.getColumnIndex(f.getName());
                Class<?> t = f.getType();
                if (i < 0 || c.isNull(i)) continue;
                if (t == long.class || t == Long.class) f.set(entity, c.getLong(i));
                else if (t == int.class || t == Integer.class) f.set(entity, c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(entity, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(entity, c.getDouble(i));
                else if (t == float.class || t == Float.class) f.set(entity, c.getFloat(i));
                else f.set(entity, c.getString(i));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
