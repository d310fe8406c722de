/*
 * Shows the app's settings screen and saves each choice to Pref the moment the user makes it:
 * language, text size, font, theme, translation and transcription visibility, screen rotation,
 * audio and a daily reminder. onCreate reads every stored value, draws the matching switch or
 * label, and wires a click or seek listener that writes the new value back. Several of these views
 * hold their current on/off state in their id or tag rather than in a field. Language, theme, font
 * and text size also update static Const fields, and leaving the screen raises the RELOAD flags of
 * RabanaList and Detail. The reminder path runs from the time picker through scheduleAlarm, which
 * registers a repeating AlarmAlert broadcast with AlarmManager; turning notifications off cancels
 * it.
 */
package com.dalrivex.fiftyrabbanas.ui;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.UILApplication;
import com.dalrivex.fiftyrabbanas.uc.AlarmAlert;
import com.dalrivex.fiftyrabbanas.uc.Header;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.util.Calendar;
import java.util.Date;

public class Setting extends BaseActivity {
    private ImageView imgAudio, imgNotification, imgScreen, imgManageTrans, imgManageTranscription;
    private TextView txtLanguage, txtTextSize, txtTime, txtTheam, txtFont;
    private SeekBar sb_txt_size;
    /**
     * Theme display names from R.array.TheamName. The stored THEAM value is used as an index into
     * this array, so the array order must match those stored values.
     */
    private String theam[];
    /**
     * Root layout of the screen. Utils.setTheam and Utils.setAppFont restyle everything under it,
     * and showTheam and showFont recolor or refont it in place.
     */
    private View rlMain;
    /**
     * Custom header whose title, back button, right image and background are set here; showTheam
     * restyles its background and back icon.
     */
    private Header header;

