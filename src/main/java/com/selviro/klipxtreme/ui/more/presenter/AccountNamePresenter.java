/*
 * Adds nothing to BasePresenter: it only hands the IAccountNameContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IAccountNameContract;

public class AccountNamePresenter extends BasePresenter<IAccountNameContract.View> implements IAccountNameContract.Presenter {

    public AccountNamePresenter(IAccountNameContract.View view) {
        super(view);
    }
}
