/*
 * Adds nothing to BasePresenter: it only hands the IProfileInfoContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.account.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.account.contract.IProfileInfoContract;

public class ProfileInfoPresenter extends BasePresenter<IProfileInfoContract.View> implements IProfileInfoContract.Presenter {

    public ProfileInfoPresenter(IProfileInfoContract.View view) {
        super(view);
    }
}
