/*
 * Screen shown while an update is in progress. It only supplies its layout and presenter and shows
 * a fixed English title. onCreate binds its views after super.onCreate, as UpdateActivity does.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IUpdatingContract;
import com.selviro.klipxtreme.ui.more.presenter.UpdatingPresenter;

public class UpdatingActivity extends BaseActivity<UpdatingPresenter> implements IUpdatingContract.View {
    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_updating;
    }

    @Override
    protected UpdatingPresenter createPresenter() {
        return new UpdatingPresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Update");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
