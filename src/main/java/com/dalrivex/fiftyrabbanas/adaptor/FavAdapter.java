/*
 * A list adapter for favourite rows, where each row shows a name, a verse number and a star.
 * Clicking a starred row asks FavoriteBLL for a value keyed by the row's rabId; when that value is
 * nonzero, it writes the change and clears isFav in both arrData and the shared
 * BaseActivity.arrRabList. It then removes the row from arrData, which is the caller's own list,
 * and refreshes the list.
 */
package com.dalrivex.fiftyrabbanas.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivex.fiftyrabbanas.R;
import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.bll.FavoriteBLL;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;
import com.dalrivex.fiftyrabbanas.util.Pref;

import java.util.ArrayList;

public class FavAdapter extends BaseAdapter {

	private ArrayList<ListBean> arrData;
	private Context context;
	private LayoutInflater inflater;

	public FavAdapter(Context con, ArrayList<ListBean> arrData) {
		context = con;
		this.arrData = arrData;
		inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return arrData != null ? arrData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return arrData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View cv, ViewGroup parent) {
		
		View view = cv;
		// The theme is chosen only when a row is freshly inflated; a recycled convert view keeps
		// the layout it was first built with.
		if (cv == null) {
			if (Pref.getValue(context, Const.THEAM, Const.THM_Blue).equals(Const.THM_GREEN)) {
				view = inflater.inflate(R.layout.rabana_list_row_green, null);
			} else {
				view = inflater.inflate(R.layout.rabana_list_row, null);
			}
		}
		TextView txtPos = (TextView) view.findViewById(R.id.txtPos);
		TextView txtName = (TextView) view.findViewById(R.id.txtName);
		TextView txtVersetNo = (TextView) view.findViewById(R.id.txtVersetNo);
		ImageView imgFav = (ImageView) view.findViewById(R.id.imgFav);
		
		final ListBean objBean = arrData.get(position);
		
		if(objBean.isFav == 1)
			imgFav.setImageResource(R.drawable.str_fav_on);
		else
			imgFav.setImageResource(R.drawable.str_fav_off);
		
		// tag holds "<rabId>#<isFav>"
		imgFav.setTag(objBean.rabId+"#"+objBean.isFav);
		imgFav.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Only the rabId part of the tag is read; it must parse as an int, or the click
				// throws.
				String[] strFav = v.getTag().toString().split("#");
				
				int stat = new FavoriteBLL(context).getFavPos(Integer.parseInt(strFav[0]));
				Log.print("---stat ---", stat+"");
				
				// When getFavPos returns 0, the click changes nothing.
				if(stat != 0){
					new FavoriteBLL(context).update(strFav[0], "1");
					imgFav.setTag(strFav[0]+"#"+"0");
					arrData.get(position).isFav = 0;
					// BaseActivity.arrRabList is indexed by the parsed rabId, so rabId must be a
					// valid index into that list; for example, rabId "4" updates entry 4.
					BaseActivity.arrRabList.get(Integer.parseInt(strFav[0])).isFav = 0;
					imgFav.setImageResource(R.drawable.str_fav_off);
					
					// Position was captured when this row was bound; notifyDataSetChanged rebinds
					// the remaining rows, so their listeners pick up the shifted positions.
					arrData.remove(position);
					Log.print("---Remove At Position ---", position+"");
					
					notifyDataSetChanged();
					
					if(arrData != null && arrData.size() > 0){
						for (int i = 0; i < arrData.size(); i++) {
							Log.print("---IsFav ---", arrData.get(i).isFav+"");
						}
					}
				}
			}
		});
		
		// In favourite mode the shown number is rabId plus one, so "4" shows "5"; otherwise txtPos
		// is not set here and keeps whatever its layout or a recycled row holds.
		if (Const.FAV_MODE == 1) {
			txtPos.setText((Integer.parseInt(objBean.rabId)+1) + "");
		}
		txtName.setText(objBean.name);
		txtVersetNo.setText(objBean.versetNo);
		return view;
	}
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
