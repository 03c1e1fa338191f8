/*
 * Adds nothing to BasePresenter: it only hands the IProfileListContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.account.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.account.contract.IProfileListContract;

public class ProfileListPresenter extends BasePresenter<IProfileListContract.View> implements IProfileListContract.Presenter {

    public ProfileListPresenter(IProfileListContract.View view) {
        super(view);
    }
}
