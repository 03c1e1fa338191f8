/*
 * Groups Model, View and Presenter types. Model extends IModel and the other two extend
 * BaseContract types; none of them adds methods.
 */
package com.selviro.klipxtreme.ui.home.contract;

import com.selviro.klipxtreme.base.BaseContract;
import com.selviro.klipxtreme.base.IModel;

public interface ISearchDeviceContract {

    interface Model extends IModel {
    }

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
