/*
 * Exposes the success status LiveData of its own ApkVersionRepository; the ViewModel starts no
 * request itself and only passes that LiveData on.
 */
package com.selvozo.employee.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvozo.employee.repositories.ApkVersionRepository;

public class ApkVersionViewModel extends AndroidViewModel {
    private ApkVersionRepository apkVersionRepository=new ApkVersionRepository();
    /**
     * Read during field initialization, right after the repository above exists, and never
     * reassigned, so getSuccessStatus returns the same LiveData each time.
     */
    private LiveData<String> successStatus=apkVersionRepository.getSuccessStatus();


    public ApkVersionViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> getSuccessStatus() {
        return successStatus;
    }
}
