/*
 * Robolectric tests cover the FRRO request flow: the home card for the latest request, cancelling,
 * the details screen, and the multi-step add form. The details screen shows documents, letters,
 * office status and the log. Helpers open the request list from the home menu, lay the list out so
 * its rows exist, read the first entry of frro_bookings from backend.data, and wait for an
 * AlertDialog by title. The tests check what the screens show and also read or change backend.data
 * directly, such as removing a booking between opening a dialog and confirming it. Such edits must
 * come before the click that sends the request.
 */
package com.selvozo.employee;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvozo.employee.activities.AddFRROActivity;
import com.selvozo.employee.activities.FRROActivity;
import com.selvozo.employee.activities.HomeActivity;
import com.selvozo.employee.fragments.frro.AddFrroFragment;
import com.selvozo.employee.fragments.frro.AddQuestionnaireDialog;
import com.selvozo.employee.fragments.frro.FRROBookingDetailsFragment;
import com.selvozo.employee.fragments.frro.LogDialogFragment;
import com.selvozo.employee.fragments.frro.UploadDocFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrroTest extends AppTestBase {

    /**
     * Activity form of text, for views looked up straight from an activity such as the home
     * screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    FRROActivity openRequests() {
        HomeActivity home = signIn(FRRO_EMPLOYEE);
        shadowOf(home).clickMenuItem(R.id.menu_frro);
        return next(home, FRROActivity.class).get();
    }

    /**
     * Waits until the adapter reports count items, then measures the RecyclerView and lays it out
     * in a 1000 by 5000 box. Without this layout, the list would have no child views and
     * getChildAt(0) would return null.
     */
    static RecyclerView list(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.taxi_booking_recycler_view);
        waitFor("the requests", () -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * The first frro_bookings entry in backend.data, which these tests treat as request 601;
     * reading it after an action shows what the app's request changed.
     */
    JsonObject request601() {
        return backend.data.getAsJsonArray("frro_bookings").get(0).getAsJsonObject();
    }

    static AlertDialog latestDialog() {
        // Idles first, so that a dialog posted by the last click is already shown when
        // ShadowDialog is asked for the latest one.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the task's answer dialog with this title. */
    static AlertDialog answer(String title) {
        // Passes only when the latest dialog is showing and its title is exactly this string; a
        // null title becomes the text "null" and so never matches.
        waitFor("the " + title + " dialog", () -> latestDialog().isShowing() && title.equals(String.valueOf(shadowOf(latestDialog()).getTitle())));
        return latestDialog();
    }

    @Test
    public void homeShowsTheLatestRequestsStatusAndOpensAdd() {
        HomeActivity home = signIn(FRRO_EMPLOYEE);
        waitFor("the request", () -> text(home, R.id.bookingId).equals("FRRO601"));
        assertEquals("Your booking status is submitted", text(home, R.id.frro_status));
        assertEquals(View.GONE, home.findViewById(R.id.relative_layout_main_holder_home_main).getVisibility());
        int green = home.getResources().getColor(R.color.bg_green_text_color);
        assertEquals(green, ((ColorDrawable) home.findViewById(R.id.view_submitted).getBackground()).getColor());
        assertTrue(((ColorDrawable) home.findViewById(R.id.view_process).getBackground()).getColor() != green);
        home.findViewById(R.id.addFrroBooking).performClick();
        assertEquals(AddFrroFragment.class, onlyFragment(next(home, AddFRROActivity.class).recreate().get()));
    }

    @Test
    public void cancellingARequestNeedsAReasonAndShowsTheServersAnswer() {
        FRROActivity requests = openRequests();
        // Cancel asks for a reason in an AlertDialog whose custom frame holds the EditText as its
        // first child.
        list(requests, 1).getChildAt(0).findViewById(R.id.cancel_button).performClick();
        AlertDialog ask = latestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(android.R.id.custom)).getChildAt(0)).setText("Plans changed");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog success = answer("Success");
        // The Success answer comes only after the server has set tab_status to cancelled on the
        // record.
        assertEquals("cancelled", request601().get("tab_status").getAsString());
        // Confirming Success relaunches FRROActivity, and the new list's row reads Cancelled.
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FRROActivity again = next(requests, FRROActivity.class).get();
        assertEquals("Cancelled", text(list(again, 1).getChildAt(0), R.id.frro_status));

        // a request the server no longer has: the dialog gives its error
        list(again, 1).getChildAt(0).findViewById(R.id.cancel_button).performClick();
        AlertDialog second = latestDialog();
        ((EditText) ((ViewGroup) second.findViewById(android.R.id.custom)).getChildAt(0)).setText("Again");
        // The booking is removed after the dialog is open but before confirming, so the cancel
        // request reaches the server for a booking it no longer holds. The expected title "Error "
        // keeps its trailing space because answer compares titles exactly.
        backend.data.getAsJsonArray("frro_bookings").remove(0);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Booking No booking 601", shadowOf(answer("Error ")).getMessage().toString());
    }

    @Test
    public void detailsShowDocumentsLettersOfficeStatusAndLog() throws Exception {
        FRROActivity requests = openRequests();
        list(requests, 1).getChildAt(0).findViewById(R.id.details_button).performClick();
        FRROBookingDetailsFragment details = shown(requests, FRROBookingDetailsFragment.class);
        View view = details.getView();
        waitFor("the request", () -> text(view, R.id.booking_id).equals("FRRO601"));
        ViewGroup documents = view.findViewById(R.id.documents_lay);
        // Documents, letters and office rows are added to plain layouts once loaded, so each wait
        // is on the layout's child count.
        waitFor("the documents", () -> documents.getChildCount() == 2);
        assertEquals("Copy of Passport", text(documents.getChildAt(0), R.id.docName));

        // answer the request letter with a file from the device
        ViewGroup letters = view.findViewById(R.id.letters_lay);
        waitFor("the letters", () -> letters.getChildCount() == 1);
        // Tapping the letter starts an activity for result. The test writes a small file into the
        // app's files directory and hands back its file URI as that result.
        letters.getChildAt(0).performClick();
        File answer = new File(context().getFilesDir(), "residence.pdf");
        Files.write(answer.toPath(), "proof".getBytes());
        shadowOf(requests).receiveResult(shadowOf(requests).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(answer)));
        // Once uploaded, the letter's status shows an uploads/ path, and the only entry in
        // backend.uploads holds the file's bytes.
        waitFor("the answered letter", () -> letters.getChildCount() == 1 && text(letters.getChildAt(0), R.id.docStatus).startsWith("uploads/"));
        assertEquals("proof", new String(backend.uploads.values().iterator().next()));

        // update the office status
        ViewGroup office = view.findViewById(R.id.office_lay);
        waitFor("the office status", () -> office.getChildCount() == 1);
        office.getChildAt(0).performClick();
        // Office updates use the AndroidX AlertDialog rather than the platform one. Its form is
        // the first child of the custom frame, with the comment field first and then two date
        // fields.
        androidx.appcompat.app.AlertDialog update = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) update.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Visit booked");
        ((EditText) form.getChildAt(1)).setText("2026-12-20");
        ((EditText) form.getChildAt(2)).setText("2026-12-27");
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row shows the first date as its status. The record stores the comment as
        // spoc_comment and the second date as upload_document.
        waitFor("the updated office status", () -> text(office.getChildAt(0), R.id.docStatus).equals("2026-12-20"));
        JsonObject entry = request601().getAsJsonArray("_office").get(0).getAsJsonObject();
        assertEquals("Visit booked", entry.get("spoc_comment").getAsString());
        assertEquals("2026-12-27", entry.get("upload_document").getAsString());

        view.findViewById(R.id.log_button).performClick();
        LogDialogFragment log = shown(requests, LogDialogFragment.class);
        // The log text loads after the dialog shows, so the wait looks for the entry written when
        // the request was added.
        waitFor("the log", () -> text(log.getView(), R.id.log).contains("[2026-11-20 10:00:00] Request added"));
    }

    @Test
    public void addingARequestUploadsItsDocumentsAndSubmits() throws Exception {
        HomeActivity home = signIn(FRRO_EMPLOYEE);
        home.findViewById(R.id.addFrroBooking).performClick();
        ActivityController<AddFRROActivity> adding = next(home, AddFRROActivity.class);
        AddFRROActivity add = adding.get();
        View form = shown(add, AddFrroFragment.class).getView();
        Spinner type = form.findViewById(R.id.requestType);
        Spinner city = form.findViewById(R.id.city);
        // Both spinners fill from the server: three request types and four cities.
        waitFor("types and cities", () -> type.getAdapter().getCount() == 3 && city.getAdapter().getCount() == 4);

        form.findViewById(R.id.next_button).performClick();
        // Pressing next with the email empty puts the error on the email field.
        assertEquals("Require", ((TextView) form.findViewById(R.id.req_email)).getError().toString());

        // a type the server gives no rules for: the wait closes, nothing else changes
        backend.data.getAsJsonArray("frro_request_types").get(1).getAsJsonObject().add("rules", new JsonArray());
        type.setSelection(2);
        waitFor("the rules wait to close", () -> !latestDialog().isShowing());
        assertEquals("", text(form, R.id.rules));

        // A type and city with rules load the rules text. The four text fields are then filled so
        // that the next press passes.
        type.setSelection(1);
        city.setSelection(1);
        waitFor("the rules", () -> text(form, R.id.rules).contains("Register within 14 days"));
        ((TextView) form.findViewById(R.id.req_email)).setText("li.wei@company.example");
        ((TextView) form.findViewById(R.id.user_name)).setText("liwei");
        ((TextView) form.findViewById(R.id.userpass)).setText("secret");
        ((TextView) form.findViewById(R.id.booking_reason)).setText("New arrival");
        form.findViewById(R.id.next_button).performClick();

        View first = shown(add, AddQuestionnaireDialog.class).getView();
        // Next opens AddQuestionnaireDialog, which fills in answers the server already holds.
        waitFor("the saved answers", () -> text(first, R.id.father_name).equals("Wei Ming"));
        // turned while the questionnaire shows, it keeps what the form gave it
        add = adding.recreate().get();
        View questions = shown(add, AddQuestionnaireDialog.class).getView();
        waitFor("the saved answers", () -> text(questions, R.id.father_name).equals("Wei Ming"));
        ((TextView) questions.findViewById(R.id.form_expiry_date)).setText("2027-01-01");
        // Answering no and saving moves on to UploadDocFragment.
        questions.findViewById(R.id.no).performClick();
        questions.findViewById(R.id.add_qes).performClick();

        View upload = shown(add, UploadDocFragment.class).getView();
        ShadowLooper.idleMainLooper();
        Spinner docType = upload.findViewById(R.id.doc_type);
        assertEquals(4, docType.getAdapter().getCount());
        docType.setSelection(1);
        // The permission is granted before select_file is clicked, so that the picker is the
        // activity started for result.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.findViewById(R.id.select_file).performClick();
        // the picker hands back a content URI
        Uri passport = Uri.parse("content://com.example.documents/document/passport.pdf");
        // The shadow content resolver returns these bytes for the URI, so the upload reads them as
        // it would from a document provider.
        shadowOf(add.getContentResolver()).registerInputStream(passport, new ByteArrayInputStream("passport scan".getBytes()));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(passport));
        ViewGroup uploaded = upload.findViewById(R.id.upload_lay);
        waitFor("the uploaded document", () -> uploaded.getChildCount() == 1);
        String path = text(uploaded.getChildAt(0), R.id.docStatus);
        // The uploaded row shows a path of uploads/ followed by digits and .pdf, and
        // backend.uploads holds the picked bytes under that path.
        assertTrue(path, path.matches("uploads/\\d+\\.pdf"));
        assertEquals("passport scan", new String(backend.uploads.get(path)));

        upload.findViewById(R.id.submit).performClick();
        AlertDialog success = answer("Success");
        // The new request is appended as the second frro_bookings entry, with spoc_id 51 and the
        // document recorded by name and path.
        JsonObject added = backend.data.getAsJsonArray("frro_bookings").get(1).getAsJsonObject();
        assertEquals("51", added.get("spoc_id").getAsString());
        JsonObject document = added.getAsJsonArray("_documents").get(0).getAsJsonObject();
        assertEquals("Copy of Passport", document.get("document_name").getAsString());
        assertEquals(path, document.get("document_path").getAsString());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Started-for-result intents sit in a separate queue, so the chooser intent is also still
        // in the plain started queue; taking it here leaves the FRROActivity start as the next one
        // found.
        shadowOf(add).getNextStartedActivity(); // the file chooser
        // The relaunched list now holds two requests.
        list(next(add, FRROActivity.class).get(), 2);
    }
}
