/*
 * Shows the About us screen: init titles the layout's TitleBar with the about_us string and fills
 * tv_version with the installed package's version name from AppUtils.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.base.view.TitleBar;

/**
 * About us: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen only shows fixed data.
        return null;
    }

    @Override
    protected void init() {
        ((TitleBar) findViewById(R.id.title)).setTitle(R.string.about_us);
        ((TextView) findViewById(R.id.tv_version)).setText(AppUtils.getAppVersionName());
    }
}
