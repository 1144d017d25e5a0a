/*
 * Draws route speed as a bar chart with one value per second, inside a rounded frame with a
 * three-step vertical scale and a seven-tick time axis. showRouteData reads the route's points
 * from the database, resamples them into the values list by filling gaps with ramps and zeros, and
 * sets the scale maximum; onDraw then lays out the frame and draws only the visible window of
 * bars. Horizontal drag changes the scroll offset deltaMove and a two-finger pinch changes zoom;
 * both only invalidate, and drawing clamps the window to the data.
 */
package com.mivinia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivinia.database.DataPoint;
import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;
import com.mivinia.gpstracker.R;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
	
	private Paint paint;
	private Paint pGraph;
	private Paint pValues;
	
	private String title = "", nameY, nameX;
	private boolean showMaxAndAvgValues = false;
	/**
	 * zoom is seconds per timeline tick; six tick widths are shown, so zoom 10 displays 60
	 * seconds.
	 */
	private float maxValue, avgValue, radius = 4, k = 1.5f, zoom = 10;
	private float KH = 1, padding, textSize, deltaValues = 10;
	/**
	 * minY starts from H and padding while both are still zero; createGraphBase recomputes it
	 * before it is used for drawing.
	 */
	private int maxIntHValue = 3,  W, H, maxX, minX, minY = (int)(H-padding-10);	
	private List<Float> values = new ArrayList<Float>();
	private int color_ramka, color_data, color_text;
	
	public GraphView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, 
				R.styleable.GraphsView);
		color_ramka = a.getColor(R.styleable.GraphsView_frameColor, Color.parseColor("#8D8D8D"));
		color_data = a.getColor(R.styleable.GraphsView_graphColor, Color.parseColor("#BCE8FF"));		
		color_text = a.getColor(R.styleable.GraphsView_textColor, Color.parseColor("#FFFFFF"));
		padding = a.getDimension(R.styleable.GraphsView_framePadding, 30);
		textSize = a.getDimension(R.styleable.GraphsView_textSize, 16);
		radius = a.getDimension(R.styleable.GraphsView_radius, 4);
		a.recycle();
		
		setTitle(null);
		
		postInvalidate();
	}

	public GraphView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);		
	}
	
	public GraphView(Context context) {
		this(context, null, -1);		
	}

	public void setTitle(int id) {
		setTitle(getContext().getString(id));
	}

	public void setTitle(String val) {
		if (val != null) title = val;
		else title = "";
		nameX = getContext().getString(R.string.dimension_sec);		
		// nameY is copied from the static name_Y here, so setUnit must be called before setTitle
		// for the Y label to show the new unit name.
		nameY = name_Y;
	}	
	
	private static String name_Y = "";
	private static float units = 1;
	/**
	 * Static, so the unit name and multiplier apply to every GraphView; the multiplier only
	 * reaches data loaded by later showRouteData calls.
	 */
	public static void setUnit(String name, float value) {
		name_Y = name;
		units= value;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		W = canvas.getWidth();
		H = canvas.getHeight();
		createGraphBase(canvas);
	}
	
	private static final long maxTimeDoubleTap = 200;
	private long timeDoubleTap = 0;
	private int pointX0 = 0;
	private int lineX = 0;
	private int deltaMove = 0, moveX = 0;
	private int vLevel = 3;
	private float old_zoom = zoom;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		switch(event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:			
				pointX0 = (int) event.getX();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if (event.getPointerCount()==2) {
					// Remembers the finger spacing at pinch start; zoom changes are measured as
					// ratios against it.
					lineX = Math.abs((int)(event.getX(0) - event.getX(1)));
				}
				break;			
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount()==1) { // move
					if ((pointX0-(int) event.getX())>10) {
						timeDoubleTap = 0;
					}
					updateMove(pointX0-(int) event.getX());				
				}
				else if (event.getPointerCount()==2) { // zoom
					try {
						// r above 1 means the fingers moved closer and zoom grows by r-1; r below
						// 1 means they moved apart and zoom shrinks by 1/r-1, e.g. starting 200 px
						// apart, 100 px gives +1 and 400 px gives -1.
						float r = Math.abs(lineX/(event.getX(0) - event.getX(1)));
						if (r >0 && r>1) {
							updateZoom(r-1);
						}
						else if (r>0 && r<1){
							updateZoom(1-1/r);
						}						
					} catch (Exception e) {
					}				
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				lineX = 0;
				pointX0 = (int) event.getX();
				// Commits the rounded zoom as the new base and resets the drag origin to the
				// remaining finger, so the next move makes neither the zoom nor the scroll jump.
				old_zoom = Math.round(zoom);
				updateZoom(0);
				break;
			case MotionEvent.ACTION_UP:
				// Commits the drag so the next gesture scrolls on from the current offset.
				moveX = deltaMove;
				break;
		}
		
		return true;
	}
	
	private void updateDoubleTap(int selecttime) {
	}
	
	private void updateMove(int delta) {
		// A positive delta, meaning the finger moved left, scrolls toward later seconds.
		deltaMove = moveX + delta;		
		invalidate();
	}
	
	private void updateZoom(float val) {
		zoom = old_zoom + val;
		int tmp = (int)(zoom*6);
		// Zoom has a floor of 2; if the span zoom*6 would exceed both the data and 60 seconds,
		// zoom drops to size/6 with a floor of 10, e.g. 90 values at zoom 20 give 120 > 90, so
		// zoom becomes 15.
		if (zoom<2) {
			zoom = 2;
		}
		else if (tmp>values.size() && tmp>60) { // 10 sec* 6
			zoom = values.size()/6;
			if (zoom <10) zoom = 10;
		}		
		invalidate();
	}
	
	public void showRouteData(long id) {
		values.clear();
		SQLiteDatabase sdb = new Database(GraphView.this.getContext()).getReadableDatabase();
		
		Cursor res=null;
		try {
			// maxValue is converted with the current static units so it matches the converted
			// values.
			maxValue = DataPoint.getMaxSpeed(sdb, id)*units;
			long fulltime = 0, starttime = -1;
			// выясняем общее число секунд в маршруте
			res = DataRoute.getRoute(sdb, id);
			if (res!=null && !res.isClosed() && res.moveToFirst()) {				
				fulltime = DataRoute.getFullTime(res);
				starttime = DataRoute.getStartTime(res);
			}
			res.close();
			
			float tmpVal = 0;
			int d = 15;
			float sumValues = 0;
			
			res = DataPoint.getPoints(sdb, id);
			if (res!=null && !res.isClosed() && res.moveToFirst()) {
				do {
					// The point at the route start time is stored directly; every other point
					// fills the seconds since the previous point.
					if (DataPoint.getTime(res) == starttime) {
						values.add(DataPoint.getSpeed(res)*units);
					}
					else {
						// n is the gap to the previous point in whole seconds; n-1 filler values
						// are added for it, plus the point's own speed only when n is 1.
						int n = Math.round((DataPoint.getTime(res)-starttime)/1000f); // в секундах
						// разбиваем на n отрезков, между (n-1) точками
						for (int i = 1; i < n; i++) {
							// Gaps over 30 s ramp the previous speed down to 0 over the first 14
							// seconds, add zeros in the middle, then ramp from 0 up to the new
							// speed over the last 15, e.g. n=40 ramps down at 1..14, gives zeros
							// at 15..24 and ramps up at 25..39.
							if (n>30) { // усредняем значения
								if (i<d) { // начало округления								
									values.add(tmpVal + ((0-tmpVal)/d) * i);
								}
								else if (i>=n-d) { // конец округления
									values.add(tmpVal + ((DataPoint.getSpeed(res)*units-tmpVal)/d) * (i-n+d+1));
								}
								else {
									values.add(0f);
									tmpVal = 0;
								}							
							}
							else {
								// Gaps of 16 to 30 s add the down-ramp in the first 14 seconds and
								// the up-ramp from 0 toward the new speed in the last 15, summing
								// both where they overlap.
								if (n>d) {
									if (i<d) { // начало округления
										sumValues += tmpVal+((0-tmpVal)/d) * i;
									}
									if (i>=n-d) { // конец округления
										sumValues += (DataPoint.getSpeed(res)*units/d)*(i-n+d+1);
									}
									values.add(sumValues);
									sumValues = 0;
								}
								else { // нет окргуления
									// Gaps of 2 to 15 s step from the previous speed toward the
									// new one by a fifteenth of the difference per second, so the
									// ramp stops short of the new speed.
									float tmp = tmpVal+((DataPoint.getSpeed(res)*units-tmpVal)/d) * i;
									values.add(tmp);
								}
							}					
						}
						if (n==1) values.add(DataPoint.getSpeed(res)*units);
						starttime = DataPoint.getTime(res);
					}
					tmpVal = DataPoint.getSpeed(res)*units;
				} while (res.moveToNext());
				// закругляем последнюю точку				
				int end = (int) (fulltime-values.size());  
				// Pads the list to fulltime entries, ramping the last speed down to 0 over 14
				// entries and then adding zeros; nothing is added when the list is already that
				// long.
				for (int i = 1; i <= end; i++) {
					if (i<d) { // конец округления
						values.add(tmpVal + ((0-tmpVal)/d) * i);
					}
					else {
						values.add(0f);
					}									
				} 
			}
		} finally {
			if (res!=null && !res.isClosed()) {
				res.close();
			}
			sdb.close();
		}
		
		// The scale maximum takes the whole part of maxValue only above 3; otherwise the previous
		// value, initially 3, stays.
		if (maxValue>0 && maxValue > 3) maxIntHValue = (int) maxValue;
		// e.g. maxValue 7.4 gives 7, which is rounded up to 9, so the labels read 0, 3, 6, 9.
		if (maxIntHValue%vLevel !=0) { // округляем вверх до кратного vLevel
			maxIntHValue = (maxIntHValue/vLevel + 1)*vLevel;
		}
		
		invalidate();
	}
	
	private void createGraphBase(Canvas canvas) {
		pGraph = new Paint();
		pGraph.setStyle(Paint.Style.STROKE);		
		// frame
		pGraph.setColor(color_ramka);
		pGraph.setStrokeWidth(radius);
				
		RectF rect = new RectF(); 
		rect.set(padding+radius, padding/2+radius, W-padding-radius, (H-padding-radius)); 
		canvas.drawRoundRect(rect, radius, radius, pGraph);
		
		pGraph.setStyle(Paint.Style.FILL);
		// h is the pixel height of one scale step and KH the pixels per speed unit; because
		// maxIntHValue is a multiple of vLevel, the integer labels below are exact.
		int h = (int) (H-3.9*padding)/vLevel;
		KH = (float) h*vLevel/maxIntHValue;
		minY = (int)(H-2.2*padding);
		pGraph.setTextSize(textSize);
		pGraph.setColor(color_text);
		pGraph.setStrokeWidth(1);
		pGraph.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		
		for (int i = 0; i<=vLevel; i++) {			
			String val = ""+ maxIntHValue/vLevel*i;			
			pGraph.setTextAlign(Paint.Align.RIGHT);
			int hh = minY+(int)textSize/2-(h *i);
			canvas.drawText(val, padding, hh, pGraph);
			pGraph.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(val, W-padding, hh, pGraph);
		}
			
		pGraph.setTextSize(textSize*1.2f);
		pGraph.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(nameY, (int)(padding*k), (int)(padding*k), pGraph);
		pGraph.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(title, W-(int)(padding*k), (int)(padding*k), pGraph);
		canvas.drawText(nameX, W-(int)(padding*k), H-(int)(padding*k), pGraph);
				
		pGraph.setTextSize(textSize);
		
		// values
		pValues = new Paint();		
		pValues.setColor(color_data);
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		
		showTimeLineAndGraph(canvas);
	}
	
	private int start_time = 0;		
	private void showTimeLineAndGraph(Canvas canvas) {
		// The visible window spans zoom*6 seconds across six tick widths ws, so deltaValues is
		// pixels per second, e.g. W 700, padding 30 and k 1.5 give ws 101 and, at zoom 10, about
		// 10.1 px per second.
		int time_show = (int) (zoom*6);		
		int ws = (int)(W-2*padding*k)/(6);	
		deltaValues = 1*ws/zoom;
		minX = (int)(k*padding);
		maxX = (int) (k*padding+ws*6);
		start_time = (int) (deltaMove/deltaValues);
		int end_time = start_time + time_show;
		// When the window would pass the end of the data it is shifted back and deltaMove is
		// rewritten to match, so further dragging right does not accumulate; for data shorter than
		// the window the left clamp below then applies.
		if (end_time>=values.size()) {
			end_time = values.size();
			start_time = end_time - time_show;
			deltaMove = (int)(start_time*deltaValues);
		}
		if (start_time<=0) {
			start_time = 0; // limit left
			if (deltaMove<=0) deltaMove =0; // limit left
			end_time = start_time + time_show;
			if (end_time>values.size()) end_time = values.size();
		}
		
		// draw average and max speed
		if (showMaxAndAvgValues) {
			paint = new Paint();
			
			float y;
			paint.setStrokeWidth(1);
			paint.setColor(Color.RED);
			y = minY - (KH*maxValue);
			canvas.drawLine(minX, y, maxX, y, paint);
			paint.setColor(Color.YELLOW);
			y = minY - (KH*avgValue);
			canvas.drawLine(minX, y, maxX, y, paint);
		}
		
		// timeline		
		for (int i = 0; i <=6; i++) {			
			// nn counts whole tick widths scrolled; ticks move left by the remainder and are
			// labelled zoom*(i+nn) seconds, and ticks left of the frame are skipped.
			int nn = deltaMove/ws;
			int x = (int)(k*padding+(ws)*i - deltaMove%ws);			
			if (x>=minX) {								
				int y = H-(int) padding+1;
				pGraph.setStrokeWidth(2);
				canvas.drawLine(x, y, x, y+4, pGraph);
				pGraph.setStrokeWidth(1);
				pGraph.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(""+Math.round(zoom)*(i+nn), x, (int) (y+4+textSize), pGraph);
			}
		}
		
		// Above zoom 10.1 several seconds share one bar: zoom 20 gives 2 and zoom 30.3 gives 3;
		// popravka shifts the bars so each group starts on a multiple of deltaIndex.
		deltaIndex = (int) (zoom/10.1)+1;
		int end = end_time+1;
		if (values.size()<end) end = values.size(); 
		float popravka = start_time%deltaIndex * deltaValues;

		for (int i=start_time; i<end; i+=deltaIndex) {
			showValues(canvas, i,  popravka);			
		}
	}
	
	private int deltaIndex =1;
	private void showValues(Canvas canvas, int time, float popravka) {		
		float Values = getValues(time, deltaIndex);	
		float x = minX+time*deltaValues - deltaMove - popravka;
		// The bar is one pixel narrower than its slot, which leaves a gap, and it is clipped to
		// the frame between minX and maxX.
		float x2 = x+deltaValues * deltaIndex -1; 
		
		if (x<minX) x = minX;
		
		if (x>=maxX) return;
		if (x2>maxX) x2 = maxX;		
		canvas.drawRect(x, minY - (KH * Values), x2, minY, pValues);
	}

	/**
	 * Returns the largest value in the group of mass entries starting at index rounded down to a
	 * multiple of mass, e.g. index 7 with mass 3 reads entries 6 to 8, ignoring any past the end
	 * of the list.
	 */
	private float getValues(int index, int mass) {
		int left = index;
		float val = values.get(left);
		if (mass>1) {
			if (index%mass==0) left = index;
			else left = (index/mass)* mass;
			
			if (left<0) val = 0;
			else {
				val = values.get(left);
				for (int i =1; i<mass; i++) {
					if (left+i >= 0 && left+i < values.size() && (val < values.get(left+i))) val = values.get(left+i);
				}				
			}			
		}
			
		return val;
	}
}
