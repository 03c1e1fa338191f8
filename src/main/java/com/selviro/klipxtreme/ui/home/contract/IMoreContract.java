/*
 * The View and Presenter types here add no methods of their own to BaseContract.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IMoreContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
