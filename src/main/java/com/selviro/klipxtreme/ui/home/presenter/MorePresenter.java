/*
 * Implements IMoreContract.Presenter by handing the view to BasePresenter, and every other
 * behavior comes from that base class.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IMoreContract;

public class MorePresenter extends BasePresenter<IMoreContract.View> implements IMoreContract.Presenter {

    public MorePresenter(IMoreContract.View view) {
        super(view);
    }
}
