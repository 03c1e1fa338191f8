/*
 * Fills GuideForUseActivity's three view fields from the layout by id and nulls them again in
 * unbind. There are no click listeners to detach.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class GuideForUseActivity_ViewBinding implements Unbinder {
    private GuideForUseActivity target;

    public GuideForUseActivity_ViewBinding(GuideForUseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideForUseActivity_ViewBinding(GuideForUseActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here with the quoted field name in the
        // message. The layout must therefore hold all three views.
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideForUseActivity target = this.target;
        // target is set to null below, so a second call fails here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImg = null;
        target.title = null;
        target.text = null;
    }
}
