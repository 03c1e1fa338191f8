/*
 * Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm.db.assit), which no registry serves:
 * "?" clauses joined with AND, their values kept apart to be bound as parameters (a boolean
 * binds as 1 or 0).
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

    private final Class<?> claxx;
    private String where;
    private final List<String> args = new ArrayList<>();

    WhereBuilder(Class<?> claxx) {
        this.claxx = claxx;
    }

    public static WhereBuilder create(Class<?> claxx, String where, Object[] whereArgs) {
        return new WhereBuilder(claxx).where(where, whereArgs);
    }

    WhereBuilder where(String where, Object[] whereArgs) {
        this.where = where;
        args.clear();
        addArgs(whereArgs);
        return this;
    }

    public WhereBuilder and(String where, Object... whereArgs) {
        this.where = this.where == null ? where : "(" + this.where + ") AND (" + where + ")";
        addArgs(whereArgs);
        return this;
    }

    private void addArgs(Object[] whereArgs) {
        if (whereArgs == null) return;
        for (Object arg : whereArgs) {
            args.add(arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg));
        }
    }

    public Class<?> getTableClass() {
        return claxx;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[0]);
    }
}
