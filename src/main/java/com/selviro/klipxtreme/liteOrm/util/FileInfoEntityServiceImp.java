/*
 * Reads and writes FileInfoEntity rows through one eagerly created instance, adding queries by
 * user and a per-row isSelect flag to the BaseService methods. findForEntity turns a column name
 * into a single-column equality query that the other lookups reuse. setSelect clears the flag on
 * every other selected row, whatever its user, and saves those rows together with the newly chosen
 * one in one saveOrUpdate call.
 */
package com.selviro.klipxtreme.liteOrm.util;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.selviro.klipxtreme.liteOrm.base.BaseService;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;

import java.util.List;

public class FileInfoEntityServiceImp extends BaseService<FileInfoEntity> {

    private FileInfoEntityServiceImp() {
    }

    private static final FileInfoEntityServiceImp ourInstance = new FileInfoEntityServiceImp();

    public static FileInfoEntityServiceImp getInstance() {
        return ourInstance;
    }


    @Override
    public List<FileInfoEntity> findAll() {
        return liteOrm.query(FileInfoEntity.class);
    }

    @Override
    public FileInfoEntity findForId(long id) {
        return liteOrm.queryById(id,FileInfoEntity.class);
    }

    @Override
    public List<FileInfoEntity> findForEntity(String where, Object[] value) {
        // where must be a bare column name, since "=?" is appended to it, and value supplies the
        // bound argument: ("userId", {5}) queries userId=5.
        QueryBuilder<FileInfoEntity> qb = new QueryBuilder<>(FileInfoEntity.class).where(where+"=?", value);
        return liteOrm.query(qb);
    }

    @Override
    public void deleteAll() {
        liteOrm.delete(FileInfoEntity.class);
    }

    @Override
    public void deleteForId(long id) {
        liteOrm.delete(WhereBuilder.create(FileInfoEntity.class,"id=?",new String[]{"" + id}));
    }

    /**
     * 根据用户ID进行查询
     * @param userId
     * @return
     */
    public List<FileInfoEntity> findForEntityToUser(long userId) {
        return findForEntity("userId",new Long[]{userId});
    }

    /**
     * 查询当前用户命令文件
     * @param userId
     * @return
     */
    public FileInfoEntity findForEntityToUserToSelect(long userId) {
        // Returns the first row when several match and null when none do.
        QueryBuilder<FileInfoEntity> qb = new QueryBuilder<>(FileInfoEntity.class).where("userId=?", userId).whereAnd("isSelect=?",true);
        List<FileInfoEntity> list = liteOrm.query(qb);
        if (list!= null && list.size() > 0 ) {
            return list.get(0);
        }else {
            return null;
        }
    }
    public void deleteForUserId(long userId) {
        liteOrm.delete(WhereBuilder.create(FileInfoEntity.class,"userId=?",new Long[]{userId}));
    }

    /**
     * 取消选中
     */
    public void setNotSelect(){
        // Clears the flag on every selected row and saves them in one call; does nothing when no
        // row is selected.
        List<FileInfoEntity> list = findForEntity("isSelect",new Boolean[]{true});
        if (list ==null || list.size() == 0) {
            return;
        }
        for (int i = 0;  i < list.size();i++){
            list.get(i).setSelect(false);
        }
        saveOrUpdate(list);
    }
    public void setSelect(FileInfoEntity fileInfoEntity){

        List<FileInfoEntity> list = findForEntity("isSelect",new Boolean[]{true});

        if (list ==null || list.size() == 0) {
            //未查到选中实体，将此实体设为选中
            fileInfoEntity.setSelect(true);
            update(fileInfoEntity);
            return;
        }

        //查到选中实体，取消其他实体选中，将当前实体设为选中
        boolean isChange = true;
        // With A and B selected, selecting C clears A and B, appends C set to true, and saves all
        // three. Selecting B instead clears A and puts the passed B in B's slot, so its other
        // field values are written too, and saves two.
        for (int i = 0 ; i < list.size() ; i++) {
            if (fileInfoEntity.getId() != list.get(i).getId() ){
                list.get(i).setSelect(false);
            }else{
                isChange = false;
                fileInfoEntity.setSelect(true);
                list.set(i,fileInfoEntity);
            }
        }
        if (isChange){
            fileInfoEntity.setSelect(true);
            list.add(fileInfoEntity);
        }
        saveOrUpdate(list);
    }
}
