package com.dalretro.android.prospectshoppingcenter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission named after this package, used for GCM message delivery.
         */
        public static final String C2D_MESSAGE="com.dalretro.android.prospectshoppingcenter.permission.C2D_MESSAGE";
    }
}
