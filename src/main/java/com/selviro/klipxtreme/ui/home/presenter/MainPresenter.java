/*
 * Passes the IMainContract view to BasePresenter and declares nothing more, so BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IMainContract;

public class MainPresenter extends BasePresenter<IMainContract.View> implements IMainContract.Presenter {

    public MainPresenter(IMainContract.View view) {
        super(view);
    }
}
