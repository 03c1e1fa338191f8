/*
 * Shows the AncFragment, which MainActivity also uses as a tab, on a screen of its own: the layout
 * is activity_anc and init puts a new fragment into its fl_container.
 */
package com.selviro.klipxtreme.ui.more.view;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.BasePresenter;
import com.selviro.klipxtreme.ui.home.view.AncFragment;

/**
 * The ANC screen of the More tab: shows an AncFragment.
 */
public class ANCActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_anc;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // add, not replace: each call puts one more fragment into the container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new AncFragment()).commit();
    }
}
