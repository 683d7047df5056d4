/*
 * Logs the employee out as soon as the view is created, passing the access token from the
 * activity-scoped EmployeeViewModel, and shows a progress bar meanwhile. The logout status
 * observer hides the bar and, unless the message contains "Connection Error", opens LoginActivity
 * and finishes the host activity. Otherwise it shows the message in a Snackbar and stays on this
 * screen.
 */
package com.selvozo.employee.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selvozo.employee.R;
import com.selvozo.employee.activities.LoginActivity;
import com.selvozo.employee.viewmodels.EmployeeViewModel;
import com.selvozo.employee.viewmodels.LogoutViewModel;

public class LogoutFragment extends Fragment {
    ProgressBar progressBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout, container, false);
        EmployeeViewModel employeeViewModel = ViewModelProviders.of(getActivity()).get(EmployeeViewModel.class);
        LogoutViewModel logoutViewModel = ViewModelProviders.of(getActivity()).get(LogoutViewModel.class);
        progressBar = view.findViewById(R.id.progressBar);
        logoutViewModel.getLogoutStatus().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.GONE);
                // contains is used rather than equals, so any message that includes "Connection
                // Error" keeps the user here. Every other message, including an empty one, counts
                // as success.
                if(!s.contains("Connection Error")) {
                    Snackbar.make(view, "Logout Successful", Snackbar.LENGTH_LONG).show();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host activity takes it off the back stack, so Back from the
                    // login screen does not return to it.
                    getActivity().finish();
                } else {
                    Snackbar.make(view, s, Snackbar.LENGTH_LONG).show();
                }
            }
        });
        logoutViewModel.performLogout(employeeViewModel.getAccessToken().getValue());
        return view;
    }
}
