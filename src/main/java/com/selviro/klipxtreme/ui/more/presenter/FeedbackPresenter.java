/*
 * Passes the IFeedbackContract view to BasePresenter and declares nothing more, so BasePresenter
 * supplies all behaviour.
 */
package com.selviro.klipxtreme.ui.more.presenter;

import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.more.contract.IFeedbackContract;

public class FeedbackPresenter extends BasePresenter<IFeedbackContract.View> implements IFeedbackContract.Presenter {

    public FeedbackPresenter(IFeedbackContract.View view) {
        super(view);
    }
}
