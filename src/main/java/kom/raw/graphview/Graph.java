/*
 * Draws a line chart whose width comes from its data: onMeasure makes the view as wide as the
 * longer of the value and label lists times the column width. onDraw scales every value against
 * one maximum, which the table lines, their labels and the curve all share. The setters store a
 * setting and request a redraw, a new measure, or both. The three paints are set up once in the
 * constructor and reused for all drawing, so onDraw sets and restores their path effect and
 * alignment as it goes.
 */
package kom.raw.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: one column per value, stepSpace dp wide, with the X labels under the columns, the Y
 * values every rulerYSpace on the left, horizontal table lines and the line through the values
 * (straight or as a smooth Bezier curve).
 */
public class Graph extends View {

    /** One value of the chart. */
    public static class Data {
        private final int mValue;

        public Data(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Multiplies every dp setting into pixels.
     */
    private final float mDensity;

    private List<Data> mData = new ArrayList<>();
    private List<String> mRulerX = new ArrayList<>();
    private int mStepSpace = 40;
    /**
     * 0 hides the Y labels but keeps the table lines.
     */
    private int mRulerYSpace = 0;
    private int mTableLines = 3;
    private boolean mShowTable = true;
    private boolean mBezierLine;
    private boolean mDashLine;
    private boolean mFirstDashLine = true;
    private int mDashLineSize = 4;
    private int mRulerYDashSize = 10;

    public Graph(Context context) {
        this(context, null);
    }

    public Graph(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mLinePaint.setColor(Color.BLUE);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(mDensity);
        mGridPaint.setColor(Color.LTGRAY);
        mTextPaint.setTextSize(11 * mDensity);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Data> data) {
        // The list is copied, so later changes to the caller's list do not reach the chart until
        // setData is called again.
        mData = new ArrayList<>(data);
        // The measured width depends on the number of values, so layout runs again as well as
        // drawing.
        requestLayout();
        invalidate();
    }

    public void setRulerX(List<String> rulerX) {
        mRulerX = new ArrayList<>(rulerX);
        invalidate();
    }

    public void setLineColor(String color) {
        mLinePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Colour of the table lines. */
    public void setGredColor(String color) {
        mGridPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Whether the lowest table line is dashed like the others. */
    public void isFirstDashLine(boolean firstDashLine) {
        mFirstDashLine = firstDashLine;
        invalidate();
    }

    /** Length of the dashes of the table lines, in dp. */
    public void setRulerYDashSize(int size) {
        mRulerYDashSize = size;
        invalidate();
    }

    /** Gap between the dashes of the table lines, in dp. */
    public void setDashLineSize(int size) {
        mDashLineSize = size;
        invalidate();
    }

    public void setDashLine(boolean dashLine) {
        mDashLine = dashLine;
        invalidate();
    }

    /** Number of horizontal table lines above the base line. */
    public void setTableLines(int tableLines) {
        mTableLines = tableLines;
        invalidate();
    }

    /** Width of one column, in dp. */
    public void setStepSpace(int stepSpace) {
        mStepSpace = stepSpace;
        requestLayout();
    }

    public void setShowTable(boolean showTable) {
        mShowTable = showTable;
        invalidate();
    }

    public void setBezierLine(boolean bezierLine) {
        mBezierLine = bezierLine;
        invalidate();
    }

    /** Value between two table lines. */
    public void setRulerYSpace(int rulerYSpace) {
        mRulerYSpace = rulerYSpace;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 values, no labels, 40 dp columns and density 2 give 5 * 40 * 2 = 400 px
        // plus the padding.
        int width = getPaddingLeft() + getPaddingRight() + Math.round(Math.max(mData.size(), mRulerX.size()) * mStepSpace * mDensity);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = mStepSpace * mDensity;
        float left = getPaddingLeft();
        // One text height is kept free above the top line for its Y label.
        float top = getPaddingTop() + mTextPaint.getTextSize();
        // Two text heights are kept free below the base line for the X labels.
        float bottom = getHeight() - getPaddingBottom() - mTextPaint.getTextSize() * 2;
        float chartHeight = bottom - top;
        // The scale is at least rulerYSpace * tableLines and never below 1, so the division below
        // cannot be by zero. The loop then raises it to the largest value. For example,
        // rulerYSpace 10 and 3 lines give 30; a value of 45 raises it to 45, and the labels then
        // read 15, 30 and 45.
        float maxValue = Math.max(1, mRulerYSpace * mTableLines);
        for (Data data : mData) maxValue = Math.max(maxValue, data.getValue());

        if (mShowTable) {
            for (int i = 0; i <= mTableLines; i++) {
                float y = bottom - chartHeight * i / Math.max(1, mTableLines);
                // With dashes on, the base line (i = 0) is dashed only when mFirstDashLine is set.
                boolean dashed = mDashLine && (i > 0 || mFirstDashLine);
                // The grid paint is shared by all lines, so the effect is set for each line, and
                // null turns dashes back off.
                mGridPaint.setPathEffect(dashed ? new DashPathEffect(new float[]{mRulerYDashSize * mDensity, mDashLineSize * mDensity}, 0) : null);
                canvas.drawLine(left, y, getWidth() - getPaddingRight(), y, mGridPaint);
                // The base line gets no label.
                if (mRulerYSpace > 0 && i > 0) {
                    // The text paint is centred for the X labels, so it is left-aligned only for
                    // this label and set back right after.
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(String.valueOf(Math.round(maxValue * i / Math.max(1, mTableLines))), left, y - mDensity * 2, mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                }
            }
        }
        for (int i = 0; i < mRulerX.size(); i++) {
            // Each label is centred in its column, half a text height above the bottom padding.
            canvas.drawText(mRulerX.get(i), left + step * i + step / 2, getHeight() - getPaddingBottom() - mTextPaint.getTextSize() / 2, mTextPaint);
        }
        if (mData.isEmpty()) return;
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < mData.size(); i++) {
            // The same column centre as the X label, so each point sits over its label.
            float x = left + step * i + step / 2;
            // Values above the scale cannot occur, since maxValue covers the largest one; a
            // negative value lands below the base line.
            float y = bottom - chartHeight * mData.get(i).getValue() / maxValue;
            if (i == 0) {
                path.moveTo(x, y);
            } else if (mBezierLine) {
                // Both control points share the midpoint x, so the curve leaves and reaches each
                // point flat. For example, from (20, 100) to (60, 50) the controls are (40, 100)
                // and (40, 50).
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        canvas.drawPath(path, mLinePaint);
    }
}
