/*
 * Shows one entry of a paged collection: its number, title, favorite star and a bundled audio
 * clip, plus a menu action that shares a screenshot of the screen. The page to open arrives as the
 * "Position" extra and is kept in the static Const.PAGE_POSITION, which onCreate, onPageSelected
 * and onResume all read and write. Each page change refreshes the header and star, then calls
 * playSong, which rebuilds the shared MediaPlayer and rewires the player buttons, while
 * RefreshHandler polls the player to move the progress bar. Sharing goes showShare →
 * initShareIntent → captureImage/saveImageLocally, then either a target app intent or a Facebook
 * login and upload through postOnFB.
 */
package com.dalrivex.fiftyrabbanas.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.UILApplication;
import com.dalrivex.fiftyrabbanas.adaptor.DetailAdapter;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.facebook.AsyncFacebookRunner;
import com.dalrivex.fiftyrabbanas.facebook.BaseRequestListener;
import com.dalrivex.fiftyrabbanas.facebook.DialogError;
import com.dalrivex.fiftyrabbanas.facebook.Facebook;
import com.dalrivex.fiftyrabbanas.facebook.FacebookError;
import com.dalrivex.fiftyrabbanas.facebook.Utility;
import com.dalrivex.fiftyrabbanas.uc.Header;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Storage;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.ads.AdRequest;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Uses fields it does not declare, so they come from BaseActivity: mp (the MediaPlayer shared by
 * all pages), arrRabList, arrTitle, utils and the REPEAT preference key.
 */
public class Detail extends BaseActivity {
	/**
	 * set when theme and font have to be re-applied on resume
	 */
	public static boolean RELOAD = false;
	private Header header;
	/**
	 * Text size parsed from Const.textSize; the title uses it as is and the number uses it plus 2,
	 * so "18" gives 18 and 20.
	 */
	private float size;

	private DetailAdapter adaper;

	private TextView txtNum, txtDetHeader;
	private LinearLayout llPlayer;
	private RelativeLayout llDetHead;

	private View rlMain;
	private ImageView btnPlay, btnNext, btnPrev, btnRepeat, imgFav;
	private ViewPager viewPager;
	private SeekBar songProgressBar;

	/**
	 * Absolute path of the last saved screenshot, written by initShareIntent and read again by
	 * postOnFB on its background thread.
	 */
	public String path = null;

	public Uri photoUri = null;

	/**
	 * Delay in milliseconds (180000 = 3 minutes) for the message that onResume posts to addRefresh
	 * and onPause removes.
	 */
	long AddRefreshTime = 180000;

	/**
	 * Progress bar polling period in milliseconds, so about four updates a second while audio
	 * plays.
	 */
	long REFRESH = 250;

	AdRequest adr;

