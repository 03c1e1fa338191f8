/*
 * Passes the IUpdatingContract view to BasePresenter and declares nothing more, so BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IUpdatingContract;

public class UpdatingPresenter extends BasePresenter<IUpdatingContract.View> implements IUpdatingContract.Presenter {

    public UpdatingPresenter(IUpdatingContract.View view) {
        super(view);
    }
}
