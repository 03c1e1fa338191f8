/*
 * Presenter for an IIndexContract view; it only passes that view to BasePresenter and adds no
 * behavior of its own.
 */
package com.selviro.klipxtreme.ui.home.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.contract.IIndexContract;

public class IndexPresenter extends BasePresenter<IIndexContract.View> implements IIndexContract.Presenter {

    public IndexPresenter(IIndexContract.View view) {
        super(view);
    }
}
