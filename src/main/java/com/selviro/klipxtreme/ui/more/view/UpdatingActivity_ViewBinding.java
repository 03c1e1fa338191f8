/*
 * Binds UpdatingActivity's single title bar field from the layout and nulls it in unbind. A second
 * unbind throws IllegalStateException.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class UpdatingActivity_ViewBinding implements Unbinder {
    private UpdatingActivity target;

    public UpdatingActivity_ViewBinding(UpdatingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatingActivity_ViewBinding(UpdatingActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a TitleBar.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        UpdatingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
