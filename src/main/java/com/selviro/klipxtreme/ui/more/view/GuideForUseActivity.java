/*
 * User-guide screen. init styles the title bar with a localized title, the white and transparent
 * color resources and a logo, then fills the text view with a fixed placeholder message.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IGuideForUseContract;
import com.selviro.klipxtreme.ui.more.presenter.GuideForUsePresenter;

/**
 * 使用说明
 */
public class GuideForUseActivity extends BaseActivity<GuideForUsePresenter> implements IGuideForUseContract.View {
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.text)
    TextView text;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_guideforuse;
    }

    @Override
    protected GuideForUsePresenter createPresenter() {
        return new GuideForUsePresenter(this);
    }

    @Override
    protected void init() {
        title.setTitleColor(0, getString(R.string.user_guide_text2), R.color.white, R.color.transparent);
        title.setLeftImage(R.drawable.logo_solo_white);
        initView();
    }

    private void initView() {
        // bgImg is bound but never changed here, so its image comes from the layout.
        text.setText("The guidance is being sorted out.");
    }

    /**
     * The body is empty, so the base class's setBar logic does not run for this screen.
     */
    @Override
    public void setBar() {
    }


}
