package com.selviro.klipxtreme.ui.socialcircle.contract;

import com.selviro.klipxtreme.base.BaseContract;
import com.selviro.klipxtreme.base.IModel;

/**
 * View, presenter and model roles for the release screen; none declares members yet.
 */
public interface IReleaseContract {

    interface View extends BaseContract.BaseView {
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }

    interface Model extends IModel {

    }
}
