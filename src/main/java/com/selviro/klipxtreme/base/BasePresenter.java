/*
 * Keeps a reference to one view. After detachView, mView is null, so subclasses have to check it
 * before use.
 */
package com.selviro.klipxtreme.base;

/**
 * Holds the view from construction until detachView.
 */
public class BasePresenter<V> implements BaseContract.BasePresenter<V> {

    protected V mView;

    public BasePresenter(V view) {
        attachView(view);
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
