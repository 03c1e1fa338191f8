/*
 * Adds nothing to BasePresenter: it only hands the IEditProfileContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.account.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.account.contract.IEditProfileContract;

public class EditProfilePresenter extends BasePresenter<IEditProfileContract.View> implements IEditProfileContract.Presenter {

    public EditProfilePresenter(IEditProfileContract.View view) {
        super(view);
    }
}
