package com.dorrania.multipos;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131951736;

        private string() {
        }
    }
}
