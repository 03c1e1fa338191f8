/*
 * Adds nothing to BasePresenter: it only hands the IGuideForUseContract view to it and implements
 * that contract's Presenter.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IGuideForUseContract;

public class GuideForUsePresenter extends BasePresenter<IGuideForUseContract.View> implements IGuideForUseContract.Presenter {

    public GuideForUsePresenter(IGuideForUseContract.View view) {
        super(view);
    }
}
