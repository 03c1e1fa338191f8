/*
 * Connects KlipxtremeActivity to its layout. It binds the title bar and gives the English and
 * Spanish rows debouncing click listeners, which drop rapid repeat taps. Both listeners pass the
 * tapped view to click, which tells the rows apart by id. unbind clears the field, detaches both
 * listeners and refuses a second call.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class KlipxtremeActivity_ViewBinding implements Unbinder {
    private KlipxtremeActivity target;
    private View rlEngView, rlSpanishView;

    public KlipxtremeActivity_ViewBinding(final KlipxtremeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KlipxtremeActivity_ViewBinding(final KlipxtremeActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // The message names the target method, so a layout without this row fails here with an
        // exception.
        rlEngView = Utils.findRequiredView(source, R.id.rl_eng, "method 'click'");
        rlEngView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        rlSpanishView = Utils.findRequiredView(source, R.id.rl_spanish, "method 'click'");
        rlSpanishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        KlipxtremeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Detaching the listeners keeps the row views from holding the activity after unbind.
        rlEngView.setOnClickListener(null);
        rlEngView = null;
        rlSpanishView.setOnClickListener(null);
        rlSpanishView = null;
    }
}
