/*
 * Passes its IMusicPlayListContract view up to BasePresenter and otherwise relies wholly on that
 * base class.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IMusicPlayListContract;

public class MusicPlayListPresenter extends BasePresenter<IMusicPlayListContract.View> implements IMusicPlayListContract.Presenter {

    public MusicPlayListPresenter(IMusicPlayListContract.View view) {
        super(view);
    }
}
