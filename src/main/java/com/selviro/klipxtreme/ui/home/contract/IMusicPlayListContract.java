/*
 * Holds a View and Presenter pair whose only members come from BaseContract.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IMusicPlayListContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
