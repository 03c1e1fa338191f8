/*
 * Implements IPlayListModifyContract.Presenter; its constructor only forwards the view to
 * BasePresenter, which supplies all other behavior.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IPlayListModifyContract;

public class PlayListModifyPresenter extends BasePresenter<IPlayListModifyContract.View> implements IPlayListModifyContract.Presenter {

    public PlayListModifyPresenter(IPlayListModifyContract.View view) {
        super(view);
    }
}
