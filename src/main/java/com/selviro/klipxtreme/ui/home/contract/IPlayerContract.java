/*
 * Declares an empty View and a Presenter parameterized on that View, both based on BaseContract.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IPlayerContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
