/*
 * Runs a join-the-dots puzzle: onCreateView picks the dot count from the chapter and layout,
 * labels and colours the dot buttons from saved preferences, and builds the fade-in animation for
 * the finished picture. All puzzle state lives in static fields, so the touch listener, the nested
 * DrawingView and the static drawing methods share one puzzle at a time. DrawingView sizes the two
 * bitmaps and passes finger moves to drawPreviewLine. That method draws a line from the last
 * reached dot to the finger, or calls advanceDot once the finger enters nextDotBounds. advanceDot
 * joins the new dot, darkens its button and, after the last dot, closes the outline and starts the
 * animation.
 */
package com.norvebex.mrfuzzy;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

/*
 * Fragment implementation goes in here
 * Dots and lines drawing
 * Animation of final image display
 */
public class JoinDotsFragment extends Fragment {
	/**
	 * Set in onCreateView from the layout id; it must equal the number of btn1 to btnN buttons in
	 * that layout, since the button loop looks up exactly that many.
	 */
	static int dotCount;																			//total number of dots in the picture
	/**
	 * One row per dot in joining order: [i][0] is x and [i][1] is y of the dot's centre, also the
	 * centre of that dot's touch area.
	 */
	static int[][] dotPositions;																	//the position co-ordinates of the dots
	/**
	 * Index of the next dot to reach: 0 means no dot is joined yet and preview lines are off, and
	 * dotCount means the puzzle is complete.
	 */
	static int currentDot = 0;																		//current dot whose lines have to drawn
	private static int layoutResId;
	private static int dotDrawable;
	static int darkDotDrawable;
	/**
	 * The DrawingView on screen; both drawing methods invalidate it so onDraw shows the updated
	 * drawingBitmap.
	 */
	static View drawingView;
	static ImageView pictureView;
	static int chapterNumber;
	static Rect nextDotBounds;																		//area of the next dot's button
	/**
	 * Created by DrawingView's constructor, so it exists only once the layout holding that view
	 * has been inflated; onCreateView recolours it after inflating.
	 */
	static Paint linePaint;
	/**
	 * Bitmap that DrawingView shows, rebuilt from baseBitmap on each preview move and each
	 * advance; both bitmaps are created in DrawingView.onSizeChanged at the view's size.
	 */
	static Bitmap drawingBitmap;
	static Bitmap baseBitmap;
	static Canvas canvas;
	/**
	 * Index i holds the button with id btn(i+1), matching dotPositions row i.
	 */
	static Button[] dotButtons;
	private static AlphaAnimation fadeAnimation;
	
	//dot touch listener
	public static View.OnTouchListener dotTouchListener = new JoinDotsTouchListener();
	
	//draw preview lines
	static void drawPreviewLine(float toX, float toY) {
		// Preview lines are drawn only between the first and the last dot. Entering the next dot's
		// area advances instead of drawing, so one drag can join several dots in turn.
		if(currentDot!=0 && currentDot<dotCount) {
			if(nextDotBounds.contains((int) toX, (int) toY)) {
				advanceDot();
				return;
			}
			
			// Rebuilding from baseBitmap and redrawing every joined segment on each move leaves
			// only the latest preview line visible. For currentDot 3 this draws 0 to 1, 1 to 2,
			// then dot 2 to the finger.
			drawingBitmap.recycle();
			drawingBitmap = Bitmap.createBitmap(baseBitmap);
			canvas = new Canvas(drawingBitmap);
			
			for(int i=0; i<currentDot-1; i++)
				canvas.drawLine(dotPositions[i][0], dotPositions[i][1], dotPositions[i+1][0], dotPositions[i+1][1], linePaint);
			canvas.drawLine(dotPositions[currentDot-1][0], dotPositions[currentDot-1][1], toX, toY, linePaint);
			
			drawingView.invalidate();
		}
	}
	
