/*
 * Composes an avatar into a square bitmap on every draw: a background circle, then the base
 * drawable clipped to a circle or centred text, then a smaller child drawable in one corner. The
 * constructor reads size, corner flags, texts and colours from XML attributes and may start an
 * appearance animation. onDraw turns both drawables into bitmaps and builds the square with
 * getCroppedBitmap. It then draws the square with the paint field that method leaves behind.
 */
package kom.raw.base_app.view.custom.rounded_image_view_with_child;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kom.raw.base_app.R;

/**
 * Отображение авы: базовое фото и дочернее фото поверх него, анимация появления и
 * кастомный размер. Если задан текст, вместо базового фото рисуется текст.
 */

public class RoundedImageViewWithChild extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Divisors of the side: base text size side/3 raised by side/13, bottom text size side/9
     * lowered by side/6.
     */
    private static final int SCALE_BOTTOM_TEXT_XY = 6;
    private static final int SCALE_BOOTOM_TEXT_SIZE = 9;
    private static final int SCALE_TOP_TEXT_SIZE = 3;
    private static final int SCALE_TOP_TEXT_XY = 13;

    /**
     * Half the side is divided by these to give circle radii and the background centre Y; 1.08
     * applies when the matching flag is set.
     */
    private static final float SCALE_CIRCLE_MAX = 1.2f;
    private static final float SCALE_CIRCLE_MIN = 1.08f;
    private static final String TAG = "RoundedImageView";
    private static final int SCALE_TOP_IMAGE = 3;

    /**
     * Field initialisers run after super(...) returns, so getContext() and getResources() already
     * work here.
     */
    private final Drawable DEFAULT_EMPTY_IMAGE = ContextCompat.getDrawable(getContext(), R.mipmap.ic_empty_image);
    private final Drawable DEFAULT_BASE_IMAGE = ContextCompat.getDrawable(getContext(), R.mipmap.ic_empty_holder);
    /**
     * Side in px used when civwc_view_size is not set.
     */
    private final float DEFAULT_VIEW_SIZE = getResources().getDimension(R.dimen.small_avatar_size_x3);
    private final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private final int DEFAULT_BG_COLOR = ContextCompat.getColor(getContext(), R.color.transparent);

    private Drawable mBaseDrawable;
    /**
     * mImageSize keeps the XML size; mCustomSize, copied from it in the constructor, is the side
     * actually composed.
     */
    private float mImageSize;
    private Drawable mDrawable;
    private float mCustomSize;
    private final int mTextColor;
    private final int mBgColor;
    /**
     * Multiplier on the child's default side of one third, 1 when absent.
     */
    private float mChildModeSize;

    /**
     * These pick the child's corner and switch the matching circle divisor to SCALE_CIRCLE_MIN.
     */
    private final boolean mIsImageLeft;
    private final boolean mIsImageBottom;

    /**
     * When false, only the child is skipped; the base image or text is still drawn.
     */
    private boolean mShowParrentImage = true;
    private final boolean mIsAnim;
    private String mBaseText, mBottomText;
    /**
     * Replaced by getCroppedBitmap on each draw, then used by onDraw to draw the result.
     */
    private Paint paint;

    public RoundedImageViewWithChild(Context context) {
        this(context, null);
    }

    public RoundedImageViewWithChild(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageViewWithChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every value is read from a before the recycle below.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageViewWithChild, defStyleAttr, 0);
        mBaseDrawable = a.getDrawable(R.styleable.CircleImageViewWithChild_civwc_image_base);
        mDrawable = a.getDrawable(R.styleable.CircleImageViewWithChild_civwc_image_child);
        mImageSize = a.getDimension(R.styleable.CircleImageViewWithChild_civwc_view_size, DEFAULT_VIEW_SIZE);
        mCustomSize = mImageSize;
        mChildModeSize = a.getFloat(R.styleable.CircleImageViewWithChild_civwc_view_child_size, 1f);
        mIsImageLeft = a.getBoolean(R.styleable.CircleImageViewWithChild_civwc_is_left_image, false);
        mIsImageBottom = a.getBoolean(R.styleable.CircleImageViewWithChild_civwc_is_bottom_image, false);
        mIsAnim = a.getBoolean(R.styleable.CircleImageViewWithChild_civwc_is_anim, false);
        mBaseText = a.getString(R.styleable.CircleImageViewWithChild_civwc_base_text);
        mBottomText = a.getString(R.styleable.CircleImageViewWithChild_civwc_bottom_text);
        mTextColor = a.getColor(R.styleable.CircleImageViewWithChild_civwc_base_text_color, DEFAULT_TEXT_COLOR);
        mBgColor = a.getInt(R.styleable.CircleImageViewWithChild_civwc_base_bg_color, DEFAULT_BG_COLOR);

        if (mIsAnim) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.appearance_animation);
            animation.setStartOffset(200);
            startAnimation(animation);
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Bitmaps are taken from the drawables on each draw, so a changed drawable shows on the
        // next draw.
        Bitmap bitmapBaseImage = getBitmap(mBaseDrawable);
        Bitmap bitmapChildImage = getBitmap(mDrawable);
        Bitmap bitmapCrop = null;
        try {
            // A side below 1 px, or a child side of 0 (side 2 gives 2 / 3 = 0), makes the Bitmap
            // calls throw IllegalArgumentException; it is caught and only super.onDraw paints.
            bitmapCrop = getCroppedBitmap(bitmapBaseImage, bitmapChildImage, (int) mCustomSize);
        } catch (IllegalArgumentException e) {
        }
        if (bitmapCrop != null){
            canvas.drawBitmap(bitmapCrop, 0, 0, paint);
            canvas.restore();
        }
        Log.d(TAG, "onDraw avatar");

        // Runs last, so a drawable set on the ImageView itself is painted over the composed
        // avatar.
        super.onDraw(canvas);
    }


    private Bitmap getBitmap(Drawable drawable) {
        // A null drawable falls back to the empty image, and an unrecognised type to the base
        // placeholder. Both placeholders are cast to BitmapDrawable, and a GIF gives its first frame.
        return drawable != null ?
                drawable instanceof BitmapDrawable ?
                        ((BitmapDrawable) drawable).getBitmap() :
                        drawable instanceof RoundedBitmapDrawable ?
                                ((RoundedBitmapDrawable) drawable).getBitmap() :
                                drawable instanceof GifDrawable ?
                                        ((GifDrawable) drawable).getFirstFrame() :
                                        ((BitmapDrawable) DEFAULT_BASE_IMAGE).getBitmap() :
                ((BitmapDrawable) DEFAULT_EMPTY_IMAGE).getBitmap();
    }

    private Bitmap getCroppedBitmap(Bitmap baseBitmap, Bitmap bitmap, int customSize) {
        // ARGB_8888 keeps alpha, so pixels outside the circles and child stay transparent.
        Bitmap output = Bitmap.createBitmap(customSize, customSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Stretched to the square without filtering, so a non-square source is distorted, not
        // cropped.
        Bitmap baseBitmapScaled = Bitmap.createScaledBitmap(baseBitmap, customSize, customSize, false);
        // customSize / 3 is integer division before the float multiply: side 100 with
        // mChildModeSize 1.5 gives 33 * 1.5 = 49.5, truncated to 49.
        Bitmap childBitmapScaled = Bitmap.createScaledBitmap(bitmap, (int) (customSize / 3 * mChildModeSize), (int) (customSize / 3 * mChildModeSize), false);
        paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect();
        // Half the side, used as circle centre and radius base; side 120 gives 60.
        int width = baseBitmapScaled.getWidth() / 2;

        paint.setColor(mBgColor);
        // With width 60 and neither flag the circle is centred at (60, 50) with radius 50; with
        // both flags it is (60, 55.6) with radius 55.6.
        canvas.drawCircle(width, getIsLeftRadius(width), getIsBottomRadius(width), paint);
        // A null or empty mBaseText selects the image path.
        if (!TextUtils.isEmpty(mBaseText)) {
            initText(customSize, canvas, paint, rect);
        } else {
            initImage(canvas, baseBitmapScaled, paint, width);
        }

        // Child image is drawn over the base one in the chosen corner
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        if (mShowParrentImage) {
            if (mIsImageBottom) {
                if (mIsImageLeft) {
                    // Offsets use c = customSize / 3, not the child's scaled side. For side 120, c
                    // is 40 and bottom-left is (c/4, side - c - c/10) = (10, 76).
                    canvas.drawBitmap(childBitmapScaled, getIsTop(customSize / 3, 4), getIsLeftY(customSize, customSize / 3, 10), paint);
                } else {
                    // Bottom-right is side - c - c/2 on both axes, (60, 60) for side 120.
                    canvas.drawBitmap(childBitmapScaled, getIsLeftX(customSize, customSize / 3, 2), getIsLeftY(customSize, customSize / 3, 2), paint);
                }
            } else {
                if (mIsImageLeft) {
                    // Top-left is (c/4, c/4), (10, 10) for side 120.
                    canvas.drawBitmap(childBitmapScaled, getIsTop(customSize / 3, 4), getIsTop(customSize / 3, 4), paint);
                } else {
                    // Top-right is (side - c - c/4, c/4), (70, 10) for side 120.
                    canvas.drawBitmap(childBitmapScaled, getIsLeftX(customSize, customSize / 3, 4), getIsTop(customSize / 3, 4), paint);
                }
            }
        }

        return output;
    }

    /**
     * The int parameter mCustomSize shadows the float field; getIsLeftY returns the same value.
     */
    private int getIsLeftX(int mCustomSize, int i, int y) {
        return mCustomSize - i - (i / y);
    }

    private int getIsLeftY(int mCustomSize, int mSizeScaled, int y) {
        return mCustomSize - mSizeScaled - (mSizeScaled / y);
    }

    private int getIsTop(int mSizeScaled, int y) {
        return mSizeScaled / y;
    }

    /**
     * Feeds the background circle's centre Y, not its radius.
     */
    private float getIsLeftRadius(int width) {
        return mIsImageLeft ? width / SCALE_CIRCLE_MIN : width / SCALE_CIRCLE_MAX;
    }

    private float getIsBottomRadius(int width) {
        return mIsImageBottom ? width / SCALE_CIRCLE_MIN : (width / SCALE_CIRCLE_MAX);
    }

    /**
     * The circle is drawn first, so SRC_IN keeps base-bitmap pixels only where that circle left
     * alpha. It is drawn opaque, so a transparent mBgColor (the default) still shows the image.
     */
    private void initImage(Canvas canvas, Bitmap baseBitmapScaled, Paint paint, int width) {
        Rect rect = new Rect(0, 0, baseBitmapScaled.getWidth(), baseBitmapScaled.getHeight());
        paint.setColor(Color.BLACK);
        if (mIsImageBottom) {
            // Clip circle centred at (width, width); its radius equals getIsBottomRadius(width) in
            // both branches.
            canvas.drawCircle(width, width, getIsBottomRadius(width), paint);
        } else {
            canvas.drawCircle(width, width, width / SCALE_CIRCLE_MAX, paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(baseBitmapScaled, rect, rect, paint);
    }

    /**
     * The bottom text is drawn only when set. Text sizes use the float field mCustomSize, while
     * offsets use the int parameter.
     */
    private void initText(int customSize, Canvas canvas, Paint paint, Rect rect) {
        paint.setColor(0x00000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(mTextColor);
        paint.setTextAlign(Paint.Align.LEFT);

        // Side 120 gives text size 40; the drawText below centres the measured glyph box on the
        // square, then raises its baseline by customSize / 13, which is 9 px for 120.
        paint.setTextSize(mCustomSize / SCALE_TOP_TEXT_SIZE);
        // Bold typeface for the base text
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Return in "rect" a tight bounding box for the given text, relative to a
        // (0,0) origin using the given paint
        paint.getTextBounds(mBaseText, 0, mBaseText.length(), rect);
        // Draw text on the given canvas
        canvas.drawText(mBaseText,
                canvas.getClipBounds().width() / 2f - rect.width() / 2f - rect.left,
                canvas.getClipBounds().height() / 2f + rect.height() / 2f - rect.bottom - customSize / SCALE_TOP_TEXT_XY, paint);

        if (TextUtils.isEmpty(mBottomText)) return;
        // A third of the base size, 13.3 for side 120; its glyph box is centred, then lowered by
        // customSize / 6, which is 20 px.
        paint.setTextSize(mCustomSize / SCALE_BOOTOM_TEXT_SIZE);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.getTextBounds(mBottomText, 0, mBottomText.length(), rect);
        canvas.drawText(mBottomText, canvas.getClipBounds().width() / 2f - rect.width() / 2f - rect.left,
                canvas.getClipBounds().height() / 2f + rect.height() / 2f - rect.bottom + customSize / SCALE_BOTTOM_TEXT_XY, paint);


    }

    /**
     * setText and setShowParrentImage don't invalidate the view: their value shows on the next
     * draw. The two image setters redraw it, as the images arrive once loaded.
     */
    public void setText(String text) {
        mBaseText = text;
    }

    public void setImage(Drawable baseImage) {
        // getBitmap draws a null drawable as the empty image.
        mBaseDrawable = baseImage;
        invalidate();
    }

    public void setChildImage(Drawable baseImage) {
        // Sets the corner drawable; null likewise shows the empty image.
        mDrawable = baseImage;
        invalidate();
    }

    public void setShowParrentImage(boolean showParrentImage) {
        this.mShowParrentImage = showParrentImage;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }
}
