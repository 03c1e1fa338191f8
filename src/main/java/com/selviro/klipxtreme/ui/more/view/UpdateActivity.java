/*
 * Update screen. It binds a title bar, two version labels and an update button, sets a fixed
 * English title in init, and routes button taps to onViewClicked.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IUpdateContract;
import com.selviro.klipxtreme.ui.more.presenter.UpdatePresenter;

public class UpdateActivity extends BaseActivity<UpdatePresenter> implements IUpdateContract.View {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.current_version)
    TextView currentVersion;
    @BindView(R.id.latest_version)
    TextView latestVersion;
    @BindView(R.id.update)
    Button update;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    protected UpdatePresenter createPresenter() {
        return new UpdatePresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Update");
    }

    /**
     * ButterKnife.bind on an activity searches the window's decor view. It runs after
     * super.onCreate, so the layout has to be in place by then or a required lookup throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.update)
    public void onViewClicked() {
    }
}
