/*
 * Screen with a name field and a confirm button. Tapping confirm ends the activity with finish,
 * which returns to whichever activity started it. AccountNameActivity_ViewBinding fills the three
 * fields and routes taps on the field and the button to onViewClicked, and createPresenter hands
 * the presenter this activity as its view.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IAccountNameContract;
import com.selviro.klipxtreme.ui.more.presenter.AccountNamePresenter;

public class AccountNameActivity extends BaseActivity<AccountNamePresenter> implements IAccountNameContract.View {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected AccountNamePresenter createPresenter() {
        return new AccountNamePresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Account");
    }

    /**
     * Taps on the text field and on the button both arrive here; the switch acts only on the
     * confirm id.
     */
    @OnClick({R.id.et_name, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_username;
    }
}