	@Override
	public void onStart() {
		super.onStart();

		try {
			// Reports a screen view and starts activity tracking; onStop makes the matching
			// activityStop call.
			UILApplication.getGaTracker().send(
					MapBuilder.createAppView().build());
			UILApplication.getEasyTracker().activityStart(this);
		} catch (Exception e) {

			e.printStackTrace();

			// A failure while tracking is itself reported as a non-fatal exception, so the screen
			// still opens.
			UILApplication.getEasyTracker().send(
					MapBuilder
							.createException(
									new StandardExceptionParser(this, null)
											.getDescription(Thread
													.currentThread().getName(),
													e), false).build());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Defaults to the first page when the extra is missing; onPageSelected writes the
			// extra back so a relaunch with this intent reopens the same page.
			Const.PAGE_POSITION = getIntent().getIntExtra("Position", 0);

			setContentView(R.layout.detail);
			// Passing 0 for both animations opens the screen without a transition.
			overridePendingTransition(0, 0);
			
			rlMain = findViewById(R.id.rlMain);
			
			header = (Header) findViewById(R.id.header);
			setHeader();
			//track this screen via custom dimension
			UILApplication.getGaTracker().set("&cd", this.getClass().getSimpleName());

			llDetHead = (RelativeLayout) findViewById(R.id.llDetHead);
			llPlayer = (LinearLayout) findViewById(R.id.llPlayer);

			txtNum = (TextView) findViewById(R.id.txtNum);
			txtDetHeader = (TextView) findViewById(R.id.txtDetHeader);
			// Pages are zero-based but shown one-based, so position 0 displays "1".
			txtNum.setText((Const.PAGE_POSITION + 1) + "");
			txtDetHeader.setText(arrTitle[Const.PAGE_POSITION]);
			// A non-numeric Const.textSize throws here and lands in the catch below, leaving the
			// rest of the setup undone.
			size = Float.parseFloat(Const.textSize);

			txtDetHeader.setTextSize(size);
			txtNum.setTextSize(size + 2);

			songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
			btnNext = (ImageView) findViewById(R.id.btnNext);
			btnPlay = (ImageView) findViewById(R.id.btnPlay);
			btnRepeat = (ImageView) findViewById(R.id.btnRepeat);
			btnPrev = (ImageView) findViewById(R.id.btnPrev);
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			imgFav = (ImageView) findViewById(R.id.imgFav);
			
			// A value of 0 means not a favorite; any other value is treated as a favorite.
			int stat = new FavoriteBLL(Detail.this).getFavPos(Const.PAGE_POSITION);
			if (stat == 0)
				imgFav.setImageResource(R.drawable.str_fav_off);
			else
				imgFav.setImageResource(R.drawable.str_fav_on);
			// The tag has the form "position#state", for example "3#0" for page 4 that is not a
			// favorite.
			imgFav.setTag(Const.PAGE_POSITION + "#" + stat);

			imgFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the position part of the tag is used; the current state is read again
					// from FavoriteBLL, so a stale tag state cannot flip the star the wrong way.
					String[] strFav = v.getTag().toString().split("#");
					int stat = new FavoriteBLL(Detail.this).getFavPos(Const.PAGE_POSITION);
					// When not a favorite, update is called with "0", the in-memory item gets
					// isFav 1 and the star turns on; the else branch does the reverse with "1".
					if (stat == 0) {
						new FavoriteBLL(Detail.this).update(strFav[0], "0");

						imgFav.setTag(strFav[0] + "#" + 1);
						arrRabList.get(Const.PAGE_POSITION).isFav=1;
						imgFav.setImageResource(R.drawable.str_fav_on);
					} else {
						new FavoriteBLL(Detail.this).update(strFav[0], "1");
						imgFav.setTag(strFav[0] + "#" + 0);
						arrRabList.get(Const.PAGE_POSITION).isFav=0;
						imgFav.setImageResource(R.drawable.str_fav_off);
					}
				}
			});

			if (mp == null) {
				mp = new MediaPlayer();
			}

			// Loads and, if audio is enabled, starts the clip of the opening page before the pager
			// has an adapter.
			playSong(Const.PAGE_POSITION);
			
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(final int pageno) {
						
						Log.print("-------------- PAge Change listner onPageSelected ::::"
								+ pageno);
						// Keeps the static position in step with swipes, because the button
						// handlers and onResume read it.
						Const.PAGE_POSITION = pageno;
						
						getIntent().putExtra("Position", pageno);
						
						// favourite state of the selected page
						int stat = new FavoriteBLL(Detail.this).getFavPos(pageno);
						if (stat == 0)
							imgFav.setImageResource(R.drawable.str_fav_off);
						else
							imgFav.setImageResource(R.drawable.str_fav_on);
							
						imgFav.setTag(pageno + "#" + stat);

						// Replaces the listener set in onCreate with one bound to this page
						// number, so a tap toggles the page now shown.
						imgFav.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								String[] strFav = v.getTag().toString().split("#");
								
								int stat = new FavoriteBLL(Detail.this).getFavPos(pageno);
								if (stat == 0) {
									new FavoriteBLL(Detail.this).update(strFav[0], "0");

									imgFav.setTag(strFav[0] + "#" + 1);
									arrRabList.get(pageno).isFav=1;
									imgFav.setImageResource(R.drawable.str_fav_on);
								} else {
									new FavoriteBLL(Detail.this).update(strFav[0], "1");
									imgFav.setTag(strFav[0] + "#" + 0);
									arrRabList.get(pageno).isFav=0;
									imgFav.setImageResource(R.drawable.str_fav_off);
								}
							}
						});
						
						if (mp == null) {
							mp = new MediaPlayer();
						}

						Log.print("----------- getChildCount ::: "
								+ viewPager.getChildCount());

						txtNum.setText((pageno + 1) + "");
						txtDetHeader.setText(arrTitle[pageno]);

						size = Float.parseFloat(Const.textSize);

						txtDetHeader.setTextSize(size);
						txtNum.setTextSize(size + 2);

						// Swiping releases the previous clip and loads the new page's clip, so
						// audio never carries across pages.
						playSong(pageno);

				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});

			viewPager.onStartTemporaryDetach();

			// The pager gets its adapter in onResume, which always follows onCreate, together with
			// the current page.
			adaper = new DetailAdapter(this, arrRabList);

		} catch (Exception e) {

			e.printStackTrace();

			Log.debug(getClass().getSimpleName(), "" + e);

			Log.error(getClass().getSimpleName(), "" + e);

			UILApplication.getEasyTracker().send(
					MapBuilder
							.createException(
									new StandardExceptionParser(this, null)
											.getDescription(Thread
													.currentThread().getName(),
													e), false).build());
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean res=false;
		// Matches on the visible title, so the menu resource's Share item must carry exactly the
		// text "Share".
		if (item.getTitle().equals("Share")) {
			showShare();
			res= true;
		 }
		// Returning false for other items lets the framework handle them.
		return res;

	}

	@Override
	protected void onPause() {
		// Drops the pending three-minute message so it is not delivered while the screen is
		// paused.
		addRefresh.removeMessages(0);
		super.onPause(); 
	}
	private void setHeader() {

		header.txtTitle.setText(getResources().getString(R.string.app_name));
		header.imgLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Back stops audio and the progress polling before finishing, so neither outlives
				// the screen.
				if (mp != null) {
					mp.stop();
				}

				RefreshHandler.removeMessages(0);
				finish();
			}
		});
		header.imgRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.print("------------- Settings ----------"+getClass());
				// Stops the clip before leaving for settings.
				mp.stop();
				Intent in = new Intent(Detail.this, Setting.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				startActivity(in);
			}
		});
	}

	/**
	 * Relaunches with the same intent, whose "Position" extra onPageSelected keeps current, so the
	 * same page reopens with fresh theme and font.
	 */
	private void restartActivity() {
		RELOAD = false;
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	@SuppressLint("HandlerLeak")
	Handler addRefresh = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}

	};

	@Override
	protected void onResume() {

		try {

			Log.print("--------------- onResume -----------------");
			overridePendingTransition(0, 0);

			
			// Recreated only when the list holds items, so the pager shows the latest favorite
			// flags after returning.
			if (arrRabList != null && arrRabList.size() > 0) {
				adaper = new DetailAdapter(this, arrRabList);
			}
			
			// RELOAD asks for the theme and font to be reapplied to every view under rlMain and
			// the pages to be redrawn.
			if (RELOAD) {
				header = (Header) findViewById(R.id.header);
				Utils.setTheam(this, rlMain);
				Utils.setAppFont(rlMain, this);
				header.txtTitle.setText(getString(R.string.app_name));
				adaper.notifyDataSetChanged();
			}

			// Any theme value other than green, including the default blue, takes the blue
			// drawables.
			if (Pref.getValue(Detail.this, Const.THEAM, Const.THM_Blue).equals(
					Const.THM_GREEN)) {
				header.rlMain.setBackgroundResource(R.drawable.bg_header);
				header.imgLeft.setImageResource(R.drawable.btn_back);
				rlMain.setBackgroundResource(R.drawable.bg_app_green);
				header.imgRight.setImageResource(R.drawable.img_menu);

				llDetHead.setBackgroundResource(R.drawable.bg_det_head_green);
				txtNum.setBackgroundResource(R.drawable.bg_list_num_green);

				llPlayer.setBackgroundResource(R.drawable.bg_row_green);

				btnPrev.setImageResource(R.drawable.btn_prew_gr);
				// The icon follows the real player state, showing pause while audio plays and play
				// otherwise.
				btnPlay.setImageResource(mp != null && mp.isPlaying() ? R.drawable.btn_pause_gr : R.drawable.btn_play_gr);

				btnNext.setImageResource(R.drawable.btn_next_gr);
				// The stored repeat flag "1" shows the active repeat icon; "0" or no value shows
				// the hover variant, matching playSong.
				btnRepeat.setImageResource(Pref.getValue(this, REPEAT, "0").equals("1") ? R.drawable.btn_repeat_gr : R.drawable.btn_repeat_hover_gr);

			} else {
				header.rlMain.setBackgroundResource(R.drawable.bg_header_blue);
				header.imgLeft.setImageResource(R.drawable.btn_back_blue);
				rlMain.setBackgroundResource(R.drawable.bg_app);

				header.imgRight.setImageResource(R.drawable.img_menu_blue);
				
				llDetHead.setBackgroundResource(R.drawable.bg_det_head);
				txtNum.setBackgroundResource(R.drawable.bg_list_num);

				llPlayer.setBackgroundResource(R.drawable.bg_row);

				btnPrev.setImageResource(R.drawable.btn_prew);
				btnPlay.setImageResource(mp != null && mp.isPlaying() ? R.drawable.btn_pause : R.drawable.btn_play);

				btnNext.setImageResource(R.drawable.btn_next);
				btnRepeat.setImageResource(Pref.getValue(this, REPEAT, "0").equals("1") ? R.drawable.btn_repeat : R.drawable.btn_repeat_hover);
			}

			Log.print("----------- onResume() Detail:: "
					+ Pref.getValue(Detail.this, Const.SCREEN_ROTATION,
							Const.SCREEN_NO) + " :::" + Const.SCREEN_NO);

			// Setting the adapter before setCurrentItem is needed so the pager has pages to move
			// to.
			if (arrRabList != null)
				viewPager.setAdapter(adaper);

			Log.print("----------------- Position onResume Adapter Const.PAGE_POSITION::: "
					+ Const.PAGE_POSITION);
			addRefresh.sendEmptyMessageDelayed(0, AddRefreshTime);
			viewPager.setCurrentItem(Const.PAGE_POSITION);

		} catch (Exception e) {

			e.printStackTrace();

			Log.print(getClass().getSimpleName(), e);

			Log.error(getClass().getSimpleName(), e);

			UILApplication.getEasyTracker().send(
					MapBuilder
							.createException(
									new StandardExceptionParser(this, null)
											.getDescription(Thread
													.currentThread().getName(),
													e), false).build());
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Stops the progress polling so it does not keep touching a player after the screen is
		// gone.
		RefreshHandler.removeMessages(0);
		super.onDestroy();
	}

	// End GA tracking
	@Override
	protected void onStop() {
		UILApplication.getEasyTracker().activityStop(this);
		// Polling also stops when the screen is hidden; the play button or a new page restarts it.
		RefreshHandler.removeMessages(0);
		super.onStop();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Called only for the configuration changes this activity handles itself instead of being
		// recreated.
		Utils.updateConfig(this);

	}

	@SuppressLint("HandlerLeak")
	Handler RefreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Reschedules itself before reading the player, so ticks repeat every REFRESH ms
				// until removeMessages(0) is called.
				sendEmptyMessageDelayed(0, REFRESH);
				long totalDuration = mp.getDuration();
				long currentDuration = mp.getCurrentPosition();

				// Updating progress bar
				int progress = utils.getProgressPercentage(
						currentDuration, totalDuration);
				Log.print("------------ Progress ----::" + progress);
				if (songProgressBar != null)
					songProgressBar.setProgress(progress);
				else {
					Log.print("---------------- songProgressBar is null --------------");
				}
			}
		}
	};

	/**
	 * Loads the clip for a zero-based page, resets the player controls to that clip and starts
	 * playback when the audio preference is on. It is called on create and on each page change,
	 * and because mp is replaced every time, each listener set here reads mp at click time instead
	 * of holding the old player.
	 */
	public void playSong(int songIndex) {
		try {

			Log.print("------- PLay Song --------- ::");
			if (mp == null)
				mp = new MediaPlayer();

			if (mp != null) {
				// Play song

				int ResId = 0;

				// Clips are raw resources named by one-based page, so index 0 looks up "audio1"
				// and index 9 "audio10".
				ResId = this.getResources().getIdentifier(
						"audio" + (songIndex + 1), "raw", this.getPackageName());

				// The old player is released before a new one is created, which stops any clip
				// still playing.
				mp.release();
				mp = MediaPlayer.create(Detail.this, ResId);
				mp.setVolume(100, 100);

				if (btnPlay != null) {
					// Each new clip starts paused in the UI; the autoplay block below switches the
					// icon to pause.
					btnPlay.setTag("0");
					if (Pref.getValue(this, Const.THEAM, Const.THM_Blue)
							.equals(Const.THM_GREEN)) {
						btnPlay.setImageResource(R.drawable.btn_play_gr);
					} else {
						btnPlay.setImageResource(R.drawable.btn_play);
					}
					
				}

				if (songProgressBar != null) {
					songProgressBar.setProgress(0);
					songProgressBar.setMax(100);
					// The bar only shows progress; disabling it keeps the user from dragging it.
					songProgressBar.setEnabled(false);
				}

				if (btnRepeat != null) {
					// The stored repeat flag is "0" or "1" and is copied into the tag for the
					// click handler.
					int repeat = Integer.parseInt(Pref.getValue(this, REPEAT,
							"0"));
					btnRepeat.setTag(repeat + "");
					if (Pref.getValue(this, Const.THEAM, Const.THM_Blue)
							.equals(Const.THM_GREEN)) {
						if (repeat == 0)
							btnRepeat
									.setImageResource(R.drawable.btn_repeat_hover_gr);
						else
							btnRepeat.setImageResource(R.drawable.btn_repeat_gr);
					} else {
						if (repeat == 0)
							btnRepeat
									.setImageResource(R.drawable.btn_repeat_hover);
						else
							btnRepeat.setImageResource(R.drawable.btn_repeat);
					}

					btnRepeat.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The tag toggles between "0" and "1"; the choice is saved to
							// preferences and applied to the current player at once.
							int val = Integer.parseInt((String) v.getTag());

							if (val == 0) {
								Log.print("---------------- Repeat on -------------------");
								btnRepeat.setTag("1");
								Pref.setValue(Detail.this, REPEAT, "1");
								mp.setLooping(true);

								if (Pref.getValue(Detail.this, Const.THEAM,
										Const.THM_Blue).equals(
										Const.THM_GREEN)) {
									((ImageView) v)
											.setImageResource(R.drawable.btn_repeat_gr);
								} else {
									((ImageView) v)
											.setImageResource(R.drawable.btn_repeat);
								}
							} else {
								Log.print("---------------- Repeat off -------------------");
								btnRepeat.setTag("0");
								Pref.setValue(Detail.this, REPEAT, "0");
								mp.setLooping(false);

								if (Pref.getValue(Detail.this, Const.THEAM,
										Const.THM_Blue).equals(
										Const.THM_GREEN)) {
									((ImageView) v)
											.setImageResource(R.drawable.btn_repeat_hover_gr);
								} else {
									((ImageView) v)
											.setImageResource(R.drawable.btn_repeat_hover);
								}

							}

						}
					});
				}

				if (btnNext != null) {
					btnNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							Log.print("-------------- btnNext ::Clicked ------------------- ");

							// Moves one page forward from the current pager item.
							if (viewPager.getCurrentItem() < arrRabList.size()) {

								viewPager
										.setCurrentItem(viewPager
												.getCurrentItem() + 1);
							}
						}
					});
				}

				// Autoplay only when the stored flag is "1"; the default "0" leaves the clip
				// loaded but paused.
				int AudioFlag = Integer.parseInt(Pref.getValue(Detail.this,
						Const.AUDIO_ON_OFF, "0"));

				// Start Play Song

				if (AudioFlag == 1) {
					if (mp != null) {
						mp.start();

						if (Pref.getValue(this, Const.THEAM, Const.THM_Blue)
								.equals(Const.THM_GREEN)) {
							btnPlay.setImageResource(R.drawable.btn_pause_gr);
						} else {
							btnPlay.setImageResource(R.drawable.btn_pause);
						}

						// Starts the progress polling that RefreshHandler keeps going.
						RefreshHandler.sendEmptyMessageDelayed(0, REFRESH);
					}
				}

				if (btnPlay != null) {
					btnPlay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							Log.print("--------------btnPlay ::Clicked --:: "
									+ view.getTag());

							// Toggles the current clip: pausing stops the polling, resuming starts
							// it again.
							if (mp != null) {
								if (mp.isPlaying()) {
									if (mp != null) {
										mp.pause();

										if (Pref.getValue(Detail.this,
												Const.THEAM, Const.THM_Blue)
												.equals(Const.THM_GREEN)) {
											btnPlay.setImageResource(R.drawable.btn_play_gr);
										} else {
											btnPlay.setImageResource(R.drawable.btn_play);
										}

										// Changing button image to play button
										// Remove message Handler from updating
										// progress bar
										RefreshHandler.removeMessages(0);
									}

								} else {
									// Resume song
									if (mp != null) {
										mp.start();

										if (Pref.getValue(Detail.this,
												Const.THEAM, Const.THM_Blue)
												.equals(Const.THM_GREEN)) {
											btnPlay.setImageResource(R.drawable.btn_pause_gr);
										} else {
											btnPlay.setImageResource(R.drawable.btn_pause);
										}

										// Changing button image to pause button
										// Updating progress bar
										RefreshHandler
												.sendEmptyMessageDelayed(0,
														REFRESH);
									}
								}
							}

						}
					});
				}

				if (btnPrev != null) {
					btnPrev.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Log.print("-------------- btnPrev ::Clicked ------------------- ");

							// Moves back only from pages after the first.
							if (viewPager.getCurrentItem() > 0) {
								viewPager.setCurrentItem(viewPager
										.getCurrentItem() - 1);
							}

						}
					});
				}

				// At the end of a clip, polling stops and the bar and icon return to their start
				// state.
				mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						RefreshHandler.removeMessages(0);

						if (songProgressBar != null)
							songProgressBar.setProgress(0);

						if (btnPlay != null) {
							if (Pref.getValue(Detail.this, Const.THEAM,
									Const.THM_Blue).equals(Const.THM_GREEN)) {
								btnPlay.setImageResource(R.drawable.btn_play_gr);
							} else {
								btnPlay.setImageResource(R.drawable.btn_play);
							}
						}
					}
				});

				// A new player does not loop, so the stored repeat choice is applied to each
				// freshly created one.
				if (Pref.getValue(this, REPEAT, "0").equals("1"))
					mp.setLooping(true);
				else
					mp.setLooping(false);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();

			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName() + "", e);

		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName() + "", e);
		} catch (Exception e) {
			e.printStackTrace();
			Log.error(getClass().getSimpleName(), e);
			Log.print(getClass().getSimpleName() + "", e);
		}
	}

	/**
	 * Opens a dialog with four share targets; each one closes the dialog after handing its key to
	 * initShareIntent.
	 */
	private void showShare() {

		final Dialog alert = new Dialog(this);

		alert.setTitle("Share with");
		alert.setContentView(R.layout.share);

		ImageView txtFB = (ImageView) alert.findViewById(R.id.txtFB);
		ImageView txtTwitter = (ImageView) alert.findViewById(R.id.txtTwitter);

		ImageView txtGmail = (ImageView) alert.findViewById(R.id.txtGmail);

		ImageView txtWhatsApp = (ImageView) alert.findViewById(R.id.txtWhatsApp);

		txtFB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each target passes a key that initShareIntent matches: "face", "twit",
				// "whatsapp" or "gmail".
				initShareIntent("face");

				alert.dismiss();

			}
		});

		txtTwitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				initShareIntent("twit");

				alert.dismiss();

			}
		});

		txtGmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				initShareIntent("gmail");

				alert.dismiss();

			}
		});

		txtWhatsApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				initShareIntent("whatsapp");

				alert.dismiss();

			}
		});

		alert.show();

	}

	private void initShareIntent(String type) {

		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("*/*");

		// capture the screen as image to share
		Bitmap bm = captureImage();

		try {
			// If no file can be made for the screenshot, nothing is shared.
			path = saveImageLocally(bm);

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Could not save the screenshot..", Toast.LENGTH_LONG).show();
			return;
		}

		// The screenshot is shared as a file Uri; path and photoUri are also read later by
		// postOnFB.
		File file = new File(path);
		photoUri = Uri.fromFile(file);
		Log.print("=========file path==========: " + file.getPath());

		if (type.equals("face")) {
			// Without a login, a Facebook login is started first and its success callback posts
			// the image.
			if (!Const.IS_FB_LOGIN) {
				if (Utils.isOnline(this)) {
					LoginFacebook();
				} else {
					Toast.makeText(this, "Check your Internet Connection..",
							Toast.LENGTH_LONG).show();
				}
			} else {
				new postOnFB("50 Rabbanas").execute();
			}

		} else if (type.equals("whatsapp")) {

			// Sends the PNG to the WhatsApp package through a chooser.
			if (path != null && path != "") {

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setPackage("com.whatsapp");

				shareIntent.setData(photoUri);
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);

				startActivity(Intent.createChooser(shareIntent, "Share with"));
			}

		} else if (type.equals("twit")) {

			// Twitter sharing needs both a connection and the app; without the app, its store page
			// is opened instead.
			if (Utils.isOnline(this)) {
				if (Utils.isTwitterInstalled(this)) {
					Intent twitterIntent = new Intent(android.content.Intent.ACTION_SEND);

					twitterIntent.putExtra(Intent.EXTRA_TEXT, "");
					twitterIntent.setType("text/plain");
					twitterIntent.setType("image/*");

					PackageManager pm = getPackageManager();
					List<ResolveInfo> list = pm.queryIntentActivities(twitterIntent, 0);
					// Looks through the handlers for one of the two Twitter composer activities
					// and targets it directly by component.
					for (final ResolveInfo app : list) {

						Log.print("Packages", app.activityInfo.name);
						if ("com.twitter.android.composer.TextFirstComposerActivity".equals(app.activityInfo.name)
								|| "com.twitter.applib.PostActivity".equals(app.activityInfo.name)) {
							Log.print(":::: Twitter Share Name Activity ::: "
									+ app.activityInfo.name);
							try {
								final ActivityInfo twitterActivity = app.activityInfo;
								final ComponentName name = new ComponentName(
										twitterActivity.applicationInfo.packageName,
										twitterActivity.name);
								final Intent share1 = new Intent(
										android.content.Intent.ACTION_SEND);
								share1.setType("image/*");
								share1.addCategory(Intent.CATEGORY_LAUNCHER);
								share1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
								share1.setComponent(name);
								share1.putExtra(Intent.EXTRA_TEXT, "50 Rabbanas");
								share1.putExtra(Intent.EXTRA_STREAM, photoUri);

								startActivity(share1);
								// After launching the composer, this screen is closed.
								finish();
							} catch (Exception e) {

								e.printStackTrace();
								Log.error(":::: Twitter image path Exception::::",
										e.toString());

							}

							// Stops after the first composer activity found; if none matches,
							// nothing is shared.
							break;
						}
					}

				} else {
					/**
					 * twitter is not installed on the device, so open the
					 * twitter page of the Play Store
					 */
					try {
						try {
							// Tries the Play Store app first, then the web store page when no app
							// handles the market Uri; if both fail, a toast is shown.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("market://details?id=com.twitter.android")));
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.twitter.android")));
						}
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Twitter not installed in your device",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this, "Check your Internet Connection..",
						Toast.LENGTH_LONG).show();
			}

		} else {

			// Remaining keys, here only "gmail", are matched against every app that can receive
			// the generic send intent.
			List<ResolveInfo> resInfo = getPackageManager()
					.queryIntentActivities(share, 0);

			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {
					Log.print("Packages", info.activityInfo.name);

					// A match on a case-insensitive substring of the package or activity name, so
					// "gmail" selects any handler with "gmail" in either name.
					if (info.activityInfo.packageName.toLowerCase().contains(
							type)
							|| info.activityInfo.name.toLowerCase().contains(
									type)) {

						if (path != null && path != "") {

							Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent
									.setPackage(info.activityInfo.packageName);

							shareIntent.setData(photoUri);
							shareIntent.setType("image/png");
							shareIntent.putExtra(Intent.EXTRA_SUBJECT,
									"50 Rabbanas");
							shareIntent.putExtra(Intent.EXTRA_TEXT,
									"50 Rabbanas");
							shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);

							// A chooser is started for every matching activity, so an app with
							// several matching activities opens more than one chooser.
							startActivity(Intent.createChooser(shareIntent,
									"Share with"));

						}
					}
				}

			}

		}

	}

	/**
	 * Writes the bitmap as a PNG into a new temp file under Const.LOG_DATA and returns its
	 * absolute path.
	 */
	private String saveImageLocally(Bitmap _bitmap) {
		File outputFile = null;

		try {
			// The data directory is checked before the temp file is created inside it.
			Storage.verifyDataPath();

			File outputDir = new File(Const.LOG_DATA);

			// createTempFile adds a unique middle part, so repeated shares never overwrite each
			// other.
			outputFile = File.createTempFile("tmp", ".png", outputDir);

			try (FileOutputStream out = new FileOutputStream(outputFile)) {

				// PNG is lossless, so the quality argument 100 has no effect on the output.
				_bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

			}

		} catch (Exception e) {

		}
		// If file creation failed, outputFile is still null and this line throws, which
		// initShareIntent's catch turns into the error toast.
		return outputFile.getAbsolutePath();
	}

	// capture the whole screen of the app as bitmap
	private Bitmap captureImage() {

		// The header layout is only used to reach the root view, so the whole window is captured.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.llDetHead);

		View v1 = rl.getRootView();
		v1.setDrawingCacheEnabled(true);

		Bitmap bm = v1.getDrawingCache();

		return bm;
	}

	/**
	 * Callback for the asynchronous photo upload; a Facebook error is reported to the user as a
	 * toast.
	 */
	public class PhotoUploadListener extends BaseRequestListener {
		public void onComplete(final String response, final Object state) {
		}

		public void onFacebookError(FacebookError error) {
			Toast.makeText(getApplicationContext(),
					"Facebook Error: " + error.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Posts the saved screenshot to Facebook: shows a blocking progress dialog, sends the upload
	 * request in the background, then reports the result.
	 */
	class postOnFB extends AsyncTask<Void, Void, Integer> {
		private ProgressDialog mProgressDialog;
		private String msg;

		public postOnFB(String message) {
			msg = message;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the user waits until onPostExecute dismisses it.
			mProgressDialog = new ProgressDialog(Detail.this);
			mProgressDialog.setMessage(getString(R.string.loading_message));
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
			
		}

		@Override
		protected Integer doInBackground(Void... params) {

			try {

				Const.facebook.request("me/feed");
				Bundle parameters = new Bundle();

				Log.print("ImagePath", path);
				// The photo is attached only when a screenshot Uri exists; otherwise the upload is
				// sent with no photo.
				if (photoUri != null) {
					Log.print("=======PhotoUri=======", photoUri.toString());
					parameters.putString("description", "50 Rabbanas");
					parameters.putByteArray("photo",
							Utility.scaleImage(Detail.this, photoUri, path));
				} else {
					Log.print("=======PhotoUri=======", "NULL");
				}

				Utility.mAsyncRunner = new AsyncFacebookRunner(Const.facebook);
				// The upload runs asynchronously, and its result arrives later in
				// PhotoUploadListener.
				Utility.mAsyncRunner.request("me/photos", parameters, "POST",
						new PhotoUploadListener(), null);
				// 1 means the request was handed to the async runner, not that the upload
				// finished; null means an exception occurred.
				return 1;

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// The message depends only on whether doInBackground returned a value.
			Toast.makeText(Detail.this, result != null ? "Post has been sent successfully"
					: "Post could not be sent", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Starts Facebook authorization; on success it saves the session and posts the screenshot if
	 * still online, and every failure path clears Const.IS_FB_LOGIN.
	 */
	void LoginFacebook() {

		try {

			Const.facebook.authorize(Detail.this, Const.PERMISSIONS, -1,
					new Facebook.DialogListener() {
						@Override
						public void onFacebookError(FacebookError e) {
							Const.IS_FB_LOGIN = false;
						}

						@Override
						public void onError(DialogError e) {
							Const.IS_FB_LOGIN = false;
						}

						@Override
						public void onComplete(Bundle values) {

							// The new token is saved before the login flag is set and the post is
							// started.
							saveCredentials(Const.facebook,
									getApplicationContext());
							Const.IS_FB_LOGIN = true;

							if (Utils.isOnline(Detail.this))
								new postOnFB("50 Rabbanas").execute();
							else
								Toast.makeText(Detail.this,
										"Check your Internet Connection..", Toast.LENGTH_LONG)
										.show();

						}

						@Override
						public void onCancel() {
							// On cancel the saved token and expiry are put back into the session.
							restoreCredentials(Const.facebook,
									getApplicationContext());
							Const.IS_FB_LOGIN = false;
						}
					});

		} catch (Exception e) {
			e.printStackTrace();

			Log.error("" + getClass(), e);
		}
	}

	/**
	 * Saves the access token and expiry of Const.facebook to the private preference file
	 * Const.KEY; commit writes synchronously and returns whether the write succeeded.
	 */
	public static boolean saveCredentials(Facebook facebook, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(Const.KEY, Context.MODE_PRIVATE)
				.edit();
		editor.putString(Const.TOKEN, Const.facebook.getAccessToken());
		editor.putLong(Const.EXPIRES, Const.facebook.getAccessExpires());
		return editor.commit();
	}

	/**
	 * Reads back the saved token and expiry, with a null token and expiry 0 when nothing was
	 * saved, and returns whether the session is valid.
	 */
	public static boolean restoreCredentials(Facebook facebook, Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(Const.KEY,
				Context.MODE_PRIVATE);
		facebook.setAccessToken(sharedPreferences.getString(Const.TOKEN, null));
		facebook.setAccessExpires(sharedPreferences.getLong(Const.EXPIRES, 0));
		return facebook.isSessionValid();
	}

}
