/*
 * Defines three plain event types with public, mutable fields and no behavior. Each has a
 * no-argument constructor, and the two that carry data also have one that sets every field.
 */
package com.lanrelor.changzheng;

public final class Events {

    public static class OnUpdateDoctorEvents {
        public int position;

        public String doctor_name;


        public OnUpdateDoctorEvents() {
        }

        public OnUpdateDoctorEvents(int position, String doctor_name) {
            this.position = position;
            this.doctor_name = doctor_name;
        }
    }

    /**
     * Carries no fields, so receivers can react only to its type.
     */
    public static class RegisterSuccessEvent {
        public RegisterSuccessEvent() {
        }
    }

    public static class RegisterDepartEvent {
        public String dept_code;

        public String dept_name;

        public RegisterDepartEvent() {
        }

        public RegisterDepartEvent(String dept_code, String dept_name) {
            this.dept_code = dept_code;
            this.dept_name = dept_name;
        }
    }

}