	//advance the current dot by 1
	static void advanceDot() {
		// Redraws from baseBitmap every segment up to and including the one into the dot now
		// reached, which also drops any preview line: with currentDot 3 the loop draws 0 to 1, 1
		// to 2 and 2 to 3. With currentDot 0 nothing is drawn, so the first touch only marks dot
		// 0.
		drawingBitmap.recycle();
		drawingBitmap = Bitmap.createBitmap(baseBitmap);
		canvas = new Canvas(drawingBitmap);
		
		for(int i=0; i<currentDot; i++)
			canvas.drawLine(dotPositions[i][0], dotPositions[i][1], dotPositions[i+1][0], dotPositions[i+1][1], linePaint);
		
		// After the increment, currentDot-1 is the dot just reached, and its button switches to
		// the dark drawable with white text.
		currentDot++;
		dotButtons[currentDot-1].setBackgroundResource(darkDotDrawable);
		dotButtons[currentDot-1].setTextColor(Color.WHITE);
		// nextDotBounds is recomputed only while dots remain; after the last dot the range check
		// in drawPreviewLine keeps the old area from being used.
		if(currentDot<dotCount) {
			int width, height;
			width = dotButtons[currentDot].getWidth();
			height = dotButtons[currentDot].getHeight();
			// Bounds are the dot's button, placed around its centre; getWidth and getHeight return
			// 0 before layout, which would give an empty area.
			nextDotBounds = new Rect(dotPositions[currentDot][0]-width/2, dotPositions[currentDot][1]-height/2, dotPositions[currentDot][0]-width/2+width, dotPositions[currentDot][1]-height/2+height);
		}
		
		// Once every dot is joined, the outline is closed from the last dot back to the first, and
		// the picture fades in.
		if(currentDot==dotCount) {
			canvas.drawLine(dotPositions[dotCount-1][0], dotPositions[dotCount-1][1], dotPositions[0][0], dotPositions[0][1], linePaint);
			pictureView.startAnimation(fadeAnimation);
		}
		drawingView.invalidate();
	}
	
	//fragment creation
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Static state outlives the fragment, so each new puzzle starts with no positions and no
		// dot reached. setRetainInstance keeps this instance across configuration changes, so the
		// reset does not rerun on rotation.
		dotPositions = null;
		currentDot = 0;
		
