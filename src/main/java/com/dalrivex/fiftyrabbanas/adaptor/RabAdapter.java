/*
 * A list adapter for the full list of ListBean rows, where each row shows a number, a name, a
 * verse number and a favourite star. Clicking the star calls FavoriteBLL.getFavPos for the row's
 * position and flips isFav accordingly. The flip is written through FavoriteBLL.update, mirrored
 * in both arrData and the shared BaseActivity.arrRabList, and shown by swapping the star image.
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
import com.dalrivex.fiftyrabbanas.util.Pref;
import com.dalrivex.fiftyrabbanas.util.Utils;

import java.util.ArrayList;

public class RabAdapter extends BaseAdapter {

	private ArrayList<ListBean> arrData;
	private Context context;
	private LayoutInflater inflater;

	public RabAdapter(Context con, ArrayList<ListBean> arrData) {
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
	public View getView(final int position, View cv, ViewGroup parent) {
		
		View view = cv;
		// The theme is chosen only on fresh inflation, so recycled rows keep their first layout.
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
		final ImageView imgFav = (ImageView) view.findViewById(R.id.imgFav);
		
		final ListBean objBean = arrData.get(position);
		
		if(objBean.isFav == 1)
			imgFav.setImageResource(R.drawable.str_fav_on);
		else
			imgFav.setImageResource(R.drawable.str_fav_off);
		
		// tag holds "<position>#<isFav>"
		imgFav.setTag(position+"#"+objBean.isFav);

		imgFav.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Only strFav[0], the bound position, is used below; the isFav half of the tag is
				// rewritten but never read back.
				String[] strFav = v.getTag().toString().split("#");
				
				// A result of 0 sets the row as favourite: update gets "0", isFav becomes 1 and
				// the star turns on. Any other result does the reverse, with update getting "1".
				int stat = new FavoriteBLL(context).getFavPos(position);
				if(stat == 0){
					new FavoriteBLL(context).update(strFav[0], "0");
					imgFav.setTag(strFav[0]+"#"+"1");
					arrData.get(position).isFav = 1;
					// The same position indexes BaseActivity.arrRabList, so arrData must line up
					// with that list entry for entry.
					BaseActivity.arrRabList.get(position).isFav = 1;
					imgFav.setImageResource(R.drawable.str_fav_on);
				}
				else{
					new FavoriteBLL(context).update(strFav[0], "1");
					imgFav.setTag(strFav[0]+"#"+"0");
					arrData.get(position).isFav = 0;
					BaseActivity.arrRabList.get(position).isFav = 0;
					imgFav.setImageResource(R.drawable.str_fav_off);
				}
			}
		});
		
		// In favourite mode the number comes from rabId plus one; otherwise it is the one-based
		// row position, so position 0 shows "1".
		if (Const.FAV_MODE == 1) {
			txtPos.setText((Integer.parseInt(objBean.rabId)+1) + "");
		}
		else{
			txtPos.setText((position+1) + "");
		}
		txtName.setText(objBean.name);
		txtVersetNo.setText(objBean.versetNo);
		
		// Only the name and verse number get the custom font; the row number keeps its layout
		// font.
		txtName.setTypeface(Utils.getFont(context));
		txtVersetNo.setTypeface(Utils.getFont(context));
		
		return view;
	}
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
