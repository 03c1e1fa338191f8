/*
 * Binds UpdateActivity's title bar, both version labels and the update button, and makes a tap on
 * the button call onViewClicked. unbind nulls the four fields, detaches the listener and throws if
 * it is called twice.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;
    private View updateView;

    public UpdateActivity_ViewBinding(final UpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
        target.latestVersion = Utils.findRequiredViewAsType(source, R.id.latest_version, "field 'latestVersion'", TextView.class);
        // The button serves both as a field and as a click target. It is looked up once, and that
        // one view is cast for the field and kept for the listener; the message covers both uses.
        View view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
        // Throws if the view under this id is not a Button.
        target.update = Utils.castView(view, R.id.update, "field 'update'", Button.class);
        updateView = view;
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.currentVersion = null;
        target.latestVersion = null;
        target.update = null;

        // Clearing the listener drops the activity reference held by the anonymous class.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
