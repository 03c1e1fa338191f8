/*
 * Implements ISearchDeviceContract.Presenter by passing the view to BasePresenter; it does not use
 * the contract's Model type.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.ISearchDeviceContract;

public class SearchDevicePresenter extends BasePresenter<ISearchDeviceContract.View> implements ISearchDeviceContract.Presenter {

    public SearchDevicePresenter(ISearchDeviceContract.View view) {
        super(view);
    }
}
