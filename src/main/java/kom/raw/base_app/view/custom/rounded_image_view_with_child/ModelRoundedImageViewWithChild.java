package kom.raw.base_app.view.custom.rounded_image_view_with_child;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * Plain holder for a parent and a child Glide drawable. Fields start null and the setters store
 * values unchecked.
 */
public class ModelRoundedImageViewWithChild {
    private GlideDrawable mGlideDrawableParrent, mGlideDrawableChild;

    public GlideDrawable getGlideDrawableParrent() {
        return mGlideDrawableParrent;
    }

    public GlideDrawable getGlideDrawableChild() {
        return mGlideDrawableChild;
    }

    public void setGlideDrawableParrent(GlideDrawable mGlideDrawableParrent) {
        this.mGlideDrawableParrent = mGlideDrawableParrent;
    }

    public void setGlideDrawableChild(GlideDrawable mGlideDrawableChild) {
        this.mGlideDrawableChild = mGlideDrawableChild;
    }
}
