/*
 * Runs the first chapter of a picture book as a sequence of 40 numbered pages, each made of a
 * layout, a fragment kind ("Story" or "Dots") and an audio clip. Navigation through next,
 * previous, the page-picker popup, or restoring the last page in onCreate always sets pageNo,
 * calls showPage to derive layoutId, fragmentType and audioIndex, then swaps the fragment and
 * recreates the MediaPlayer from those fields. onPause saves the page's layout and fragment kind
 * so onCreate can reopen the same page, and it releases the player, which onResume reloads. The
 * home button can show a rating popup whose buttons are handled by popupRate.
 */
package com.norvebex.mrfuzzy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Chapter1 extends Activity {

	/**
	 * The listener is built here rather than at its declaration so it can receive this activity;
	 * every MediaPlayer created later is given this same instance.
	 */
	public Chapter1() {

		preparedListener = new Chapter1PreparedListener(this);
	}

	/**
	 * Current page, 1 to 40; showPage resets any other value to 1.
	 */
	private int pageNo;

	/**
	 * Layout, fragment kind and clip number of the current page, all written together by showPage
	 * and read by replaceFragment, the audio loaders and onPause.
	 */
	private int layoutId;

	private String fragmentType;

	private int audioIndex;

	private final int maxPageNo = 40;

	/**
	 * Highest page the picker may step up to; onCreate sets it to maxPageNo, so every page is
	 * reachable.
	 */
	private int maxReachedPage = 1;

	/**
	 * Page shown in the picker popup while the reader steps through numbers; it becomes pageNo
	 * only when setPageNo confirms it.
	 */
	private int chosenPage;

	MediaPlayer mediaPlayer;

	/**
	 * Playback position in milliseconds captured in onPause.
	 */
	int playbackPosition = 0;

	public MediaPlayer.OnPreparedListener preparedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chapter_1);
		AppTracker.track(this);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// retrieving the viewed level
		SharedPreferences fuzzyPreferences = getSharedPreferences("Chapter1",
				MODE_PRIVATE);

		// Defaults open the intro page as a story on first launch.
		String storedFragmentType = fuzzyPreferences.getString("FragClassName", "Story");
		int storedLayoutId = fuzzyPreferences.getInt("FragLayoutId",
				R.layout.fragment_chapter1_intro);

		// every page is unlocked
		maxReachedPage = maxPageNo;
		// The page number is recovered from the saved layout id, because only the layout and
		// fragment kind are stored, not the number itself.
		pageNo = this.pageFromLayout(storedLayoutId);

		// showPage must run before the audio is created below, because it sets audioIndex; until
		// then the field is still 0.
		showPage();
		Log.d("fragLayoutNo", String.valueOf(pageNo));

		// This first transaction uses the stored fragment kind and layout directly instead of
		// replaceFragment, and the kind is compared case-sensitively here.
		Bundle bundle = new Bundle();
		bundle.putInt("ChapterNumber", 1);
		bundle.putInt("layout", storedLayoutId);

		// create fragment transaction to begin
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		JoinDotsFragment joinDotsFragment = new JoinDotsFragment();
		ChapterFragment chapterFragment = new ChapterFragment();

		if (storedFragmentType.equals("Story")) {
			chapterFragment.setArguments(bundle);
			transaction.replace(R.id.frame, chapterFragment);
		} else {
			joinDotsFragment.setArguments(bundle);
			transaction.replace(R.id.frame, joinDotsFragment);
		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

		if (pageNo == 1)
			((ImageView) findViewById(R.id.prev)).setVisibility(View.GONE);

		// The raw resource is looked up by name, e.g. audioIndex 3 gives "chapter1_audio3".
		mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(
				"chapter1_audio" + String.valueOf(audioIndex), "raw",
				"com.norvebex.mrfuzzy"));

		mediaPlayer.setOnPreparedListener(preparedListener);

	}

	@Override
	public void onResume() {
		super.onResume();
		AppTracker.track(this);
		// onPause releases the player and nulls it, so returning to the activity needs a fresh
		// one; on first start onCreate has already made it.
		if (mediaPlayer == null)
			loadAudio();
		com.a.a.a.a_2.c().a(
				new com.a.a.a.u().a(
						"Chapter 1 " + String.valueOf(pageNo)));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
			AppTracker.track(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		if(mediaPlayer != null)
		{
			// Rewinds the saved position by one second, e.g. 4500 becomes 3500, and anything up to
			// 1000 becomes 0.
			playbackPosition =  mediaPlayer.getCurrentPosition();
			if(playbackPosition > 1000)
				playbackPosition -= 1000;
			else 
				playbackPosition = 0;
				
			// Releasing in onPause means no clip keeps playing while the activity is hidden.
			mediaPlayer.release();
			mediaPlayer = null;
		}
		SharedPreferences fuzzyPreferences = getSharedPreferences("Chapter1",
				MODE_PRIVATE);
		SharedPreferences.Editor chapter1Editor = fuzzyPreferences.edit();
		// Each value is committed separately; onCreate reads back FragClassName and FragLayoutId,
		// while MaxLayoutReached is written but overridden in onCreate.
		chapter1Editor.putString("FragClassName", fragmentType);
		chapter1Editor.commit();

		chapter1Editor.putInt("FragLayoutId", layoutId);
		chapter1Editor.commit();
		
		chapter1Editor.putInt("MaxLayoutReached", maxReachedPage);
		chapter1Editor.commit();
		
		com.a.a.a.a_2.c().a(
				new com.a.a.a.t().a(
						"Chapter 1 " + String.valueOf(pageNo)));
	}

	/**
	 * Toggles the page-picker popup; each call resets chosenPage to the current page, so the
	 * picker always starts from where the reader is.
	 */
	public void bookClicked(View view) {

		chosenPage = pageNo;
		RelativeLayout popupBook = (RelativeLayout) findViewById(R.id.popup_frame);
		if (popupBook.getVisibility() == View.GONE) {
			popupBook.setVisibility(View.VISIBLE);
			TextView pageNoText = (TextView) findViewById(R.id.page_no_chose_number);
			pageNoText.setText(String.valueOf(pageNo));
		}

		else
			popupBook.setVisibility(View.GONE);
	}

	/**
	 * Confirms the picker choice: if it is the current page, only the popup closes.
	 */
	public void setPageNo(View view) {

		if (chosenPage == pageNo) {
			bookClicked(null);
		}

		else {

			// Sets the page one below the target because nextFragment increments first, e.g.
			// chosenPage 12 makes pageNo 11, which nextFragment turns into 12.
			pageNo = chosenPage - 1;
			nextFragment(null);
			// Called after nextFragment, so it closes the popup and sets chosenPage to the new
			// page.
			bookClicked(null);
		}

	}

	/**
	 * Steps chosenPage up or down by one and shows it, without changing the displayed page.
	 */
	public void changePageNo(View view) {

		TextView pageNoText = (TextView) findViewById(R.id.page_no_chose_number);
		if (view.getId() == R.id.inrease_pageNo) {

			// At the upper limit the text shows "End" when the limit is the last page, or "Locked"
			// otherwise, and chosenPage stays at the limit. With maxReachedPage at 40, stepping
			// from 39 shows 40, and one more press shows "End".
			if (chosenPage >= maxReachedPage) {

				// App is over
				if (chosenPage == maxPageNo) {
					pageNoText.setText("End");
					chosenPage = maxReachedPage;
					return;
				}

				pageNoText.setText("Locked");
				chosenPage = maxReachedPage;
				return;
			}
			++chosenPage;

		} else if (view.getId() == R.id.decrease_pageNo) {
			// Never goes below page 1.
			if (chosenPage != 1)
				--chosenPage;
		}

		pageNoText.setText(String.valueOf(chosenPage));
	}

	/**
	 * Advances one page; from page 40 the number becomes 41, which showPage turns back into page
	 * 1, so the book wraps round to the intro.
	 */
	public void nextFragment(View view) {
		++pageNo;

		showPage();
		// Checked after showPage so a wrapped page number is compared, not 41.
		if (pageNo > maxReachedPage)
			maxReachedPage = pageNo;

		replaceFragment();

		// The old player is stopped and released before it is replaced, so two clips never play
		// together.
		if(mediaPlayer != null)
		{
			mediaPlayer.stop();
			// The position is cleared because the next clip starts from its beginning.
			playbackPosition = 0;
			mediaPlayer.release();
		}
		// Builds the next clip from the audioIndex that showPage has just set.
		mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier(
				"chapter1_audio" + String.valueOf(audioIndex), "raw",
				"com.norvebex.mrfuzzy"));

		mediaPlayer.setOnPreparedListener(preparedListener);

	}

	/**
	 * Goes back one page; from page 1 it jumps to page 38, not page 40.
	 */
	public void prevFragment(View view) {

		if (pageNo == 1)
			pageNo = 38;
		else
			--pageNo;

		showPage();
		replaceFragment();

		// Unlike nextFragment, the released player is not nulled here before loadAudio replaces
		// it.
		if(mediaPlayer != null)
		{
			mediaPlayer.stop();
			playbackPosition = 0;
			mediaPlayer.release();
		}

		loadAudio();

	}

	/**
	 * Inverse of showPage's layout choice, used only to restore the saved page. Any layout not
	 * listed, including page 8's layout, gives 8.
	 */
	public int pageFromLayout(int layoutId) {

		switch (layoutId) {

		case R.layout.fragment_chapter1_intro:
			return 1;

		case R.layout.fragment_join_dots_hut:
			return 2;

		case R.layout.fragment_chapter1_built_hut:
			return 3;

		case R.layout.fragment_chapter1_enter_jungle:
			return 4;

		case R.layout.fragment_chapter1_entered_jungle:
			return 5;

		case R.layout.fragment_join_dots_baby_giraffe:
			return 6;

		case R.layout.fragment_chapter1_built_baby_girrafe:
			return 7;

		case R.layout.fragment_chapter1_find_fruits_vegetables:
			return 9;

		case R.layout.fragment_join_dots_apple:
			return 10;

		case R.layout.fragment_chapter1_found_apple:
			return 11;

		case R.layout.fragment_join_dots_banana:
			return 12;

		case R.layout.fragment_chapter1_found_banana:
			return 13;

		case R.layout.fragment_join_dots_carrot:
			return 14;

		case R.layout.fragment_chapter1_found_carrot:
			return 15;

		case R.layout.fragment_join_dots_corn:
			return 16;

		case R.layout.fragment_chapter1_found_corn:
			return 17;

		case R.layout.fragment_join_dots_grapes:
			return 18;

		case R.layout.fragment_chapter1_found_grapes:
			return 19;

		case R.layout.fragment_join_dots_orange:
			return 20;

		case R.layout.fragment_chapter1_found_orange:
			return 21;

		case R.layout.fragment_join_dots_pear:
			return 22;

		case R.layout.fragment_chapter1_found_pear:
			return 23;

		case R.layout.fragment_join_dots_pumpkin:
			return 24;

		case R.layout.fragment_chapter1_found_pumpkin:
			return 25;

		case R.layout.fragment_join_dots_broccoli:
			return 26;

		case R.layout.fragment_chapter1_found_broccoli:
			return 27;

		case R.layout.fragment_chapter1_built_all_fruits:
			return 28;

		case R.layout.fragment_chapter1_built_all_vegetables:
			return 29;

		case R.layout.fragment_chapter1_take_basket_abby:
			return 30;

		case R.layout.fragment_chapter1_taken_basket_abby:
			return 31;

		case R.layout.fragment_chapter1_fuzzy_returns_jungle:
			return 32;

		case R.layout.fragment_chapter1_fuzzy_tired:
			return 33;

		case R.layout.fragment_join_dots_giraffe:
			return 34;

		case R.layout.fragment_chapter1_built_tall_giraffe:
			return 35;

		case R.layout.fragment_chapter1_girrafe_is_abby:
			return 36;

		case R.layout.fragment_chapter1_values_learnt:
			return 37;

		case R.layout.fragment_chapter1_fuzzy_walk_home:
			return 38;

		case R.layout.fragment_chapter1_last:
			return 39;

		case R.layout.fragment_chapter1_contd_chapter2:
			return 40;

		default:
			return 8;
		}

	}

	/**
	 * Maps pageNo to its layout, fragment kind and clip number, and writes the number into the
	 * page counter. It must run before replaceFragment or any audio loading, since those read the
	 * fields it sets.
	 */
	public void showPage() {

		switch (pageNo) {

		case 1:
			layoutId = R.layout.fragment_chapter1_intro;
			fragmentType = "Story";
			audioIndex = 1;
			break;

		case 2:
			layoutId = R.layout.fragment_join_dots_hut;
			fragmentType = "Dots";
			// "Dots" pages use clip numbers 0 or from 100 upward, and some are shared between
			// pages, e.g. 101 for pages 12 and 20, while story pages count up from 1 to 28.
			audioIndex = 0;
			break;

		case 3:
			layoutId = R.layout.fragment_chapter1_built_hut;
			fragmentType = "Story";
			audioIndex = 2;
			break;

		case 4:
			layoutId = R.layout.fragment_chapter1_enter_jungle;
			fragmentType = "Story";
			audioIndex = 3;
			break;

		case 5:
			layoutId = R.layout.fragment_chapter1_entered_jungle;
			fragmentType = "Story";
			audioIndex = 4;
			break;

		case 6:
			layoutId = R.layout.fragment_join_dots_baby_giraffe;
			fragmentType = "Dots";
			audioIndex = 0;
			break;

		case 7:
			layoutId = R.layout.fragment_chapter1_built_baby_girrafe;
			fragmentType = "Story";
			audioIndex = 5;
			break;

		case 8:
			layoutId = R.layout.fragment_chapter1_fruits_vegetables_healthy;
			fragmentType = "Story";
			audioIndex = 6;
			break;

		case 9:
			layoutId = R.layout.fragment_chapter1_find_fruits_vegetables;
			fragmentType = "Story";
			audioIndex = 7;
			break;

		case 10:
			layoutId = R.layout.fragment_join_dots_apple;
			fragmentType = "Dots";
			audioIndex = 100;
			break;

		case 11:
			layoutId = R.layout.fragment_chapter1_found_apple;
			fragmentType = "Story";
			audioIndex = 8;
			break;

		case 12:
			layoutId = R.layout.fragment_join_dots_banana;
			fragmentType = "Dots";
			audioIndex = 101;
			break;

		case 13:
			layoutId = R.layout.fragment_chapter1_found_banana;
			fragmentType = "Story";
			audioIndex = 9;
			break;

		case 14:
			layoutId = R.layout.fragment_join_dots_carrot;
			fragmentType = "Dots";
			audioIndex = 102;
			break;

		case 15:
			layoutId = R.layout.fragment_chapter1_found_carrot;
			fragmentType = "Story";
			audioIndex = 10;
			break;

		case 16:
			layoutId = R.layout.fragment_join_dots_corn;
			fragmentType = "Dots";
			audioIndex = 103;
			break;

		case 17:
			layoutId = R.layout.fragment_chapter1_found_corn;
			fragmentType = "Story";
			audioIndex = 11;
			break;

		case 18:
			layoutId = R.layout.fragment_join_dots_grapes;
			fragmentType = "Dots";
			audioIndex = 0;
			break;

		case 19:
			layoutId = R.layout.fragment_chapter1_found_grapes;
			fragmentType = "Story";
			audioIndex = 12;
			break;

		case 20:
			layoutId = R.layout.fragment_join_dots_orange;
			fragmentType = "Dots";
			audioIndex = 101;
			break;

		case 21:
			layoutId = R.layout.fragment_chapter1_found_orange;
			fragmentType = "Story";
			audioIndex = 13;
			break;

		case 22:
			layoutId = R.layout.fragment_join_dots_pear;
			fragmentType = "Dots";
			audioIndex = 104;
			break;

		case 23:
			layoutId = R.layout.fragment_chapter1_found_pear;
			fragmentType = "Story";
			audioIndex = 14;
			break;

		case 24:
			layoutId = R.layout.fragment_join_dots_pumpkin;
			fragmentType = "Dots";
			audioIndex = 102;
			break;

		case 25:
			layoutId = R.layout.fragment_chapter1_found_pumpkin;
			fragmentType = "Story";
			audioIndex = 15;
			break;

		case 26:
			layoutId = R.layout.fragment_join_dots_broccoli;
			fragmentType = "Dots";
			audioIndex = 0;
			break;

		case 27:
			layoutId = R.layout.fragment_chapter1_found_broccoli;
			fragmentType = "Story";
			audioIndex = 16;
			break;

		case 28:
			layoutId = R.layout.fragment_chapter1_built_all_fruits;
			fragmentType = "Story";
			audioIndex = 17;
			break;

		case 29:
			layoutId = R.layout.fragment_chapter1_built_all_vegetables;
			fragmentType = "Story";
			audioIndex = 18;
			break;

		case 30:
			layoutId = R.layout.fragment_chapter1_take_basket_abby;
			fragmentType = "Story";
			audioIndex = 19;
			break;

		case 31:
			layoutId = R.layout.fragment_chapter1_taken_basket_abby;
			fragmentType = "Story";
			audioIndex = 20;
			break;

		case 32:
			layoutId = R.layout.fragment_chapter1_fuzzy_returns_jungle;
			fragmentType = "Story";
			audioIndex = 21;
			break;

		case 33:
			layoutId = R.layout.fragment_chapter1_fuzzy_tired;
			fragmentType = "Story";
			audioIndex = 22;
			break;

		case 34:
			layoutId = R.layout.fragment_join_dots_giraffe;
			fragmentType = "Dots";
			audioIndex = 0;
			break;

		case 35:
			layoutId = R.layout.fragment_chapter1_built_tall_giraffe;
			fragmentType = "Story";
			audioIndex = 23;
			break;

		case 36:
			layoutId = R.layout.fragment_chapter1_girrafe_is_abby;
			fragmentType = "Story";
			audioIndex = 24;
			break;

		case 37:
			layoutId = R.layout.fragment_chapter1_values_learnt;
			fragmentType = "Story";
			audioIndex = 25;
			break;

		case 38:
			layoutId = R.layout.fragment_chapter1_fuzzy_walk_home;
			fragmentType = "Story";
			audioIndex = 26;
			break;

		case 39:
			layoutId = R.layout.fragment_chapter1_last;
			fragmentType = "Story";
			audioIndex = 27;
			break;

		case 40:
			layoutId = R.layout.fragment_chapter1_contd_chapter2;
			fragmentType = "Story";
			audioIndex = 28;
			break;

		// An out-of-range page, such as 41 from nextFragment, falls back to the intro and resets
		// pageNo to 1.
		default:
			layoutId = R.layout.fragment_chapter1_intro;
			fragmentType = "Story";
			pageNo = 1;
			audioIndex = 1;
			break;
		}

		TextView pageNoText = (TextView) findViewById(R.id.page_no);
		pageNoText.setText(String.valueOf(pageNo));

	}

	/**
	 * Shows the page chosen by showPage: the layout id and chapter number go to the new fragment
	 * as arguments, and the fragment kind picks the fragment class.
	 */
	public void replaceFragment() {

		Bundle bundle = new Bundle();
		bundle.putInt("layout", layoutId);
		bundle.putInt("ChapterNumber", 1);

		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		JoinDotsFragment joinDotsFragment = new JoinDotsFragment();
		ChapterFragment chapterFragment = new ChapterFragment();

		// Compared case-insensitively; anything other than "Story" opens the dots fragment.
		if (fragmentType.equalsIgnoreCase("Story")) {

			chapterFragment.setArguments(bundle);
			transaction.replace(R.id.frame, chapterFragment);
		}

		else {

			joinDotsFragment.setArguments(bundle);
			transaction.replace(R.id.frame, joinDotsFragment);

		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.commit();

		// The back arrow is hidden on the first page and shown on all others.
		if (pageNo == 1)
			((ImageView) findViewById(R.id.prev)).setVisibility(View.GONE);

		else if (pageNo > 1)
			((ImageView) findViewById(R.id.prev)).setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		
		// The player is released before leaving so its clip stops with the activity.
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null; 
			
		}
		super.onBackPressed();
	}

	/**
	 * The rating popup appears only when maxReachedPage equals maxPageNo and no rating has been
	 * recorded; otherwise home acts like back. Since onCreate sets maxReachedPage to maxPageNo,
	 * the rating flag decides.
	 */
	public void onHomePressed(View view) {

		if (maxReachedPage == maxPageNo
				&& !getSharedPreferences("Rated", MODE_PRIVATE).getBoolean("Rated", false)) {
			RelativeLayout ratePopup = (RelativeLayout) findViewById(R.id.popup_rate_frame);
			ratePopup.setVisibility(View.VISIBLE);
		}

		else
			onBackPressed();

	}

	/**
	 * Handles the rating popup's buttons: rate opens the store page, feedback opens an email
	 * chooser, and any other view leaves like back.
	 */
	public void popupRate(View view) {

		boolean error_occurred = false;
		if (view.getId() == R.id.rate_us) {

			try {

				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.norvebex.mrfuzzy")));
			} catch (Exception e) {
				error_occurred = true;
				new AlertDialog.Builder(this).setTitle("ERROR")
						.setMessage("Ooops !! Could not launch the play store.")
						.setNeutralButton("Ok", null).show();
			}
		
			// The rated flag is stored only when the store page launched without an exception, so
			// after a failure the popup can appear again.
			if (!error_occurred) {

				SharedPreferences rateTracker = getSharedPreferences("Rated",
						MODE_PRIVATE);
				SharedPreferences.Editor rateEditor = rateTracker.edit();
				rateEditor.putBoolean("Rated", true);
				rateEditor.commit();
			}

		} else if (view.getId() == R.id.feedback) {

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(
					android.content.Intent.EXTRA_EMAIL,
					new String[] { "feedback@company.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Feedback - Mr. Fuzzy");

			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}
		else 
			onBackPressed();
	}

	/**
	 * Tapping the popup's surrounding frame hides the rating popup if it is showing.
	 */
	public void relativePopupFrameClicked(View view) {
		RelativeLayout ratePopup = (RelativeLayout) findViewById(R.id.popup_rate_frame);
		if (ratePopup.getVisibility() == View.VISIBLE)
			ratePopup.setVisibility(View.GONE);

	}
	
	/**
	 * Creates the player for the current audioIndex and attaches the shared listener; callers must
	 * have run showPage first so the index matches the page.
	 */
	public void loadAudio()
	{
		// setting audio 
				mediaPlayer = MediaPlayer.create(
						this,
						getResources().getIdentifier(
								"chapter1_audio" + String.valueOf(audioIndex),
								"raw", "com.norvebex.mrfuzzy"));
				mediaPlayer.setOnPreparedListener(preparedListener);
	}
}
