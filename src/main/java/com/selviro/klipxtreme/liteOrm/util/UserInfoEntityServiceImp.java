/*
 * Stores UserInfoEntity rows through one eagerly created instance and keeps an isSelect flag
 * handled like the file service's. Deleting a user cascades through the song rows of each of the
 * user's files, then the files, then the user. After that, the first remaining user is selected if
 * no user holds the flag. Callers read the current user through getSelect.
 */
package com.selviro.klipxtreme.liteOrm.util;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.selviro.klipxtreme.liteOrm.base.BaseService;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;

import java.util.List;

public class UserInfoEntityServiceImp extends BaseService<UserInfoEntity> {

    private UserInfoEntityServiceImp() {
    }

    private static final UserInfoEntityServiceImp ourInstance = new UserInfoEntityServiceImp();

    public static UserInfoEntityServiceImp getInstance() {
        return ourInstance;
    }

    @Override
    public List<UserInfoEntity> findAll() {
        return liteOrm.query(UserInfoEntity.class);
    }

    @Override
    public UserInfoEntity findForId(long id) {
        return liteOrm.queryById(id, UserInfoEntity.class);
    }

    @Override
    public List<UserInfoEntity> findForEntity(String where, Object[] value) {
        QueryBuilder<UserInfoEntity> qb = new QueryBuilder<>(UserInfoEntity.class).where(where + "=?", value);
        return liteOrm.query(qb);
    }

    @Override
    public void deleteAll() {
        liteOrm.delete(UserInfoEntity.class);
    }

    @Override
    public void deleteForId(long id) {
        //删除文件及歌曲
        List<FileInfoEntity> list = FileInfoEntityServiceImp.getInstance().findForEntityToUser(id);
        if (list != null) {
            Long[] ids = new Long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i] = list.get(i).getId();
            }
            SongInfoEntityServiceImp.getInstance().deleteForFile(ids);
        }
        FileInfoEntityServiceImp.getInstance().deleteForUserId(id);

        liteOrm.delete(WhereBuilder.create(UserInfoEntity.class, "id=?", new String[]{"" + id}));

        //找到下一个被选的实体, only when the deleted user was the selected one
        List<UserInfoEntity> songUserList = findAll();
        // getSelect runs after the delete, so it returns null exactly when no remaining user holds
        // the flag; the first row of findAll then becomes selected.
        if (songUserList != null && songUserList.size() > 0 && getSelect() == null) {
            songUserList.get(0).setSelect(true);
            save(songUserList.get(0));
        }
    }

    public long findAllCount() {
        return liteOrm.queryCount(UserInfoEntity.class);
    }

    public void setSelect(UserInfoEntity userInfoEntity) {

        // Same procedure as FileInfoEntityServiceImp.setSelect: every other selected user is
        // cleared and saved together with this one, which is set as selected.
        List<UserInfoEntity> list = findForEntity("isSelect", new Boolean[]{true});

        if (list == null || list.size() == 0) {
            //未查到选中实体，将此实体设为选中
            userInfoEntity.setSelect(true);
            update(userInfoEntity);
            return;
        }

        boolean isChange = true;
        for (int i = 0; i < list.size(); i++) {
            if (userInfoEntity.getId() != list.get(i).getId()) {
                list.get(i).setSelect(false);
            } else {
                isChange = false;
                userInfoEntity.setSelect(true);
                list.set(i, userInfoEntity);
            }
        }
        if (isChange) {
            userInfoEntity.setSelect(true);
            list.add(userInfoEntity);
        }
        saveOrUpdate(list);
    }

    /**
     * 取得选中的用户实体
     *
     * @return
     */
    public UserInfoEntity getSelect() {
        // When several rows hold the flag, the first one the query returns wins; null means no
        // user is selected.
        List<UserInfoEntity> list = findForEntity("isSelect", new Boolean[]{true});
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(0);
        }
    }
}
