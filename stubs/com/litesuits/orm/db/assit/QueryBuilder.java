/*
 * Stand-in for LiteOrm's QueryBuilder (com.litesuits.orm.db.assit), which no registry serves: a
 * where clause with "?" placeholders and the values bound to them.
 */
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {

    private final Class<T> claxx;
    private final WhereBuilder where;

    public QueryBuilder(Class<T> claxx) {
        this.claxx = claxx;
        this.where = new WhereBuilder(claxx);
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereAnd(String where, Object... whereArgs) {
        this.where.and(where, whereArgs);
        return this;
    }

    public Class<T> getQueryClass() {
        return claxx;
    }

    public String getWhere() {
        return where.getWhere();
    }

    public String[] getWhereArgs() {
        return where.getWhereArgs();
    }
}
