/*
 * Entry screen that sends a user who is already logged in straight on, and otherwise shows the
 * login form. onCreate asks EmployeeViewModel, scoped to this activity, whether a login is in
 * place. If so, it starts HomeActivity and finishes; if not, it puts EnterLoginDetailsFragment
 * into container_login_details.
 */
package com.selvozo.employee.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.selvozo.employee.R;
import com.selvozo.employee.fragments.EnterLoginDetailsFragment;
import com.selvozo.employee.viewmodels.EmployeeViewModel;

public class LoginActivity extends AppCompatActivity {
    FrameLayout frameLayout;


    private static String TAG="LoginActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        frameLayout=findViewById(R.id.container_login_details);
        EnterLoginDetailsFragment enterLoginDetailsFragment=new EnterLoginDetailsFragment();

        EmployeeViewModel employeeViewModel= ViewModelProviders.of(LoginActivity.this).get(EmployeeViewModel.class);
        if(employeeViewModel.isLogin()) {
            Log.d(TAG,"isLogin "+Boolean.toString(employeeViewModel.isLogin()));

            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            startActivity(intent);
            // Finishing removes this screen from the task, so Back from the home screen doesn't
            // come back here.
            finish();
        }
        else
            getSupportFragmentManager().beginTransaction().replace(R.id.container_login_details, enterLoginDetailsFragment).addToBackStack(null).commit();
    }
}
