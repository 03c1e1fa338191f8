/*
 * Player screen that enters and exits with the same pair of up and down slide animations. Seven
 * views are registered for clicks, but onViewClicked acts only on the down arrow and the player
 * text, and both close the screen through finish.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.ui.home.contract.IPlayerContract;
import com.selviro.klipxtreme.ui.home.presenter.PlayerPresenter;
import com.selviro.klipxtreme.widget.RoundImageView;

public class PlayerActivity extends BaseActivity<PlayerPresenter> implements IPlayerContract.View {
    @BindView(R.id.arrowdown)
    ImageView arrowdown;
    @BindView(R.id.playlist)
    ImageView playlist;
    @BindView(R.id.img_song)
    RoundImageView imgSong;
    @BindView(R.id.name_song)
    TextView nameSong;
    @BindView(R.id.author_song)
    TextView authorSong;
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.text_player)
    TextView textPlayer;


    @Override
    protected PlayerPresenter createPresenter() {
        return new PlayerPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void init() {

        // Applied in init so the entering transition uses the slide animations instead of the
        // default one.
        overridePendingTransition(R.anim.anim_activity_up,R.anim.anim_activity_down);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
    }

    @OnClick({R.id.arrowdown, R.id.text_player, R.id.img_song, R.id.name_song, R.id.author_song, R.id.progress, R.id.playlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.arrowdown:
                finish();
                break;

            case R.id.text_player:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_up,R.anim.anim_activity_down);
    }
}
