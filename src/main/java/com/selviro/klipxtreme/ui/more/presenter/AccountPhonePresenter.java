/*
 * Adds nothing to BasePresenter: it only hands the IAccountPhoneContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IAccountPhoneContract;

public class AccountPhonePresenter extends BasePresenter<IAccountPhoneContract.View> implements IAccountPhoneContract.Presenter {

    public AccountPhonePresenter(IAccountPhoneContract.View view) {
        super(view);
    }
}
