/*
 * Stand-in for the company's booking backend, which can't be had here: a small HTTP server on
 * 127.0.0.1 that serves the paths the app posts to, answering from the employees and bookings in
 * stubs/backend/data.json and keeping the changes (sign-ins, feedback, FRRO requests, uploads,
 * tokens) in memory.
 */
package com.selvozo.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendServer {

    public static final String DATA = "stubs/backend/data.json";
    private static final String BASE = "/mapi/v2_1/";
    private static final String[] TYPE_STATUS = {null, "current", "upcoming", "completed", "cancelled"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    /** The employees, bookings and requests it answers from. */
    public final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Uploaded files: path → bytes. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 9000;

    public BackendServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** The sign-in code last sent to this email, as the employee would read it in the message. */
    public String codeFor(String email) {
        for (JsonElement e : data.getAsJsonArray("employees"))
            if (e.getAsJsonObject().get("employee_email").getAsString().equals(email) && e.getAsJsonObject().has("validation_code"))
                return e.getAsJsonObject().get("validation_code").getAsString();
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply;
        try {
            reply = answer(path, form);
        } catch (RuntimeException e) {
            reply = error(e.getMessage());
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "employeeLogin":
                return login(form.get("email"));
            case "getEmployeeAppVersion":
                return ok("minimum_version", data.get("minimum_app_version"));
            case "sendTrackingLink":
                return trackingLink(form);
        }
        JsonObject employee = sessions.get(form.get("access_token"));
        if (employee == null)
            return error("Access Token Invalid");
        String empId = employee.get("employee_id").getAsString();
        switch (path) {
            case "employeeLogout":
                sessions.remove(form.get("access_token"));
                return ok(null, null);
            case "employeehome":
                return home(empId, form.get("access_token"));
            case "updateFCMRegID":
                employee.addProperty("fcm_regid", form.get("fcm_regid"));
                JsonObject user = new JsonObject();
                user.addProperty("message", "Token updated");
                user.addProperty("user_id", empId);
                return ok("user", user);
            case "getAllCities":
                return ok("Cities", data.get("cities"));
            case "getAllEmployeeBookings":
                return list(empId, form.get("type"), form.get("status"));
            case "trains/getAllEmployeeTrainBookings":
                return list(empId, "train", TYPE_STATUS[Integer.parseInt(form.get("type"))]);
            case "flights/getAllEmployeeFlightBookings":
                return list(empId, "flight", TYPE_STATUS[Integer.parseInt(form.get("type"))]);
            case "hotels/getAllEmployeeHotelBookings":
                return list(empId, "hotel", TYPE_STATUS[Integer.parseInt(form.get("type"))]);
            case "viewBookingSelvoZo":
                return ok("BookingDetail", booking(empId, "cab", form.get("booking_id")));
            case "viewBusBookingSelvozo":
                return ok("BookingDetail", booking(empId, "bus", form.get("booking_id")));
            case "trains/viewTrainBooking":
                return ok("BookingDetail", booking(empId, "train", form.get("booking_id")));
            case "flights/viewFlightBooking":
                return ok("BookingDetail", booking(empId, "flight", form.get("booking_id")));
            case "hotels/viewHotelBooking":
                return ok("BookingDetail", booking(empId, "hotel", form.get("booking_id")));
            case "addTaxiEmployeeFeedback":
                return feedback(employee, booking(empId, "cab", form.get("booking_id")), form.get("comment"));
            case "hotels/addHotelEmployeeFeedback":
                return feedback(employee, booking(empId, "hotel", form.get("booking_id")), form.get("comment"));
        }
        if (path.startsWith("frros/"))
            return frro(path.substring("frros/".length()), employee, form);
        return null;
    }

    private JsonObject login(String email) {
        for (JsonElement e : data.getAsJsonArray("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (employee.get("employee_email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())) {
                String token = UUID.randomUUID().toString();
                String code = String.valueOf(1000 + random.nextInt(9000));
                employee.addProperty("validation_code", code);
                sessions.put(token, employee);
                System.out.println("backend stand-in: sign-in code for " + email + " is " + code);
                JsonObject response = new JsonObject();
                response.addProperty("access_token", token);
                JsonObject copy = employee.deepCopy();
                copy.remove("fcm_regid");
                response.add("Employee", copy);
                JsonObject reply = ok(null, null);
                reply.add("response", response);
                return reply;
            }
        }
        return error("No employee with this email");
    }

    private List<JsonObject> bookings(String empId, String kind, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("_emp").getAsString().equals(empId) && (kind == null || b.get("_kind").getAsString().equals(kind))
                    && (status == null || b.get("_status").getAsString().equals(status)))
                found.add(b);
        }
        // newest (highest id) first
        found.sort((a, b) -> Integer.compare(Integer.parseInt(id(b)), Integer.parseInt(id(a))));
        return found;
    }

    private static String id(JsonObject booking) {
        return (booking.has("id") ? booking.get("id") : booking.get("booking_id")).getAsString();
    }

    private JsonObject list(String empId, String kind, String status) {
        List<JsonObject> found = bookings(empId, kind, status);
        if (found.isEmpty())
            return error("No Bookings Available");
        JsonArray array = new JsonArray();
        for (JsonObject b : found)
            array.add(b);
        return ok("Bookings", array);
    }

    private JsonObject booking(String empId, String kind, String bookingId) {
        for (JsonObject b : bookings(empId, kind, null))
            if (id(b).equals(bookingId))
                return b;
        throw new IllegalArgumentException("No booking " + bookingId);
    }

    private JsonObject home(String empId, String token) {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        String[] kinds = {"cab", "bus", "train", "hotel", "flight"};
        String[] keys = {"taxi_bookings_count", "bus_bookings_count", "train_bookings_count", "hotel_bookings_count", "flight_bookings_count"};
        String[] groups = {"TotalBookings", "UpcomingBookings", "TomorrowBookings", "PendingApprovalBookings", "PendingInvoice"};
        JsonObject response = new JsonObject();
        response.addProperty("access_token", token);
        for (String group : groups) {
            JsonObject counts = new JsonObject();
            int total = 0;
            for (int k = 0; k < kinds.length; k++) {
                int n = 0;
                for (JsonObject b : bookings(empId, kinds[k], null)) {
                    String status = b.get("_status").getAsString();
                    boolean counted;
                    switch (group) {
                        case "UpcomingBookings": counted = status.equals("upcoming"); break;
                        case "TomorrowBookings": counted = status.equals("upcoming") && b.get("_date").getAsString().startsWith(tomorrow); break;
                        case "PendingApprovalBookings": counted = "Pending".equals(b.get("status_company").getAsString()); break;
                        case "PendingInvoice": counted = status.equals("completed") && !"Invoiced".equals(b.get("status_tv").getAsString()); break;
                        default: counted = true;
                    }
                    if (counted) n++;
                }
                counts.addProperty(keys[k], String.valueOf(n));
                total += n;
            }
            counts.addProperty("total_bookings_count", String.valueOf(total));
            response.add(group, counts);
        }
        JsonObject reply = ok(null, null);
        reply.add("response", response);
        return reply;
    }

    private JsonObject feedback(JsonObject employee, JsonObject booking, String comment) {
        if (comment == null || comment.trim().isEmpty())
            return error("Feedback is empty");
        for (JsonElement p : booking.getAsJsonArray("People")) {
            JsonObject person = p.getAsJsonObject();
            if (person.get("people_cid").getAsString().equals(employee.get("employee_id").getAsString())) {
                person.addProperty("comment", comment);
                person.addProperty("comment_date", LocalDateTime.now().format(STAMP));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("message", "Feedback added");
        response.addProperty("booking_id", id(booking));
        JsonObject reply = ok(null, null);
        reply.add("response", response);
        return reply;
    }

    private JsonObject trackingLink(Map<String, String> form) {
        for (JsonElement e : data.getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            String kind = b.get("_kind").getAsString();
            if ((kind.equals("cab") || kind.equals("bus")) && id(b).equals(form.get("bookingId"))) {
                if (!b.get("_status").getAsString().equals("current"))
                    return error("Tracking is only for current bookings");
                LocalDateTime pickup = LocalDateTime.parse(b.get("p_date_for_sort").getAsString(), STAMP);
                JsonObject reply = ok(null, null);
                reply.addProperty("response", "Tracking link sent to " + form.get("contactNo"));
                JsonObject d = new JsonObject();
                d.addProperty("pickup_datetime", b.get("pickup_datetime").getAsString());
                d.addProperty("hours", String.valueOf(java.time.Duration.between(LocalDateTime.now(), pickup).toHours()));
                reply.add("data", d);
                return reply;
            }
        }
        return error("No booking " + form.get("bookingId"));
    }

    // ---- FRRO requests ----

    private JsonObject frroBooking(String empId, String bookingId) {
        for (JsonElement e : data.getAsJsonArray("frro_bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("_emp").getAsString().equals(empId) && b.get("id").getAsString().equals(bookingId))
                return b;
        }
        throw new IllegalArgumentException("No booking " + bookingId);
    }

    private void log(JsonObject booking, String action) {
        JsonObject entry = new JsonObject();
        entry.addProperty("action_date", LocalDateTime.now().format(STAMP));
        entry.addProperty("action", action);
        booking.getAsJsonArray("_logs").add(entry);
    }

    private String save(String base64, String ext) {
        String path = "uploads/" + (++nextId) + "." + ext;
        uploads.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    private JsonObject frro(String path, JsonObject employee, Map<String, String> form) {
        String empId = employee.get("employee_id").getAsString();
        switch (path) {
            case "getAllEmployeeFrroBookings": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("frro_bookings"))
                    if (e.getAsJsonObject().get("_emp").getAsString().equals(empId))
                        list.add(e);
                if (list.size() == 0)
                    return error("No Bookings Available");
                return ok("Bookings", list);
            }
            case "viewFrroBooking": {
                JsonArray one = new JsonArray();
                one.add(frroBooking(empId, form.get("booking_id")));
                return ok("BookingDetail", one);
            }
            case "getFrroBookingEmployeeDocument":
                return ok("Documents", frroBooking(empId, form.get("booking_id")).get("_documents"));
            case "getFrroBookingRequestLatters":
                return ok("Documents", frroBooking(empId, form.get("booking_id")).get("_letters"));
            case "getFrroBookingOfficeStatus":
                return ok("Documents", frroBooking(empId, form.get("booking_id")).get("_office"));
            case "getFrroBookingActionLogs":
                return ok("Logs", frroBooking(empId, form.get("booking_id")).get("_logs"));
            case "getAllFrroRequestType": {
                JsonArray types = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("frro_request_types")) {
                    JsonObject t = new JsonObject();
                    t.add("id", e.getAsJsonObject().get("id"));
                    t.add("name", e.getAsJsonObject().get("name"));
                    types.add(t);
                }
                return ok("Types", types);
            }
            case "getFRRODocumentListByRequestType":
            case "getFRRORulesToDisplay":
                for (JsonElement e : data.getAsJsonArray("frro_request_types")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("id").getAsString().equals(form.get("request_type"))) {
                        if (path.equals("getFRRORulesToDisplay"))
                            return ok("rules_to_display", t.get("rules"));
                        JsonArray docs = new JsonArray();
                        for (JsonElement name : t.getAsJsonArray("documents")) {
                            JsonObject d = new JsonObject();
                            d.add("document_name", name);
                            docs.add(d);
                        }
                        return ok("document", docs);
                    }
                }
                return error("No request type " + form.get("request_type"));
            case "getEmployeeQuestionnaireDetails": {
                JsonArray one = new JsonArray();
                if (employee.has("_questionnaire"))
                    one.add(employee.get("_questionnaire"));
                return ok("Employee", one);
            }
            case "saveFrroDocumentGetPath": {
                JsonObject booking = new JsonObject();
                booking.addProperty("booking_id", "");
                booking.addProperty("document_path", save(form.get("document_img_string"), form.get("document_img_ext")));
                return ok("booking", booking);
            }
            case "changeDocumentLetterFRROBooking": {
                JsonObject booking = frroBooking(empId, form.get("booking_id_main"));
                for (JsonElement e : booking.getAsJsonArray("_letters")) {
                    JsonObject letter = e.getAsJsonObject();
                    if (letter.get("id").getAsString().equals(form.get("letter_id"))) {
                        letter.addProperty("document_path", save(form.get("upload_document"), "pdf"));
                        log(booking, "Answer uploaded for " + letter.get("document_name").getAsString());
                        return ok("Message", new Gson().toJsonTree("Letter uploaded"));
                    }
                }
                return error("No letter " + form.get("letter_id"));
            }
            case "changeRequestLetterSpocFRROBooking": {
                JsonObject booking = frroBooking(empId, form.get("booking_id"));
                for (JsonElement e : booking.getAsJsonArray("_office")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.get("office_status_type").getAsString().equals(form.get("office_status_type"))) {
                        entry.addProperty("office_status", form.get("office_status"));
                        entry.addProperty("spoc_comment", form.get("spoc_comment"));
                        entry.addProperty("upload_document", form.get("upload_document"));
                        log(booking, "Office status " + form.get("office_status_type") + " updated");
                        return ok("Message", new Gson().toJsonTree("Office status updated"));
                    }
                }
                return error("No office status " + form.get("office_status_type"));
            }
            case "addFrroBooking":
                return addFrroBooking(employee, form);
            case "cancelSpocFrroBooking": {
                JsonObject booking = frroBooking(empId, form.get("booking_id"));
                if (form.get("reason_cancel") == null || form.get("reason_cancel").isEmpty())
                    return error("Reason is required");
                booking.addProperty("tab_status", "cancelled");
                booking.addProperty("status_frro", "Cancelled");
                booking.addProperty("status_auth_selvozo", "0");
                log(booking, "Cancelled: " + form.get("reason_cancel"));
                JsonObject response = new JsonObject();
                response.addProperty("message", "Cancelled");
                JsonObject reply = ok(null, null);
                reply.add("response", response);
                return reply;
            }
        }
        return null;
    }

    private JsonObject addFrroBooking(JsonObject employee, Map<String, String> form) {
        JsonObject type = null;
        for (JsonElement e : data.getAsJsonArray("frro_request_types"))
            if (e.getAsJsonObject().get("id").getAsString().equals(form.get("request_type")))
                type = e.getAsJsonObject();
        if (type == null || form.get("city_id") == null || form.get("city_id").isEmpty())
            return error("Request type and city are required");
        JsonObject booking = new JsonObject();
        String id = String.valueOf(++nextId);
        booking.addProperty("_emp", employee.get("employee_id").getAsString());
        booking.addProperty("id", id);
        booking.addProperty("reference_no", "FRRO" + id);
        booking.addProperty("user_name", employee.get("spoc_details").getAsJsonObject().get("spoc_name").getAsString());
        booking.addProperty("employee_name", employee.get("employee_name").getAsString());
        booking.addProperty("employee_email", form.get("registered_email"));
        booking.addProperty("request_type_name", type.get("name").getAsString());
        booking.addProperty("booking_datetime", LocalDateTime.now().format(STAMP));
        booking.addProperty("status_company", "Pending");
        booking.addProperty("status_selvozo", "Pending");
        booking.addProperty("status_frro", "Pending");
        booking.addProperty("status_auth_selvozo", "1");
        booking.addProperty("tab_status", "unapproved");
        booking.addProperty("spoc_id", form.get("spoc_id"));
        JsonArray documents = new JsonArray();
        for (Map.Entry<String, String> f : form.entrySet()) {
            if (f.getKey().startsWith("documents[")) {
                JsonObject d = new JsonObject();
                d.addProperty("id", String.valueOf(++nextId));
                d.addProperty("document_name", f.getKey().substring("documents[".length(), f.getKey().length() - 1));
                d.addProperty("document_path", f.getValue());
                documents.add(d);
            }
        }
        booking.add("_documents", documents);
        booking.add("_letters", new JsonArray());
        booking.add("_office", new JsonArray());
        booking.add("_logs", new JsonArray());
        log(booking, "Request added");
        data.getAsJsonArray("frro_bookings").add(booking);
        JsonObject response = new JsonObject();
        response.addProperty("Message", "Added");
        response.addProperty("booking_id", id);
        JsonObject reply = ok(null, null);
        reply.add("response", response);
        return reply;
    }

    // ---- replies ----

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        reply.addProperty("error", "");
        if (key != null) {
            JsonObject response = new JsonObject();
            response.add(key, value);
            reply.add("response", response);
        }
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "0");
        reply.addProperty("error", message);
        return reply;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty())
            return form;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
