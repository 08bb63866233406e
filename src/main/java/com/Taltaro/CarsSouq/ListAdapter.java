/*
 * Feeds a list of Cars into a ListView, one item layout per row. getCount and getItem read
 * straight from the list given to the constructor, so a row's position is also its index there.
 * getView builds or reuses a row, fills its eleven TextViews from the Cars at that position, and
 * sets a click listener that opens Item with the same values.
 */
package com.Taltaro.CarsSouq;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Pelvovex.CarsSouq.R;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter {
	// Declare Variables
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * The adapter keeps the caller's list itself, not a copy, and reads every row from it.
	 */
	private List<Cars> Carssearch = null;
	private ArrayList<Cars> arraylist;

	public ListAdapter(Context context, List<Cars> Carssearch) {
		mContext = context;
		this.Carssearch = Carssearch;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<Cars>();
		this.arraylist.addAll(Carssearch);
	}

	/**
	 * Caches a row's TextViews so a recycled row skips the eleven findViewById lookups; it rides
	 * on the row as its tag.
	 */
	public class ViewHolder {
		private TextView carname, carmodel, cost, kilo,address,email,phone,option,sale;
		private TextView line,line2;
	}

	@Override
	public int getCount() {
		return Carssearch.size();
	}

	@Override
	public Cars getItem(int position) {
		return Carssearch.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id only names a row for the current list order.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means no recycled row is offered, so a new one is inflated and its holder
		// attached; otherwise the holder is the tag set here on an earlier call.
		if (view == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the root's layout parameters from XML are not
			// applied against the ListView.
			view = inflater.inflate(R.layout.item, null);
			// Locate the TextViews
			holder.carname = (TextView) view.findViewById(R.id.txtname);
			holder.carmodel = (TextView) view.findViewById(R.id.txtmodel);
			holder.cost = (TextView) view.findViewById(R.id.txtcost);
			holder.kilo=(TextView) view.findViewById(R.id.txtkilo);
			holder.address=(TextView) view.findViewById(R.id.txtaddress);
			holder.email=(TextView) view.findViewById(R.id.txtemail);
			holder.phone=(TextView) view.findViewById(R.id.txtphone);
			holder.option=(TextView) view.findViewById(R.id.txtoption);
			holder.sale=(TextView) view.findViewById(R.id.txtsale);
			holder.line=(TextView) view.findViewById(R.id.txtline);
			holder.line2=(TextView) view.findViewById(R.id.txtline2);
			view.setTag(holder);
		
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.carname.setText(Carssearch.get(position).getName());
		holder.carmodel.setText(Carssearch.get(position).getModel());
		holder.cost.setText(Carssearch.get(position).getCost());
		holder.kilo.setText(Carssearch.get(position).getKilo());
		holder.address.setText(Carssearch.get(position).getAddress());
		holder.email.setText(Carssearch.get(position).getEmail());
		holder.phone.setText(Carssearch.get(position).getPhone());
		holder.option.setText(Carssearch.get(position).getOption());
		holder.sale.setText(Carssearch.get(position).getSale());
	    holder.line.setText(Carssearch.get(position).getLine());
	    holder.line2.setText(Carssearch.get(position).getLine2());
		// A click on the row opens Item with this listing, under the keys Item reads.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listing is looked up when the click happens, and since the listener is
				// replaced on every bind, a reused row always opens the listing it currently
				// shows.
				Cars car = Carssearch.get(position);
				Intent intent = new Intent(mContext, Item.class);
				intent.putExtra("name", car.getName());
				intent.putExtra("model", car.getModel());
				intent.putExtra("cost", car.getCost());
				intent.putExtra("kilo", car.getKilo());
				intent.putExtra("address", car.getAddress());
				intent.putExtra("phone", car.getPhone());
				intent.putExtra("email", car.getEmail());
				intent.putExtra("sale", car.getSale());
				intent.putExtra("option", car.getOption());
				intent.putExtra("line", car.getLine());
				intent.putExtra("line2", car.getLine2());
				// mContext is the Search activity in the shown caller.
				mContext.startActivity(intent);
			}
		});

		return view;
		
	}

	}
