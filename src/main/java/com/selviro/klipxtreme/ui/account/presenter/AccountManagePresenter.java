/*
 * Implements IAccountManageContract.Presenter with no methods of its own, so all behaviour is
 * BasePresenter's, given the view at construction.
 */
package com.selviro.klipxtreme.ui.account.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.account.contract.IAccountManageContract;

public class AccountManagePresenter extends BasePresenter<IAccountManageContract.View> implements IAccountManageContract.Presenter {

    public AccountManagePresenter(IAccountManageContract.View view) {
        super(view);
    }
}
