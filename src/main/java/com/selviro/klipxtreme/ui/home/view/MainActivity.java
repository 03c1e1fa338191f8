/*
 * Hosts three tab fragments in one container and switches between them from a radio group. init
 * builds the fragment array, checks the middle tab and adds only that fragment. Each later tab
 * change hides the current fragment and shows the chosen one, adding it to the container the first
 * time it is picked. defaultPosition holds the index of the fragment on screen and must match the
 * array order.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.spp.receiver.BondStateReceiver;
import com.selviro.klipxtreme.ui.home.contract.IMainContract;
import com.selviro.klipxtreme.ui.home.presenter.MainPresenter;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainContract.View {


    @BindView(R.id.frag_container)
    FrameLayout frag_container;

    @BindView(R.id.socialcircle)
    RadioButton socialcircle;
    @BindView(R.id.index)
    RadioButton index;
    @BindView(R.id.more)
    RadioButton more;
    @BindView(R.id.rg)
    RadioGroup rg;


    /**
     * Indexed by tab: 0 is AncFragment, 1 is IndexFragment, 2 is MoreFragment. The radio ids map
     * to these positions in the listener below.
     */
    Fragment[] fragments;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        initFragments();
    }

    BondStateReceiver myReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is caught and ignored, so destruction still completes.
        try {
            unregisterReceiver(myReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Starts at 1 because initFragments shows the IndexFragment at position 1 before any tab
     * event.
     */
    int defaultPosition = 1;

    private void initFragments() {
        //默认显示index页
        IndexFragment indexFragment = new IndexFragment();
        fragments = new Fragment[]{new AncFragment(), indexFragment, new MoreFragment()};
        index.setChecked(true);
        getSupportFragmentManager().beginTransaction().add(R.id.frag_container, indexFragment).show(indexFragment).commit();
        // Reselecting the current tab does nothing. Example: from index (1), tapping more calls
        // setDefaultFragment(1, 2), which hides the index fragment, adds and shows MoreFragment,
        // and then defaultPosition becomes 2.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.socialcircle:
                    if (0 != defaultPosition) {
                        setDefaultFragment(defaultPosition, 0);
                        defaultPosition = 0;
                    }
                    break;
                case R.id.index:
                    if (1 != defaultPosition) {
                        setDefaultFragment(defaultPosition, 1);
                        defaultPosition = 1;
                    }
                    break;
                case R.id.more:
                    if (2 != defaultPosition) {
                        setDefaultFragment(defaultPosition, 2);
                        defaultPosition = 2;
                    }
                    break;
            }
        });

    }

    private void setDefaultFragment(int oldIndex, int i) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        Fragment fragmentHide = fragments[oldIndex];
        ft.hide(fragmentHide);
        if (!fragments[i].isAdded()) {
            ft.add(R.id.frag_container, fragments[i]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, instead of throwing. Such a change may be missing when the state is restored.
        ft.show(fragments[i]).commitAllowingStateLoss();
    }

    @Override
    public void setBar() {
    }
}
