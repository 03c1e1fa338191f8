/*
 * Implements IAccountPasswordContract.Presenter with no methods of its own, so all behaviour is
 * BasePresenter's, given the view at construction.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IAccountPasswordContract;

public class AccountPasswordPresenter extends BasePresenter<IAccountPasswordContract.View> implements IAccountPasswordContract.Presenter {

    public AccountPasswordPresenter(IAccountPasswordContract.View view) {
        super(view);
    }
}
