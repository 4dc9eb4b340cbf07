/*
 * Holds the custom permission name used for JPush messages.
 */
package com.almevo.lawyer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.almevo.lawyer.permission.JPUSH_MESSAGE";
    }
}
