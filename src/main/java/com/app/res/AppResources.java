package com.app.res;

public final class AppResources {
    /**
     * Generated resource ids; 0x7f08006c in the note above equals 2131230828.
     */
    public static final class StringRes2 {
        // aapt resource value: 0x7f08006c
        public static final int app_name = 2131230828;
    }

}