    @SuppressLint("NewApi")
    @Override
    public void onStart() {
        try {
            // Reports a screen view and starts the EasyTracker activity session, which onStop's
            // activityStop closes. A failure is printed and sent as a non-fatal exception, and
            // super.onStart still runs afterwards.
            UILApplication.getGaTracker().send(
                    MapBuilder.createAppView().build());
            UILApplication.getEasyTracker().activityStart(this);
        } catch (Exception e) {
            e.printStackTrace();
            UILApplication.getEasyTracker().send(
                    MapBuilder.createException(
                            new StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().getName(), e),
                            false).build());
        }
        super.onStart();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup below runs inside one try. A stored preference that isn't a number, or an
        // index outside a resource array, throws into the catch and leaves the remaining controls
        // without listeners.
        try {
            setContentView(R.layout.setting);
            // Zero for both animations makes the screen appear with no transition, so the restart
            // after a language change shows none either.
            overridePendingTransition(0, 0);
            UILApplication.getGaTracker().set(Fields.SCREEN_NAME,
                    getClass().getSimpleName());
            header = (Header) findViewById(R.id.headerSettings);
            rlMain = findViewById(R.id.rlMain);
            Utils.setTheam(this, rlMain);
            Utils.setAppFont(rlMain, this);
            setHeader();
            theam = getResources().getStringArray(R.array.TheamName);
            // These static arrays are refilled from the current resources each time this screen is
            // created, and showLanguageDialog reads Const.Language.
            Const.Language = getResources().getStringArray(R.array.Language);
            Const.fontTypeNAme = getResources().getStringArray(
                    R.array.FontTypeName);
            txtLanguage = (TextView) findViewById(R.id.txtLanguage);
            txtTextSize = (TextView) findViewById(R.id.txtTextSize);
            imgScreen = (ImageView) findViewById(R.id.imgScreen);
            imgNotification = (ImageView) findViewById(R.id.imgNotification);
            txtTime = (TextView) findViewById(R.id.txtTime);
            txtTheam = (TextView) findViewById(R.id.txtTheam);
            sb_txt_size = (SeekBar) findViewById(R.id.sb_txt_size);
            /*
             * language
			 */
            int lang = Integer.parseInt(Pref.getValue(Setting.this,
                    Const.LANGUAGE, "1"));
            // The stored language index defaults to "1" when unset. It becomes the checked row in
            // showLanguageDialog and indexes Const.Language, so a value past the array's end
            // throws into the catch below.
            Const.Lang_POS = lang;
            txtLanguage.setText(Const.Language[lang]);
            txtLanguage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showLanguageDialog();
                }
            });
			/*
			 * TextSize
			 */
            int current_size = Integer.parseInt(Pref.getValue(
                    Setting.this, Const.FONT_SIZE, "16"));
            Log.print("--------- current_size ::" + current_size);
            // Seek bar progress is the size minus 10, so the default 16 sets progress 6, and
            // onProgressChanged adds the 10 back. setProgress runs before the listener is
            // attached, so nothing is saved here.
            sb_txt_size.setProgress(current_size - 10);
            txtTextSize
                    .setText(String.format(getString(R.string.Text_Size), ""
                            + current_size));
            sb_txt_size.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                int fontProgress;

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar,
                                              int progress, boolean fromUser) {
                    // Every change, from the user or not, is written at once to Const.textSize and
                    // to FONT_SIZE; there is no separate save step, so one drag stores many values
                    // in a row. For example, progress 8 shows and stores "18".
                    fontProgress = progress + 10;
                    txtTextSize.setText(String.format(
                            getString(R.string.Text_Size),
                            "" + fontProgress));
                    Log.print("--------------- TextSize : onProgressChanged ::: "
                            + fontProgress);
                    Const.textSize = "" + fontProgress;
                    Pref.setValue(Setting.this, Const.FONT_SIZE, ""
                            + fontProgress);

                }
            });
            txtFont = (TextView) findViewById(R.id.txtFont);
            // The label starts with the generic font text, not the chosen font's name, but is
            // drawn in the typeface Utils.getFont returns; showFont later replaces the text with
            // the picked name.
            txtFont.setText(getResources().getString(R.string.Font_text));
            txtFont.setTypeface(Utils.getFont(this));
            txtFont.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showFont();
                }
            });
			/*
			 * translation
			 */
            imgManageTrans = (ImageView) findViewById(R.id.imgManageTrans);
            int trans = Pref.getValue(this, Const.HIDE_TRANSLATION,
                    Const.SHOW_TRANS);
            // A stored 0 shows the unchecked box; any other stored int shows the checked one.
            if (trans == 0) {
                imgManageTrans.setImageResource(R.drawable.img_uncheck);
            } else {
                imgManageTrans.setImageResource(R.drawable.img_checked);
            }
            // The view's id is overwritten with the flag and serves as the toggle's state, so
            // after this line the view can't be found by R.id.imgManageTrans. Clicks flip the id
            // between 0 and 1. If the stored int was neither, both branches miss and clicks do
            // nothing.
            imgManageTrans.setId(trans);
            imgManageTrans.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking stores HIDE_TRANS and unchecking stores SHOW_TRANS, each written
                    // straight to Pref with no confirm step.
                    if (v.getId() == 0) {
                        v.setId(1);
                        ((ImageView) v).setImageResource(R.drawable.img_checked);
                        Pref.setValue(Setting.this, Const.HIDE_TRANSLATION,
                                Const.HIDE_TRANS);
                    } else if (v.getId() == 1) {
                        v.setId(0);
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_uncheck);
                        Pref.setValue(Setting.this, Const.HIDE_TRANSLATION,
                                Const.SHOW_TRANS);
                    }
                }
            });
			/*
			 * transcription
			 */
            imgManageTranscription = (ImageView) findViewById(R.id.imgManageTranscription);
            int transcription = Pref.getValue(this,
                    Const.HIDE_TRANSCRIPTION, Const.SHOW_TRANSCRPT);
            if (transcription == 0) {
                imgManageTranscription
                        .setImageResource(R.drawable.img_uncheck);
            } else {
                imgManageTranscription
                        .setImageResource(R.drawable.img_checked);
            }
            // The same id-as-state toggle as the translation box, with the same dead clicks for
            // stored values other than 0 and 1. Here clicks store HIDE_TRANSCRPT or
            // SHOW_TRANSCRPT.
            imgManageTranscription.setId(transcription);
            imgManageTranscription.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == 0) {
                        v.setId(1);
                        ((ImageView) v).setImageResource(R.drawable.img_checked);
                        Pref.setValue(Setting.this, Const.HIDE_TRANSCRIPTION,
                                Const.HIDE_TRANSCRPT);
                    } else if (v.getId() == 1) {
                        v.setId(0);
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_uncheck);
                        Pref.setValue(Setting.this, Const.HIDE_TRANSCRIPTION,
                                Const.SHOW_TRANSCRPT);
                    }
                }
            });
			/*
			 * Screen Rotataion
			 */
            int screen = Integer.parseInt(Pref.getValue(this,
                    Const.SCREEN_ROTATION, Const.SCREEN_NO));
            // The rotation setting is stored as a string and parsed here; 0 shows the off switch.
            // An unset preference falls back to SCREEN_NO, which must therefore parse as a number,
            // or setup goes to the catch.
            if (screen == 0) {
                imgScreen.setImageResource(R.drawable.img_swt_off);
            } else {
                imgScreen.setImageResource(R.drawable.img_swt_on);
            }
            Log.print("----------- onCreate() Setting:: "
                    + Pref.getValue(this, Const.SCREEN_ROTATION,
                    Const.SCREEN_YES));
            Log.print("----------- onCreate() Setting:: "
                    + Pref.getValue(this, Const.SCREEN_ROTATION,
                    Const.SCREEN_NO));
            Log.print("----------- onCreate() Setting:: " + screen);
            // The id again holds the switch state. An id of 0 turns the switch on: it stores
            // SCREEN_YES and unlocks orientation at once. Any other id stores SCREEN_NO and locks
            // it, so onResume and onConfigurationChanged, which compare the stored string with
            // SCREEN_NO, apply the same choice.
            imgScreen.setId(screen);
            imgScreen.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == 0) {
                        Pref.setValue(Setting.this, Const.SCREEN_ROTATION,
                                Const.SCREEN_YES);
                        v.setId(1);
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_swt_on);
                        Utils.unlockScreenOrientation(Setting.this);
                    } else {
                        Pref.setValue(Setting.this, Const.SCREEN_ROTATION,
                                Const.SCREEN_NO);
                        v.setId(0);
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_swt_off);
                        Utils.lockScreenOrientation(Setting.this);
                    }
                }
            });
			/*
			 * Notification
			 */
            int notification = Integer.parseInt(Pref.getValue(this,
                    Const.NOTI_ACTIVE, "1"));
            // Notifications default to "1", on, when unset. When they are off, the time label is
            // disabled, so its click listener can't open the picker.
            if (notification == 0) {
                imgNotification.setImageResource(R.drawable.img_swt_off);
                txtTime.setEnabled(false);
            } else {
                imgNotification.setImageResource(R.drawable.img_swt_on);
                txtTime.setEnabled(true);
            }
            // This switch keeps its state in the tag as "0" or "1", so the view keeps its layout
            // id; each click parses the tag and flips it.
            imgNotification.setTag(String.valueOf(notification));
            imgNotification.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt((String) v.getTag());
                    if (tag == 0) {
                        v.setTag("1");
                        ((ImageView) v).setImageResource(R.drawable.img_swt_on);
                        txtTime.setEnabled(true);
                        Pref.setValue(Setting.this, Const.NOTI_ACTIVE, "1");
                    } else {
                        v.setTag("0");
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_swt_off);
                        Pref.setValue(Setting.this, Const.NOTI_ACTIVE, "0");
                        txtTime.setEnabled(false);
                        // Turning notifications off cancels the daily reminder. The PendingIntent
                        // targets the same AlarmAlert receiver with request code 0, matching the
                        // one scheduleAlarm registers, so cancel removes it. Turning notifications
                        // on only re-enables the time label; no alarm is set until a time is
                        // picked.
                        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        Intent alarmIntent = new Intent(Setting.this,
                                AlarmAlert.class);
                        PendingIntent pendingAlarm = PendingIntent
                                .getBroadcast(Setting.this, 0, alarmIntent, 0);
                        alarmManager.cancel(pendingAlarm);
                    }

                }
            });
            // Read once in onCreate, so the picker opens at the time this screen was created, not
            // at the stored reminder time.
            Calendar mcurrentDate = Calendar.getInstance();
            int hourOfDay = mcurrentDate.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentDate.get(Calendar.MINUTE);
            txtTime.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The final argument true puts the picker in 24-hour mode, so selectedHour
                    // runs from 0 to 23.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(
                            Setting.this, new OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view,
                                              int selectedHour, int selectedMinute) {
                            // Minutes under 10 get a leading zero and hours never do: 9h 5m
                            // becomes "9:05" and 14h 30m becomes "14:30". The same string is shown
                            // and stored under TIME_MODE; hour and minute also go under
                            // NOTIFICATION_HOUR and NOTIFICATION_MINUTE for Splash and AlarmAlert.
                            Pref.setValue(Setting.this, Const.NOTIFICATION_HOUR, selectedHour);
                            Pref.setValue(Setting.this, Const.NOTIFICATION_MINUTE, selectedMinute);
                            if (selectedMinute < 10) {
                                txtTime.setText(selectedHour + ":0" + selectedMinute);
                                Pref.setValue(Setting.this,
                                        Const.TIME_MODE, selectedHour + ":0"
                                                + selectedMinute);

                            } else {
                                txtTime.setText(selectedHour + ":" + selectedMinute);
                                Pref.setValue(Setting.this,
                                        Const.TIME_MODE, selectedHour + ":" + selectedMinute);
                            }

                            // The earlier reminder is cancelled before scheduleAlarm sets the new
                            // one, so the old time stops firing.
                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            Intent alarmIntent = new Intent(Setting.this,
                                    AlarmAlert.class);
                            PendingIntent pendingAlarm = PendingIntent
                                    .getBroadcast(Setting.this, 0, alarmIntent,
                                            0);
                            alarmManager.cancel(pendingAlarm);
                            scheduleAlarm(Setting.this, selectedHour, selectedMinute);
                        }

                    }, hourOfDay, minute, true);
                    timePickerDialog.setTitle(getString(R.string.select_time));
                    timePickerDialog.show();
                }
            });
			/*
			 * set text from shared pref
			 */
            txtTime.setText(Pref.getValue(Setting.this,
                    Const.TIME_MODE, "1:00 PM"));
			/*
			 * Audio ON/Off
			 */
            imgAudio = (ImageView) findViewById(R.id.imgAudio);
            // Audio defaults to "0", off. Like the notification switch, its state lives in the tag
            // as "0" or "1", and each click writes the new value to AUDIO_ON_OFF.
            int AudioFlag = Integer.parseInt(Pref.getValue(this,
                    Const.AUDIO_ON_OFF, "0"));

            if (AudioFlag == 0) {
                imgAudio.setImageResource(R.drawable.img_swt_off);
            } else {
                imgAudio.setImageResource(R.drawable.img_swt_on);
            }
            imgAudio.setTag(String.valueOf(AudioFlag));
            imgAudio.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int tag = Integer.parseInt((String) v.getTag());
                    if (tag == 0) {
                        v.setTag("1");
                        ((ImageView) v).setImageResource(R.drawable.img_swt_on);
                        Pref.setValue(Setting.this, Const.AUDIO_ON_OFF, "1");
                    } else {
                        v.setTag("0");
                        ((ImageView) v)
                                .setImageResource(R.drawable.img_swt_off);
                        Pref.setValue(Setting.this, Const.AUDIO_ON_OFF, "0");
                    }
                }
            });
			/*
			 * Theam Selection
			 */
            int intTheam = Integer.parseInt(Pref.getValue(Setting.this,
                    Const.THEAM, Const.THM_Blue));
            // The stored theme value, defaulting to THM_Blue, is parsed and used as an index into
            // theam; the tag holds the same index as a string.
            txtTheam.setText("" + theam[intTheam]);

            txtTheam.setTag("" + intTheam);
            txtTheam.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showTheam();
                }
            });
        } catch (Exception e) {
            // Catches any failure in onCreate's setup and reports it as a non-fatal exception, so
            // the screen still opens, possibly partly wired.
            e.printStackTrace();
            Log.error(this.getClass().getSimpleName() + "", e.toString());
            Log.print(this.getClass().getSimpleName() + "", e);
            UILApplication.getEasyTracker().send(
                    MapBuilder.createException(
                            new StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().getName(), e),
                            false).build());
        }
    }

    @Override
    protected void onResume() {
        // Called before super.onResume so that returning to this screen also shows no transition.
        overridePendingTransition(0, 0);
        try {
            // Font and theme are reapplied on every resume, not only in onCreate.
            Utils.setAppFont(rlMain, this);
            Utils.setTheam(this, rlMain);
            Log.print("----------- onResume() Setting:: "
                    + Pref.getValue(this, Const.SCREEN_ROTATION, "")
                    + " :::" + Const.SCREEN_NO);
            // When the preference is unset, the default SCREEN_NO makes this comparison true, so
            // orientation is fixed with NOSENSOR. Any other stored value unlocks it.
            if (Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO)
                    .equals(Const.SCREEN_NO)) {
                Log.print("----------- onResume() Setting:: If");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            } else {
                Log.print("----------- onResume() Setting:: Else");
                Utils.unlockScreenOrientation(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UILApplication.getEasyTracker().send(
                    MapBuilder.createException(
                            new StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().getName(), e),
                            false).build());
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Ends the EasyTracker session that onStart began.
        UILApplication.getEasyTracker().activityStop(this);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.print("----------- onConfigurationChanged() Setting:: "
                + Pref.getValue(this, Const.SCREEN_ROTATION,
                Const.SCREEN_NO) + " :::" + Const.SCREEN_NO);
        try {
            // Makes the same choice as onResume, but locks through Utils.lockScreenOrientation. A
            // failure is only logged, and super.onConfigurationChanged runs either way.
            if (Pref.getValue(this, Const.SCREEN_ROTATION, Const.SCREEN_NO)
                    .equals(Const.SCREEN_NO)) {
                Utils.lockScreenOrientation(this);
            } else {
                Utils.unlockScreenOrientation(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.error(this.getClass().getSimpleName() + "", e);
            Log.print(this.getClass().getSimpleName() + "", e);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the shared header for this screen: the settings title, a hidden right image and a
     * back button.
     */
    private void setHeader() {
        header.txtTitle.setText(getResources().getString(
                R.string.action_settings));
        header.imgRight.setVisibility(View.INVISIBLE);
        header.imgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the static RELOAD flags on RabanaList and Detail before finishing, as
                // onBackPressed does, so leaving by either route sets them.
                RabanaList.RELOAD = true;
                Detail.RELOAD = true;
                Setting.this.finish();
            }
        });
    }

    /**
     * Lists Const.Language with Const.Lang_POS checked. A single tap applies the choice at once;
     * there is no OK button.
     */
    private void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
        builder.setTitle(getString(R.string.select_language));
        builder.setSingleChoiceItems(Const.Language, Const.Lang_POS,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.print(" which ::" + which);
                        // Saves the index both in Const.Lang_POS and as a string under LANGUAGE.
                        // Utils.updateConfig then applies it, and the screen restarts so its
                        // layout is rebuilt.
                        Const.Lang_POS = which;
                        Pref.setValue(Setting.this, Const.LANGUAGE,
                                "" + which);
                        txtLanguage.setText(Const.Language[which]);
                        Log.print("------------ Selected Language Code ::: "
                                + Language_code[which]);
                        Utils.updateConfig(Setting.this);

                        RabanaList.RELOAD = true;
                        Detail.RELOAD = true;
                        restartActivity();
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Relaunches this screen with the intent that started it. Finishing and then starting gives a
     * fresh onCreate, which rereads every preference and resource array.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);

    }

    private void showTheam() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
        builder.setTitle(getString(R.string.select_theme));
        // Theme names are reloaded from the current resources each time the dialog opens, and
        // Const.Theam_POS marks the checked row.
        theam = getResources().getStringArray(R.array.TheamName);
        builder.setSingleChoiceItems(theam, Const.Theam_POS,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.print(" which ::" + which);
                        Const.Theam_POS = which;
                        txtTheam.setTag("" + which);
                        txtTheam.setText(theam[Const.Theam_POS]);
                        // Only index 1 selects green; every other index stores THM_Blue. For
                        // example, row 0 stores THM_Blue and row 1 stores THM_GREEN. The
                        // background, header and back icon are restyled in place, so the change
                        // shows without a restart.
                        if (txtTheam.getTag().equals("1")) {
                            Pref.setValue(Setting.this, Const.THEAM,
                                    Const.THM_GREEN);
                            getApplication().setTheme(R.style.app_Theme_Green);
                            rlMain.setBackgroundResource(R.drawable.bg_app_green);
                            header.rlMain
                                    .setBackgroundResource(R.drawable.bg_header);
                            header.imgLeft
                                    .setImageResource(R.drawable.btn_back);

                            RabanaList.RELOAD = true;
                            Detail.RELOAD = true;
                        } else {
                            Pref.setValue(Setting.this, Const.THEAM,
                                    Const.THM_Blue);
                            getApplication().setTheme(R.style.app_Theme);
                            rlMain.setBackgroundResource(R.drawable.bg_app);
                            header.rlMain
                                    .setBackgroundResource(R.drawable.bg_header_blue);
                            header.imgLeft
                                    .setImageResource(R.drawable.btn_back_blue);

                            RabanaList.RELOAD = true;
                            Detail.RELOAD = true;
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showFont() {
        // Builds a dialog from R.layout.font_list with four labels. Each label is drawn in its own
        // asset font, so the list previews the choices.
        final Dialog alert = new Dialog(Setting.this);
        alert.setTitle(getString(R.string.select_font));
        alert.setContentView(R.layout.font_list);
        final TextView txtArial = (TextView) alert.findViewById(R.id.txtArial), txtTahoma = (TextView) alert
                .findViewById(R.id.txtTahoma), txtTimes = (TextView) alert
                .findViewById(R.id.txtTimes), txtSegoe = (TextView) alert
                .findViewById(R.id.txtSegoe);
        txtArial.setTypeface(Typeface.createFromAsset(getAssets(),
                "arial.ttf"));
        txtTahoma.setTypeface(Typeface.createFromAsset(getAssets(),
                "tahoma.ttf"));
        txtTimes.setTypeface(Typeface
                .createFromAsset(getAssets(), "times.ttf"));
        txtSegoe.setTypeface(Typeface
                .createFromAsset(getAssets(), "segoe.ttf"));
        txtArial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.print("------------ tahoma.ttf --------------");
                // Each option stores its index, 0 to 3, in Const.POSITION and under FONT. txtFont
                // then shows that label's text, and Utils.setAppFont redraws the screen with the
                // new font before the dialog closes.
                Const.POSITION = 0;
                Pref.setValue(Setting.this, Const.FONT, 0);
                txtFont.setText(txtArial.getText().toString());
                Utils.setAppFont(rlMain, Setting.this);
                alert.dismiss();
            }
        });
        txtTahoma.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.print("------------ tahoma.ttf --------------");
                Const.POSITION = 1;
                Pref.setValue(Setting.this, Const.FONT, 1);
                txtFont.setText(txtTahoma.getText().toString());
                Utils.setAppFont(rlMain, Setting.this);
                alert.dismiss();
            }
        });
        txtTimes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.print("------------ tahoma.ttf --------------");
                Const.POSITION = 2;
                Pref.setValue(Setting.this, Const.FONT, 2);
                txtFont.setText(txtTimes.getText().toString());
                Utils.setAppFont(rlMain, Setting.this);
                alert.dismiss();
            }
        });
        txtSegoe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.print("------------ tahoma.ttf --------------");
                Const.POSITION = 3;
                Pref.setValue(Setting.this, Const.FONT, 3);
                txtFont.setText(txtSegoe.getText().toString());
                Utils.setAppFont(rlMain, Setting.this);
                alert.dismiss();
            }
        });
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The back key raises the same RELOAD flags as the header's back button before the default
        // handling finishes the screen.
        RabanaList.RELOAD = true;
        Detail.RELOAD = true;
        super.onBackPressed();
    }

    /*
     * For time reminder
     */
    public void scheduleAlarm(Context context, int hours, int minute) {
        try {
            // Public and takes any Context, so it can be called from outside this screen; a
            // failure is reported to EasyTracker rather than thrown.
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmAlert.class);
            // Request code 0 and the AlarmAlert intent match the PendingIntents built for cancel
            // in onCreate. FLAG_CANCEL_CURRENT drops any existing match and creates a fresh one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // set alarm timing
            Calendar c = Calendar.getInstance();
            // Takes today's date with the chosen hour and minute and zero seconds; the current
            // milliseconds remain. Picking 6:30 gives today 06:30:00 plus that fraction, or
            // tomorrow's when that has passed.
            Date curr = new Date();
            // Date's hour and minute setters and the Calendar both use the default time zone, so
            // the picked hour is local time.
            curr.setHours(hours);
            curr.setMinutes(minute);
            c.setTime(curr);
            c.set(Calendar.SECOND, 0);
            // Compared with a new Calendar for now. At 14:00:30, choosing 14:00 gives 14:00:00
            // plus the leftover milliseconds, which is already past, so it moves to tomorrow;
            // choosing 14:05 stays today.
            if (c.before(Calendar.getInstance())) c.add(Calendar.DATE, 1);
            Log.print("------------- Reminder millis " + c.getTimeInMillis());
            // Repeats once a day. RTC_WAKEUP fires by wall-clock time even while the device sleeps.
            am.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
            UILApplication.getEasyTracker().send(MapBuilder
                    .createException(new StandardExceptionParser(this, null)
                            .getDescription(Thread.currentThread().getName(),
                                    e),
                            false).build());
        }
    }

    private class getData extends AsyncTask<Void, Void, Void> {
        private Context con;

        public getData(Context cxt) {
            con = cxt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
