/*
 * Serializable record of a playlist: its name, the id of the owning profile and a selection flag.
 */
package com.selviro.klipxtreme.liteOrm.entity;

import java.io.Serializable;

/**
 * A playlist of a profile (userId).
 */
public class FileInfoEntity implements Serializable {

    /**
     * Read-only through this class: only a getter exists.
     */
    private long id;
    /**
     * Write-only through this class: only a setter exists.
     */
    private long userId;
    private String fileName;
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
