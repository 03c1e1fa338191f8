/*
 * Shows the account menu screen and opens one of three account screens from it. createPresenter,
 * setLayoutId and init override BaseActivity hooks: they supply an AccountPresenter bound to this
 * activity, the R.layout.activity_account layout and the "Account" title.
 * AccountActivity_ViewBinding fills the fields below and sends taps on four views to
 * onViewClicked, which picks the next screen by view id.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IAccountContract;
import com.selviro.klipxtreme.ui.more.presenter.AccountPresenter;
import com.selviro.klipxtreme.widget.OvalImageView;

public class AccountActivity extends BaseActivity<AccountPresenter> implements IAccountContract.View {


    /**
     * Filled by AccountActivity_ViewBinding from the layout; these fields are null before binding
     * and again after unbind.
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.headphoto)
    OvalImageView headphoto;
    @BindView(R.id.username_text)
    TextView usernameText;
    @BindView(R.id.username)
    LinearLayout username;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.phone)
    LinearLayout phone;
    @BindView(R.id.password)
    LinearLayout password;

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Account");
    }

    /**
     * All four ids share one handler, so the switch tells them apart by getId(). The username,
     * phone and password rows each start their own screen through showActivity.
     */
    @OnClick({R.id.headphoto, R.id.username, R.id.phone, R.id.password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.username:
                showActivity(AccountNameActivity.class);
                break;
            case R.id.phone:
                showActivity(AccountPhoneActivity.class);
                break;
            case R.id.password:
                showActivity(AccountPasswordActivity.class);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account;
    }

}
