/*
 * Passes the IAccountContract view to BasePresenter and declares nothing more, so BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IAccountContract;

public class AccountPresenter extends BasePresenter<IAccountContract.View> implements IAccountContract.Presenter {

    public AccountPresenter(IAccountContract.View view) {
        super(view);
    }
}
