/*
 * Passes the IEQContract view to BasePresenter and declares nothing more; BasePresenter supplies
 * all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IEQContract;

public class EQPresenter extends BasePresenter<IEQContract.View> implements IEQContract.Presenter {

    public EQPresenter(IEQContract.View view) {
        super(view);
    }
}
