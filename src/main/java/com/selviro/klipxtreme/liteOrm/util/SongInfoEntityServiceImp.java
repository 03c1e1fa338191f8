/*
 * Stores SongInfoEntity rows, each linked to a file by fileId, through one eagerly created
 * instance. addSong copies a SongBean's SongInfo into a row. findForSongInfoToFile turns a file's
 * rows back into SongInfo objects carrying only song id, URL, duration and name. Deletes work per
 * id, per file, per listed entity, or per file and song id pair.
 */
package com.selviro.klipxtreme.liteOrm.util;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.lzx.starrysky.SongInfo;
import com.selviro.klipxtreme.bean.SongBean;
import com.selviro.klipxtreme.liteOrm.base.BaseService;
import com.selviro.klipxtreme.liteOrm.entity.SongInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class SongInfoEntityServiceImp extends BaseService<SongInfoEntity> {

    private SongInfoEntityServiceImp() {
    }

    private static final SongInfoEntityServiceImp ourInstance = new SongInfoEntityServiceImp();

    public static SongInfoEntityServiceImp getInstance() {
        return ourInstance;
    }

    @Override
    public List<SongInfoEntity> findAll() {
        return liteOrm.query(SongInfoEntity.class);
    }

    @Override
    public SongInfoEntity findForId(long id) {
        return liteOrm.queryById(id, SongInfoEntity.class);
    }

    @Override
    public List<SongInfoEntity> findForEntity(String where, Object[] value) {
        // The column name gets "=?" appended, so findForEntityToFile passes "fileId" with the id
        // as the only bound value.
        QueryBuilder<SongInfoEntity> qb = new QueryBuilder<>(SongInfoEntity.class).where(where + "=?", value);
        return liteOrm.query(qb);
    }

    @Override
    public void deleteAll() {
        liteOrm.delete(SongInfoEntity.class);
    }

    @Override
    public void deleteForId(long id) {
        liteOrm.delete(WhereBuilder.create(SongInfoEntity.class, "id=?", new String[]{"" + id}));
    }

    /**
     * 根据命令文件ID进行查询
     *
     * @param fileId
     * @return
     */
    public List<SongInfoEntity> findForEntityToFile(Long fileId) {
        return findForEntity("fileId", new Long[]{fileId});
    }

    public List<SongInfo> findForSongInfoToFile(Long fileId) {
        List<SongInfoEntity> list = findForEntity("fileId", new Long[]{fileId});
        // A null query result is returned as null, and an empty one gives an empty list. Each row
        // becomes a new SongInfo with only the four copied fields set.
        if (list == null) {
            return null;
        }

        List<SongInfo> songInfos = new ArrayList<SongInfo>();

        for (SongInfoEntity songInfoEntity : list) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(songInfoEntity.getSongId());
            songInfo.setSongUrl(songInfoEntity.getSongUrl());
            songInfo.setDuration(songInfoEntity.getDuration());
            songInfo.setSongName(songInfoEntity.getSongName());
            songInfos.add(songInfo);
        }
        return songInfos;
    }

    public void deleteForFile(Long[] fileIds) {
        // One delete per file id, so an empty array deletes nothing.
        for (Long fileId : fileIds) {
            liteOrm.delete(WhereBuilder.create(SongInfoEntity.class, "fileId=?", new Long[]{fileId}));
        }
    }

    public void deleteForFile(List<SongInfoEntity> list) {
        liteOrm.delete(list);
    }

    public void delete(long fileId, SongBean songBean) {
        // Removes only rows that match both the file and the song id taken from the bean's
        // SongInfo, so the same song stays in other files.
        liteOrm.delete(WhereBuilder.create(SongInfoEntity.class, "fileId=?", new Object[]{fileId}).and("songId=?", songBean.getSongInfo().getSongId()));
    }

    public void addSong(long fileId, SongBean songBean) {
        // Copies the same four fields that findForSongInfoToFile reads back, linked to fileId.
        SongInfo songInfo = songBean.getSongInfo();
        SongInfoEntity songInfoEntity = new SongInfoEntity();
        songInfoEntity.setFileId(fileId);
        songInfoEntity.setDuration(songInfo.getDuration());
        songInfoEntity.setSongId(songInfo.getSongId());
        songInfoEntity.setSongName(songInfo.getSongName());
        songInfoEntity.setSongUrl(songInfo.getSongUrl());
        liteOrm.save(songInfoEntity);
    }
}
