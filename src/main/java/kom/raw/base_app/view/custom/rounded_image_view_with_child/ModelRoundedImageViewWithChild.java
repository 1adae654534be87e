/*
 * Holds two Drawables, named parent and child, behind plain getters and setters with no checks;
 * both stay null until set.
 */
package kom.raw.base_app.view.custom.rounded_image_view_with_child;

import android.graphics.drawable.Drawable;

public class ModelRoundedImageViewWithChild {
    private Drawable mGlideDrawableParrent, mGlideDrawableChild;

    public Drawable getGlideDrawableParrent() {
        return mGlideDrawableParrent;
    }

    public Drawable getGlideDrawableChild() {
        return mGlideDrawableChild;
    }

    public void setGlideDrawableParrent(Drawable mGlideDrawableParrent) {
        this.mGlideDrawableParrent = mGlideDrawableParrent;
    }

    public void setGlideDrawableChild(Drawable mGlideDrawableChild) {
        this.mGlideDrawableChild = mGlideDrawableChild;
    }
}
