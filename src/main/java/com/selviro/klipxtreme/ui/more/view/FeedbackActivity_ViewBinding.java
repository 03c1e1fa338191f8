/*
 * Binds FeedbackActivity's title bar from the layout and clears it again. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.view.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Searches the activity window's decor view; the two-argument form accepts any root view. A
     * missing or wrongly typed title view throws during lookup.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
