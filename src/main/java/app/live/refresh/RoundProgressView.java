/*
 * Draws a circular progress indicator: a full background ring in one color with an arc on top
 * whose sweep is proportional to progress over maxValue. Settings are read once in the constructor
 * from styled attributes, with defaults in code. setProgress clamps the value and requests a
 * redraw, and onDraw turns it into an angle.
 */
package app.live.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.live.StyleableIds;

public class RoundProgressView extends View
{
	public Paint paint;
	public int roundColor;
	public int progressColor;
	public float roundWidth;
	public float progressWidth;
	public int maxValue;
	public int style;
	public int startAngle;
	public int progress;
	public RectF arcBounds;
	
	public RoundProgressView(Context context)
	{
		// No attribute set is passed, so each value comes from the theme or from the default given
		// in this constructor.
		super(context, null, 0);
		this.paint = new Paint();
		TypedArray typedArray = context.obtainStyledAttributes(null, StyleableIds.RoundProgressView);
		this.roundColor = typedArray.getColor(StyleableIds.RoundProgressView_roundColor, 0);
		// The default ring width is 2.5 dp rounded to pixels; at density 3 that is (int)(7.5 +
		// 0.5) = 8 px.
		this.roundWidth = typedArray.getDimension(StyleableIds.RoundProgressView_roundWidth, (int) (2.5 * this.getResources().getDisplayMetrics().density + 0.5));
		this.progressColor = typedArray.getColor(StyleableIds.RoundProgressView_progressColor, 0xFF_E7_71_68);
		this.progressWidth = typedArray.getDimension(StyleableIds.RoundProgressView_progressWidth, this.roundWidth);
		this.maxValue = typedArray.getInteger(StyleableIds.RoundProgressView_maxValue, 100);
		this.style = typedArray.getInt(StyleableIds.RoundProgressView_style, 0);
		// The default -90 starts the arc at the top, because canvas angles run clockwise from the
		// 3 o'clock position.
		this.startAngle = typedArray.getInt(StyleableIds.RoundProgressView_startAngle, -90);
		typedArray.recycle();
	}
	
	public int getProgress()
	{
		return this.progress;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		int center = this.getWidth() / 2;
		// Insetting by half the stroke keeps the stroke inside the view: a 56 px view with a 7 px
		// stroke gives center 28 and radius (int)24.5 = 24.
		int radius = (int) ((float) center - this.roundWidth / 2.0F);
		this.paint.setStrokeWidth(this.roundWidth);
		this.paint.setColor(this.roundColor);
		this.paint.setAntiAlias(true);
		// style 0 draws an outlined ring and arc, style 1 a filled circle and sector
		switch (this.style)
		{
			case 0:
				this.paint.setStyle(Paint.Style.STROKE);
				break;
			case 1:
				this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
		}
		
		canvas.drawCircle(center, center, radius, this.paint);
		this.paint.setStrokeWidth(this.progressWidth);
		this.paint.setColor(this.progressColor);
		// The bounds are computed on the first draw and then reused, so they follow the view size
		// at that first draw.
		if (this.arcBounds == null)
			this.arcBounds = new RectF(center - radius, center - radius, center + radius, center + radius);
		// Sweep in whole degrees, using integer division: progress 50 of 100 gives 180. maxValue
		// must be non-zero, or this throws ArithmeticException.
		int percent = this.progress * 360 / this.maxValue;
		switch (this.style)
		{
			case 0:
				canvas.drawArc(this.arcBounds, this.startAngle, percent, false, this.paint);
				break;
			case 1:
				canvas.drawArc(this.arcBounds, this.startAngle, percent, true, this.paint);
		}
	}
	
	/**
	 * Clamps into 0..maxValue, so a value of 150 with the default maximum becomes 100.
	 * postInvalidate lets this be called from any thread.
	 */
	public void setProgress(int progress)
	{
		if (progress < 0)
			progress = 0;
		else if (progress > this.maxValue)
			progress = this.maxValue;
		this.progress = progress;
		this.postInvalidate();
	}
}
