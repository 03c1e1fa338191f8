/*
 * Serializable record of a profile with first and last name, a head URL and a selection flag;
 * AccountManageActivity passes one to showActivity when opening ProfileInfoActivity.
 */
package com.selviro.klipxtreme.liteOrm.entity;

import java.io.Serializable;

/**
 * A profile; exactly one is marked isSelect while any exist.
 */
public class UserInfoEntity implements Serializable {

    /**
     * Getter only; no setter exists in this class.
     */
    private long id;
    private String firstName;
    private String lastName;
    private String headUrl;
    /**
     * Only a plain flag here; AccountManageActivity changes the selection through
     * UserInfoEntityServiceImp.setSelect, not through this setter.
     */
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
