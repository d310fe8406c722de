/*
 * Static helpers used across the app: an email pattern check, device and connectivity queries,
 * screen-orientation locking, theme and font application, a notification, bitmap resize, crop,
 * save and load, decimal-string rounding, date and millisecond conversions, a great-circle
 * distance, and language switching. The class keeps no instance state. Shared state lives in
 * preferences read through Pref and in BaseActivity static arrays that updateConfig refills. Many
 * helpers catch their own exceptions and return null, false, "" or their input unchanged, so
 * callers must check results. The date helpers chain convertStringToDate and convertDateToString,
 * and setAppFont gets its typeface from getFont.
 */
package com.dalrivex.fiftyrabbanas.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.bll.DBHelper;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.ui.RabanaList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    
    private static String strPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Matches exactly ten ASCII digits with no sign, spaces or country prefix.
     */
    public static String regexMobile = "^[0-9]{10}$";
    /**
     * Compiled once so each checkEmail call reuses the same pattern.
     */
    private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(strPattern);

    /**
     * Returns false for null, and also if matching throws, which is caught here. The whole string
     * must match, not just a part of it.
     */
    public static boolean checkEmail(String strEmail) {
        try {
            if (strEmail != null) {
                // The address being checked is written to the log before matching.
                Log.print("UTILS :", "checkEmail() ==> EMAIL :" + strEmail);
                return EMAIL_ADDRESS_PATTERN.matcher(strEmail).matches();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Reports true unless the package manager throws NameNotFoundException for that package name.
     */
    public static boolean isTwitterInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean twitter_installed = true;
        try {
            packageManager.getPackageInfo("com.twitter.android", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            twitter_installed = false;
        }
        return twitter_installed;
    }

    // Runs the database upgrade for the locally stored level and stores the new level
    public static void systemUpgrade(Context context) {
        // Each call opens its own helper, so the call must be made with a valid context.
        DBHelper dbHelper = new DBHelper(context);

        // The level defaults to 0 when nothing is stored yet, so a fresh install runs the level-0
        // upgrade once.
        int level = Pref.getValue(context, "LEVEL", 0);

        // Only level 0 has a case: upgrade(0) runs and the level becomes 1. At level 1 or higher
        // nothing runs, and the same level is written back.
        switch (level) {

            case 0:
                dbHelper.upgrade(level);
                level = level + 1;
                break;

        }

        // Updating preference
        Pref.setValue(context, "LEVEL", level);

    }

    // Get DeviceID code
    public static String getDeviceID(Context context) {

        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns whatever identifier TelephonyManager reports for the device.
        String deviceID = mTelephonyMgr.getDeviceId();
        return deviceID;
    }

    /** Return true if the app is running on a large screen **/
    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout; because the comparison is >=, both LARGE and
        // XLARGE screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // Check Internet Connctivity..
    public static boolean isOnline(Context context) {
        boolean online = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // If there is no active network, getActiveNetworkInfo returns null. The call then
                // throws, the catch below swallows it, and the method returns false.
                online = cm.getActiveNetworkInfo().isConnected();
            }
        } catch (Exception e) {
        }
        return online;
    }

    // copy stream from InputStream to OutputStream
    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            // Copies in 1024-byte chunks until read returns -1. Neither stream is closed here.
            final int buffer_size = 1024;
            byte[] bytes = new byte[buffer_size];
            while (true) {
                int count = is.read(bytes, 0, buffer_size);
                if (count == -1) break;

                // Only count bytes are written, so a short final read doesn't copy stale buffer
                // contents.
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
        }
    }

    public static String CurrencyFormate(String Number) {
        // Format as currency and replace the leading symbol with a dollar sign
        double parsed = Double.parseDouble(Number);
        String formato = NumberFormat.getCurrencyInstance(Locale.US).format(parsed);
        // Drops the first character of the US currency text and prefixes "$", whatever the
        // default locale: "1234.5" becomes "$1,234.50". Non-numeric input throws
        // NumberFormatException.
        return "$" + formato.substring(1);
    }

    // Custom Alert Msg
    public static void showAlert(Context context, String title, String message, String... btnText) {

        // Message and title are plain TextViews so both can be centred; the title is drawn at 20
        // and the body at 14.
        TextView remMsg = new TextView(context);
        remMsg.setText(message);
        remMsg.setGravity(Gravity.CENTER);
        remMsg.setTextSize(14);

        TextView remtitle = new TextView(context);
        remtitle.setText(title);
        remtitle.setGravity(Gravity.CENTER);
        remtitle.setTextSize(20);

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCustomTitle(remtitle);
        alertDialog.setView(remMsg);

        // Each given label gets a listener that does nothing, so a tap only dismisses the dialog.
        for (int i = 0; i < btnText.length; i++) {
            alertDialog.setButton(btnText[i], new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }

        alertDialog.show();
    }

    // convert Milliseconds to Date Time
    public static String millisToDate(long dataMillis, String dataFormat) {
        // Uses the default locale and time zone, and a new formatter on each call.
        return new SimpleDateFormat(dataFormat).format(new Date(dataMillis));
    }

    /**
     * Locks the screen to the orientation matching the device's current
     * rotation
     **/
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void lockScreenOrientation(Activity activity) {
        // Works out the device's natural orientation by comparing the reported orientation with
        // the rotation. Landscape at 0 or 180 degrees, or portrait at 90 or 270, means a
        // landscape-natural device.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int currentOrientation = activity.getResources().getConfiguration().orientation;

        int rotation = windowManager.getDefaultDisplay().getRotation();
        if (((currentOrientation == Configuration.ORIENTATION_LANDSCAPE) && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180))
                || ((currentOrientation == Configuration.ORIENTATION_PORTRAIT) && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270))) {

            Log.print("----------- onResume() Settings Utils:: if ::" + rotation);

            // Landscape-natural mapping: a tablet at ROTATION_90 is held in portrait, with its top
            // to the left, so it locks to REVERSE_PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
            }
        } else {

            Log.print("----------- onResume() Settings Utils:: else ::" + rotation);
            // Portrait-natural mapping: a phone at ROTATION_90 is on its side, so it locks to
            // LANDSCAPE, and at ROTATION_180 it is upside down, so it locks to REVERSE_PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
            }
        }
    }

    /**
     * Allows a screen to change its orientation (if required)
     **/
    @SuppressLint("NewApi")
    public static void unlockScreenOrientation(Activity activity) {
        // UNSPECIFIED hands orientation back to the system and undoes lockScreenOrientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static void setTheam(Context mContext, View mMainRelative) {

        // The stored theme defaults to blue; only a value equal to THM_GREEN gives the green
        // background, and any other value gives the default one.
        if (Pref.getValue(mContext, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
            mMainRelative.setBackgroundResource(R.drawable.bg_app_green);
        } else {
            mMainRelative.setBackgroundResource(R.drawable.bg_app);
        }
    }

    /**
     * Only mode 1 builds an intent, so for any other mode nothing is posted.
     */
    public static void sendNotification(Context mContext, int mode, String strTitle, String strMessage) {
        int icon = R.drawable.ic_launcher;
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nManager = (NotificationManager) mContext.getSystemService(ns);

        CharSequence tickerText = strMessage;
        long when = System.currentTimeMillis();

        // Uses the older Notification constructor and setLatestEventInfo instead of a builder.
        Notification n = new Notification(icon, tickerText, when);
        CharSequence contentTitle = strTitle;
        CharSequence contentText = strMessage;

        Intent notificationIntent = null;
        Log.print(" --------- sendNotification :: mode :: " + mode);
        if (mode == 1) {
            // The index is set in memory and in preferences before the notification shows, so the
            // list screen can read it when the notification is tapped.
            Const.index = 1;
            Pref.setValue(mContext, Const.PREF_INDEX, "1");
            Log.print(" --------- sendNotification :: index Inner 1 :: " + Const.index);
            Log.print(" --------- sendNotification :: index Pref 1 :: " + Pref.getValue(mContext, Const.NOTIFICATION_FLAG, 0));
            notificationIntent = new Intent(mContext, RabanaList.class);
            notificationIntent.putExtra("Notification", mode);
            // NEW_TASK is needed because the context may not be an Activity. CLEAR_TOP reuses an
            // existing RabanaList, closing anything above it.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (notificationIntent != null) {

            // Request code 0 and flags 0, so repeated calls get the same PendingIntent slot.
            PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, 0);

            n.setLatestEventInfo(mContext, contentTitle, contentText, contentIntent);
            // DEFAULT_ALL asks for the default sound, vibration and lights. AUTO_CANCEL removes
            // the notification once it is tapped.
            n.defaults = Notification.DEFAULT_ALL;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            // Id 0 is fixed, so each new notification replaces the last one instead of stacking.
            nManager.notify(0, n);
        }
    }

    /**
     * Scales so the shorter side matches its target and the other side keeps the aspect ratio, by
     * way of a whole-number percentage.
     */
    public static Bitmap resize(Bitmap mBitMap, int width, int height) {
        int bitMapWidth = mBitMap.getWidth();
        int bitMapHeight = mBitMap.getHeight();

        int newWidth = width;
        int newHeight = height;
        if (bitMapHeight < bitMapWidth) {
            // Example: 400x200 to 100x100 gives per = 100*100/200 = 50, newHeight 100 and newWidth
            // 400*50/100 = 200. Integer division truncates the percentage, so non-even ratios lose
            // up to 1%.
            int per = height * 100 / bitMapHeight;
            newHeight = height;
            newWidth = (bitMapWidth * per) / 100;

        } else {
            int per = width * 100 / bitMapWidth;
            newWidth = width;
            newHeight = (bitMapHeight * per) / 100;
        }
        // The false argument turns off bilinear filtering during scaling.
        return Bitmap.createScaledBitmap(mBitMap, newWidth, newHeight, false);

    }

    /**
     * Crops from the centre along the longer axis only; the other offset stays 0.
     */
    public static Bitmap cropImage(Bitmap mBitMap, int Width, int Height) {

        int bitMapWidth = mBitMap.getWidth();
        int bitMapHeight = mBitMap.getHeight();

        int X = 0;
        int Y = 0;
        if (bitMapHeight < bitMapWidth) {
            // Example: 400x200 cropped to 200x200 gives X = 200 - 100 = 100, which keeps the
            // middle square.
            X = (bitMapWidth / 2) - (Width / 2);
        } else {
            Y = (bitMapHeight / 2) - (Height / 2);
        }
        // If the crop would reach past either edge, the original bitmap is returned uncropped, not
        // clipped.
        if (((X + Width) <= bitMapWidth) && (Y + Height) <= (bitMapHeight)) {
            return Bitmap.createBitmap(mBitMap, X, Y, Width, Height);
        } else {
            return mBitMap;
        }

    }

    /*
     * Stores a Bitmap as a JPEG file
     * 
     * @param bitmap - the bitmap to store
     * 
     * @param fileName - the path of the file to create
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            // Quality 100 is the highest JPEG quality; the format is JPEG whatever the file
            // extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.error("Utils :: saveBitMap()", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     * Decodes the bitmap stored at the given path
     * 
     * @param strImgPath - the path of the image file
     */
    public static Bitmap decodeFile(String strImgPath) {

        Bitmap bitMap = null;

        try {

            File f = new File(strImgPath);

            // A missing file is logged and gives null. BitmapFactory also returns null for data it
            // can't decode.
            if (f.exists()) {

                bitMap = BitmapFactory.decodeFile(f.getPath());

            } else {
                Log.error("File not Found:", f.getPath());
            }

        } catch (Exception e) {
            Log.error(String.valueOf(Utils.class) + " :: decodeFile() :: ", e);
        }

        return bitMap;
    }

    /**
     * Formats a decimal string to exactly places fraction digits. Null or empty input gives "0.00"
     * whatever places is.
     */
    public static String round(String _value, int places) {
        if (_value == null) {
            _value = "0.00";
        } else if (_value.length() > 0) {
            // With no dot, a dot and places zeros are added: "12" with 2 gives "12.00".
            if (_value.lastIndexOf(".") == -1) {
                _value += ".";
                for (int i = 0; i < places; i++) {
                    _value += "0";
                }
            } else {
                // The -1 limit keeps a trailing empty part, so "5." splits into "5" and "", and
                // str[1] exists.
                String[] str = _value.split("\\.", -1);

                // Short fractions are padded: "1.5" with 2 gives "1.50".
                if (str[1].length() < places) {
                    for (int i = str[1].length(); i < places; i++) {
                        _value += "0";
                    }
                } else {
                    int tmp = 0;
                    if (str[1].length() > places) {
                        // Reads the first dropped digit and rounds half up. A non-digit there
                        // throws NumberFormatException, which is not caught.
                        tmp = Integer.parseInt(str[1].substring(places, str[1].length()).substring(0, 1));
                        // Example: "1.234" with 2 has a dropped digit of 4, so it truncates to
                        // "1.23"; "1.236" has 6, which sends it to the BigDecimal path and gives
                        // "1.24".
                        if (tmp >= 5) {
                            tmp = -1;
                        }
                    }
                    str[1] = str[1].substring(0, places);
                    if (tmp == -1) {
                        // The carry may reach the integer part: "1.996" gives "2.00". The added
                        // dot keeps str[1] when places is 0.
                        str = (new BigDecimal(_value).setScale(places, RoundingMode.HALF_UP).toPlainString() + ".")
                                .split("\\.", -1);
                    }
                    // When the fraction already has exactly places digits, the input comes back
                    // unchanged.
                    _value = str[0] + "." + str[1];
                }
            }
        } else {
            _value = "0.00";
        }

        return _value;
    }

    /**
     * Linear search with equals. Returns the first matching index, or strArray.length when nothing
     * matches, so callers must check against the length.
     */
    public static int indexOfArray(String[] strArray, String strFind) {
        int index = 0;

        while (index < strArray.length) {
            if (strArray[index].equals(strFind)) {
                break;
            }

            index++;
        }

        return index;
    }

    // To get All the values of arraylist in Arry .
    public static String[] arrListToArray(ArrayList<Object> arrList, String strMName) {

        String[] objStr = null;
        Object obj = null;
        Method m;

        try {
            if (arrList != null) {

                // The array is made before the loop, so a failure partway leaves later slots null
                // instead of returning null; a null list returns null.
                objStr = new String[arrList.size()];
                for (int index = 0; index < arrList.size(); index++) {
                    obj = arrList.get(index);
                    m = obj.getClass().getMethod(strMName);
                    objStr[index] = (String) m.invoke(obj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return objStr;
    }

    /* Date Conversion code */
    // To Convert Date to String format.
    public static String convertDateToString(Date objDate, String parseFormat) {
        String strDate = "";
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat);

            strDate = sdf.format(objDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDate;
    }

    // To Convert String to Date format.
    public static Date convertStringToDate(String strDate, String parseFormat) {
        Date objDate = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat);

            objDate = sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objDate;
    }

    // To Convert String to Date format.
    public static Date getDateToString(String dateformet, String newstring) {

        SimpleDateFormat newFormat = null;
        Date newdate = null;
        try {
            newFormat = new SimpleDateFormat(dateformet);
            newdate = newFormat.parse(newstring);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newdate;
    }

    // to convert Date format to String format.
    public static String getStringToDate(String dateformet, Date date) {

        SimpleDateFormat newFormat = null;
        String newString = null;
        try {
            newFormat = new SimpleDateFormat(dateformet);
            newString = newFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newString;

    }

    // To Convert String format to another possible String Format.
    public static String convertDateStringToString(String strDate, String currentFormat, String parseFormat) {

        String strDate2 = null;

        try {
            Date date = convertStringToDate(strDate, currentFormat);

            strDate2 = convertDateToString(date, parseFormat);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDate2;
    }

    /**
     * Formats a millisecond value in the default time zone, the same as millisToDate, by way of a
     * Calendar.
     */
    public static String getDatetoMillisecond(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified
        // format.
        DateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in
        // milliseconds to date.

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Formats the current time with parseFormat and parses it back, so any field the pattern
     * leaves out is reset. With "yyyy-MM-dd" this gives local midnight of today.
     */
    public static long dateToMilisec(String parseFormat) {
        Date tempdate = new Date();

        String strDate = convertDateToString(tempdate, parseFormat);

        Date date = convertStringToDate(strDate, parseFormat);

        // If the pattern can't round-trip, date is null and getTime throws NullPointerException
        // here.
        long milis = date.getTime();

        return milis;
    }

    public static long stringToMilisec(String date, String parseFormat) {
        Date date1 = convertStringToDate(date, parseFormat);
        // An unparseable string leaves date1 null, so this throws NullPointerException instead of
        // returning a value.
        long milis = date1.getTime();
        return milis;
    }

    /* For Fonts Selection */
    public static Typeface getFont(Context context) {

        // Preference values 0 to 3 select an asset font; any other value falls back to arial. Each
        // call loads the typeface from assets again.
        int fontVal = Pref.getValue(context, Const.FONT, 0);

        Typeface fontStyle = null;
        switch (fontVal) {
            case 0:
                fontStyle = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
                break;
            case 1:
                fontStyle = Typeface.createFromAsset(context.getAssets(), "tahoma.ttf");
                break;
            case 2:
                fontStyle = Typeface.createFromAsset(context.getAssets(), "times.ttf");
                break;
            case 3:
                fontStyle = Typeface.createFromAsset(context.getAssets(), "segoe.ttf");
                break;
            default:
                fontStyle = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
                break;
        }

        return fontStyle;
    }

    // finding distance between Location of two lat lng
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Haversine formula on a sphere of radius 6371, so the result is in kilometres. Example:
        // one degree of latitude along a meridian gives about 111.2 km.
        double R = 6371; // km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);

        // asin of sqrt(a) is used in place of the atan2 form; both give the same central angle for
        // valid inputs.
        double c = 2 * Math.asin(Math.sqrt(a));
        return R * c;
    }

    // TO Set Font To All View
    public static final void setAppFont(View rlMain, Context context) {

        Typeface mFont = getFont(context);
        // Returns quietly if there is no view or no font. Otherwise the root is cast to ViewGroup,
        // so a plain View root throws ClassCastException.
        if (rlMain == null || mFont == null)
            return;
        // Walks the tree depth-first, recursing into nested groups so every text view gets the
        // font.
        final int mCount = ((ViewGroup) rlMain).getChildCount();
        for (int i = 0; i < mCount; ++i) {
            final View mChild = ((ViewGroup) rlMain).getChildAt(i);
            if (mChild instanceof TextView) {
                ((TextView) mChild).setTypeface(mFont);
            } else if (mChild instanceof EditText) {
                ((EditText) mChild).setTypeface(mFont);
            } else if (mChild instanceof RadioButton) {
                ((RadioButton) mChild).setTypeface(mFont);
            } else if (mChild instanceof ViewGroup) {
                setAppFont(mChild, context);
            }
        }
    }

    /**
     * Switches the app language, then reloads every localized array into BaseActivity statics. The
     * order matters: the arrays must be read after updateConfiguration so they come from the new
     * locale.
     */
    public static void updateConfig(Context mContext) {
        // for Changing the Language
        int lang = Integer.parseInt(Pref.getValue(mContext, Const.LANGUAGE, "1"));
        // For Selecting the Language as per lang
        String[] Language_code = mContext.getResources().getStringArray(R.array.LanguageCode);
        // The stored language value is an index into LanguageCode. It defaults to "1" and must be
        // an integer within the array.
        Locale locale = new Locale(Language_code[lang]);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());

        // For Geting the changedvalue in strings.xml File as per Language
        BaseActivity.arrImages = mContext.getResources().getStringArray(R.array.arrImages);
        BaseActivity.arrTranscription = mContext.getResources().getStringArray(R.array.arrTransciption);
        BaseActivity.arrTranslation = mContext.getResources().getStringArray(R.array.arrTransalation);
        BaseActivity.arrTitle = mContext.getResources().getStringArray(R.array.arrTitle);
        BaseActivity.arrNotification = mContext.getResources().getStringArray(R.array.arrNotification);
        BaseActivity.Language_code = mContext.getResources().getStringArray(R.array.LanguageCode);
        // Favourite flags come from the database, not from resources, and each entry must parse as
        // an integer below.
        BaseActivity.arrFav = new FavoriteBLL(mContext).select(0);
        BaseActivity.arrVerset = mContext.getResources().getStringArray(R.array.arrVerset);

        // Create List.
        BaseActivity.arrRabList = new ArrayList<ListBean>();
        // Builds exactly 50 entries, so every array read here must hold at least 50 items.
        for (int i = 0; i < 50; i++) {
            ListBean objBean = new ListBean();
            objBean.rabId = String.valueOf(i);
            // name and Notification_txt both come from arrNotification; arrTitle feeds only title.
            objBean.name = BaseActivity.arrNotification[i];
            objBean.isFav = Integer.parseInt(BaseActivity.arrFav[i]);
            objBean.imageName = BaseActivity.arrImages[i];
            objBean.transcription = BaseActivity.arrTranscription[i];
            objBean.transaltion = BaseActivity.arrTranslation[i];
            objBean.title = BaseActivity.arrTitle[i];
            objBean.Notification_txt = BaseActivity.arrNotification[i];
            objBean.versetNo = BaseActivity.arrVerset[i];

            Log.print("---------- Name :" + objBean.name);
            Log.print("---------- ImageName :" + objBean.imageName);

            BaseActivity.arrRabList.add(objBean);
        }
    }
}
