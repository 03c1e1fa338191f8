/*
 * Presenter for an IPlayListContract view, built by giving that view to BasePresenter; it defines
 * nothing else.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IPlayListContract;

public class PlayListPresenter extends BasePresenter<IPlayListContract.View> implements IPlayListContract.Presenter {

    public PlayListPresenter(IPlayListContract.View view) {
        super(view);
    }
}
