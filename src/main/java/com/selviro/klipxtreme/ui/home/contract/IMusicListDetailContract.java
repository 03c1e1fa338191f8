/*
 * Binds a View type to its Presenter type; neither declares anything beyond BaseContract.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IMusicListDetailContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
