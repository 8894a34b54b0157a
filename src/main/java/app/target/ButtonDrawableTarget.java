/*
 * Shows a drawable delivered by Glide as the left compound drawable of the activity's buttonLine
 * button; onLoadCleared does nothing, so the last image stays on the button.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import th.dalrotia.gameeasygigi.R;
import th.dalrotia.gameeasygigi.RegisterActivity;

public class ButtonDrawableTarget extends CustomTarget {
    public final RegisterActivity activity;

    public ButtonDrawableTarget(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw CustomTarget passes an Object, so a resource that is not a Drawable throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        ((Button) activity.findViewById(R.id.buttonLine)).setCompoundDrawables(drawable, null, null, null);
        ((Button) activity.findViewById(R.id.buttonLine)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
