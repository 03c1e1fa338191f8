/*
 * Hands an ISocialCircleContract view to BasePresenter's constructor and declares no further state
 * or methods.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.ISocialCircleContract;

public class SocialCirclePresenter extends BasePresenter<ISocialCircleContract.View> implements ISocialCircleContract.Presenter {

    public SocialCirclePresenter(ISocialCircleContract.View view) {
        super(view);
    }
}
