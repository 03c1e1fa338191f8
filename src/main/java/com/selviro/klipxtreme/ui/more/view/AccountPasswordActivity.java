/*
 * Password screen with three EditTexts and a confirm button; tapping confirm ends the activity
 * with finish. The title comes from the R.string.password resource through getString.
 * AccountPasswordActivity_ViewBinding fills the fields and wires only the button to onViewClicked.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IAccountPasswordContract;
import com.selviro.klipxtreme.ui.more.presenter.AccountPasswordPresenter;

public class AccountPasswordActivity extends BaseActivity<AccountPasswordPresenter> implements IAccountPasswordContract.View {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_originalpwd)
    EditText etOriginalpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_confirm)
    EditText etConfirm;
    @BindView(R.id.btn_cofirm)
    Button btnCofirm;

    @Override
    protected AccountPasswordPresenter createPresenter() {
        return new AccountPasswordPresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle(getString(R.string.password));
    }

    /**
     * Takes no View argument because only btn_cofirm is bound to it, so there is no id to tell
     * apart.
     */
    @OnClick(R.id.btn_cofirm)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_password;
    }
}
