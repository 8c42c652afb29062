/*
 * Draws a trip's tracking history as a vertical timeline with one row per Tracking entry in the
 * list passed in. Each row gets a timestamp, a status label chosen from the entry's status code
 * and an address. For trip-started, shipping and dropoff codes, the address and rounded
 * coordinates come from the shared TripDetailsResponse rather than from the entry. Tapping those
 * coordinates asks the hosting BaseActivity for a confirmation dialog, and a yes opens a view
 * intent aimed at the Google Maps app. The shipping row also shows feedback text and colour,
 * matched against the option list loaded when the adapter is built.
 */
package com.bravoza.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoza.BR;
import com.bravoza.R;
import com.bravoza.databinding.TripDetailsItemViewBinding;
import com.bravoza.models.SyncUserModel;
import com.bravoza.models.Tracking;
import com.bravoza.models.TripDetailsResponse;
import com.bravoza.ui.BaseActivity;
import com.bravoza.utils.UtilClass;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TripDetailsAdapter extends RecyclerView.Adapter<TripDetailsAdapter.TripDetailsItem> {

    private Context context;
    private List<Tracking> list;
    private TripDetailsResponse response;
    /**
     * Loaded once in the constructor and searched by id when a shipping row is bound.
     */
    ArrayList<SyncUserModel.FeedbackOption> feedbackOptionArrayList;

    /**
     * format_input reads "yyyy-MM-dd HH:mm:ss" strings; format_output gives the full day, month,
     * year and 12-hour time; format_output_time gives just the time, so 14:05:00 becomes "02:05
     * PM".
     */
    private DateFormat format_input, format_output, format_output_time;

    /**
     * The context must be a BaseActivity, because every coordinate click handler casts it to one;
     * tracking supplies the pickup, shipping and dropoff fields shown on every matching row.
     */
    public TripDetailsAdapter(Context context, List<Tracking> list, TripDetailsResponse tracking) {
        format_input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format_output = new SimpleDateFormat("dd, MMM yyyy hh:mm a");
        format_output_time = new SimpleDateFormat("hh:mm a");
        this.context = context;
        this.list = list;
        this.response = tracking;
        feedbackOptionArrayList = UtilClass.getFeedBackList(context);
    }

    @NonNull
    @Override
    public TripDetailsItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        TripDetailsItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trip_details_item_view, parent, false);
        return new TripDetailsItem(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TripDetailsItem holder, int position) {
        TripDetailsItemViewBinding binding = holder.binding;
        // Timestamps are reformatted only when there are at least two entries; a lone entry shows
        // its raw sysTime string unchanged.
        if (list.size() > 1) {
            if (position == 0) {
                try {
                    // The first row always gets the full date and time; if parsing fails, the
                    // trace is printed and the text is left as it was.
                    Date date = format_input.parse(list.get(position).getSysTime());
                    String output = format_output.format(date);
                    binding.txtTripStatusTime.setText(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Later rows drop the date when they fall on the same day as the row above.
                binding.txtTripStatusTime.setText(compareDate(position));
            }
        } else {
            binding.txtTripStatusTime.setText(list.get(position).getSysTime());
        }
        // A recycled row starts as the layout has it: no coordinates, no feedback.
        binding.txtTripLatLong.setVisibility(View.GONE);
        binding.txtTripLatLong.setOnClickListener(null);
        binding.txtTripStatusFeedback.setVisibility(View.GONE);
        // The status is compared as a string; any code not listed below sets neither the status
        // name nor the address.
        switch (list.get(position).getStatus()) {
            case "-1":
                binding.txtTripStatusName.setText(context.getString(R.string.str_cancelled));
                // Cancelled and created rows show the entry's own name instead of a trip address.
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;
            case "10":
                binding.txtTripStatusName.setText(context.getString(R.string.str_trip_created));
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;
            case "30":
                binding.txtTripStatusName.setText(context.getString(R.string.str_trip_started));
                // The trip-started row takes pickup data from the response, not from the tracking
                // entry.
                binding.txtTripStatusAddress.setText(response.getTrip().getPickupAddress());
                binding.txtTripLatLong.setVisibility(View.VISIBLE);
                // The latitude and longitude strings must parse as doubles; "%.4f" rounds to four
                // places in the default locale, so 12.345678 is shown as "12.3457".
                binding.txtTripLatLong.setText(String.format("%.4f", Double.valueOf(response.getTrip().getPickupLatitude())) + ",  " + String.format("%.4f", Double.valueOf(response.getTrip().getPickupLongitude())));
                binding.txtTripLatLong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) context).confirmShowDialog(context,
                                context.getString(R.string.str_navigation_other_app),
                                new BaseActivity.OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        // The URI carries the unrounded coordinate strings, with
                                        // the address in parentheses as the place label.
                                        String uri = "http://maps.google.com/maps?q=loc:" + response.getTrip().getPickupLatitude() + "," + response.getTrip().getPickupLongitude() + " (" + response.getTrip().getPickupAddress() + ")";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        // Setting the class name pins the intent to the Google
                                        // Maps activity, so it resolves only where that package is
                                        // installed.
                                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                        context.startActivity(intent);
                                    }

                                    // Declining the dialog leaves everything as it was.
                                    @Override
                                    public void OnNoClick() {
                                    }
                                });
                    }
                });
                break;
            case "40":
                // Passing the resource id to setText gives the same result as getString.
                binding.txtTripStatusName.setText(R.string.str_pin_shipping_receiving_gate);
                binding.txtTripStatusAddress.setText(response.getTrip().getShippingAddress());
                // Of all the rows, only the shipping row makes the feedback view visible; the
                // reset above hides it again when the row is recycled.
                binding.txtTripStatusFeedback.setVisibility(View.VISIBLE);
                binding.txtTripLatLong.setVisibility(View.VISIBLE);
                binding.txtTripLatLong.setText(String.format("%.4f", Double.valueOf(response.getTrip().getShippingLatitude())) + ", " + String.format("%.4f", Double.valueOf(response.getTrip().getShippingLongitude())));
                binding.txtTripLatLong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) context).confirmShowDialog(context,
                                context.getString(R.string.str_navigation_other_app),
                                new BaseActivity.OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        String uri = "http://maps.google.com/maps?q=loc:" + response.getTrip().getShippingLatitude() + "," + response.getTrip().getShippingLongitude() + " (" + response.getTrip().getShippingAddress() + ")";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void OnNoClick() {
                                    }
                                });
                    }
                });
                // The first option whose id equals the trip's shipping feedback, ignoring case,
                // supplies the text and colour. If none match, the view stays visible with
                // whatever text it already had. Color.parseColor throws IllegalArgumentException
                // for a colour string it cannot read.
                for (SyncUserModel.FeedbackOption option : feedbackOptionArrayList) {
                    if (option.getId().equalsIgnoreCase(response.getTrip().getShippingFeedback())) {
                        binding.txtTripStatusFeedback.setText(option.getMessage());
                        binding.txtTripStatusFeedback.setTextColor(Color.parseColor(option.getColor()));
                        break;
                    }
                }
                break;
            case "50":
                binding.txtTripStatusName.setText(context.getString(R.string.str_dropoff_trip_completed));
                // The dropoff row follows the same pattern as pickup, using the dropoff address
                // and coordinates.
                binding.txtTripStatusAddress.setText(response.getTrip().getDropoffAddress());
                binding.txtTripLatLong.setVisibility(View.VISIBLE);
                binding.txtTripLatLong.setText(String.format("%.4f", Double.valueOf(response.getTrip().getDropoffLatitude())) + ", " + String.format("%.4f", Double.valueOf(response.getTrip().getDropoffLongitude())));
                binding.txtTripLatLong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity) context).confirmShowDialog(context,
                                context.getString(R.string.str_navigation_other_app),
                                new BaseActivity.OnDialogClickListener() {
                                    @Override
                                    public void OnYesClick() {
                                        String uri = "http://maps.google.com/maps?q=loc:" + response.getTrip().getDropoffLatitude() + "," + response.getTrip().getDropoffLongitude() + " (" + response.getTrip().getDropoffAddress() + ")";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void OnNoClick() {
                                    }
                                });
                    }
                });
                break;

            case "110":
                // Codes 110 to 140 show tracking-request states and, like cancelled, use the
                // entry's name.
                binding.txtTripStatusName.setText(R.string.str_tracking_req_from_business);
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;

            case "120":
                binding.txtTripStatusName.setText(R.string.str_tracking_accepted);
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;

            case "130":
                binding.txtTripStatusName.setText(R.string.str_trucking_denied);
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;

            case "140":
                binding.txtTripStatusName.setText(R.string.str_tracking_stop);
                binding.txtTripStatusAddress.setText(list.get(position).getName());
                break;
        }
        // INVISIBLE hides the connector below the last row but keeps its space, so every row keeps
        // the same height.
        if (list.size() - 1 == position) {
            binding.txtLine.setVisibility(View.INVISIBLE);
        } else {
            binding.txtLine.setVisibility(View.VISIBLE);
        }
        // Binds the whole Tracking entry to the layout's business variable; executePendingBindings
        // applies it at once rather than on the next frame.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's binding so rebinding reaches the views without lookups.
     */
    class TripDetailsItem extends RecyclerView.ViewHolder {

        TripDetailsItemViewBinding binding;

        public TripDetailsItem(@NonNull TripDetailsItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object obj) {
            binding.setVariable(BR.business, obj);
            binding.executePendingBindings();
        }
    }

    // Shows only the time when the entry falls on the same day as the previous one
    private String compareDate(int position) {
        // Both timestamps are parsed and then reduced to "yyyy-MM-dd" strings to compare calendar
        // days. For example, 09:00 and 17:30 on the same day give "05:30 PM", while the first
        // entry after midnight gets the full format. A new formatter is created on each call.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date previousDate = null;
        try {
            date = timestampFormat.parse(list.get(position).getSysTime());
            previousDate = timestampFormat.parse(list.get(position - 1).getSysTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (dayFormat.format(date).compareTo(dayFormat.format(previousDate)) == 0) {
            return format_output_time.format(date);
        } else {
            // The current entry is parsed again with format_input; if that fails, an empty string
            // is returned.
            String output = "";
            try {
                Date parsedDate = format_input.parse(list.get(position).getSysTime());
                output = format_output.format(parsedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return output;
        }

    }
}
