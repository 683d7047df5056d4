/*
 * Shows a booking's action log as lines of text in a dialog: onCreateView reads the "token" and
 * "bookingId" arguments, observes that booking's log LiveData from FRROBookingsViewModel and
 * rewrites the text view on each emission, and the OK button dismisses the dialog.
 */
package com.selvozo.employee.fragments.frro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.models.frro.BookingLog;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;

import java.util.ArrayList;
import java.util.List;

public class LogDialogFragment extends DialogFragment {

    View view;
    Button ok;
    TextView logtxt;
    List<BookingLog> bookingLogList;
    FRROBookingsViewModel frroBookingsViewModel;

    public LogDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_log_dialog, container, false);
        bookingLogList = new ArrayList<>();
        //get views
        ok = view.findViewById(R.id.ok_button);
        logtxt = view.findViewById(R.id.log);
        frroBookingsViewModel = ViewModelProviders.of(this).get(FRROBookingsViewModel.class);
        //get logs
        frroBookingsViewModel.getBookingLogMutableLiveData(getArguments().getString("token"), getArguments().getString("bookingId")).observe(getViewLifecycleOwner(), new Observer<List<BookingLog>>() {
            @Override
            public void onChanged(List<BookingLog> bookingLogs) {
                // Cleared first, so each emission replaces the text instead of adding to it; a
                // null or empty list leaves it blank. Each entry becomes one line, "[actionDate]
                // action".
                logtxt.setText("");
                if (bookingLogs != null && bookingLogs.size() > 0) {
                    // Unlike the text, bookingLogList keeps the entries from every emission, since
                    // nothing clears it.
                    bookingLogList.addAll(bookingLogs);
                    for (int i = 0; i < bookingLogs.size(); i++) {
                        logtxt.append("[" + bookingLogs.get(i).getActionDate() + "] " + bookingLogs.get(i).getAction() + "\n");
                    }

                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        return view;
    }
}
