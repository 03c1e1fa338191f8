/*
 * Implements IProfileFunctionContract.Presenter with no methods of its own, so all behaviour is
 * BasePresenter's, given the view at construction.
 */
package com.selviro.klipxtreme.ui.account.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.account.contract.IProfileFunctionContract;

public class ProfileFunctionPresenter extends BasePresenter<IProfileFunctionContract.View> implements IProfileFunctionContract.Presenter {

    public ProfileFunctionPresenter(IProfileFunctionContract.View view) {
        super(view);
    }
}