		setRetainInstance(true);
	}
	
	//fragment view creation
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Expects the arguments ChapterNumber and layout; the layout id both inflates the view and
		// selects the dot count.
		Bundle bundle = this.getArguments();
		chapterNumber = bundle.getInt("ChapterNumber");
		layoutResId = bundle.getInt("layout");
		View view = inflater.inflate(layoutResId, container, false);
		
		Log.d("chapterNo", String.valueOf(chapterNumber));
		Log.d("layoutId", String.valueOf(layoutResId));
		
		//initialize the number of dots
		switch(chapterNumber) {
		// Chapter 1 and every other chapter have separate layout tables; elephant, octopus and
		// penguin appear in both with the same counts.
		case 1:
			switch(layoutResId) {
			case R.layout.fragment_join_dots_apple:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_airplane:
				dotCount = 14;
				break;
			case R.layout.fragment_join_dots_ambulance:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_banana:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_baby_giraffe:
				dotCount = 17;
				break;
			case R.layout.fragment_join_dots_broccoli:
				dotCount = 12;
				break;
			case R.layout.fragment_join_dots_carrot:
				dotCount = 10;
				break;
			case R.layout.fragment_join_dots_corn:
				dotCount = 12;
				break;
			case R.layout.fragment_join_dots_elephant:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_giraffe:
				dotCount = 11;
				break;
			case R.layout.fragment_join_dots_grapes:
				dotCount = 10;
				break;
			case R.layout.fragment_join_dots_hut:
				dotCount = 9;
				break;
			case R.layout.fragment_join_dots_kennel:
				dotCount = 7;
				break;
			case R.layout.fragment_join_dots_octopus:
				dotCount = 14;
				break;
			case R.layout.fragment_join_dots_orange:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_pear:
				dotCount = 10;
				break;
			case R.layout.fragment_join_dots_penguin:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_pumpkin:
				dotCount = 12;
				break;
			case R.layout.fragment_join_dots_train:
				dotCount = 12;
				break;
			}
			break;
		default:
			switch(layoutResId) {
			case R.layout.fragment_join_dots_candy:
				dotCount = 10;
				break;
			case R.layout.fragment_join_dots_dog:
				dotCount = 15;
				break;
			case R.layout.fragment_join_dots_elephant:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_kangroo:
				dotCount = 11;
				break;
			case R.layout.fragment_join_dots_octopus:
				dotCount = 14;
				break;
			case R.layout.fragment_join_dots_penguin:
				dotCount = 13;
				break;
			case R.layout.fragment_join_dots_school:
				dotCount = 8;
				break;
			case R.layout.fragment_join_dots_tiger:
				dotCount = 13;
				break;
			}
			break;
		}
		// The Preferences file holds Sequence (default Numerical) and the numeric style or table
		// limits read below; an unknown Sequence or numeric type falls back to labels 1, 2, 3 and
		// onward.
		SharedPreferences data = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
		String sequence = data.getString("Sequence", "Numerical");
		//get the dot labels
		String[] dotLabels = new String[dotCount];
		if(sequence.equalsIgnoreCase("Numerical")) {
			String type = data.getString("Numerical", "Natural");
			if(type.equalsIgnoreCase("Natural")) {
				for(int i=0; i<dotCount; i++)
					dotLabels[i] = String.valueOf(i+1);
			}
			else if(type.equalsIgnoreCase("Even")) {
				// Even gives 2, 4, 6 and Odd gives 1, 3, 5; with 4 dots the labels are 2, 4, 6, 8
				// or 1, 3, 5, 7.
				for(int i=0, j=2; i<dotCount; i++, j+=2)
					dotLabels[i] = String.valueOf(j);
			}
			else if(type.equalsIgnoreCase("Odd")) {
				for(int i=0, j=1; i<dotCount; i++, j+=2)
					dotLabels[i] = String.valueOf(j);
			}
			else {
				for(int i=0; i<dotCount; i++)
					dotLabels[i] = String.valueOf(i+1);
			}
		}
		else if(sequence.equalsIgnoreCase("Tables")) {
			// Tables picks one factor per puzzle, uniform from LowerLimit to UpperLimit inclusive;
			// with limits 2 and 5 and factor 3, four dots read 3, 6, 9, 12. An UpperLimit below
			// LowerLimit makes nextInt throw, since its bound would be zero or negative.
			int lower = data.getInt("LowerLimit", 2);
			int higher = data.getInt("UpperLimit", 2);
			Random number = new Random();
			int factor = number.nextInt(higher-lower+1)+lower;
			for(int i=0; i<dotCount; i++)
				dotLabels[i] = String.valueOf((i+1)*factor);
		}
		else if(sequence.equalsIgnoreCase("Capital") || sequence.equalsIgnoreCase("Small")) {
			dotLabels = LetterArrays.createLetterArray(sequence, dotCount);
		}
		else {
			for(int i=0; i<dotCount; i++)
				dotLabels[i] = String.valueOf(i+1);
		}
		
		//assign dot and line colors
		int digit = (int)(Math.random()*6);
		// digit is 0 to 5, so exactly one case runs, setting a light dot, its dark variant for
		// reached dots, and the matching line colour.
		switch(digit) {
		case 0:
			dotDrawable = R.drawable.blue_dot;
			darkDotDrawable = R.drawable.blue_dark_dot;
			linePaint.setColor(Color.rgb(72, 128, 253));
			break;
		case 1:
			dotDrawable = R.drawable.green_dot;
			darkDotDrawable = R.drawable.green_dark_dot;
			linePaint.setColor(Color.rgb(0, 179, 62));
			break;
		case 2:
			dotDrawable = R.drawable.orange_dot;
			darkDotDrawable = R.drawable.orange_dark_dot;
			linePaint.setColor(Color.rgb(255, 105, 36));
			break;
		case 3:
			dotDrawable = R.drawable.pink_dot;
			darkDotDrawable = R.drawable.pink_dark_dot;
			linePaint.setColor(Color.rgb(231, 19, 117));
			break;
		case 4:
			dotDrawable = R.drawable.purple_dot;
			darkDotDrawable = R.drawable.purple_dark_dot;
			linePaint.setColor(Color.rgb(150, 11, 204));
			break;
		case 5:
			dotDrawable = R.drawable.red_dot;
			darkDotDrawable = R.drawable.red_dark_dot;
			linePaint.setColor(Color.rgb(139, 0, 0));
			break;
		}
		// Buttons are found by name, btn1 to btnN, through getIdentifier, so each layout must
		// declare ids in that form; each button gets the shared touch listener, the light dot and
		// its label.
		dotButtons = new Button[dotCount];
		for(int i=0; i<dotCount; i++) {
			String resourceName = "btn" + String.valueOf(i+1);
			int resId = getResources().getIdentifier(resourceName, "id", "com.norvebex.mrfuzzy");
			dotButtons[i] = (Button) view.findViewById(resId);
			dotButtons[i].setOnTouchListener(dotTouchListener);
			dotButtons[i].setBackgroundResource(dotDrawable);
			dotButtons[i].setText(dotLabels[i]);
		}
		drawingView = view.findViewById(R.id.drawing);
		pictureView = (ImageView) view.findViewById(R.id.picture);
		
		//Animation creation
		fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeAnimation.setDuration(2500);
		fadeAnimation.setAnimationListener(new JoinDotsAnimationListener(this));
		
		//return the inflated view
		return view;
	}

	/**
	 * View inflated from layout XML, hence the AttributeSet constructor; it shows drawingBitmap
	 * and turns finger moves into preview lines.
	 */
	public static class DrawingView extends View {
		private int paintColor = Color.BLACK;
		private Paint paint;


		public DrawingView(Context context, AttributeSet attrs) {

			super(context, attrs);
			this.initPaint();
		}

		/**
		 * Builds the shared linePaint as a 20-pixel, round-capped, round-joined, antialiased
		 * stroke that stays black until onCreateView picks a colour; paint, with DITHER_FLAG, is
		 * used only to draw the bitmap.
		 */
		private void initPaint() {
			this.paint = new Paint(Paint.DITHER_FLAG);
			JoinDotsFragment.linePaint = new Paint();
			JoinDotsFragment.linePaint.setColor(this.paintColor);
			JoinDotsFragment.linePaint.setAntiAlias(true);
			JoinDotsFragment.linePaint.setStrokeWidth(20.0F);
			JoinDotsFragment.linePaint.setStyle(Paint.Style.STROKE);
			JoinDotsFragment.linePaint.setStrokeJoin(Paint.Join.ROUND);
			JoinDotsFragment.linePaint.setStrokeCap(Paint.Cap.ROUND);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(JoinDotsFragment.drawingBitmap, 0.0F, 0.0F, this.paint);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			super.onSizeChanged(width, height, oldWidth, oldHeight);
			// Both bitmaps match the view's size and start transparent; a resize replaces them,
			// dropping any lines drawn so far.
			JoinDotsFragment.drawingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			JoinDotsFragment.baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			JoinDotsFragment.canvas = new Canvas(JoinDotsFragment.drawingBitmap);
		}

		@Override
		public boolean onTouchEvent(MotionEvent motionEvent) {
			// Touches are handled only while a puzzle is under way; before the first dot or after
			// the last, it returns false so the touch is not handled here. Raw screen coordinates
			// are passed on.
			if(JoinDotsFragment.currentDot != 0 && JoinDotsFragment.currentDot < JoinDotsFragment.dotCount) {
				JoinDotsFragment.drawPreviewLine(motionEvent.getRawX(), motionEvent.getRawY());
				return true;
			}

			return false;
		}
	}
}
