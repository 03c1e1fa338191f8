/*
 * An eagerly built shared instance opens the LiteOrm database lazily and only once; getLiteOrm
 * returns null until init has run.
 */
package com.selviro.klipxtreme.liteOrm;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

/**
 * The app's one database, opened by SppApp through init.
 */
public class DbCfgUtil {

    private static final String DB_NAME = "klipxtreme.db";
    private static final DbCfgUtil instance = new DbCfgUtil();
    private LiteOrm liteOrm;

    public static DbCfgUtil getDbCfgUtil() {
        return instance;
    }

    public void init(Context context) {
        // Repeat init calls keep the first LiteOrm.
        if (liteOrm == null) {
            // The application context keeps the database from holding an activity.
            liteOrm = new LiteOrm(context.getApplicationContext(), DB_NAME);
        }
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
