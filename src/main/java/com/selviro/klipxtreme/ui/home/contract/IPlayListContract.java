/*
 * Both nested types only extend BaseContract's view and presenter and add no methods.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;

public interface IPlayListContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
