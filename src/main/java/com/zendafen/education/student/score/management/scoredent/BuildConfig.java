package com.zendafen.education.student.score.management.scoredent;

import java.util.Date;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zendafen.education.student.score.management.scoredent";
    public static final String BUILD_TYPE = "release";
    public static final Date BUILD_TIME = new Date(1641522150707L);
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 27;
    public static final String VERSION_NAME = "1.15";
}
