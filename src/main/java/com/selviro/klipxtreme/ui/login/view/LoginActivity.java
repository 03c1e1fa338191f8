/*
 * Shows the login layout with a titled bar; the screen has no presenter and no other wiring.
 */
package com.selviro.klipxtreme.ui.login.view;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.base.view.TitleBar;

/**
 * Opened by BaseActivity.onErrorCode when the server answers code 11009.
 */
public class LoginActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * Sets only the title; nothing else in the layout is wired here.
     */
    @Override
    protected void init() {
        ((TitleBar) findViewById(R.id.title)).setTitle(R.string.login);
    }
}
