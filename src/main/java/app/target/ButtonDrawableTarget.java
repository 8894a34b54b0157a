package app.target;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import c.b.a.s.j.c_2;
import c.b.a.s.k.b_2;

import th.dalrotia.gameeasygigi.R;
import th.dalrotia.gameeasygigi.RegisterActivity;

/**
 * Puts the loaded drawable on the left of buttonLine. The placeholder is ignored.
 */
public class ButtonDrawableTarget extends c_2 {
    public final RegisterActivity activity;

    public ButtonDrawableTarget(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Drawable placeholder) {
    }

    @Override
    public void a(Object resource, b_2 transition) {
        // A resource that is not a Drawable throws ClassCastException here.
        Drawable drawable = (Drawable) resource;
        ((Button) activity.findViewById(R.id.buttonLine)).setCompoundDrawables(drawable, null, null, null);
        ((Button) activity.findViewById(R.id.buttonLine)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
