/*
 * Base for the LiteOrm-backed entity services. Each instance gets the shared LiteOrm from
 * DbCfgUtil, a Gson and three date formatters when it is constructed. Subclasses implement the
 * query and delete methods for their entity type, and the inherited save and update methods log
 * the data at error level before writing it.
 */
package com.selviro.klipxtreme.liteOrm.base;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.litesuits.orm.LiteOrm;
import com.selviro.klipxtreme.liteOrm.DbCfgUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public abstract class BaseService<T>{

    protected LiteOrm liteOrm;
    protected Gson gson;
    protected SimpleDateFormat yyyyMMddSmp;
    protected SimpleDateFormat yyyyMMddhHmmSmp;
    protected SimpleDateFormat yyyyMMddWith0DHMSmp;

    {
        /**
         * 数据库
         */
        liteOrm = DbCfgUtil.getDbCfgUtil().getLiteOrm();

        /**
         * 请求、格式化
         */
        gson = new Gson();

        /**
         * 时间
         */
        yyyyMMddSmp = new SimpleDateFormat("yyyy-MM-dd");
        yyyyMMddhHmmSmp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Digits are not pattern letters, so this format writes the date followed by the literal
        // text 00:00:00.
        yyyyMMddWith0DHMSmp = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    }


    public abstract List<T> findAll();

    public abstract T findForId(long id);

    public abstract List<T> findForEntity(String where, Object[] value);

    public abstract void deleteAll();

    public abstract void deleteForId(long id);

    public void save( T entity) {
        LogUtils.e("debug==保存的数据是:" + entity.toString());
        liteOrm.save(entity);
    }

    public void saveOrUpdate(List<T> list) {
        LogUtils.e("debug==保存的数据是:" + list.toString());
        liteOrm.save(list);
    }

    public void update(T entity) {
        LogUtils.e("debug==修改的数据是:" + entity.toString());
        liteOrm.update(entity);
    }

    public void updateList(List<T> list) {
        LogUtils.e("debug==修改的数据是:" + list.toString());
        liteOrm.update(list);
    }
}
