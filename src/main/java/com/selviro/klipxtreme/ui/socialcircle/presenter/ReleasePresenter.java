/*
 * Presenter for the release screen with no logic of its own; it only passes the view to the
 * BasePresenter constructor.
 */
package com.selviro.klipxtreme.ui.socialcircle.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.socialcircle.contract.IReleaseContract;

public class ReleasePresenter extends BasePresenter<IReleaseContract.View> implements IReleaseContract.Presenter {


    public ReleasePresenter(IReleaseContract.View view) {
        super(view);
    }
}
