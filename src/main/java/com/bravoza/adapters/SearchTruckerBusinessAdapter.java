/*
 * Shows search results that may be truckers or businesses in one list, after converting both kinds
 * into the inner SearchTruckerBusinessModel. addAllTruckerData and addAllBusinessData each clear
 * the whole list before filling it and notifying the view, so the list holds one kind at a time.
 * Each row shows a name, a contact line and an avatar. A tap sends the row's position, id, trucker
 * flag, avatar and name to the shared OnClickListener.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoza.R;
import com.bravoza.databinding.RowSearchTruckerBusinessBinding;
import com.bravoza.listners.OnClickListener;
import com.bravoza.models.SearchBusiness;
import com.bravoza.models.Trucker;

import java.util.ArrayList;
import java.util.List;

public class SearchTruckerBusinessAdapter extends RecyclerView.Adapter<SearchTruckerBusinessAdapter.SeachViewHolder> {

    public Context mContext;
    public ArrayList<SearchTruckerBusinessModel> searchTruckerBusinessModelArrayList;
    public OnClickListener mListener;

    public SearchTruckerBusinessAdapter(Context mContext, OnClickListener mListener) {
        this.mContext = mContext;
        this.searchTruckerBusinessModelArrayList = new ArrayList<>();
        this.mListener = mListener;
    }

    public void clearList() {
        if (searchTruckerBusinessModelArrayList != null && searchTruckerBusinessModelArrayList.size() > 0) {
            searchTruckerBusinessModelArrayList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public SeachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSearchTruckerBusinessBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_search_trucker_business, parent, false);
        return new SeachViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final SeachViewHolder holder, final int position) {
        holder.binding.txtName.setText(searchTruckerBusinessModelArrayList.get(position).getName());
        holder.binding.txtBusinessContactName.setText(searchTruckerBusinessModelArrayList.get(position).getContact());

        // The stored avatar is treated as a relative path and appended to a fixed base address.
        // With both caches off, every bind loads it again, and the default drawable covers loading
        // and failure.
        Glide.with(mContext).load("https://cargo-app.example/wp-content/"+searchTruckerBusinessModelArrayList.get(position).getAvatar()).
                error(R.drawable.taxid_default).
                placeholder(R.drawable.taxid_default).
                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).
                into(holder.binding.imgUser);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isTrucker flag lets the listener tell whether id holds a trucker's user id
                // or a business id.
                mListener.onClick(position, searchTruckerBusinessModelArrayList.get(position).getId(),
                        searchTruckerBusinessModelArrayList.get(position).isTrucker(),
                        searchTruckerBusinessModelArrayList.get(position).getAvatar(),
                        searchTruckerBusinessModelArrayList.get(position).getName());
            }
        });

        // The long press does nothing but return true, which consumes it so that the tap listener
        // does not also fire.
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchTruckerBusinessModelArrayList.size();
    }

    public class SeachViewHolder extends RecyclerView.ViewHolder {
        public RowSearchTruckerBusinessBinding binding;

        public SeachViewHolder(RowSearchTruckerBusinessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void addAllTruckerData(List<Trucker> list) {
        // Clearing first keeps trucker and business results from mixing in one list.
        searchTruckerBusinessModelArrayList.clear();

        for (Trucker trucker : list) {
            // For truckers, the user id becomes id, the full name becomes name, the nickname
            // becomes contact, and isTrucker is true.
            searchTruckerBusinessModelArrayList.add(new SearchTruckerBusinessModel(trucker.getUserId(),trucker.getAvatar(),trucker.getFullName() ,trucker.getNickname(), true));
        }

        notifyDataSetChanged();
    }

    public void addAllBusinessData(List<SearchBusiness> list) {
        searchTruckerBusinessModelArrayList.clear();

        for (SearchBusiness business : list) {
            // The business mapping differs: the contact person's name fills name and the business
            // name fills contact, so the title line shows the contact person; isTrucker is false.
            searchTruckerBusinessModelArrayList.add(new SearchTruckerBusinessModel(business.getBusinessId(), business.getAvatar(), business.getContactName(), business.getBusinessName(), false));
        }
        notifyDataSetChanged();
    }


    /**
     * A shared shape for both result kinds; after conversion, isTrucker is the only field that
     * records which kind a row came from. As a non-static inner class, each instance also holds a
     * reference to its adapter.
     */
    public class SearchTruckerBusinessModel {
        public String id;
        public String avatar;
        public String name;
        public String contact;
        public boolean isTrucker;

        public SearchTruckerBusinessModel(String id, String avatar, String name, String contact, boolean isTrucker) {
            this.id = id;
            this.avatar = avatar;
            this.name = name;
            this.contact = contact;
            this.isTrucker = isTrucker;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }

        public String getId() {
            return id;
        }

        public boolean isTrucker() {
            return isTrucker;
        }
    }

}
