/*
 * Phone-number screen showing the current number, a field for a new number, a code field and
 * several labels. Tapping btn_confirm ends the activity with finish.
 * AccountPhoneActivity_ViewBinding fills the ten fields and routes taps on six of them to
 * onViewClicked. createPresenter builds an AccountPhonePresenter around this activity.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IAccountPhoneContract;
import com.selviro.klipxtreme.ui.more.presenter.AccountPhonePresenter;

public class AccountPhoneActivity extends BaseActivity<AccountPhonePresenter> implements IAccountPhoneContract.View {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.current_text)
    TextView currentText;
    @BindView(R.id.macode_current_text)
    TextView macodeCurrentText;
    /**
     * Declared as TextView although the name starts with et, and the binding casts to TextView; an
     * EditText in the layout would still pass because it subclasses TextView.
     */
    @BindView(R.id.et_curreentphone)
    TextView etCurreentphone;
    @BindView(R.id.new_text)
    TextView newText;
    @BindView(R.id.macode_new_text)
    TextView macodeNewText;
    @BindView(R.id.et_newphone)
    EditText etNewphone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected AccountPhonePresenter createPresenter() {
        return new AccountPhonePresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Phone");
    }

    /**
     * Six ids share this handler; the switch matches only btn_confirm, and any other id leaves the
     * switch without matching a case.
     */
    @OnClick({R.id.current_text, R.id.macode_current_text, R.id.new_text, R.id.macode_new_text, R.id.getcode, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_phone;
    }

}
