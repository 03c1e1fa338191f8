/*
 * Screen with two rows, each opening a website in whatever app handles web links. It reuses
 * GuideForUsePresenter and that contract's View, and styles the title bar like the guide screen.
 * Both row taps go through click, which passes the English or Spanish address field to startUrl.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IGuideForUseContract;
import com.selviro.klipxtreme.ui.more.presenter.GuideForUsePresenter;

/**
 * 官网
 */
public class KlipxtremeActivity extends BaseActivity<GuideForUsePresenter> implements IGuideForUseContract.View {
    @BindView(R.id.title)
    TitleBar title;
    public String eng_URL = "https://www.brand.example/";
    public String es_URL = "https://www.brand.example/es/";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_klipxtreme;
    }

    @Override
    protected GuideForUsePresenter createPresenter() {
        return new GuideForUsePresenter(this);
    }

    @Override
    protected void init() {
        title.setTitleColor(0, "Brandname", R.color.white, R.color.transparent);
        title.setLeftImage(R.drawable.logo_solo_white);
    }

    @OnClick({R.id.rl_eng, R.id.rl_spanish})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rl_eng:
                startUrl(eng_URL);
                break;
            case R.id.rl_spanish:
                startUrl(es_URL);
                break;
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the parsed address. If no app can handle it, startActivity
     * throws; the exception is only printed, and the tap has no visible effect.
     */
    private void startUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so the base bar setup is skipped here.
     */
    @Override
    public void setBar() {
    }

}
