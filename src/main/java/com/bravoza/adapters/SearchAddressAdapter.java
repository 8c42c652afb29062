/*
 * Shows place predictions as address rows and hands the tapped prediction to the hosting context.
 * The context given to the constructor also serves as the listener, so it must implement
 * PlaceAutoCompleteInterface. addAllData replaces the whole list and notifies the view, while
 * clearList empties the list without a notify call.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.R;
import com.bravoza.models.SearchAddressBean;
import com.bravoza.utils.custom_view.SlcTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.PlaceViewHolder> {
    public Context mContext;
    public ArrayList<SearchAddressBean.Prediction> predictionArrayList = new ArrayList<>();
    public PlaceAutoCompleteInterface mListener;

    public SearchAddressAdapter(Context mContext) {
        this.mContext = mContext;
        // The cast throws ClassCastException when the context does not implement
        // PlaceAutoCompleteInterface.
        mListener = (PlaceAutoCompleteInterface) mContext;
    }

    public void clearList() {
        if (predictionArrayList != null && predictionArrayList.size() > 0) {
            predictionArrayList.clear();
        }
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.view_placesearch, parent, false);
        return new PlaceViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final PlaceViewHolder holder, final int position) {
        // Text and the click listener are set only while the list has items.
        if (predictionArrayList.size() > 0 && predictionArrayList != null) {
            holder.mAddress.setText(predictionArrayList.get(position).getDescription());

            holder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is checked again at tap time because clearList may have emptied it
                    // after this row was bound, and get would then throw.
                    if (predictionArrayList.size() > 0) {
                        mListener.onPlaceClick(predictionArrayList.get(position));
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the public list field has been set to null from outside.
        if (predictionArrayList != null)
            return predictionArrayList.size();
        else return 0;
    }

    public void addAllData(List<SearchAddressBean.Prediction> resultList) {
        // Clearing first means each new result set fully replaces the previous predictions instead
        // of adding to them.
        predictionArrayList.clear();
        predictionArrayList.addAll(resultList);
        notifyDataSetChanged();
    }

    public interface PlaceAutoCompleteInterface {
        void onPlaceClick(SearchAddressBean.Prediction place);
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mParentLayout;
        public SlcTextView mAddress;

        public PlaceViewHolder(View convertView) {
            super(convertView);
            // Both views are looked up by id in the inflated view_placesearch layout; if either id
            // is absent there, that field stays null.
            mParentLayout = convertView.findViewById(R.id.predictedRow);
            mAddress = convertView.findViewById(R.id.address);
        }
    }
}
