/*
 * Maps Android runtime permission names to named groups with short codes, and turns a list of
 * permissions into the codes of the groups they belong to. Each enum constant holds its code and
 * permission list, filled once when the enum is initialized; the phone and sensors groups gain
 * extra permissions there depending on the device SDK level. getGroupCodes resolves each
 * permission through the private getGroupBasedOnPermission, which scans constants in declaration
 * order. getGroupBasedOnCode does the reverse lookup by code, and completeGroupCode prefixes a
 * code into a platform group name.
 */
package com.torsavex.awesome.permission.runtime;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Permission {
    /**
     * Returns the distinct group codes of the given permissions.
     */
    public static List<String> getGroupCodes(List<String> permissions) {
        // The result keeps first-seen order, and a null or empty input gives an empty list rather
        // than null.
        List<String> groupCodes = new ArrayList<>();
        if (permissions != null && !permissions.isEmpty()) {
            for (String permission : permissions) {
                PermissionGroup group = PermissionGroup.getGroupBasedOnPermission(permission);
                // Permissions that belong to no group are skipped, and the contains check removes
                // repeats, so READ_CALENDAR plus WRITE_CALENDAR yields "calendar" only once.
                if (group != null && !groupCodes.contains(group.code)) {
                    groupCodes.add(group.code);
                }
            }
        }
        return groupCodes;
    }

    public enum PermissionGroup {
        CALENDAR("calendar", new String[]{
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
        }),
        CAMERA("camera", new String[]{
                android.Manifest.permission.CAMERA
        }),
        CONTACTS("contacts", new String[]{
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS,
                android.Manifest.permission.GET_ACCOUNTS
        }),
        LOCATION("location", new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        }),
        MICROPHONE("microphone", new String[]{
                android.Manifest.permission.RECORD_AUDIO
        }),
        PHONE("phone", new String[]{
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.USE_SIP,
                android.Manifest.permission.ADD_VOICEMAIL
        }),
        CALL_LOG("call_log", new String[]{
                android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.WRITE_CALL_LOG,
                android.Manifest.permission.PROCESS_OUTGOING_CALLS
        }),
        /**
         * This group starts empty; the constructor adds BODY_SENSORS only on API 20 and above, so
         * on older devices no permission maps here.
         */
        SENSORS("sensors", new String[]{}),
        ACTIVITY_RECOGNITION("activity_recognition", new String[]{
                android.Manifest.permission.ACTIVITY_RECOGNITION
        }),
        SMS("sms", new String[]{
                android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.RECEIVE_SMS,
                android.Manifest.permission.READ_SMS,
                android.Manifest.permission.RECEIVE_WAP_PUSH,
                android.Manifest.permission.RECEIVE_MMS
        }),
        STORAGE("storage", new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        });

        public final String code;
        /**
         * The list is public and mutable; its contents come from the constructor array plus the
         * SDK-dependent additions.
         */
        public final List<String> permissions = new ArrayList<>();

        /**
         * Construct.
         *
         * @param code        code.
         * @param permissions permission array.
         */
        PermissionGroup(String code, String[] permissions) {
            this.code = code;
            this.permissions.addAll(Arrays.asList(permissions));

            // The check keys on the code string rather than the constant, so changing the "phone"
            // or "sensors" code silently drops these additions; the phone extras apply on API 26
            // and above.
            if ("phone".equals(code) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.permissions.add(android.Manifest.permission.READ_PHONE_NUMBERS);
                this.permissions.add(android.Manifest.permission.ANSWER_PHONE_CALLS);
            }
            if ("sensors".equals(code) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                this.permissions.add(android.Manifest.permission.BODY_SENSORS);
            }
        }

        /**
         * Returns the first group in declaration order whose list contains the permission by
         * exact, case-sensitive match, or null when none does.
         */
        private static PermissionGroup getGroupBasedOnPermission(String permission) {
            for (PermissionGroup group : PermissionGroup.values()) {
                if (group.permissions != null && group.permissions.contains(permission)) {
                    return group;
                }
            }
            return null;
        }

        public static PermissionGroup getGroupBasedOnCode(String code) {
            for (PermissionGroup group : PermissionGroup.values()) {
                // The match ignores case, so "CAMERA" and "camera" both give CAMERA; a null or
                // unknown code falls through to null.
                if (group != null && group.code.equalsIgnoreCase(code)) {
                    return group;
                }
            }
            return null;
        }

        /**
         * Group code to string.
         */
        public static String completeGroupCode(PermissionGroup permissionGroup) {
            // For example, LOCATION gives "android.permission-group.location"; the argument must
            // not be null.
            return "android.permission-group." + permissionGroup.code;
        }
    }
}
