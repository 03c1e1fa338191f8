/*
 * Social circle screen built from fragment_socialcircle, with its presenter made by
 * createPresenter. initData calls gone on the title bar and still gives it the "Social circle"
 * title and a write icon on the right whose tap opens ReleaseActivity through the host context's
 * showActivity. onViewClicked receives the clicks of all eight listed views, including the title
 * bar and the list itself.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseFragment;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.home.contract.ISocialCircleContract;
import com.selviro.klipxtreme.ui.home.presenter.SocialCirclePresenter;
import com.selviro.klipxtreme.ui.socialcircle.view.ReleaseActivity;
import com.selviro.klipxtreme.widget.OvalImageView;

public class SocialCircleFragment extends BaseFragment<SocialCirclePresenter> implements ISocialCircleContract.View {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.btn_play)
    ImageView btnPlay;
    @BindView(R.id.music_img)
    OvalImageView musicImg;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.music_time)
    TextView musicTime;
    @BindView(R.id.playlist)
    ImageView playlist;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_socialcircle;
    }

    @Override
    protected SocialCirclePresenter createPresenter() {
        return new SocialCirclePresenter(this);
    }

    @Override
    protected void initData() {
        title.gone();
        title.setTitle("Social circle");
        title.setRightImage(R.drawable.socialcircle_write);
        title.setRightCallback(view -> mContext.showActivity(ReleaseActivity.class));
    }

    @OnClick({R.id.title, R.id.recycler_view, R.id.music_img, R.id.music_name, R.id.music_time, R.id.playlist, R.id.btn_play, R.id.rlayout})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void showCommentDialog() {
    }
}
