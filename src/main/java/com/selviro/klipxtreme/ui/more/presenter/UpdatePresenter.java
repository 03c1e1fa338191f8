/*
 * Passes the IUpdateContract view to BasePresenter and declares nothing more; BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IUpdateContract;

public class UpdatePresenter extends BasePresenter<IUpdateContract.View> implements IUpdateContract.Presenter {

    public UpdatePresenter(IUpdateContract.View view) {
        super(view);
    }
}
