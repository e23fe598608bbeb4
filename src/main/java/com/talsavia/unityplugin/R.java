package com.talsavia.unityplugin;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static int ga_autoActivityTracking=0x7f030000;
        public static int ga_reportUncaughtExceptions=0x7f030001;
    }
    public static final class string {
        public static int ga_trackingId=0x7f020000;
    }
}
