/*
 * Screen that uses the activity_new_socialcircle layout and binds a title bar, a text field and a
 * list through ButterKnife. It creates a ReleasePresenter tied to itself, and init only sets the
 * title text.
 */
package com.selviro.klipxtreme.ui.socialcircle.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.socialcircle.contract.IReleaseContract;
import com.selviro.klipxtreme.ui.socialcircle.presenter.ReleasePresenter;

/**
 * @desc 发布帖子
 */
public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements IReleaseContract.View {
    /**
     * These fields are filled by ReleaseActivity_ViewBinding, which assigns them directly, so they
     * must not be private.
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_socialcircle;
    }

    @Override
    protected void init() {
        title.setTitle("New circle");
    }
}
