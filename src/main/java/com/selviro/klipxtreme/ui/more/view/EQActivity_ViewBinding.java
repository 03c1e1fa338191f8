/*
 * Wires EQActivity to its layout. The constructor looks up the title bar, the checkbox and the EQ
 * view, stores them in the activity's fields, and makes a tap on the checkbox row call eqCheck.
 * unbind reverses this and may run only once.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.widget.EqSlideView;

public class EQActivity_ViewBinding implements Unbinder {
    private EQActivity target;

    private View llCbEqStatusView;

    /**
     * This form searches the activity window's decor view.
     */
    public EQActivity_ViewBinding(EQActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EQActivity_ViewBinding(final EQActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another class. The
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.cb_eq_status = Utils.findRequiredViewAsType(source, R.id.cb_eq_status, "field 'cb_eq_status'", CheckBox.class);
        target.eqView = Utils.findRequiredViewAsType(source, R.id.eqView, "field 'eqView'", EqSlideView.class);

        llCbEqStatusView = Utils.findRequiredView(source, R.id.ll_cb_eq_status, "method 'eqCheck'");
        llCbEqStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eqCheck();
            }
        });
    }

    @Override
    public void unbind() {
        EQActivity target = this.target;
        // target is cleared first, so a second unbind trips this check. Removing the listener
        // drops its reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.cb_eq_status = null;
        target.eqView = null;

        llCbEqStatusView.setOnClickListener(null);
        llCbEqStatusView = null;
    }
}
