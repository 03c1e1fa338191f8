/*
 * Empty View and Presenter types on BaseContract; AccountPasswordPresenter implements the
 * Presenter side.
 */
package com.selviro.klipxtreme.ui.more.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IAccountPasswordContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
