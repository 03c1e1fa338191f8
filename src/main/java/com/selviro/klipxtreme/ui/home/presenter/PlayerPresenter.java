/*
 * Forwards an IPlayerContract view to BasePresenter and adds no state or methods of its own.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IPlayerContract;

public class PlayerPresenter extends BasePresenter<IPlayerContract.View> implements IPlayerContract.Presenter {

    public PlayerPresenter(IPlayerContract.View view) {
        super(view);
    }
}
