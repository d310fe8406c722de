/*
 * Compound title bar that inflates the header layout into itself and exposes its title, side
 * images and background as public fields for activities to configure. Both constructors store the
 * context and then run init, which also applies the stored theme.
 */
package com.dalrivex.fiftyrabbanas.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;

public class Header extends LinearLayout {

	public TextView txtTitle;
	public ImageView imgLeft, imgRight;
	public RelativeLayout rlMain;
	private Context context;

	public Header(Context context) {
		super(context);
		// The context must be stored before init, which uses it for inflation, the font and the
		// preferences.
		this.context = context;
		init();
	}

	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public void init() {

		// With attach set to true, inflate returns this view, so looking up children through v or
		// through this finds the same views.
		View v = LayoutInflater.from(context).inflate(R.layout.header, this, true);

		rlMain = (RelativeLayout) findViewById(R.id.rlHeaderBG);
		imgLeft = (ImageView) v.findViewById(R.id.imgLeft);
		imgRight = (ImageView) v.findViewById(R.id.imgRight);
		txtTitle = (TextView) v.findViewById(R.id.txtTitle);

		txtTitle.setTypeface(Utils.getFont(context));

		// Only the exact green value picks the green drawables; any other value, including the
		// blue default, picks the blue set.
		if (Pref.getValue(context, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
			imgLeft.setImageResource(R.drawable.btn_back);
			rlMain.setBackgroundResource(R.drawable.bg_header);
			imgRight.setImageResource(R.drawable.img_menu);
		} else {
			imgLeft.setImageResource(R.drawable.btn_back_blue);
			rlMain.setBackgroundResource(R.drawable.bg_header_blue);
			imgRight.setImageResource(R.drawable.img_menu_blue);
		}
	}
}
