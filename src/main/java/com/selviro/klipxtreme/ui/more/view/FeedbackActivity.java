/*
 * Feedback screen that only supplies its layout and presenter and puts a fixed English title in
 * the bar. title has to be bound by the time init runs, or setTitle fails.
 */
package com.selviro.klipxtreme.ui.more.view;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IFeedbackContract;
import com.selviro.klipxtreme.ui.more.presenter.FeedbackPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IFeedbackContract.View {
    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Feedback");
    }
}
