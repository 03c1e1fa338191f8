/*
 * Implements IMusicListDetailContract.Presenter with no members beyond a constructor that gives
 * the view to BasePresenter.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IMusicListDetailContract;

public class MusicListDetailPresenter extends BasePresenter<IMusicListDetailContract.View> implements IMusicListDetailContract.Presenter {

    public MusicListDetailPresenter(IMusicListDetailContract.View view) {
        super(view);
    }
}
