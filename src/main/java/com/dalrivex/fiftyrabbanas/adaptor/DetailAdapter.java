/*
 * A ViewPager adapter that builds one detail page for each ListBean in arrDash. Each page fills a
 * description, a translation and a transcription text, sized from the font-size preference.
 * Sections are shown or hidden by preferences that the constructor reads once. Three arrow images
 * each toggle one section on that page.
 */
package com.dalrivex.fiftyrabbanas.adaptor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;

import java.util.ArrayList;

public class DetailAdapter extends PagerAdapter {

	private Context activity;
	/**
	 * This field is static, so each new adapter replaces the inflater that every instance uses; it
	 * is set in the constructor before any page is built.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList<ListBean> arrDash;
	/**
	 * Read once in the constructor, so a later change to the preference only shows in a newly
	 * created adapter.
	 */
	int ShowTrans = 0;
	int showTranscription = 0;

	private int tempPath = 0;

	public DetailAdapter(Context con, ArrayList<ListBean> data) {
		activity = con;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		arrDash = data;
		
		// Stores the font size in the shared static Const.textSize, with "16" as the default;
		// instantiateItem later parses it as a float, so it must hold a number string.
		Const.textSize = Pref.getValue(con, Const.FONT_SIZE, "16");
		ShowTrans = Pref.getValue(con, Const.HIDE_TRANSLATION,
				Const.SHOW_TRANS);
		showTranscription = Pref.getValue(con,
				Const.HIDE_TRANSCRIPTION, Const.SHOW_TRANSCRPT);
	}

	public int getCount() {
		return arrDash.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own root view, since instantiateItem returns vi and
		// destroyItem removes that same object.
		return view == object;
	}

	public Object instantiateItem(ViewGroup container, final int position) {

		View vi = null;
		try {
			// The theme is read for every page, so a theme change applies to pages built
			// afterwards; any value other than THM_GREEN, including the THM_Blue default, uses
			// detail_row.
			if (Pref.getValue(activity, Const.THEAM, Const.THM_Blue)
					.equals(Const.THM_GREEN)) {
				vi = inflater.inflate(R.layout.detail_row_green, null);
			} else {
				vi = inflater.inflate(R.layout.detail_row, null);
			}

			TextView txt_arabicTitle = (TextView) vi.findViewById(R.id.txt_arabicTitle);
			TextView txt_TrascriptTitle = (TextView) vi.findViewById(R.id.txt_TrascriptTitle);
			TextView txt_TrasTitle = (TextView) vi.findViewById(R.id.txt_TrasTitle);
			
			txt_arabicTitle.setTypeface(Utils.getFont(activity));
			txt_TrascriptTitle.setTypeface(Utils.getFont(activity));
			txt_TrasTitle.setTypeface(Utils.getFont(activity));
			
			ImageView imgArebicArrow = (ImageView) vi.findViewById(R.id.imgArebicArrow);
			ImageView imgTranscriptionArrow = (ImageView) vi.findViewById(R.id.imgTranscriptionArrow);
			ImageView imgTranslationArrow = (ImageView) vi.findViewById(R.id.imgTranslationArrow);
			
			final TextView imgDesc = (TextView) vi.findViewById(R.id.imgDesc);
			final TextView txtTraslation = (TextView) vi.findViewById(R.id.txtTraslation);
			final TextView txtTrascription = (TextView) vi.findViewById(R.id.txtTrascription);
			final LinearLayout llTranslate = (LinearLayout) vi.findViewById(R.id.llTranslate);
			final LinearLayout llTrascription = (LinearLayout) vi.findViewById(R.id.llTrascription);

			ListBean bean = arrDash.get(position);
			
			// tag 0 = section expanded, 1 = collapsed
			imgArebicArrow.setTag(0);
			imgTranscriptionArrow.setTag(0);
			imgTranslationArrow.setTag(0);
			

			tempPath = activity.getResources().getIdentifier(bean.imageName,
					"drawable", activity.getPackageName());

			imgDesc.setText(bean.imageName);
			txtTraslation.setText(bean.transaltion);
			txtTrascription.setText(bean.transcription);

			// Section texts are drawn two units below the preference, so the default "16" gives
			// 14.
			float size = Float.parseFloat(Const.textSize);
			imgDesc.setTextSize(size - 2);
			txtTraslation.setTextSize(size - 2);
			txtTrascription.setTextSize(size - 2);
			
			txtTraslation.setTypeface(Utils.getFont(activity));
			txtTrascription.setTypeface(Utils.getFont(activity));

			Log.print("--------------- DetailAdapter ShowTrans:::"
					+ ShowTrans);
			Log.print("--------------- DetailAdapter ShowTranscription:::"
					+ showTranscription);

			// Each block is GONE only when its preference equals the matching hide constant; any
			// other value leaves it visible.
			if (ShowTrans == Const.HIDE_TRANS) {
				llTranslate.setVisibility(View.GONE);
			} else {
				llTranslate.setVisibility(View.VISIBLE);
			}
			if (showTranscription == Const.HIDE_TRANSCRPT) {
				llTrascription.setVisibility(View.GONE);
			} else {
				llTrascription.setVisibility(View.VISIBLE);
			}

			container.addView(vi, 0);
			
			imgArebicArrow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Tag 0 means the section is shown: a click hides it, stores 1 and turns the
					// arrow 180 degrees. Tag 1 reverses this, and 360 degrees looks the same as
					// the starting angle.
					int stat = (Integer) v.getTag();
					if (stat == 0) {	
						imgDesc.setVisibility(View.GONE);
						v.setTag(1);
						v.setRotation(180);
					}
					else {
						imgDesc.setVisibility(View.VISIBLE);
						v.setTag(0);
						v.setRotation(360);
					}
				}
			});
			
			// Same toggle as the Arabic arrow, applied to the transcription text.
			imgTranscriptionArrow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int stat = (Integer) v.getTag();
					if (stat == 0) {
						txtTrascription.setVisibility(View.GONE);
						v.setTag(1);
						v.setRotation(180);
					}
					else {
						txtTrascription.setVisibility(View.VISIBLE);
						v.setTag(0);
						v.setRotation(360);
					}
				}
			});
			
			// Same toggle again, applied to the translation text.
			imgTranslationArrow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int stat = (Integer) v.getTag();
					if (stat == 0) {
						txtTraslation.setVisibility(View.GONE);
						v.setTag(1);
						v.setRotation(180);
					}
					else {
						txtTraslation.setVisibility(View.VISIBLE);
						v.setTag(0);
						v.setRotation(360);
					}
				}
			});
			
		} catch (Exception e) {
			// Any failure is logged and vi is still returned; if inflation itself threw, vi is
			// null and nothing was added to the container.
			e.printStackTrace();
			Log.print(getClass().getSimpleName(), e);
			Log.error(getClass().getSimpleName(), e); 
		}

		return vi;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
