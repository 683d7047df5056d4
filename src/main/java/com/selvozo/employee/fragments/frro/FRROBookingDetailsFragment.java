/*
 * Loads one FRRO request's header, documents, request letters and office-status entries from a
 * fragment-scoped view model, each as its own live data feeding one section of the screen. token,
 * bookingId and letterId are shared by every step. A letter row click stores letterId and opens a
 * file picker, and onActivityResult uploads the picked file against that letter before asking for
 * the letters again. An office row opens a form whose update is posted and followed by a new
 * request for the office list, and the log button hands token and bookingId to a log dialog.
 */
package com.selvozo.employee.fragments.frro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.AddFRROActivity;
import com.selvozo.employee.models.frro.FRROBookingDetails;
import com.selvozo.employee.models.frro.FRRODocuments;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.FRROBookingsViewModel;

import java.util.List;

/**
 * Shows one FRRO request, fetched by the "bookingId" argument, with its documents, request letters
 * and office status. A letter is answered by uploading a file; an office-status entry is updated
 * with a remark and two dates.
 */
public class FRROBookingDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code that lets onActivityResult tell the letter picker's result apart from any
     * other.
     */
    private static final int PICK_LETTER_FILE = 2;
    View view;
    EmployeeViewModel employeeViewModel;
    FRROBookingsViewModel frroBookingsViewModel;
    ProgressBar progressBar;
    TextView referenceNo, requestType, employeeName, status, bookingDate;
    LinearLayout documentsLay, lettersLay, officeLay;
    /**
     * letterId is written on a letter click and read when the picked file comes back, so it names
     * the letter that the upload answers.
     */
    String token, bookingId, letterId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_frro_booking_details, container, false);
        employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        // Scoped to this fragment, so the FRRO data lives and is cleared with it, while the
        // employee view model is the activity's shared one.
        frroBookingsViewModel = ViewModelProviders.of(this).get(FRROBookingsViewModel.class);
        token = employeeViewModel.getAccessToken().getValue();
        // Requires arguments holding "bookingId"; every request below is keyed by it.
        bookingId = getArguments().getString("bookingId");

        progressBar = view.findViewById(R.id.progressBar);
        referenceNo = view.findViewById(R.id.booking_id);
        requestType = view.findViewById(R.id.reqest_type);
        employeeName = view.findViewById(R.id.emp_name);
        status = view.findViewById(R.id.frro_status);
        bookingDate = view.findViewById(R.id.date_time);
        documentsLay = view.findViewById(R.id.documents_lay);
        lettersLay = view.findViewById(R.id.letters_lay);
        officeLay = view.findViewById(R.id.office_lay);
        Button log = view.findViewById(R.id.log_button);
        log.setOnClickListener(this);

        frroBookingsViewModel.getFRRODetails(token, bookingId).observe(getViewLifecycleOwner(), new Observer<FRROBookingDetails>() {
            @Override
            public void onChanged(FRROBookingDetails details) {
                // Both the details observer and the error observer hide the spinner, so it stops
                // on whichever arrives.
                progressBar.setVisibility(View.GONE);
                referenceNo.setText(details.getReferenceNo());
                requestType.setText(details.getRequestTypeName());
                employeeName.setText(details.getEmployeeName());
                status.setText(details.getTabStatus());
                bookingDate.setText(details.getBookingDatetime());
            }
        });
        frroBookingsViewModel.getDetailsConnectionError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.GONE);
                Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
            }
        });
        frroBookingsViewModel.getFRRODoc(token, bookingId).observe(getViewLifecycleOwner(), new Observer<List<FRRODocuments>>() {
            @Override
            public void onChanged(List<FRRODocuments> documents) {
                // Documents get no click handler, so their rows are for display only.
                showRows(documentsLay, documents, null);
            }
        });
        frroBookingsViewModel.getFRROReqLetterList(token, bookingId).observe(getViewLifecycleOwner(), new Observer<List<FRRODocuments>>() {
            @Override
            public void onChanged(List<FRRODocuments> letters) {
                showRows(lettersLay, letters, new RowClick() {
                    @Override
                    public void onClick(FRRODocuments letter) {
                        // The picker result carries only the file, so the letter is remembered
                        // before the picker opens.
                        letterId = letter.getId();
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any MIME type is accepted.
                        intent.setType("*/*");
                        startActivityForResult(intent, PICK_LETTER_FILE);
                    }
                });
            }
        });
        frroBookingsViewModel.getFRROOfficeUpdateList(token, bookingId).observe(getViewLifecycleOwner(), new Observer<List<FRRODocuments>>() {
            @Override
            public void onChanged(List<FRRODocuments> entries) {
                showRows(officeLay, entries, new RowClick() {
                    @Override
                    public void onClick(FRRODocuments entry) {
                        updateOfficeStatus(entry);
                    }
                });
            }
        });
        return view;
    }

    interface RowClick {
        void onClick(FRRODocuments document);
    }

    /**
     * One row per entry: its name, and its file or status.
     */
    void showRows(LinearLayout lay, List<FRRODocuments> documents, final RowClick rowClick) {
        // Clearing first makes a new delivery replace the rows rather than add to them; a null
        // list leaves the section empty.
        lay.removeAllViews();
        if (documents == null)
            return;
        for (final FRRODocuments document : documents) {
            // Each row is inflated against lay without attaching, then added in list order below.
            View row = getLayoutInflater().inflate(R.layout.uploaded_document_list, lay, false);
            TextView name = row.findViewById(R.id.docName);
            TextView state = row.findViewById(R.id.docStatus);
            // When the document name is null the office status type is shown instead, and when the
            // path is null the office status, so office entries can share this row layout.
            name.setText(document.getDocumentName() != null ? document.getDocumentName() : document.getOfficeStatusType());
            state.setText(document.getDocumentPath() != null ? document.getDocumentPath() : document.getOfficeStatus());
            if (rowClick != null) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rowClick.onClick(document);
                    }
                });
            }
            lay.addView(row);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored, and letterId stays as it was set.
        if (requestCode == PICK_LETTER_FILE && resultCode == Activity.RESULT_OK) {
            // The picked content URI is resolved to a path by AddFRROActivity.pickedPath, read as
            // base64 by getBase64FromPath, and sent with the stored letterId.
            frroBookingsViewModel.changeDocumentLetterFRROBooking(token, bookingId, letterId,
                    AddFRROActivity.getBase64FromPath(AddFRROActivity.pickedPath(getActivity(), data.getData()))).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // the letters reload with the answered one
                    frroBookingsViewModel.getFRROReqLetterList(token, bookingId);
                }
            });
        }
    }

    /**
     * Builds the form in code; the dates are free text with only a hinted format, and all three
     * values go to the view model as typed.
     */
    void updateOfficeStatus(final FRRODocuments entry) {
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText remark = new EditText(getActivity());
        remark.setHint("Remark");
        final EditText requestDate = new EditText(getActivity());
        requestDate.setHint("Request date (yyyy-MM-dd)");
        final EditText followUpDate = new EditText(getActivity());
        followUpDate.setHint("Follow-up date (yyyy-MM-dd)");
        form.addView(remark);
        form.addView(requestDate);
        form.addView(followUpDate);
        // The dialog is titled with the entry's status type, which is also sent as the entry to
        // update; Cancel only closes it.
        new AlertDialog.Builder(getActivity())
                .setTitle(entry.getOfficeStatusType())
                .setView(form)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view model hands its arguments on in another order: these reach
                        // office_status_type, office_status (request date), spoc_comment,
                        // upload_document (follow-up date) and booking_id.
                        frroBookingsViewModel.getOfficeUpdate(token, entry.getOfficeStatusType(), requestDate.getText().toString(),
                                remark.getText().toString(), followUpDate.getText().toString(), bookingId)
                                .observe(FRROBookingDetailsFragment.this, new Observer<String>() {
                                    @Override
                                    public void onChanged(String s) {
                                        // The server's reply is shown as it is, then the office
                                        // list is requested again for this booking.
                                        Snackbar.make(view, "Office status update: " + s, Snackbar.LENGTH_LONG).show();
                                        frroBookingsViewModel.getFRROOfficeUpdateList(token, bookingId);
                                    }
                                });
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Only the log button uses this listener, so the view is not checked; the dialog gets
        // token and bookingId as arguments and is shown on the activity's fragment manager.
        LogDialogFragment logDialogFragment = new LogDialogFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("bookingId", bookingId);
        logDialogFragment.setArguments(args);
        logDialogFragment.show(getActivity().getSupportFragmentManager(), "Log");
    }
}
