/*
 * Feeds a RecyclerView with rows of business search results, each row inflated through data
 * binding. Binding a row sets the business object, the name and contact name texts, the logo, the
 * click callback and the row position. It then binds the business variable again and flushes
 * pending bindings. The logo comes from a bundled icon when the avatar is null, and otherwise from
 * the avatar string, prefixed with a fixed path when it lacks "http".
 */
package com.bravoza.ui.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravoza.BR;
import com.bravoza.R;
import com.bravoza.databinding.ItemSearchBusinessBinding;
import com.bravoza.listners.ClickCallbackListner;
import com.bravoza.models.SearchBusiness;

import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.BusinessItem> {
    private Context context;
    private List<SearchBusiness> list;
    private ClickCallbackListner listner;
    private ItemSearchBusinessBinding binding;
    /**
     * The list is stored by reference, not copied. getItemCount and onBindViewHolder read whatever
     * the caller's list holds at that moment.
     */
    BusinessAdapter(Context context, List<SearchBusiness> list, ClickCallbackListner listner) {
        this.context = context;
        this.list = list;
        this.listner = listner;
    }

    @Override
    public BusinessItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_business, parent, false);
        return new BusinessItem(binding);
    }

    @Override
    public void onBindViewHolder(BusinessItem item, int position) {
        ItemSearchBusinessBinding binding = item.binding;
        binding.setBusiness(list.get(position));
        binding.txtBusinessName.setText(list.get(position).getBusinessName());
        binding.txtBusinessContactName.setText(list.get(position).getContactName());
        // A null avatar loads the bundled icon. In both branches memory and disk caching are off,
        // so every bind loads the image again.
        if (list.get(position).getAvatar()==null){
            Glide.with(context).load(R.drawable.driver_icon)
                    .error(R.drawable.driver_icon)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true))
                    .into(binding.imgBusinessLogo);
        } else {
            String avatar=list.get(position).getAvatar();
            // A relative avatar such as "logos/a.png" has no "http" and becomes the fixed prefix
            // plus that path, while a full URL is used as it is. The check is a substring test, so
            // a value containing "http" anywhere skips the prefix.
            if (!avatar.contains("http")){
                avatar="https://cdn.example/wp-content/"+list.get(position).avatar;
            }
            Glide.with(context).load(avatar)
                    .error(R.drawable.driver_icon)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true))
                    .into(binding.imgBusinessLogo);
        }
        // The listener and the row index go into the layout's binding variables, so the row layout
        // has both when a click happens.
        binding.setClick(listner);
        binding.setPosition(position);
        item.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BusinessItem extends RecyclerView.ViewHolder {
        ItemSearchBusinessBinding binding;

        public BusinessItem(ItemSearchBusinessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object obj) {
            // Sets the business variable on the generated binding. executePendingBindings applies
            // it now, so a recycled row does not briefly show the previous item.
            binding.setVariable(BR.business, obj);
            binding.executePendingBindings();


        }
    }


}
