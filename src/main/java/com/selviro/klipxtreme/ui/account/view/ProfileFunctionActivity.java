/*
 * Menu screen with a white title and logo whose two buttons open the music playlist screen and the
 * equalizer settings screen.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.account.contract.IProfileFunctionContract;
import com.selviro.klipxtreme.ui.account.presenter.ProfileFunctionPresenter;
import com.selviro.klipxtreme.ui.home.view.MusicPlayListActivity;
import com.selviro.klipxtreme.ui.more.view.EQActivity;

public class ProfileFunctionActivity extends BaseActivity<ProfileFunctionPresenter> implements IProfileFunctionContract.View {

    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected ProfileFunctionPresenter createPresenter() {
        return new ProfileFunctionPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_profile_function;
    }

    @Override
    protected void init() {
        // The title shows the my_music string with the white and transparent colour resources, and
        // the white logo as its left image.
        title.setTitleColor(0, getString(R.string.my_music), R.color.white, R.color.transparent);
        title.setLeftImage(R.drawable.logo_solo_white);
    }

    @OnClick({R.id.btn_playlist, R.id.btn_equalizer_settings})
    void click(View view) {
        // Only the two ids bound in the binding class reach here, and each opens its screen
        // without extras.
        switch (view.getId()) {
            case R.id.btn_playlist:

                showActivity(MusicPlayListActivity.class);
                break;
            case R.id.btn_equalizer_settings:
                showActivity(EQActivity.class);
                break;
            default:
                break;
        }
    }
}
