/*
 * Passes the IBurnInContract view to BasePresenter and declares nothing more; BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IBurnInContract;

public class BurnInPresenter extends BasePresenter<IBurnInContract.View> implements IBurnInContract.Presenter {

    public BurnInPresenter(IBurnInContract.View view) {
        super(view);
    }
}
