// Stand-in for the hospital's API server: the hospital guide's apis (departments and doctors, the
// booking doctors' details too, the hospital's position, the places around a position).
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Doctors are answered with the keys ListItemDoctor and DoctorDetail read; places with their
 * distance in metres from the position asked about, nearest first.
 */
class HospitalApis {

    static void register(final ApiServer server) {
        final ShellStore data = server.store.shell;
        server.add("api.hospital.department.list", call -> {
            JSONArray list = new JSONArray();
            for (ShellStore.Department department : data.departments) {
                JSONArray doctors = new JSONArray();
                for (ShellStore.Doctor doctor : department.doctors) doctors.put(doctor(server, doctor));
                list.put(new JSONObject().put("id", department.id).put("name", department.name).put("doctors", doctors));
            }
            return new JSONObject().put("list", list);
        });
        server.add("api.hospital.doctor.detail", call -> {
            ShellStore.Doctor doctor = data.doctor(call.params.optLong("id"));
            if (doctor == null) doctor = bookingDoctor(server.store.booking, call.params.optLong("id"));
            if (doctor == null) throw new ApiServer.Refusal("该医生不存在");
            return new JSONObject().put("doctor", doctor(server, doctor)
                    .put("sex", doctor.sex).put("place", doctor.place).put("timeStr", doctor.time)
                    .put("register_fee", doctor.fee).put("specialTimeStr", doctor.specialTime));
        });
        server.add("api.hospital.detail", call -> {
            if (call.params.optLong("id") != ShellStore.HOSPITAL_ID) throw new ApiServer.Refusal("该医院不存在");
            return new JSONObject().put("hospital", new JSONObject().put("name", ShellStore.HOSPITAL_NAME)
                    .put("latitude", String.valueOf(ShellStore.HOSPITAL_LATITUDE))
                    .put("longitude", String.valueOf(ShellStore.HOSPITAL_LONGITUDE)));
        });
        server.add("api.hospital.perihery", call -> {
            final int kind = call.params.optInt("flag");
            if (kind < 1 || kind > 4) throw new ApiServer.Refusal("类别不正确");
            if (!call.params.has("latitude") || !call.params.has("longitude")) throw new ApiServer.Refusal("缺少位置");
            final double latitude = call.params.optDouble("latitude");
            final double longitude = call.params.optDouble("longitude");
            List<ShellStore.Place> places = new ArrayList<ShellStore.Place>();
            for (ShellStore.Place place : data.places) {
                if (place.kind == kind) places.add(place);
            }
            Collections.sort(places, new Comparator<ShellStore.Place>() {
                @Override
                public int compare(ShellStore.Place a, ShellStore.Place b) {
                    return Double.compare(metres(latitude, longitude, a), metres(latitude, longitude, b));
                }
            });
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (ShellStore.Place place : places) {
                items.add(new JSONObject().put("name", place.name).put("address", place.address)
                        .put("distance", String.valueOf(Math.round(metres(latitude, longitude, place))))
                        .put("latitude", String.valueOf(place.latitude))
                        .put("longitude", String.valueOf(place.longitude)));
            }
            return Pages.page(call, items);
        });
    }

    private static JSONObject doctor(ApiServer server, ShellStore.Doctor doctor) throws org.json.JSONException {
        return new JSONObject().put("id", doctor.id).put("name", doctor.name).put("position", doctor.position)
                .put("especial_skill", doctor.skill).put("photo", server.fileUrl("doctor_" + doctor.id + ".png"));
    }

    /**
     * A doctor who takes bookings (BookingStore) is the hospital's doctor too: his title, skill
     * and fee; null if no booking doctor has the id.
     */
    private static ShellStore.Doctor bookingDoctor(BookingStore booking, long id) {
        BookingStore.Doctor doctor = booking.doctors.get(String.valueOf(id));
        if (doctor == null) return null;
        return new ShellStore.Doctor(id, doctor.name, "", doctor.title, doctor.intro.replaceFirst("^擅长", ""),
                "", "", doctor.fee());
    }

    /** Great-circle distance in metres. */
    static double metres(double latitude, double longitude, ShellStore.Place place) {
        double p1 = Math.toRadians(latitude);
        double p2 = Math.toRadians(place.latitude);
        double dp = p2 - p1;
        double dl = Math.toRadians(place.longitude - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
