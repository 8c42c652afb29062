/*
 * Bottom sheet for filtering trips by a date range and by one or more status codes, and for
 * returning the choice to the caller. The constructor receives the two dates, the current list of
 * codes and a callback. onViewCreated first fills the fields and checkboxes from those values and
 * only then attaches listeners, so the initial ticks do not change the list. After that, every
 * tick or untick edits the list passed in, in place. Apply sends both dates and the codes joined
 * by commas. The "0" code (All) is kept apart from every other code.
 */
package com.bravoza.tmitrucker.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bravoza.databinding.FragmentBottomSheetDialogBinding;
import com.bravoza.tmitrucker.R;
import com.bravoza.utils.MyDatePickerDialog;

import java.util.ArrayList;

public class BottomFilterDialogFragment extends BottomSheetDialogFragment {

    /**
     * Used for inflating the layout; it is set only by the five-argument constructor.
     */
    private Context context;
    private FragmentBottomSheetDialogBinding binding;
    private TripHistoryFragment.FilterInterface filterInterface;
    private ArrayList<String> filter;
    private String currentDate;
    /**
     * Holds the code of the last box that fired its listener; each listener sets it first and then
     * adds or removes that value.
     */
    private String status_code = "", previousDate;


    /** The system makes the sheet anew this way (rotation); without its range and listener it closes. */
    public BottomFilterDialogFragment() {
    }

    /**
     * The filter list is stored as given, so every checkbox edit below changes the caller's list
     * object.
     */
    public BottomFilterDialogFragment(Context context, String currentDate, String previousDate, ArrayList<String> filter, TripHistoryFragment.FilterInterface filterInterface) {
        this.context = context;
        this.filterInterface = filterInterface;
        this.currentDate = currentDate;
        this.previousDate = previousDate;
        this.filter = filter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the list is null, so the sheet closes itself instead of running with
        // no data.
        if (filter == null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null keeps the null binding from being used while the dismiss started in
        // onCreate is still finishing.
        if (filter == null) return null;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_bottom_sheet_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.edtFromDate.setText(previousDate);
        binding.edtToDate.setText(currentDate);

        status_code = "0";


        // The boxes are ticked before any listener exists, so restoring a list such as "10","50"
        // does not add those codes a second time.
        for (int i = 0; i < filter.size(); i++) {
            switch (filter.get(i)) {
                case "0":
                    binding.chkAll.setChecked(true);

                    break;
                case "10":
                    binding.chkPending.setChecked(true);

                    break;
                case "20":
                    binding.chkArrAtPick.setChecked(true);

                    break;
                case "30":
                    binding.chkPick.setChecked(true);
                    break;
                case "40":
                    binding.chkArrAtDropOff.setChecked(true);
                    break;

                case "50":
                    binding.chkComplete.setChecked(true);
                    break;

                case "-1":
                    binding.chkCancelled.setChecked(true);
                    break;
            }
        }
        binding.chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking All clears the list down to just "0" and unticks every other box; each
                // untick fires that box's listener, whose remove finds nothing left to remove.
                status_code = "0";
                if (isChecked) {
                    filter.clear();
                    filter.add(status_code);
                    binding.chkPending.setChecked(false);
                    binding.chkArrAtPick.setChecked(false);
                    binding.chkPick.setChecked(false);
                    binding.chkArrAtDropOff.setChecked(false);
                    binding.chkComplete.setChecked(false);
                    binding.chkCancelled.setChecked(false);
                } else {
                    // Unticking All directly can leave the list empty, and Apply then sends an
                    // empty string for the codes.
                    filter.remove(status_code);
                }
            }
        });
        binding.chkPending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking any status adds its code, drops "0" and unticks All, whose listener
                // removes "0" again harmlessly. Example: the list is "0" and Complete is ticked,
                // which gives "0","50", then All's listener removes "0", leaving "50".
                status_code = "10";
                if (isChecked) {
                    filter.add(status_code);
                    filter.remove("0");
                    binding.chkAll.setChecked(false);
                } else {
                    filter.remove(status_code);
                }
            }
        });
        binding.chkArrAtPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status_code = "20";
                if (isChecked) {
                    filter.add(status_code);
                    binding.chkAll.setChecked(false);
                    filter.remove("0");
                } else {
                    filter.remove(status_code);
                }
            }
        });
        binding.chkPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status_code = "30";
                if (isChecked) {
                    filter.add(status_code);
                    binding.chkAll.setChecked(false);
                    filter.remove("0");
                } else {
                    filter.remove(status_code);
                }
            }
        });
        binding.chkArrAtDropOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status_code = "40";
                if (isChecked) {
                    filter.add(status_code);
                    binding.chkAll.setChecked(false);
                    filter.remove("0");
                } else {
                    filter.remove(status_code);
                }
            }
        });
        binding.chkComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status_code = "50";
                if (isChecked) {
                    filter.add(status_code);

                    binding.chkAll.setChecked(false);
                    filter.remove("0");
                } else {
                    filter.remove(status_code);
                }
            }
        });
        binding.chkCancelled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                status_code = "-1";
                if (isChecked) {
                    filter.add(status_code);
                    binding.chkAll.setChecked(false);
                    filter.remove("0");
                } else {
                    filter.remove(status_code);
                }
            }
        });


        // A new picker opens on each finger-down; it receives the earlier date and the target
        // field together with the extra argument 7. Returning false lets the touch continue to the
        // field's normal handling.
        binding.edtFromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    new MyDatePickerDialog(getActivity(), previousDate, binding.edtFromDate, 7);
                }
                return false;
            }
        });
        binding.edtToDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The to-date picker receives whatever text is currently in the from-date
                    // field, so changing the from-date first affects what this picker gets.
                    new MyDatePickerDialog(getActivity(), binding.edtFromDate.getText().toString(), binding.edtToDate, 0);
                }
                return false;
            }
        });

        binding.txtApply.setOnClickListener(v -> {
            dismiss();
            // The codes are joined with commas, so the list "10","50" is sent as "10,50"; the
            // dates are sent exactly as displayed.
            filterInterface.onFilter(binding.edtFromDate.getText().toString(), binding.edtToDate.getText().toString(), TextUtils.join(",", filter));
        });
        binding.txtCancel.setOnClickListener(v -> {
            dismiss();
        });
        super.onViewCreated(view, savedInstanceState);
    }

}
